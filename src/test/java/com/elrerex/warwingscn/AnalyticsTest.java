/*
 * Checks under Robolectric that the game's analytics calls, through JSDataOnlineGameSDK and
 * OnlineReported, arrive at the collector FormServer as form fields, and that EventDao stores a
 * report text in its database. Each test starts with the collector listening, OrientalSkyActivity
 * set up, the SDK initialised and the received list emptied, so only the test's own forms are
 * counted. events(n) then idles the main looper until n forms have arrived. It returns them keyed
 * by their action field and empties the list for the next wait.
 */
package com.elrerex.warwingscn;

import android.app.Application;
import android.database.Cursor;

import com.belrilor.android.gamedata.sdk.db.EventSqliteOpenHelper;
import com.belrilor.android.gamedata.sdk.operation.EventDao;
import com.belrilor.android.gamedata.sdk.operation.OnlineReported;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import standin.FormServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Obtained from Hosts, which starts it once; its received list holds one field map per posted
     * form and is emptied by initOnGame and by events.
     */
    private FormServer collector;

    /**
     * Order matters: the collector must be listening before setup and init can post. The final
     * clear drops anything those steps sent.
     */
    @Before
    public void initOnGame() throws Exception {
        collector = Hosts.collector();
        Robolectric.buildActivity(OrientalSkyActivity.class).setup();
        JSDataOnlineGameSDK.init();
        collector.received.clear();
    }

    /** Waits for n events and gives them by action. */
    private Map<String, Map<String, String>> events(int n) throws InterruptedException {
        // Hosts.waitFor idles the main looper and fails after about 5 s if fewer than n forms have
        // come in.
        Hosts.waitFor(() -> collector.received.size() >= n);
        Map<String, Map<String, String>> byAction = new HashMap<String, Map<String, String>>();
        // A repeated action keeps only its last form, so the map can be smaller than the received
        // list.
        for (Map<String, String> event : collector.received) {
            byAction.put(event.get("action"), event);
        }
        // Emptying here lets a later events call in the same test wait for fresh forms only.
        collector.received.clear();
        return byAction;
    }

    @Test
    public void eachGameEventReachesCollectorWithItsFields() throws Exception {
        // Fifteen calls, each expected to post one form with a distinct action. Several actions
        // differ from the method names: onCreateLeveRole gives userInfo, doPay gives payRequest,
        // onEvent gives custom and onLogout gives loginOut.
        JSDataOnlineGameSDK.onGameStart();
        JSDataOnlineGameSDK.loginInfo("u1", "account1", "normal");
        JSDataOnlineGameSDK.loginRole("Hero", "zone1", "r1");
        JSDataOnlineGameSDK.onCreateLeveRole("Hero", "u1", "zone1", "male", "3", "20", "r1");
        JSDataOnlineGameSDK.doPay("o1", "60 gold", "6.00", "CNY", "60", "alipay", "gold");
        JSDataOnlineGameSDK.paySuccess("o1");
        JSDataOnlineGameSDK.onReward("quest", "10", "gold", "70");
        JSDataOnlineGameSDK.onConsume("potion", "2", "battle", "68");
        JSDataOnlineGameSDK.onBeginMission("m1");
        JSDataOnlineGameSDK.onComplateMission("m1");
        JSDataOnlineGameSDK.onFailedMission("m2", "died");
        // The text holds &, =, % and non-ASCII characters, so the messageData assertion checks
        // that form encoding and decoding leave it unchanged.
        JSDataOnlineGameSDK.onMessage("hi & bye=再见 100%");
        JSDataOnlineGameSDK.onEvent("open_shop", "1");
        JSDataOnlineGameSDK.onGameEnd();
        JSDataOnlineGameSDK.onLogout();
        Map<String, Map<String, String>> events = events(15);

        assertEquals(new HashSet<String>(Arrays.asList("start", "login", "loginRole", "userInfo", "payRequest",
                "paySuccess", "reward", "consume", "beginMission", "complateMission", "failedMission", "message",
                "custom", "end", "loginOut")), events.keySet());
        // Every form, whatever its action, is expected to carry the same game, channel and version
        // values plus the device fields.
        for (Map<String, String> event : events.values()) {
            assertEquals("10001", event.get("gameid"));
            assertEquals("baidu", event.get("channelid"));
            assertEquals("1.0", event.get("version"));
            assertTrue(event.containsKey("deviceId") && event.containsKey("mac"));
        }
        assertEquals("account1", events.get("login").get("gameUserAccount"));
        assertEquals("zone1", events.get("loginRole").get("gameUserZone"));
        assertEquals("male", events.get("userInfo").get("gameUserSex"));
        // doPay's second and third arguments land in iapId and amount: "60 gold" and "6.00" here.
        assertEquals("6.00", events.get("payRequest").get("amount"));
        assertEquals("60 gold", events.get("payRequest").get("iapId"));
        assertEquals("o1", events.get("paySuccess").get("gameOrderId"));
        assertEquals("gold", events.get("reward").get("virturalName"));
        assertEquals("potion", events.get("consume").get("item"));
        assertEquals("died", events.get("failedMission").get("reson"));
        assertEquals("hi & bye=再见 100%", events.get("message").get("messageData"));
        assertEquals("open_shop", events.get("custom").get("customName"));
        assertEquals("r1", events.get("loginOut").get("gameUserNameId"));
        assertEquals("android", events.get("start").get("os"));
    }

    @Test
    public void onPurchasePostsPurchase() throws Exception {
        // Calls OnlineReported directly with the application context, bypassing
        // JSDataOnlineGameSDK; the item and virtual amount arguments come back as item and
        // virturalAmount.
        OnlineReported.getInstance().onPurchase(RuntimeEnvironment.getApplication(), "10001", "baidu", "u1", "Hero",
                "zone1", "sword", "1", "600", "gold", "40", "r1");
        Map<String, String> purchase = events(1).get("purchase");
        assertEquals("sword", purchase.get("item"));
        assertEquals("600", purchase.get("virturalAmount"));
    }

    @Test
    public void perUserEventsNeedTheLoginPairAndStopAfterLogout() throws Exception {
        // Of these eleven calls only three forms are expected: login from the second loginInfo,
        // which has a non-empty uid, the loginOut after it, and start. Every other call, including
        // the empty-uid login, should post nothing.
        JSDataOnlineGameSDK.loginInfo("", "account1", "normal");
        JSDataOnlineGameSDK.loginRole("Hero", "zone1", "r1");
        JSDataOnlineGameSDK.onReward("quest", "10", "gold", "70");
        JSDataOnlineGameSDK.onBeginMission("m1");
        JSDataOnlineGameSDK.onGameEnd();
        JSDataOnlineGameSDK.onLogout();
        JSDataOnlineGameSDK.loginInfo("u1", "account1", "normal");
        JSDataOnlineGameSDK.onLogout();
        JSDataOnlineGameSDK.onMessage("after logout");
        JSDataOnlineGameSDK.onEvent("after", "logout");
        JSDataOnlineGameSDK.onGameStart();
        // Gives any unwanted form time to arrive, so events(3) sees it as an extra key instead of
        // returning before it lands.
        Thread.sleep(300);
        assertEquals(new HashSet<String>(Arrays.asList("login", "loginOut", "start")), events(3).keySet());
    }

    @Test
    public void eventDaoStoresFailedReportAndLogsRows() {
        Application app = RuntimeEnvironment.getApplication();
        // insertData is expected to add a row whose reportDefeatedInfo column holds the given
        // text. moveToLast reads the newest row, so earlier rows in jsevent do not matter.
        EventDao.getInstance(app).insertData("action=start&gameid=10001");
        Cursor rows = EventSqliteOpenHelper.getInstance(app).getReadableDatabase()
                .rawQuery("select reportDefeatedInfo from jsevent", null);
        assertTrue(rows.moveToLast());
        assertEquals("action=start&gameid=10001", rows.getString(0));
        rows.close();
        // The last message under the EventDao tag is expected to be a fixed prefix followed by the
        // stored text.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventDao");
        assertEquals("查询结果：action=start&gameid=10001", logs.get(logs.size() - 1).msg);
    }
}
