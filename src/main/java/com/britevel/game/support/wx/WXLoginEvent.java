package com.britevel.game.support.wx;

/**
 * The result of a WeChat login: status 0 carries the auth code, 1 is a cancel, 2 carries an error.
 */
public class WXLoginEvent {
    private final int mStatus;
    private final String mCode;
    private final String mMsg;

    public WXLoginEvent(int status, String code, String msg) {
        mStatus = status;
        mCode = code;
        mMsg = msg;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
