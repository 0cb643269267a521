/*
 * Parses the JSON text once, in the constructor, into five final fields that the getters return as
 * stored.
 */
package com.britevel.game.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analytics plug-in's settings, read from the JSON settings file that ships in the assets.
 */
public class UTTData {
    private final String mAppid;
    private final String mChannelConfig;
    private final int mActive_rate;
    private final int mReg_rate;
    private final int mPay_rate;

    /**
     * A missing key, a non-numeric rate, or text that is not a JSON object throws JSONException,
     * so no half-filled instance exists. getInt also accepts numeric strings and drops fractions,
     * so "7.9" gives 7. The rates get no range check.
     */
    public UTTData(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        mAppid = jsonObject.getString("appid");
        mChannelConfig = jsonObject.getString("channelConfig");
        mActive_rate = jsonObject.getInt("active_rate");
        mReg_rate = jsonObject.getInt("reg_rate");
        mPay_rate = jsonObject.getInt("pay_rate");
    }

    public String getAppid() {
        return mAppid;
    }

    public String getChannelConfig() {
        return mChannelConfig;
    }

    public int getActive_rate() {
        return mActive_rate;
    }

    public int getReg_rate() {
        return mReg_rate;
    }

    public int getPay_rate() {
        return mPay_rate;
    }
}
