/*
 * The logged-in channel user: its uid and the token of its session, which loginInfo renders as
 * key=value pairs for the order request.
 */
package com.android.gemstone.sdk.online;

public class GemUser {
    private final String uid;
    private final String gamegs_token;

    public GemUser(String uid, String gamegs_token) {
        this.uid = uid;
        this.gamegs_token = gamegs_token;
    }

    public String getUid() {
        return uid;
    }

    public String getGamegs_token() {
        return gamegs_token;
    }

    public String loginInfo() {
        return "uid=" + uid + "&gamegs_token=" + gamegs_token;
    }
}
