// A plain stand-in for ByteDance's AppLog SDK, which no reachable registry serves: each call becomes
// one AppLog.onEventV3 event built from its arguments.
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {
    public static void onEventLogin(String method, boolean isSuccess) {
        report("log_in", "method", method, "success", isSuccess);
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        report("register", "method", method, "success", isSuccess);
    }

    public static void onEventPurchase(String type, String name, String id, int count, String payType,
            String currency, boolean isSuccess, int amount) {
        report("purchase", "type", type, "name", name, "id", id, "count", count, "pay_type", payType,
                "currency", currency, "success", isSuccess, "amount", amount);
    }

    public static void onEventCreateGameRole(String roleId) {
        report("create_gamerole", "role_id", roleId);
    }

    public static void onEventUpdateLevel(int level) {
        report("update_level", "level", level);
    }

    private static void report(String event, Object... keysAndValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        AppLog.onEventV3(event, params);
    }
}
