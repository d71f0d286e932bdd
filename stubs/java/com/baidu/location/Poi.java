// Stand-in for Baidu Location Poi: a place near a location fix (none are reported here).
package com.baidu.location;

public class Poi {
}
