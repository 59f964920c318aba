/*
 * Runs OrientalSkyActivity.pay after a login as u9 and checks the single OnPay text Unity receives
 * in four cases: the channel answers unpaid, the channel answers paid, nobody is logged in, and
 * the order server can't be reached. The order server is started through Hosts on first use and
 * records each posted order form. The first test compares that form with the PayOrderInfo handed
 * to BDGameSDK.pay. reset signs the channel out and clears Unity's messages because both are
 * static.
 */
package com.elrerex.warwingscn;

import com.baidu.gamesdk.BDGameSDK;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import standin.FormServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Signing in before login makes BDGameSDK.login answer 0, so each test starts logged in as u9
     * with token t9.
     */
    @Before
    public void loginOnGame() {
        Hosts.startGame();
        BDGameSDK.signIn("u9", "t9");
        OrientalSkyActivity.login();
    }

    @After
    public void reset() {
        UnityPlayer.messages.clear();
        BDGameSDK.signIn(null, null);
    }

    private static String payAndWait() throws InterruptedException {
        // The amount 600 and the last argument 7 are expected in the order form as amountByCent
        // and roleID. waitFor returns once the first OnPay text has arrived.
        OrientalSkyActivity.pay("A1", "600", "p", "Gold", "desc", 1, 7);
        Hosts.waitFor(() -> !Hosts.unity("OnPay").isEmpty());
        return Hosts.unity("OnPay").get(0);
    }

    @Test
    public void orderFromGemServerThenChannelAnswersUnpaid() throws Exception {
        // Clearing first makes index 0 this test's order, even if another test posted to the same
        // server.
        FormServer orderServer = Hosts.orderServer();
        orderServer.received.clear();
        assertEquals("5", payAndWait());

        Map<String, String> order = orderServer.received.get(0);
        assertEquals("600", order.get("amountByCent"));
        assertEquals("A1", order.get("gameOrderID"));
        assertEquals("com.elrerex.cyzhs.gold60", order.get("productID"));
        assertEquals("7", order.get("roleID"));
        assertEquals("u9", order.get("uid"));
        assertEquals("baidu", order.get("P_CHANNEL_NAME"));
        // The orderID in the posted form must be the serial the channel is asked to charge, and
        // the price and cp uid must match the amount and the logged-in uid.
        assertEquals(order.get("orderID"), BDGameSDK.lastPayOrder.getCooperatorOrderSerial());
        assertEquals(600, BDGameSDK.lastPayOrder.getTotalPriceCent());
        assertEquals("u9", BDGameSDK.lastPayOrder.getCpUid());
    }

    @Test
    public void channelAnswerPaidGivesSuccess() throws Exception {
        Hosts.orderServer();
        // payResultCode is private, so reflection sets it to 0 for this test. The finally block
        // puts back -30 so the static keeps the unpaid answer even when the assertion fails.
        Field payResultCode = BDGameSDK.class.getDeclaredField("payResultCode");
        payResultCode.setAccessible(true);
        payResultCode.setInt(null, 0);
        try {
            assertEquals("1", payAndWait());
        } finally {
            payResultCode.setInt(null, -30);
        }
    }

    @Test
    public void payWithoutLoginIsInvalidUser() throws Exception {
        // Logging out clears the channel account, so pay runs without a login and OnPay is
        // expected to be "4".
        OrientalSkyActivity.logout();
        assertEquals("4", payAndWait());
    }

    @Test
    public void unreachableOrderServerGivesNoOrder() throws Exception {
        // Starting and then stopping the server leaves its address closed; stopOrderServer nulls
        // the field, so a later orderServer call would start a new one.
        Hosts.orderServer();
        Hosts.stopOrderServer();
        assertEquals("2", payAndWait());
    }
}
