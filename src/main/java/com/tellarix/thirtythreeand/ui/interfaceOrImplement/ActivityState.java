/*
 * Contract for querying tracked activities: foreground flag, count, current activity and full
 * list.
 */
package com.tellarix.thirtythreeand.ui.interfaceOrImplement;

import android.app.Activity;

import java.util.List;

public interface ActivityState {

    public boolean isFront();

    public int count();

    public Activity current();
    public List<Activity> getActivityList();

}
