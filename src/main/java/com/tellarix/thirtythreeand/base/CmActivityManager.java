/*
 * Tracks open activities in a lazily created singleton list, kept in the order they are added.
 * Other code can fetch the most recently added activity, look one up by exact class, finish the
 * first chat-room activity or finish every tracked activity. Activities are added and removed only
 * through addActivitie and removeActivitie.
 */
package com.tellarix.thirtythreeand.base;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;

import java.util.ArrayList;
import java.util.List;

public class CmActivityManager {
    private static CmActivityManager instance;
    private List<AppCompatActivity> activities = new ArrayList<>();

    public static CmActivityManager getInstance() {
        if (instance == null) {
            instance = new CmActivityManager();
        }
        return instance;
    }

    /**
     * @param activity 将已经启动了的Activity加入队列
     */
    public void addActivitie(AppCompatActivity activity) {
        Log.d("wyblog", "addActivitie: " + activity.getClass().getSimpleName());
        activities.add(activity);
    }

    /**
     * 将Activity移除ActivitieStack
     *
     * @param activity Activity
     */
    public void removeActivitie(AppCompatActivity activity) {
        activities.remove(activity);
    }

    public int finishActivitie() {

        for (Activity activity : activities) {
            // Returns right after removing the match, so iteration never continues over the
            // changed list; the result is 1 when a PersonalChatRoomActivity was finished and 0
            // when none is tracked.
            if (activity.getClass().equals(PersonalChatRoomActivity.class)) {
                activity.finish();
                activities.remove(activity);
                return 1;
            }
        }
        return 0;
    }

    public AppCompatActivity getTopActivity() {
        if (activities != null && activities.size() > 0) {
            return activities.get(activities.size() - 1);
        } else {
            return null;
        }

    }

    public Activity getActivity(Class<?> cls) {
        if (activities != null)
            for (Activity activity : activities) {
                // equals matches the exact runtime class, so a subclass of cls is not returned;
                // the first match in insertion order wins.
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        return null;
    }

    public void exitApp() {
        Log.d("exitApp", "exitApp: ========");
        try {
            // Finishes each tracked activity but leaves it in the list; an exception is printed
            // and ends the loop.
            for (int i = 0; i < activities.size(); i++) {
                activities.get(i).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
