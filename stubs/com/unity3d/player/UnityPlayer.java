/*
 * Stand-in for the Unity engine's UnityPlayer (the engine is not rebuilt here). It holds the
 * activity that Unity runs in, and UnitySendMessage, which in the engine calls a method of a game
 * object's C# script, keeps and prints each message instead so the host side can read it.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {

    public static Activity currentActivity;

    /**
     * Every message sent so far, each as {object, method, text}.
     */
    public static final List<String[]> messages = new CopyOnWriteArrayList<String[]>();

    public static void UnitySendMessage(String gameObject, String method, String text) {
        messages.add(new String[]{gameObject, method, text});
        System.out.println("UnitySendMessage " + gameObject + "." + method + " \"" + text + "\"");
    }
}
