/*
 * Forwards game lifecycle and payment events, which arrive as JSON strings, to the AppLog
 * analytics SDK. init stores the UTTData config, picks a channel, may skip SDK setup after a
 * random draw against the active rate, starts AppLog, and registers resume and pause forwarding
 * with the shared ActivityLifeCycleManager. Most event methods first check that the stored app id
 * is non-empty. They then parse their input, using defaults for missing keys, and either call a
 * GameReportHelper event or send a named event through customEvent. Registration and purchase
 * reports are also sampled against their own rates, and init must run first because the reporting
 * methods all read the config it stores.
 */
package com.britevel.game.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.britevel.game.common.activity.ActivityLifeCycleManager;
import com.britevel.game.common.activity.ActivityLifeCycleWrapper;
import com.britevel.game.data.UTTData;
import com.britevel.game.plugin.analytics.IAnalytics;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLogAnalytics implements IAnalytics {

    /**
     * Set only by init; the reporting methods dereference it, so calling them before init throws
     * NullPointerException.
     */
    private UTTData mUTTData;

    @Override
    public void init(final Context context, UTTData uttData, final Activity activity) {
        mUTTData = uttData;
        // An empty app id disables the integration: init returns before starting AppLog or adding
        // the lifecycle listener, and each later method repeats this check and returns early.
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }
        try {
            Log.d("H5WD","AppLogAnalytics init begin..");
            String appID = mUTTData.getAppid();
            Log.d("H5WD","AppLogAnalytics appID ："+appID);
            String channelID = HumeSDK.getChannel(context);
            // The packaged channel is replaced by the configured one when it is null, empty or the
            // default "bytedance_hume".
            if (channelID == null || channelID.isEmpty() || channelID.equals("bytedance_hume")) {
                //该渠道为系统分配的默认渠道，此处改为手动配置渠道号
                channelID = uttData.getChannelConfig();
            }
            Log.d("H5WD","AppLogAnalytics channelID ："+channelID);

            // When the draw fails, init returns before AppLog.init and before the lifecycle
            // listener below is added; the later event methods are not gated by this draw and
            // still call AppLog.
            if (mUTTData.getActive_rate() != 100){
                int ranNum = getRandomNum();
                // getRandomNum gives 0 to 99, and the event reports only when the draw is below
                // the rate, so a rate of 30 reports 30 of 100 values and a rate of 0 none. A rate
                // of 100 skips the draw and always reports.
                if (ranNum >= mUTTData.getActive_rate()){
                    Log.d("H5WD","active is not report, the number is big to rate..");
                    return;
                }
            }

            final InitConfig config = new InitConfig(appID, channelID);
            // Device identifiers (IMEI, MAC, Android ID) and SDK logging are turned off, while
            // auto tracking, play tracking and auto start are turned on.
            config.setUriConfig(0);
            config.setImeiEnable(false);
            config.setAutoTrackEnabled(true);
            config.setEnablePlay(true);
            config.setMacEnable(false);
            config.setAndroidIdEnabled(false);
            config.setLogEnable(false);
            config.setAutoStart(true);
            // This is a global static switch, and it is set before AppLog.init.
            AppLog.setEncryptAndCompress(true);
            AppLog.init(context, config, activity);
            Log.d("H5WD","AppLogAnalytics init complete.");
        } catch (Exception e) {
            Log.e("H5WD","AppLogAnalytics::init failed with exception:" + e.getMessage(), e );
            e.printStackTrace();
        }
        // The listener is keyed by this class name, and it forwards the shared manager's resume
        // and pause callbacks to AppLog.
        ActivityLifeCycleManager.getInstance().addListener(AppLogAnalytics.class.getName(), new ActivityLifeCycleWrapper() {
            @Override
            public void onResume(Activity activity) {
                // This check reads mUTTData when the callback fires, not when the listener was
                // registered.
                if (mUTTData.getAppid().isEmpty()) {
                    Log.d("H5WD","AppLogAnalytics appId is empty");
                    return;
                }
                Log.d("H5WD","AppLogAnalytics::onResume");
                AppLog.onResume(activity);
            }

            @Override
            public void onPause(Activity activity) {
                if (mUTTData.getAppid().isEmpty()) {
                    Log.d("H5WD","AppLogAnalytics appId is empty");
                    return;
                }
                Log.d("H5WD","AppLogAnalytics::onPause");
                AppLog.onPause(activity);
            }
        });
    }

    @Override
    public void onLogin(String loginData) {
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }
        try {
            // A missing uid becomes an empty string and a missing suc counts as failure. The uid
            // is set as the AppLog user id before the login event is sent, and malformed JSON is
            // only printed, so nothing is reported.
            JSONObject jsonObject = new JSONObject(loginData);
            jsonObject.optInt("loginType", 1);
            String userId = jsonObject.optString("uid", "");
            boolean isSuc = jsonObject.optBoolean("suc", false);
            AppLog.setUserUniqueID(userId);
            GameReportHelper.onEventLogin(userId, isSuc);
            Log.d("H5WD", "AppLogAnalytics onLogin end.");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRegister(String regData) {
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }

        // Registrations are sampled against reg_rate, using the same draw-below-rate rule as init.
        if (mUTTData.getReg_rate() != 100){
            int ranNum = getRandomNum();
            if (ranNum >= mUTTData.getReg_rate()){
                Log.d("H5WD","register is not report, the number is big to rate..");
                return;
            }
        }

        try {
            JSONObject jsonObject = new JSONObject(regData);
            int registerType = jsonObject.optInt("regType", 1);
            String userId = jsonObject.optString("uid", "");
            boolean isSuc = jsonObject.optBoolean("suc", false);
            AppLog.setUserUniqueID(userId);

            // A missing regType defaults to 1 and reports "username", and any value outside 1 to 3
            // reports "unknown".
            String regName = "unknown";
            switch (registerType) {
                case 1:
                    regName = "username";
                    break;
                case 2:
                    regName = "phone";
                    break;
                case 3:
                    regName = "silent";
                    break;
            }
            GameReportHelper.onEventRegister(regName, isSuc);
            Log.d("H5WD", "AppLogAnalytics onRegister end.");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchaseBegin(String purchaseInfo) {
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }

        try {
            // Product fields are sent with a fixed count of 1 and currency CNY as
            // sd_event_pay_begin. The price is passed as given, without the division that
            // onPurchase applies.
            JSONObject jsonObject = new JSONObject(purchaseInfo);
            String productID = jsonObject.optString("productID", "");
            String productName = jsonObject.optString("productName", "");
            String productDesc = jsonObject.optString("productDesc", "");
            int price = jsonObject.optInt("price", 0);
            JSONObject eventParams = new JSONObject();
            eventParams.put("productID", productID);
            eventParams.put("productName", productName);
            eventParams.put("productDesc", productDesc);
            eventParams.put("price", price);
            eventParams.put("count", 1);
            eventParams.put("currency", "CNY");
            customEvent("sd_event_pay_begin", eventParams);
            Log.d("H5WD", "AppLogAnalytics onPurchaseBegin end.");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchase(String purchaseInfo) {
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }

        // Purchases are sampled against pay_rate, using the same draw-below-rate rule as init.
        if (mUTTData.getPay_rate() != 100){
            int ranNum = getRandomNum();
            if (ranNum >= mUTTData.getPay_rate()){
                Log.d("H5WD","pay is not report, the number is big to rate..");
                return;
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(purchaseInfo);
            String productID = jsonObject.optString("productID", "");
            String productName = jsonObject.optString("productName", "");
            jsonObject.optString("productDesc", "");
            int price = jsonObject.optInt("price", 0);
            int paymentType = jsonObject.optInt("payType", 1);
            // price arrives in fen; the report takes yuan
            int priceInt = price/100;
            // The division above truncates, so a price of 650 reports 6 and anything under 100
            // reports 0.
            String payType = getPayType(paymentType);
            // A missing payType defaults to 1, which getPayType maps to "alipay". Every purchase
            // that gets this far is reported as successful with a quantity of 1.
            GameReportHelper.onEventPurchase("game_pay", productName, productID, 1, payType, "CNY", true, priceInt);
            Log.d("H5WD", "AppLogAnalytics onPurchase end.");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateRole(String roleInfo) {
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(roleInfo);
            String serverID = jsonObject.optString("serverID", "");
            String roleID = jsonObject.optString("roleID", "");
            jsonObject.optString("roleName", "");
            // The role is reported as serverID_roleID, so server "s1" and role "42" give "s1_42".
            // If both are missing, the value is just "_".
            GameReportHelper.onEventCreateGameRole(serverID + "_" + roleID);
            Log.d("H5WD", "AppLogAnalytics onCreateRole end.");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onEnterGame(String enterGameInfo) {
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(enterGameInfo);
            String serverID = jsonObject.optString("serverID", "");
            String roleID = jsonObject.optString("roleID", "");
            JSONObject eventParams = new JSONObject();
            eventParams.put("roleID", roleID);
            eventParams.put("serverID", serverID);
            // Unlike the other parsed events, this one is sent through customEvent and logs no
            // completion line.
            customEvent("sd_event_enter_game", eventParams);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLevelUp(String levelUpInfo) {
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(levelUpInfo);
            int roleLevel = jsonObject.optInt("roleLevel", 0);
            // A missing roleLevel reports level 0.
            GameReportHelper.onEventUpdateLevel(roleLevel);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleteTutorial(int tutorialID, String tutorialName) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onCustomEvent(String eventName, Map<String,Object> params){

        // Each map entry is copied separately, so an entry that JSONObject.put rejects, such as a
        // NaN double, is skipped while the rest are kept. A null or empty map sends an empty
        // object, and the app id check happens inside customEvent.
        JSONObject jsonObject = new JSONObject();
        if (params != null && params.size() > 0){
            for (String key : params.keySet()) {
                try {
                    jsonObject.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        customEvent(eventName, jsonObject);
    }

    @Override
    public void onInitBegin(){
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }
        // These three lifecycle events pass null params, whereas onCustomEvent always passes an
        // object.
        customEvent("sd_event_init_begin", null);
    }

    @Override
    public void onInitSuc(){
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }
        customEvent("sd_event_init_suc", null);
    }

    @Override
    public void onLoginBegin(){
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }
        customEvent("sd_event_login_begin", null);
    }

    private void customEvent(String eventName, JSONObject params){
        if (mUTTData.getAppid().isEmpty()) {
            Log.d("H5WD","AppLogAnalytics appId is empty");
            return;
        }

        // customEvent is the single path for named events. Its own app id check also gates
        // onCustomEvent, which has no check of its own.
        AppLog.onEventV3(eventName, params);
    }

    /**
     * Maps 1 to "alipay", 2 to "weixin" and 3 to "union"; every other value gives "unknown".
     */
    private String getPayType(int type){
        String payType = "unknown";
        switch (type){
            case 1:
                payType = "alipay";
                break;
            case 2:
                payType = "weixin";
                break;
            case 3:
                payType = "union";
                break;
            default:
                break;
        }
        return payType;
    }

    public int getRandomNum(){
        double ran = Math.random();
        // Math.random is in [0, 1), so the cast result runs from 0 to 99; for example, 0.999 gives
        // 99, and 100 is never produced. Each call draws independently, so each event is sampled
        // on its own.
        int ranNum = (int)(ran * 100);
        Log.d("H5WD","getRandomNum ："+ranNum);
        return ranNum;
    }
}
