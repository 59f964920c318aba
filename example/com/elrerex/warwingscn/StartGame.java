/*
 * The start: runs the app under Robolectric and plays the hosts' part for a moment. It starts the
 * stand-in order server and log collector, lets the manifest's Application start, launches
 * SplashActivity and lets the splash open OrientalSkyActivity, then does what the game's scripts
 * and the player would: signs in on the Baidu stand-in, calls login(), JSDataOnlineGameSDK.init()
 * and onGameStart(). The stand-ins print every UnitySendMessage and every event they receive.
 */
package com.elrerex.warwingscn;

import android.app.Application;

import com.android.gemstone.sdk.online.utils.ConfigReader;
import com.baidu.gamesdk.BDGameSDK;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.FormServer;

@RunWith(RobolectricTestRunner.class)
public class StartGame {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartGame.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FormServer orderServer = FormServer.orderServer(ConfigReader.getString(app, "ORDER_URL"));
        FormServer collector = FormServer.collector(ConfigReader.getString(app, "JS_DT_REPORT_URL"));
        try {
            OrientalSkyActivity game = Hosts.startGame().get();
            System.out.println("splash opened " + game.getClass().getName());

            BDGameSDK.signIn("20240001", "bd-token-8f3a");
            OrientalSkyActivity.login();
            JSDataOnlineGameSDK.init();
            JSDataOnlineGameSDK.onGameStart();
            Hosts.waitFor(() -> !collector.received.isEmpty());
        } finally {
            orderServer.stop();
            collector.stop();
        }
    }
}
