/*
 * Drives OrientalSkyActivity's static entry points against BDGameSDK, which answers every call at
 * once and records it. The tests check what reached the channel through BDGameSDK.calls and what
 * reached Unity through Hosts.unity. Most tests first pass through Hosts.startGame, so the splash
 * has run and the SDK has been initialised before login, switching or logout. BDGameSDK.signIn
 * decides whether the login dialog answers with an account. Because the calls, Unity's messages
 * and the signed-in account are static, reset empties them after each test.
 */
package com.elrerex.warwingscn;

import com.baidu.gamesdk.BDGameSDK;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.FormServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GemChannelTest {

    @After
    public void reset() {
        UnityPlayer.messages.clear();
        BDGameSDK.calls.clear();
        // Leaving no account means the next test's login fails unless that test signs in.
        BDGameSDK.signIn(null, null);
    }

    @Test
    public void appStartSplashAndSdkInit() {
        // Checked before any activity starts, so initApplication must come from application
        // creation, which Robolectric performs before each test.
        assertTrue(BDGameSDK.calls.contains("initApplication"));
        Hosts.startGame();
        // BDGameSDK.init answers 0 when its setting has an app, and the game is expected to pass
        // that to Unity as "1".
        assertEquals(Collections.singletonList("1"), Hosts.unity("OnGemOnlineApiInit"));
        assertTrue(BDGameSDK.calls.contains("init appID=10086 appKey=baidu-app-key domain=DEBUG orientation=PORTRAIT"));
    }

    @Test
    public void loginGivesUidAndTokenThenFloatViewAndRealNameState() {
        Hosts.startGame();
        BDGameSDK.signIn("u1", "t1");
        // The array index is the state passed to setAuthenticateState. Each login should log the
        // matching name as its last GemOnlineSDK line; for example, state 2 logs "authenticate
        // result AUTHENTICATE_ADULT".
        String[] states = {"AUTHENTICATE_UNAUTHERIZED", "AUTHENTICATE_NONAGE", "AUTHENTICATE_ADULT", "AUTHENTICATE_FAILED"};
        for (int state = 0; state < states.length; state++) {
            BDGameSDK.setAuthenticateState(state);
            OrientalSkyActivity.login();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GemOnlineSDK");
            assertEquals("authenticate result " + states[state], logs.get(logs.size() - 1).msg);
        }
        // Each of the four logins sends the uid and token joined by |.
        assertEquals(Arrays.asList("u1|t1", "u1|t1", "u1|t1", "u1|t1"), Hosts.unity("OnLoginSucceed"));
        assertTrue(BDGameSDK.calls.contains("showFloatView"));
    }

    @Test
    public void loginWithNobodySignedInFails() {
        Hosts.startGame();
        // With no account signed in, BDGameSDK.login answers -20, which the game is expected to
        // turn into a single OnLoginFailed text.
        OrientalSkyActivity.login();
        assertEquals(Collections.singletonList("LOG_ERROR_CHANNEL_CANNEL"), Hosts.unity("OnLoginFailed"));
        assertTrue(Hosts.unity("OnLoginSucceed").isEmpty());
    }

    @Test
    public void floatingWindowSwitchesAccountAndExpiresSession() {
        Hosts.startGame();
        BDGameSDK.signIn("u1", "t1");
        OrientalSkyActivity.login();
        // switchAccount calls the registered listener directly, so it throws NullPointerException
        // if the game never set one; login runs first here.
        BDGameSDK.switchAccount("u2", "t2");
        assertEquals(Collections.singletonList("u2|t2"), Hosts.unity("OnSwitchUserSucceed"));
        // expireSession signs out before firing the session listener, and Unity should get an
        // OnLogout with empty text.
        BDGameSDK.expireSession();
        assertEquals(Collections.singletonList(""), Hosts.unity("OnLogout"));
    }

    @Test
    public void logoutReachesChannelAndUnity() {
        Hosts.startGame();
        BDGameSDK.signIn("u1", "t1");
        OrientalSkyActivity.login();
        OrientalSkyActivity.logout();
        assertTrue(BDGameSDK.calls.contains("logout"));
        assertEquals(Collections.singletonList(""), Hosts.unity("OnLogout"));
    }

    @Test
    public void quitConfirmedInChannelDialogEndsAnalyticsAndFinishes() throws Exception {
        FormServer collector = Hosts.collector();
        // recreate destroys and rebuilds the activity. That destroy is expected not to reach
        // gameExit, unlike the plain destroy in lifecycleReachesChannel.
        ActivityController<OrientalSkyActivity> controller = Hosts.startGame().recreate();
        assertFalse(BDGameSDK.calls.contains("gameExit"));
        OrientalSkyActivity game = controller.get();
        JSDataOnlineGameSDK.init();
        JSDataOnlineGameSDK.loginInfo("u1", "account1", "normal");
        JSDataOnlineGameSDK.loginRole("Hero", "zone1", "r1");
        // Waits for the login and loginRole forms and clears them, so the end form is the first
        // one received after quitting.
        Hosts.waitFor(() -> collector.received.size() >= 2);
        collector.received.clear();

        // BDGameSDK.gameExit calls onGameExit at once, as if the player confirmed the dialog. The
        // activity should therefore already be finishing, and an end form with the logged-in
        // user's ids should follow.
        OrientalSkyActivity.quitApplication();
        assertTrue(BDGameSDK.calls.contains("gameExit"));
        assertTrue(game.isFinishing());
        Hosts.waitFor(() -> !collector.received.isEmpty());
        Map<String, String> end = collector.received.get(0);
        assertEquals("end", end.get("action"));
        assertEquals("u1", end.get("gameUserId"));
        assertEquals("r1", end.get("gameUserNameId"));

        // Destroying after the quit must not call gameExit again, so the count stays at 1.
        controller.pause().stop().destroy();
        assertEquals(1, Collections.frequency(BDGameSDK.calls, "gameExit"));
    }

    @Test
    public void roleEventsUserCenterAndSettings() {
        Hosts.startGame();
        // Nothing is asserted about these two calls or about openUserCenter beyond their returning
        // without an exception.
        OrientalSkyActivity.updateExtendData(7, 3);
        OrientalSkyActivity.updateExtendData(7, 4);
        OrientalSkyActivity.openUserCenter();
        assertFalse(OrientalSkyActivity.isUserCenterAvailable());
        assertEquals("10001", OrientalSkyActivity.getGameID());
        assertEquals("game-key", OrientalSkyActivity.getGameKey());
        assertEquals("baidu", OrientalSkyActivity.getTDChannel());
        assertEquals("baidu", OrientalSkyActivity.getTDADChannel());
    }

    @Test
    public void lifecycleReachesChannel() {
        ActivityController<OrientalSkyActivity> game = Hosts.startGame();
        // Drops the calls made during startup, so the list holds only the lifecycle steps below.
        BDGameSDK.calls.clear();
        game.pause().resume().pause().stop().destroy();
        // One call per step: pause and resume pass straight through, stop closes the floating
        // window and destroy exits the game.
        assertEquals(Arrays.asList("onPause", "onResume", "onPause", "closeFloatView", "gameExit"), BDGameSDK.calls);
    }
}
