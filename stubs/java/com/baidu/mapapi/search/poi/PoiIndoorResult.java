// Stand-in for Baidu Map search PoiIndoorResult: a result type the app's listener names; never delivered here.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
