/*
 * The hosts' part for the tests: the stand-in servers (started once, on channel.properties'
 * addresses), the splash-to-game start, waiting on the main looper, and what Unity received.
 */
package com.elrerex.warwingscn;

import android.content.Intent;
import android.os.Looper;

import com.android.gemstone.sdk.online.utils.ConfigReader;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.FormServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Hosts {
    private static FormServer orderServer;
    private static FormServer collector;

    public static FormServer orderServer() throws IOException {
        if (orderServer == null) {
            orderServer = FormServer.orderServer(ConfigReader.getString(RuntimeEnvironment.getApplication(), "ORDER_URL"));
        }
        return orderServer;
    }

    public static void stopOrderServer() {
        orderServer.stop();
        orderServer = null;
    }

    public static FormServer collector() throws IOException {
        if (collector == null) {
            collector = FormServer.collector(ConfigReader.getString(RuntimeEnvironment.getApplication(), "JS_DT_REPORT_URL"));
        }
        return collector;
    }

    /** Launches SplashActivity, lets the splash run out and starts the activity it opens. */
    public static ActivityController<OrientalSkyActivity> startGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OrientalSkyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(OrientalSkyActivity.class, next).setup();
    }

    /** Runs the main looper until the condition holds, for 5 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The texts Unity's GemStoneAndroidMsgReceiver (or another object) got for a method. */
    public static List<String> unity(String method) {
        List<String> texts = new ArrayList<String>();
        for (String[] message : UnityPlayer.messages) {
            if (message[1].equals(method)) {
                texts.add(message[2]);
            }
        }
        return texts;
    }
}
