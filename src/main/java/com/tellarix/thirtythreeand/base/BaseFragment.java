/*
 * Gives tab pages the same shape as BaseActivity. onCreateView inflates getLayoutRes() without
 * attaching it to the container, binds the views to this fragment and calls initView() before
 * returning the view. onDestroyView closes the dialogs and unbinds, and nulls the unbinder so a
 * repeated call does nothing. Dialog actions are posted to the host activity's UI thread and are
 * dropped when the fragment has no activity.
 */
package com.tellarix.thirtythreeand.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tellarix.thirtythreeand.common.LoadingDialog;
import com.tellarix.thirtythreeand.common.LoadingDialog1;
import com.tellarix.thirtythreeand.common.LoadingDialog66;

/**
 * Base of the tab pages: inflates getLayoutRes(), binds its views, calls initView(); the same
 * loading dialogs as BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements BaseViewer {
    private Unbinder unbinder;
    private LoadingDialog loading;
    private LoadingDialog1 loading1;
    private LoadingDialog66 loading66;

    public abstract int getLayoutRes();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // false, because the FragmentManager attaches the returned view itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        dismiss(loading);
        dismiss(loading1);
        dismiss(loading66);
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled because the fragment instance can outlive its view and later receive a new
            // one.
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void showLoading() {
        runOnUi(() -> {
            if (loading == null) {
                loading = new LoadingDialog(getActivity());
            }
            show(loading);
        });
    }

    public void hideLoading() {
        runOnUi(() -> dismiss(loading));
    }

    public void showLoading1() {
        runOnUi(() -> {
            if (loading1 == null) {
                loading1 = new LoadingDialog1(getActivity());
            }
            show(loading1);
        });
    }

    public void hideLoading1() {
        runOnUi(() -> dismiss(loading1));
    }

    public void showLoading66() {
        runOnUi(() -> {
            if (loading66 == null) {
                loading66 = new LoadingDialog66(getActivity());
            }
            show(loading66);
        });
    }

    public void hideLoading66() {
        runOnUi(() -> dismiss(loading66));
    }

    private void runOnUi(Runnable action) {
        // A detached fragment has no activity, so the action is skipped rather than run.
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    private void show(Dialog dialog) {
        // isAdded is checked first, so getActivity is only read while the fragment is attached.
        if (isAdded() && !getActivity().isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(int requestId, String error) {
        hideLoading();
        hideLoading1();
        hideLoading66();
        // The toast is shown only while the fragment is attached. The hides above have already
        // been posted or dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }
}
