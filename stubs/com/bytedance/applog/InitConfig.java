// A plain stand-in for ByteDance's AppLog SDK, which no reachable registry serves: it keeps the
// settings given to it.
package com.bytedance.applog;

public class InitConfig {
    private final String mAid;
    private final String mChannel;
    private int mUriConfig;
    private boolean mImeiEnable;
    private boolean mAutoTrackEnabled;
    private boolean mEnablePlay;
    private boolean mMacEnable;
    private boolean mAndroidIdEnabled;
    private boolean mLogEnable;
    private boolean mAutoStart;

    public InitConfig(String aid, String channel) {
        mAid = aid;
        mChannel = channel;
    }

    public String getAid() {
        return mAid;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setUriConfig(int uriConfig) {
        mUriConfig = uriConfig;
    }

    public void setImeiEnable(boolean enable) {
        mImeiEnable = enable;
    }

    public void setAutoTrackEnabled(boolean enable) {
        mAutoTrackEnabled = enable;
    }

    public void setEnablePlay(boolean enable) {
        mEnablePlay = enable;
    }

    public void setMacEnable(boolean enable) {
        mMacEnable = enable;
    }

    public void setAndroidIdEnabled(boolean enable) {
        mAndroidIdEnabled = enable;
    }

    public void setLogEnable(boolean enable) {
        mLogEnable = enable;
    }

    public void setAutoStart(boolean enable) {
        mAutoStart = enable;
    }
}
