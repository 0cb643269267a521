/*
 * A single shared map from key to listener. addListener fills it, and onResume and onPause call
 * every stored listener in the order its key was first added, because LinkedHashMap keeps
 * insertion order.
 */
package com.britevel.game.common.activity;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one lifecycle listener per key and hands the host activity's resume and pause to each.
 */
public class ActivityLifeCycleManager {
    private static final ActivityLifeCycleManager sInstance = new ActivityLifeCycleManager();

    private final Map<String, ActivityLifeCycleWrapper> mListeners = new LinkedHashMap<>();

    public static ActivityLifeCycleManager getInstance() {
        return sInstance;
    }

    public void addListener(String key, ActivityLifeCycleWrapper listener) {
        // Reusing a key replaces the listener but keeps the key's first position. A null listener
        // is stored, then throws NullPointerException on the next resume or pause.
        mListeners.put(key, listener);
    }

    public void onResume(Activity activity) {
        for (ActivityLifeCycleWrapper listener : mListeners.values()) {
            listener.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        for (ActivityLifeCycleWrapper listener : mListeners.values()) {
            listener.onPause(activity);
        }
    }
}
