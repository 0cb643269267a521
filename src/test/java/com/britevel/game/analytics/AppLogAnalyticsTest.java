/*
 * Drives AppLogAnalytics directly and checks the exact events it reports, read back from the lines
 * the AppLog stub writes under the "AppLog" tag. Before each test, the shared lifecycle manager's
 * listener map is emptied by reflection. start() builds an instance whose random draw is fixed at
 * 0 and discards the init lines, so assertions see only the calls under test.
 */
package com.britevel.game.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.britevel.game.common.activity.ActivityLifeCycleManager;
import com.britevel.game.data.UTTData;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppLogAnalyticsTest {
    /**
     * A real Robolectric activity, used both as the context and as the activity argument.
     */
    private Activity mActivity;

    @Before
    public void setUp() throws Exception {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is one shared instance, so listeners added by an earlier test would
        // otherwise remain and break the size checks.
        listeners().clear();
    }

    private static Map<?, ?> listeners() throws Exception {
        // Reflection finds the private field by name, so renaming mListeners makes this throw
        // NoSuchFieldException.
        Field field = ActivityLifeCycleManager.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        return (Map<?, ?>) field.get(ActivityLifeCycleManager.getInstance());
    }

    /** An AppLogAnalytics initialised as the app's start does it, whose draws always give 0. */
    private AppLogAnalytics start(String appid, int rate) throws JSONException {
        // Pinning the draw at 0 makes the outcome depend only on the rates: the tests expect rate
        // 0 to drop events and rate 100 to keep them.
        AppLogAnalytics analytics = new AppLogAnalytics() {
            @Override
            public int getRandomNum() {
                return 0;
            }
        };
        // The appid is pasted into the JSON unescaped, so it must not contain a quote. All three
        // rates get the same value.
        UTTData data = new UTTData("{\"appid\":\"" + appid + "\",\"channelConfig\":\"ch1\",\"active_rate\":"
                + rate + ",\"reg_rate\":" + rate + ",\"pay_rate\":" + rate + "}");
        analytics.init(mActivity.getApplicationContext(), data, mActivity);
        // Clears the setEncryptAndCompress and init lines so they do not reach appLog().
        ShadowLog.clear();
        return analytics;
    }

    private static List<String> appLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            messages.add(item.msg);
        }
        // Clearing after each read means every call returns only the lines logged since the
        // previous call. The register loop relies on this.
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void initStartsAppLogWithChannelConfigAndForwardsLifecycle() throws Exception {
        AppLogAnalytics analytics = new AppLogAnalytics();
        // Unlike start(), this passes the activity itself as the context and keeps the log, so the
        // init lines are asserted too.
        analytics.init(mActivity, new UTTData("{\"appid\":\"42\",\"channelConfig\":\"ch1\","
                + "\"active_rate\":100,\"reg_rate\":100,\"pay_rate\":100}"), mActivity);
        ActivityLifeCycleManager.getInstance().onResume(mActivity);
        ActivityLifeCycleManager.getInstance().onPause(mActivity);

        // The stub logs the simple class name of the context it gets, which here is the plain
        // Activity.
        assertEquals(List.of("setEncryptAndCompress true", "init appid=42 channel=ch1",
                "onResume Activity", "onPause Activity"), appLog());
    }

    @Test
    public void emptyAppidStartsNothingAddsNoListenerAndReportsNothing() throws Exception {
        // With an empty appid, the test expects no lifecycle listener and no output for any call,
        // including a custom event with a null map.
        AppLogAnalytics analytics = start("", 100);
        analytics.onLogin("{\"uid\":\"u1\"}");
        analytics.onPurchaseBegin("{}");
        analytics.onCustomEvent("custom", null);
        analytics.onInitBegin();

        assertTrue(listeners().isEmpty());
        assertEquals(List.of(), appLog());
    }

    @Test
    public void rateZeroDropsAndRateHundredKeeps() throws Exception {
        AppLogAnalytics dropping = start("42", 0);
        dropping.onRegister("{\"regType\":1}");
        dropping.onPurchase("{\"price\":100}");
        // An empty map shows that with rate 0, init also adds no listener. With all three rates
        // equal, this test cannot tell which rate gates which call.
        assertTrue(listeners().isEmpty());
        assertEquals(List.of(), appLog());

        AppLogAnalytics keeping = start("42", 100);
        keeping.onRegister("{\"regType\":1}");
        keeping.onPurchase("{\"price\":100}");
        assertEquals(1, listeners().size());
        // The three lines are the register call's two plus the purchase call's one.
        assertEquals(3, appLog().size());
    }

    @Test
    public void loginSetsUserAndReportsLogin() throws Exception {
        start("42", 100).onLogin("{\"uid\":\"u1\",\"suc\":true}");

        // The uid both becomes the user id and is reported as the login method; suc becomes
        // success.
        assertEquals(List.of("setUserUniqueID u1", "onEventV3 log_in {\"method\":\"u1\",\"success\":true}"),
                appLog());
    }

    @Test
    public void registerReportsEachTypeWithUnknownForOthers() throws Exception {
        AppLogAnalytics analytics = start("42", 100);
        List<String> methods = new ArrayList<>();
        // The expected methods are: type 1 username, 2 phone, 3 silent, and any other value, here
        // 4, unknown. Each reports success false.
        for (int regType = 1; regType <= 4; regType++) {
            analytics.onRegister("{\"uid\":\"u1\",\"regType\":" + regType + "}");
            // Index 1 because each register call here logs two lines and the register event is the
            // second.
            methods.add(appLog().get(1));
        }

        assertEquals(List.of("onEventV3 register {\"method\":\"username\",\"success\":false}",
                "onEventV3 register {\"method\":\"phone\",\"success\":false}",
                "onEventV3 register {\"method\":\"silent\",\"success\":false}",
                "onEventV3 register {\"method\":\"unknown\",\"success\":false}"), methods);
    }

    @Test
    public void purchaseBeginReportsProductAndCurrency() throws Exception {
        start("42", 100).onPurchaseBegin(
                "{\"productID\":\"p1\",\"productName\":\"Gems\",\"productDesc\":\"60 gems\",\"price\":600}");

        // count 1 and currency CNY are added although the input lacks them; the price is kept as
        // 600.
        assertEquals(List.of("onEventV3 sd_event_pay_begin {\"productID\":\"p1\",\"productName\":\"Gems\","
                + "\"productDesc\":\"60 gems\",\"price\":600,\"count\":1,\"currency\":\"CNY\"}"), appLog());
    }

    @Test
    public void purchaseReportsYuanAndEachPayTypeWithUnknownForOthers() throws Exception {
        AppLogAnalytics analytics = start("42", 100);
        // A price of 650 gives amount 6, so the expected amount is price / 100 with the fraction
        // dropped. payType 2 is expected as weixin.
        analytics.onPurchase("{\"productID\":\"p1\",\"productName\":\"Gems\",\"price\":650,\"payType\":2}");
        assertEquals(List.of("onEventV3 purchase {\"type\":\"game_pay\",\"name\":\"Gems\",\"id\":\"p1\","
                + "\"count\":1,\"pay_type\":\"weixin\",\"currency\":\"CNY\",\"success\":true,\"amount\":6}"),
                appLog());

        List<String> payTypes = new ArrayList<>();
        for (int payType : new int[] {1, 3, 4}) {
            analytics.onPurchase("{\"payType\":" + payType + "}");
            // Even with no product fields, one purchase line is logged; the regex keeps only its
            // pay_type value.
            payTypes.add(appLog().get(0).replaceAll(".*\"pay_type\":\"(\\w+)\".*", "$1"));
        }
        assertEquals(List.of("alipay", "union", "unknown"), payTypes);
    }

    @Test
    public void roleLevelAndEnterGameReportTheirFields() throws Exception {
        AppLogAnalytics analytics = start("42", 100);
        // The role event is expected to join serverID and roleID as s1_1001. The enter-game event
        // keeps both fields separate, and the level stays the number 12.
        analytics.onCreateRole("{\"serverID\":\"s1\",\"roleID\":\"1001\"}");
        analytics.onEnterGame("{\"serverID\":\"s1\",\"roleID\":\"1001\"}");
        analytics.onLevelUp("{\"roleLevel\":12}");

        assertEquals(List.of("onEventV3 create_gamerole {\"role_id\":\"s1_1001\"}",
                "onEventV3 sd_event_enter_game {\"roleID\":\"1001\",\"serverID\":\"s1\"}",
                "onEventV3 update_level {\"level\":12}"), appLog());
    }

    @Test
    public void customEventAndMilestonesReportTheirNames() throws Exception {
        AppLogAnalytics analytics = start("42", 100);
        // LinkedHashMap fixes the order stage, boss that the expected JSON text relies on.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("stage", 3);
        params.put("boss", "dragon");
        analytics.onCustomEvent("boss_killed", params);
        analytics.onInitBegin();
        analytics.onInitSuc();
        analytics.onLoginBegin();

        // The three milestone calls are expected to report their event names with null params.
        assertEquals(List.of("onEventV3 boss_killed {\"stage\":3,\"boss\":\"dragon\"}",
                "onEventV3 sd_event_init_begin null", "onEventV3 sd_event_init_suc null",
                "onEventV3 sd_event_login_begin null"), appLog());
    }

    @Test
    public void malformedJsonReportsNothing() throws Exception {
        AppLogAnalytics analytics = start("42", 100);
        // Malformed input must log nothing, and no exception may reach the caller.
        analytics.onLogin("{uid");
        analytics.onRegister("{uid");
        analytics.onPurchase("not json");

        assertEquals(List.of(), appLog());
    }
}
