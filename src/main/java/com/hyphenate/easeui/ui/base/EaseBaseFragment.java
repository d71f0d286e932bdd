/*
 * The helpers here depend on the fragment lifecycle: mContext exists only after attachment, and
 * the view lookup needs a created view.
 */
package com.hyphenate.easeui.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the chat-layer fragments: the host activity as mContext, view lookup and UI-thread posting.
 */
public class EaseBaseFragment extends Fragment {
    protected Activity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the attach context is not an Activity.
        mContext = (Activity) context;
    }

    protected <T extends View> T findViewById(@IdRes int id) {
        View view = getView();
        // Null before the view is created or after it is destroyed.
        return view == null ? null : view.<T>findViewById(id);
    }

    public void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();
        // After detachment getActivity is null and the runnable is dropped.
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
