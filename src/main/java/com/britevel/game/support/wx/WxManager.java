package com.britevel.game.support.wx;

import android.content.Context;
import android.util.Log;

import com.britevel.game.BuildConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the app's WeChat API, created and registered with the app's WeChat app id at start.
 */
public class WxManager {
    private static final WxManager sInstance = new WxManager();

    private IWXAPI mWxApi;

    public static WxManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mWxApi = WXAPIFactory.createWXAPI(context, BuildConfig.WX_APP_ID, true);
        boolean registered = mWxApi.registerApp(BuildConfig.WX_APP_ID);
        Log.d("H5WD", "WxManager registerApp: " + registered);
    }

    public IWXAPI getWxApi() {
        return mWxApi;
    }
}
