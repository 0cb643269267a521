/*
 * Checks WXEntryActivity by building by hand the intent it receives for a WeChat response, then
 * recording what it posts on the default EventBus. Each test first starts MainActivity, which
 * creates and registers the WeChat API in WxManager, then subscribes this test object for
 * WXLoginEvent. Every delivered response must leave the activity finishing.
 */
package com.jallanor.hmhy.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.britevel.game.MainActivity;
import com.britevel.game.support.wx.WXLoginEvent;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final List<WXLoginEvent> mEvents = new ArrayList<>();

    /**
     * EventBus's default posting mode calls this synchronously on the posting thread, so events
     * are in mEvents once create() returns.
     */
    @Subscribe
    public void onLogin(WXLoginEvent event) {
        mEvents.add(event);
    }

    @Before
    public void setUp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops the default bus from keeping this test object after the test ends.
        EventBus.getDefault().unregister(this);
    }

    /** Starts the callback screen with the intent that the WeChat app sends for this response. */
    private void deliver(BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the extras that the activity reads back.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        String appPackage = "com.tencent.mm";
        // The extras imitate the intent the WeChat app sends. The checksum is computed with the
        // SDK's own helper from the same content, version and package, so any change must go into
        // both.
        Intent intent = new Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", appPackage)
                .putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, appPackage));
        // Only create() runs. The intent must be handled, and finish() called, inside onCreate.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }

    private static SendAuth.Resp auth(int errCode, String code, String errStr) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.errStr = errStr;
        return resp;
    }

    @Test
    public void authSuccessPostsStatusZeroWithCode() {
        // ERR_OK is expected to become status 0 carrying the auth code.
        deliver(auth(BaseResp.ErrCode.ERR_OK, "c0de", null));

        assertEquals(1, mEvents.size());
        assertEquals(0, mEvents.get(0).getStatus());
        assertEquals("c0de", mEvents.get(0).getCode());
    }

    @Test
    public void cancelAndErrorPostTheirStatusAndMessage() {
        deliver(auth(BaseResp.ErrCode.ERR_USER_CANCEL, null, null));
        // Cancel is expected as status 1 with a fixed message, ignoring errStr. Any other error
        // code is expected as status 2, with no code and errStr as its message.
        deliver(auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null, "auth denied"));

        assertEquals(2, mEvents.size());
        assertEquals(1, mEvents.get(0).getStatus());
        assertEquals("用户取消登录", mEvents.get(0).getMsg());
        assertEquals(2, mEvents.get(1).getStatus());
        assertNull(mEvents.get(1).getCode());
        assertEquals("auth denied", mEvents.get(1).getMsg());
    }

    @Test
    public void responseOfAnotherTypePostsNothing() {
        // A response of another type, even a successful one, posts nothing but still closes the
        // activity, as deliver checks.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        deliver(resp);

        assertTrue(mEvents.isEmpty());
    }
}
