/*
 * Subclass of the map SDK's PoiInfo that adds no fields or behaviour.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import com.baidu.mapapi.search.core.PoiInfo;

public class PoiInfoBean extends PoiInfo {
}
