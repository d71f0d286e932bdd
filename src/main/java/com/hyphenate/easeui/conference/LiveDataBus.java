/*
 * One process-wide map of LiveData channels by key; every caller asking for the same key gets the
 * same channel, created on first use.
 */
package com.hyphenate.easeui.conference;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide LiveData channels by key.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads asking for a new key at once cannot create two channels;
     * channels are never removed from the map.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> data = bus.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            bus.put(key, data);
        }
        return data;
    }
}
