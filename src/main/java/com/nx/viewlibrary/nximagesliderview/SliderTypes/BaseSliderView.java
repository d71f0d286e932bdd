/*
 * Describes one slide. The setters store the url, description, bundle, scale type and click
 * listener, and each returns this for chaining. Subclasses build the slide's views in getView and
 * pass them to bindEventAndShow, which hooks up the click and starts the image load.
 */
package com.nx.viewlibrary.nximagesliderview.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One slide of a SliderLayout: an image URL, an optional description and bundle, and a click listener.
 */
public abstract class BaseSliderView {
    protected Context mContext;
    private String mUrl;
    private String mDescription;
    private Bundle mBundle;
    private ScaleType mScaleType = ScaleType.Fit;
    private OnSliderClickListener mOnSliderClickListener;

    public enum ScaleType {
        Fit
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView description(String description) {
        mDescription = description;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener l) {
        mOnSliderClickListener = l;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getDescription() {
        return mDescription;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public Context getContext() {
        return mContext;
    }

    /** The view shown for this slide; built each time the pager asks for it. */
    public abstract View getView();

    /** Wires the click on v and loads the image into target. */
    protected void bindEventAndShow(View v, ImageView target) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, so one set after the view was built
                // still fires. With no listener set, a click does nothing.
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        if (mScaleType == ScaleType.Fit) {
            // Fit stretches the image to fill the target, ignoring its aspect ratio.
            target.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // A null or empty url skips loading and leaves the target without an image.
        if (mUrl != null && mUrl.length() > 0) {
            // Glide fetches and decodes the image off the main thread, then sets it on target.
            Glide.with(mContext).load(mUrl).into(target);
        }
    }
}
