/*
 * Sets up the WeChat API and the analytics plug-in when the activity is created, then forwards
 * each resume and pause to the shared lifecycle manager. The plug-in's settings come from the
 * utt.json asset.
 */
package com.britevel.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.britevel.game.analytics.AppLogAnalytics;
import com.britevel.game.common.activity.ActivityLifeCycleManager;
import com.britevel.game.data.UTTData;
import com.britevel.game.plugin.analytics.IAnalytics;
import com.britevel.game.support.wx.WxManager;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The launcher: sets up WeChat and the analytics plug-in, and hands its resume and pause on.
 */
public class MainActivity extends Activity {
    /**
     * Each activity instance owns its own plug-in object, and onCreate initialises it once.
     */
    private final IAnalytics mAnalytics = new AppLogAnalytics();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("H5WD", "MainActivity onCreate: ");
        // WeChat is set up before the asset is read, so it is ready even when the settings fail.
        WxManager.getInstance().init(getApplicationContext());
        // The \A delimiter makes next() return the whole stream as one token. An empty file makes
        // next() throw NoSuchElementException, which is caught below.
        try (InputStream in = getAssets().open("utt.json")) {
            UTTData data = new UTTData(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            mAnalytics.init(getApplicationContext(), data, this);
        } catch (Exception e) {
            // Any failure here is only logged, and the activity carries on without analytics. That
            // covers a missing asset, bad JSON, a missing key, or an exception from init.
            Log.e("H5WD", "MainActivity analytics settings failed: " + e.getMessage(), e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityLifeCycleManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        // Listeners see the pause before super.onPause(), while onResume calls them after
        // super.onResume().
        ActivityLifeCycleManager.getInstance().onPause(this);
        super.onPause();
    }
}
