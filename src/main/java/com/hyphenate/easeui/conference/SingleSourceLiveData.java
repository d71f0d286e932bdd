/*
 * Mirrors the most recently set LiveData source, observing it forever only while this instance has
 * active observers and detaching when inactive or when the source is swapped.
 */
package com.hyphenate.easeui.conference;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T>  extends MutableLiveData<T> {
    private LiveData<T> lastSource;
    private T lastData;

    public void setSource(LiveData<T> liveData) {
        // Re-setting the same source is ignored, avoiding a second attach.
        if (lastSource == liveData) {
            return;
        }
        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }
        lastSource = liveData;

        // Without active observers, onActive attaches the observer later.
        if (hasActiveObservers()) {
            lastSource.observeForever(observer);
        }
    }

    private final Observer<T> observer = new Observer<T>() {
        @Override
        public void onChanged(T t) {
            // Nulls always pass; a non-null value identical by reference to the last is skipped.
            if (t == null || t != lastData) {
                lastData = t;
                setValue(t);
            }
        }
    };
    @Override
    protected void onActive() {
        super.onActive();
        if (lastSource != null) {
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }
    }
}
