/*
 * The contract the launcher drives. init takes the app context, the parsed settings and the
 * activity. Most later calls carry the game's data as JSON text; the tutorial, logout,
 * custom-event and milestone calls take plain values or none.
 */
package com.britevel.game.plugin.analytics;

import android.app.Activity;
import android.content.Context;

import com.britevel.game.data.UTTData;

import java.util.Map;

/**
 * The analytics plug-in contract: the game's reports arrive here as JSON strings.
 */
public interface IAnalytics {
    /**
     * In the shown code this is called only from MainActivity.onCreate, and only after the
     * settings parsed.
     */
    void init(Context context, UTTData uttData, Activity activity);

    void onLogin(String loginData);

    void onRegister(String regData);

    void onPurchaseBegin(String purchaseInfo);

    void onPurchase(String purchaseInfo);

    void onCreateRole(String roleInfo);

    void onEnterGame(String enterGameInfo);

    void onLevelUp(String levelUpInfo);

    void onCompleteTutorial(int tutorialID, String tutorialName);

    void onLogout();

    void onCustomEvent(String eventName, Map<String, Object> params);

    void onInitBegin();

    void onInitSuc();

    void onLoginBegin();
}
