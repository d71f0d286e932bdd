/*
 * WebView that installs its own clients on creation. The WebViewClient shows one shared
 * LoadingDialog when a page starts and dismisses it when the page finishes or an error is
 * reported. The WebChromeClient answers file inputs: it stores the page's callback, notes whether
 * video was requested and opens SelectedFileMenuPop with this view. takePhoto, takeVideo and
 * chooseFile start the matching activity for result under codes 101 or 100, and the host activity
 * must pass that result to filePathCallback. Only one callback is held at a time.
 */
package com.tellarix.thirtythreeand.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import com.tellarix.thirtythreeand.common.LoadingDialog;

import java.io.File;

/**
 * Web view of the app's pages and popups. Shows a loading dialog while a page loads, and answers a
 * page's file input with SelectedFileMenuPop: the host activity gets the picked file back in
 * onActivityResult (100 = picked file, 101 = capture written to photoURI) and passes it to
 * filePathCallback.
 */
public class SimpleWebView extends WebView {
    /**
     * Must match the authority of the app's FileProvider, or getUriForFile throws and the capture
     * is cancelled.
     */
    public static final String FILE_PROVIDER = "com.tellarix.thirtythreeand.fileProvider";
    /** The dialog shown during the current page load; screens dismiss it when they close. */
    public static Dialog loadingDialog;
    /**
     * Null when the view is created with a non-Activity context; the loading dialog and file
     * chooser are then skipped.
     */
    public Activity context;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Content URI the camera writes to; the host reads it for request 101.
     */
    public Uri photoURI;
    private boolean chooseVideo;

    public SimpleWebView(Context context) {
        super(context);
        init(context);
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context ctx) {
        if (ctx instanceof Activity) {
            context = (Activity) ctx;
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A finishing activity gets no new dialog. An earlier dialog is dismissed first,
                // because the static field keeps only the newest one.
                if (context != null && !context.isFinishing()) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    loadingDialog = new LoadingDialog(context);
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Static, so a page finishing in any SimpleWebView closes the dialog from
                // whichever view last started loading.
                dismissLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dismissLoading();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning false leaves WebView to cancel the file input itself.
                if (context == null) return false;
                // Any pending callback from an earlier request is answered with null before the
                // new one replaces it.
                cancelFileChooser();
                filePathCallback = callback;
                chooseVideo = false;
                for (String type : params.getAcceptTypes()) {
                    if (type != null && type.startsWith("video")) chooseVideo = true;
                }
                showFileMenu(chooseVideo);
                // Returning true means this view now owns the callback, which must be answered
                // once, by the host or by cancelFileChooser.
                return true;
            }
        });
    }

    private static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showFileMenu(boolean video) {
        new SelectedFileMenuPop(this, video).show();
    }

    public void takePhoto() {
        capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
    }

    public void takeVideo() {
        capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
    }

    private void capture(String action, String suffix) {
        try {
            // Uses the external cache when available, else the internal cache, with a name like
            // web_<millis>.jpg; the FileProvider paths must cover that directory.
            File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                    "web_" + System.currentTimeMillis() + suffix);
            photoURI = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
            Intent intent = new Intent(action);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // The grants let the camera app write to and read the URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivityForResult(intent, 101);
        } catch (RuntimeException e) {
            photoURI = null;
            cancelFileChooser();
        }
    }

    public void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Uses the video flag from the latest onShowFileChooser; the result comes back under
        // request 100.
        intent.setType(chooseVideo ? "video/*" : "image/*");
        // A null title makes the system use its default chooser title.
        context.startActivityForResult(Intent.createChooser(intent, null), 100);
    }

    /** Tells the page that no file was picked. */
    public void cancelFileChooser() {
        if (filePathCallback != null) {
            // Null tells WebView nothing was chosen; clearing the field means this method answers
            // the callback at most once.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }
}
