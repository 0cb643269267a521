package com.britevel.game.common.activity;

import android.app.Activity;

/**
 * A listener of the host activity's resume and pause; each does nothing until overridden.
 */
public class ActivityLifeCycleWrapper {
    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }
}
