/*
 * Receives WeChat OpenSDK callbacks by handing its launch intent to the shared API from WxManager,
 * and turns an auth response into a WXLoginEvent posted on the default EventBus. A successful auth
 * carries the returned code with status 0, a user cancel gives status 1 with a fixed message, and
 * any other error gives status 2 with the SDK's error string.
 */
package com.jallanor.hmhy.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.britevel.game.support.wx.WXLoginEvent;
import com.britevel.game.support.wx.WxManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("H5WD", "WXEntryActivity onCreate: ");
        try {
            // If getting or using the shared API throws IllegalStateException, the activity closes
            // at once and posts no event.
            WxManager.getInstance().getWxApi().handleIntent(getIntent(), this);
        } catch (IllegalStateException e) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("H5WD", "WXEntryActivity onReq: ");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("H5WD", "WXEntryActivity onResp: ");
        // Only auth responses become login events, and every response closes this screen.
        int type = resp.getType();
        if (type == ConstantsAPI.COMMAND_SENDAUTH) { // 鉴权回调
            handleAuthResponse(resp);
        }
        finish();
    }

    private void handleAuthResponse(BaseResp resp) {
        WXLoginEvent loginEvent;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:   // 登录成功
                Log.d("H5WD", "WXEntryActivity handleAuthResponse: ERR_OK");
                // This cast holds because onResp routes only COMMAND_SENDAUTH responses here.
                String code = ((SendAuth.Resp) resp).code;
                loginEvent = new WXLoginEvent(0, code, null);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消登录
                Log.d("H5WD", "WXEntryActivity handleAuthResponse: ERR_USER_CANCEL");
                loginEvent = new WXLoginEvent(1, null, "用户取消登录");
                break;
            default:
                Log.d("H5WD", "WXEntryActivity handleAuthResponse: default");//其他状态
                loginEvent = new WXLoginEvent(2, null, resp.errStr);
                break;
        }

        // The event is posted on the default bus, so any subscriber to WXLoginEvent gets the
        // outcome; non-auth responses post nothing.
        EventBus.getDefault().post(loginEvent);
        finish();
    }
}
