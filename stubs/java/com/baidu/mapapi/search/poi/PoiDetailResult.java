// Stand-in for Baidu Map search PoiDetailResult: a result type the app's listener names; never delivered here.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
