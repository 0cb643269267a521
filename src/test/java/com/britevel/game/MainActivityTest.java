/*
 * Starts MainActivity under Robolectric and reads back the lines the AppLog stub logs. These prove
 * that the shipped settings reached the analytics start, and that pause and resume reach AppLog
 * through the lifecycle manager.
 */
package com.britevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.britevel.game.support.wx.WxManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startReadsShippedSettingsAndHandsLifecycleToAppLog() {
        // setup() runs create, start and resume, which logs the first onResume. pause().resume()
        // then adds the other two lines.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().resume();

        assertNotNull(WxManager.getInstance().getWxApi());
        List<String> appLog = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            appLog.add(item.msg);
        }
        // The expected appid and channel depend on the utt.json shipped in the assets, so editing
        // that file breaks this test.
        assertEquals(List.of("setEncryptAndCompress true", "init appid=000000 channel=zxy_release",
                "onResume MainActivity", "onPause MainActivity", "onResume MainActivity"), appLog);
    }
}
