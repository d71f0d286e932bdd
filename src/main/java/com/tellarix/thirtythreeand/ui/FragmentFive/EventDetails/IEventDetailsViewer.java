/*
 * Callbacks an event-details screen implements: the details load, the GuanZhu result by type, and
 * pay success or failure.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import com.tellarix.thirtythreeand.base.BaseViewer;

public interface IEventDetailsViewer extends BaseViewer {
    void onEventDetailsSuccess(EventDetailsBean success);
    void onGuanZhuSuccess(int type);
    void onPayActivitySuccess(payActivityBean success,String type);
    void onPayActivityfail(String msg1, String type, int id);

}
