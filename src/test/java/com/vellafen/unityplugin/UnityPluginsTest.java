/*
 * Checks three Unity-facing helpers: TalkingDataADSDK forwarding to TalkingDataAppCpa, LogDog
 * writing this process's log lines to files under a given folder, and MFWebView showing its dialog
 * and passing WebView progress to Unity. Each test sets up OrientalSkyActivity before calling a
 * helper. The TemporaryFolder rule gives each test a fresh root for LogDog's Logs directory.
 */
package com.vellafen.unityplugin;

import android.app.Dialog;
import android.util.Log;
import android.webkit.WebView;

import com.elrerex.warwingscn.OrientalSkyActivity;
import com.elrerex.warwingscn.R;
import com.elrerex.warwingscn.TalkingDataADSDK;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.unity3d.player.UnityPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityPluginsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void talkingDataBridgeReachesAdTracking() {
        Robolectric.buildActivity(OrientalSkyActivity.class).setup();
        // Cleared after setup, so only the four calls below are compared, in order.
        TalkingDataAppCpa.events.clear();
        TalkingDataADSDK.init("key", "ch");
        TalkingDataADSDK.onRegister("u1");
        TalkingDataADSDK.onLogin("u1");
        TalkingDataADSDK.onCreateRole("r1");
        assertEquals(Arrays.asList("init key ch", "onRegister u1", "onLogin u1", "onCreateRole r1"), TalkingDataAppCpa.events);
    }

    private static String read(File file) throws IOException {
        // A missing file reads as empty text, so polling can begin before LogDog creates the file.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    private static void waitForText(File file, String text) throws Exception {
        // Polls up to 100 times at 50 ms, about 5 s in all; on failure the file's text becomes the
        // assertion message.
        for (int i = 0; i < 100 && !read(file).contains(text); i++) {
            Thread.sleep(50);
        }
        assertTrue(read(file), read(file).contains(text));
    }

    @Test
    public void logDogDumpsThisProcessLogAndKeepsTheLastOne() throws Exception {
        // Robolectric's log output goes to the file named by LOGCAT_FILE, and the pid is set to
        // this JVM's own, so waitForText can look for lines of the form I/Game(pid): text.
        ShadowLog.stream = new PrintStream(new FileOutputStream(System.getenv("LOGCAT_FILE")), true);
        int pid = (int) ProcessHandle.current().pid();
        ShadowProcess.setPid(pid);
        Robolectric.buildActivity(OrientalSkyActivity.class).setup();
        File log = new File(folder.getRoot(), "Logs/log.txt");
        File lastLog = new File(folder.getRoot(), "Logs/log_last.txt");

        // The first dump writes Logs/log.txt under the root.
        LogDog.startDumpLog(folder.getRoot().getPath());
        Log.i("Game", "first run");
        waitForText(log, "I/Game(" + pid + "): first run");
        LogDog.stopDumpLog();
        // Logged between the two runs. Its absence from log_last.txt shows the first dump stopped
        // taking lines, and the sleep gives a still-running dump time to write it.
        Log.i("Game", "while stopped");
        Thread.sleep(300);

        // Restarting is expected to keep the previous log.txt as log_last.txt before writing the
        // new one.
        LogDog.startDumpLog(folder.getRoot().getPath());
        Log.i("Game", "second run");
        waitForText(log, "I/Game(" + pid + "): second run");
        LogDog.stopDumpLog();
        // One more line after the second stop; the checks that follow read only log_last.txt,
        // which should hold the first run's lines.
        Log.i("Game", "ends the stopped dump's logcat");
        assertTrue(read(lastLog).contains("first run"));
        assertFalse(read(lastLog).contains("while stopped"));
    }

    @Test
    public void webViewShowsPageReportsProgressAndCloses() {
        Robolectric.buildActivity(OrientalSkyActivity.class).setup();
        // Cleared so the progress message sits at index 0.
        UnityPlayer.messages.clear();
        MFWebView.open("https://news.example/notice");
        Dialog screen = ShadowDialog.getLatestDialog();
        assertTrue(screen.isShowing());
        WebView webView = screen.findViewById(R.id.webView);
        assertEquals("https://news.example/notice", shadowOf(webView).getLastLoadedUrl());

        // The chrome client's progress should reach Unity as object MFWebViewGO, method
        // OnLoadProgressChanged, text "50".
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
        assertArrayEquals(new String[]{"MFWebViewGO", "OnLoadProgressChanged", "50"}, UnityPlayer.messages.get(0));

        // The close button should dismiss the dialog.
        screen.findViewById(R.id.btn_close).performClick();
        assertFalse(screen.isShowing());
    }
}
