/*
 * Gives each screen a fixed start-up order. onCreate registers the activity with
 * CmActivityManager, sets the layout from getLayoutRes(), binds views with ButterKnife and only
 * then calls initView(), so subclasses can use bound fields inside initView(). onDestroy undoes
 * this in reverse: it closes the dialogs, unbinds the views, then removes the activity. The three
 * loading dialogs are built on their first show and every show or hide is posted to the UI thread.
 * permissions() and onRequestPermissionsResult() share one pending-listener field, so only the
 * latest request gets its answer.
 */
package com.tellarix.thirtythreeand.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tellarix.thirtythreeand.common.LoadingDialog;
import com.tellarix.thirtythreeand.common.LoadingDialog1;
import com.tellarix.thirtythreeand.common.LoadingDialog66;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: shows getLayoutRes(), binds its views, calls initView() and keeps the
 * screen in CmActivityManager while it lives. Also the loading dialogs, status bar and runtime
 * permissions.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseViewer {
    /**
     * Request code that ties onRequestPermissionsResult back to permissions(). Results with any
     * other code reach super and stop there.
     */
    private static final int REQUEST_PERMISSIONS = 0x3e8;

    /** Pictures, camera and microphone. */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};
    /** The chat screen's set: pictures, camera and microphone. */
    public String[] permissions2 = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};
    /** Pictures and camera. */
    public String[] permissions3 = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Set by ButterKnife.bind in onCreate, and used in onDestroy to release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Each dialog stays null until its show method first runs, which is why dismiss() checks for
     * null.
     */
    private LoadingDialog loading;
    private LoadingDialog1 loading1;
    private LoadingDialog66 loading66;
    /**
     * Listener of the request in flight. A later permissions() call replaces it, so of two
     * overlapping requests only the second one's caller hears back. It is cleared when the result
     * arrives.
     */
    private PermissionsResultListener permissionsListener;

    public interface PermissionsResultListener {
        void onPermissionGranted();

        void onPermissionDenied(List<String> deniedPermissions);
    }

    /**
     * Layout inflated in onCreate before the views are bound.
     */
    public abstract int getLayoutRes();

    /**
     * Called once per onCreate, after the views are bound.
     */
    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CmActivityManager.getInstance().addActivitie(this);
        // The order matters: ButterKnife.bind needs the content view to be set, and initView needs
        // the bound fields.
        setContentView(getLayoutRes());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dialogs still showing when the activity is destroyed are closed first, so they do not
        // outlive the window they were shown in.
        dismiss(loading);
        dismiss(loading1);
        dismiss(loading66);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Stops CmActivityManager from tracking this screen before the platform tears it down.
        CmActivityManager.getInstance().removeActivitie(this);
        super.onDestroy();
    }

    /** Status bar in the given colour; darkText for a light bar. */
    public void setStatusBar(int colorRes, boolean darkText) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        // Flags 0 leaves the existing layout flags alone, so only the light-status-bar bit
        // changes.
        setDarkText(window, darkText, 0);
    }

    /** The layout goes under a transparent status bar. */
    public void setStatusBarTransparent(boolean darkText) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the content draw beneath the status
        // bar while the insets stay fixed.
        setDarkText(window, darkText,
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private void setDarkText(Window window, boolean darkText, int flags) {
        View decor = window.getDecorView();
        // The existing visibility bits are kept and the given flags are OR'ed in, then only
        // LIGHT_STATUS_BAR is set or cleared. For example, darkText false clears that bit while a
        // LAYOUT_FULLSCREEN flag added earlier stays.
        int ui = decor.getSystemUiVisibility() | flags;
        ui = darkText ? ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(ui);
    }

    public void showLoading() {
        // runOnUiThread lets callbacks running on other threads call this. The dialog is created
        // once and reused.
        runOnUiThread(() -> {
            if (loading == null) {
                loading = new LoadingDialog(this);
            }
            show(loading);
        });
    }

    public void hideLoading() {
        runOnUiThread(() -> dismiss(loading));
    }

    public void showLoading1() {
        runOnUiThread(() -> {
            if (loading1 == null) {
                loading1 = new LoadingDialog1(this);
            }
            show(loading1);
        });
    }

    public void hideLoading1() {
        runOnUiThread(() -> dismiss(loading1));
    }

    public void showLoading66() {
        runOnUiThread(() -> {
            if (loading66 == null) {
                loading66 = new LoadingDialog66(this);
            }
            show(loading66);
        });
    }

    public void hideLoading66() {
        runOnUiThread(() -> dismiss(loading66));
    }

    private void show(android.app.Dialog dialog) {
        // A finishing activity is not given a new dialog, and a dialog that is already visible is
        // not shown twice.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismiss(android.app.Dialog dialog) {
        // The null check covers dialogs that were never shown and so never created. Hiding a
        // dialog that is not showing does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int requestId, String error) {
        // All three dialogs are hidden because the base cannot tell which one the failed request
        // opened.
        hideLoading();
        hideLoading1();
        hideLoading66();
        showToast(error);
    }

    /**
     * Asks for the permissions not yet granted; the listener hears the outcome. The describe text
     * names the request.
     */
    public void permissions(String describe, String[] perms, PermissionsResultListener listener) {
        // Only the permissions not yet granted are requested. For example, with the camera already
        // granted, permissions3 asks only for the two storage permissions.
        List<String> missing = new ArrayList<>();
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            // When nothing is missing, the listener is called synchronously and no system dialog
            // appears.
            listener.onPermissionGranted();
            return;
        }
        permissionsListener = listener;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // Results for other request codes, or results that arrive with no pending listener, go no
        // further than super.
        if (requestCode != REQUEST_PERMISSIONS || permissionsListener == null) {
            return;
        }
        PermissionsResultListener listener = permissionsListener;
        // The field is cleared before the callback runs, so the listener may start a new
        // permissions() request.
        permissionsListener = null;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < perms.length; i++) {
            // A permission without a matching entry in grantResults is counted as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(perms[i]);
            }
        }
        // Granted is reported only when every requested permission was granted. The denied list
        // holds only the refused ones.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
    }

    /** Tells that a permission was refused for good and offers the app's settings page. */
    public void showPermission() {
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage("所需权限已被禁止，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where the user can
                        // turn refused permissions back on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .show();
    }
}
