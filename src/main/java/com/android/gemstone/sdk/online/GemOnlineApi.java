/*
 * The game's one entry to the Gem online SDK. Each call goes to the channel proxy that
 * ChannelProxyControl holds, where the proxy implements the matching interface. The user callback
 * given to login is kept: the proxy's login and switch results become a GemUser handed to it, a
 * successful login also shows the channel's floating window and asks for the real-name state, and
 * a logout clears the user. pay needs that user: it numbers the order on the Gem order server
 * (ORDER_URL in channel.properties) off the UI thread, then pays it through the channel on the UI
 * thread.
 */
package com.android.gemstone.sdk.online;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.gemstone.sdk.online.core.ChannelProxyControl;
import com.android.gemstone.sdk.online.core.callback.IExitProxyCallback;
import com.android.gemstone.sdk.online.core.callback.IInitProxyCallback;
import com.android.gemstone.sdk.online.core.callback.IPurchaseProxyCallback;
import com.android.gemstone.sdk.online.core.callback.IUserProxyCallback;
import com.android.gemstone.sdk.online.core.proxyable.IGemExitProxy;
import com.android.gemstone.sdk.online.core.proxyable.IGemGameProxy;
import com.android.gemstone.sdk.online.core.proxyable.IGemPurchaseProxy;
import com.android.gemstone.sdk.online.core.proxyable.IGemSuspendWindowProxy;
import com.android.gemstone.sdk.online.core.proxyable.IGemUserProxy;
import com.android.gemstone.sdk.online.utils.ConfigReader;
import com.android.gemstone.sdk.online.utils.GemConstants;
import com.android.gemstone.sdk.online.utils.GemLog;
import com.android.gemstone.sdk.online.utils.OrderExtraJsonParse;
import com.belrilor.android.gamedata.sdk.net.StreamParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * A single shared instance, so the user callback and the logged-in user stored by login are the
 * ones that logout and pay read later. login must succeed before pay can get past its user check.
 */
public class GemOnlineApi {
    /**
     * The constructor is private, so this is the only instance and every caller shares its
     * loginUser.
     */
    private static final GemOnlineApi GEM_ONLINE_API = new GemOnlineApi();
    /**
     * In milliseconds, as setConnectTimeout takes it: 5 seconds. It bounds only the connect step
     * of the order request, not the wait for the answer.
     */
    private static final int CONNECT_TIME_OUT = 5000;

    /** The channel's user callback handed to login, kept for logout. */
    private IUserProxyCallback userProxyCallback;
    /** The logged-in user, null before login and after logout. */
    private GemUser loginUser;

    private GemOnlineApi() {
    }

    public static GemOnlineApi getInstance() {
        return GEM_ONLINE_API;
    }

    /**
     * Looks the channel proxy up again on each call. It gives null when the channel does not
     * implement proxyType, and also before ChannelProxyControl.initialize has run, since
     * isInstance(null) is false.
     */
    private static <T> T proxy(Class<T> proxyType) {
        return ChannelProxyControl.getProxyControl().getProxy(proxyType);
    }

    public void initializeGemOnlineApi(Activity activity, final GemInitCallback gemInitCallback) {
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        // With no game proxy, initialization is reported failed at once and the channel is never
        // asked.
        if (proxy == null) {
            gemInitCallback.initFailed();
            return;
        }
        // The result comes later through this callback. A channel failure message is logged first
        // and then reported to the game as initFailed, without the message.
        proxy.initializeGameProxy(activity, new IInitProxyCallback() {
            @Override
            public void sdkInitializedSuccess() {
                gemInitCallback.initSuccess();
            }

            @Override
            public void sdkInitializedFailed(String msg) {
                GemLog.e(GemOnlineApi.class, msg);
                gemInitCallback.initFailed();
            }
        });
    }

    public void login(final Activity activity, final GemUserStateCallback gemUserStateCallback) {
        final IGemUserProxy proxy = proxy(IGemUserProxy.class);
        // With no user proxy, login returns quietly and the game's callback is never called.
        if (proxy == null) {
            return;
        }
        // Stored in the field so that logout hands the channel this same callback. A second login
        // replaces it.
        userProxyCallback = new IUserProxyCallback() {
            @Override
            public void onLogin(GemResultCode resultCode, String token, String uid) {
                // Only LOG_SUCCESS and SWITCH_SUCCESS produce a user. Any other code reaches the
                // game with a null user and leaves loginUser as it was.
                if (resultCode != GemResultCode.LOG_SUCCESS && resultCode != GemResultCode.SWITCH_SUCCESS) {
                    gemUserStateCallback.onUserLogin(null, resultCode);
                    return;
                }
                // An account switch also replaces loginUser, so the next pay sends the new uid and
                // token.
                loginUser = new GemUser(uid, token);
                gemUserStateCallback.onUserLogin(loginUser, resultCode);
                // Runs only on a fresh login, not on a switch. getRealNameAuthenticate is given
                // this same callback, so its answer comes back through realNameAuthenticate below.
                if (resultCode == GemResultCode.LOG_SUCCESS) {
                    IGemSuspendWindowProxy window = proxy(IGemSuspendWindowProxy.class);
                    if (window != null) {
                        window.showSuspendWindow(activity);
                    }
                    proxy.getRealNameAuthenticate(activity, this);
                }
            }

            @Override
            public void onLogout() {
                // With loginUser cleared, pay answers PAY_ERROR_INVALID_USER until the next
                // successful login.
                loginUser = null;
                gemUserStateCallback.onUserLogout();
            }

            @Override
            public void realNameAuthenticate(GemResultCode resultCode) {
                gemUserStateCallback.realNameAuthenticate(resultCode);
            }
        };
        proxy.login(activity, userProxyCallback);
    }

    /**
     * Passes the callback that login stored, so the channel's onLogout reaches the game's callback
     * and clears loginUser.
     */
    public void logout(Activity activity) {
        IGemUserProxy proxy = proxy(IGemUserProxy.class);
        if (proxy != null) {
            proxy.logout(activity, userProxyCallback);
        }
    }

    /**
     * Gives false when the channel has no user proxy, and likewise intoUserCenter below.
     */
    public boolean isShowGameCenter() {
        IGemUserProxy proxy = proxy(IGemUserProxy.class);
        return proxy != null && proxy.isShowGameCenter();
    }

    public boolean intoUserCenter(Activity activity) {
        IGemUserProxy proxy = proxy(IGemUserProxy.class);
        return proxy != null && proxy.intoUserCenter(activity);
    }

    /**
     * A role event is dropped without a word when the channel has no user proxy.
     */
    public void updateExtendData(Activity activity, GemGameEvent gemGameEvent, GemGameRole gemGameRole) {
        IGemUserProxy proxy = proxy(IGemUserProxy.class);
        if (proxy != null) {
            proxy.updateExtendData(activity, gemGameEvent, gemGameRole);
        }
    }

    /**
     * The user check comes before the proxy check, so a missing user is reported even when the
     * channel has no billing. The order body is built on the caller's thread, the order server is
     * asked on a new thread, and the result and the channel payment run on the UI thread.
     */
    public void pay(final Activity activity, final GemPayment gemPayment, final GemGameRole gemGameRole,
                    final GemPurchaseCallback gemPurchaseCallback) {
        final IGemPurchaseProxy proxy = proxy(IGemPurchaseProxy.class);
        if (loginUser == null) {
            gemPurchaseCallback.payResult(GemResultCode.PAY_ERROR_INVALID_USER, gemPayment);
            return;
        }
        if (proxy == null) {
            gemPurchaseCallback.payResult(GemResultCode.PAY_ERROR_CHANNEL_UNKNOWN, gemPayment);
            return;
        }
        gemPayment.setLoginUser(loginUser);
        final String orderUrl = ConfigReader.getString(activity, GemConstants.ORDER_URL);
        // The body is the payment info, '&', the role info, then the channel's parameters, each
        // starting with '&'. For example, channel parameters {appid=7} end the body with
        // "&appid=7".
        final String order = gemPayment.payMentInfo() + "&" + gemGameRole.gameRoleInfo() + channelParams();
        // The order request runs on its own thread because Android throws
        // NetworkOnMainThreadException for network access on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final OrderExtraJsonParse.OrderExtraBean orderExtra = requestOrder(orderUrl, order);
                // Goes back to the UI thread so the game's callback and the channel's pay screen
                // run there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // null covers every order failure: an unreachable server, a missing
                        // ORDER_URL, an answer other than 200, a body that is not JSON, or no
                        // orderID. All of them reach the game as PAY_ERROR_GET_ORDERID.
                        if (orderExtra == null) {
                            gemPurchaseCallback.payResult(GemResultCode.PAY_ERROR_GET_ORDERID, gemPayment);
                            return;
                        }
                        // The server's order id and its bean go onto the payment before the
                        // channel pays, so the channel pays the order the server numbered.
                        gemPayment.setServerOrderID(orderExtra.getOrderID());
                        gemPayment.setServerOrderExtra(orderExtra);
                        proxy.pay(activity, gemPayment, gemGameRole, new IPurchaseProxyCallback() {
                            @Override
                            public void onPurchaseResult(GemResultCode resultCode, GemPayment payment) {
                                gemPurchaseCallback.payResult(resultCode, payment);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Appends each entry raw as "&key=value" in the map's iteration order. It gives "" when there
     * is no game proxy or the map is empty.
     */
    private static String channelParams() {
        StringBuilder params = new StringBuilder();
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        if (proxy != null) {
            for (Map.Entry<String, String> param : proxy.getChannelParams().entrySet()) {
                params.append('&').append(param.getKey()).append('=').append(param.getValue());
            }
        }
        return params.toString();
    }

    /**
     * Posts the order to the Gem order server; null when the server can't be reached, answers
     * other than 200, or gives no order id.
     */
    private static OrderExtraJsonParse.OrderExtraBean requestOrder(String orderUrl, String order) {
        HttpURLConnection connection = null;
        try {
            // A null or malformed orderUrl throws here and is caught below, so the method returns
            // null.
            connection = (HttpURLConnection) new URL(orderUrl).openConnection();
            connection.setConnectTimeout(CONNECT_TIME_OUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            // The body is encoded with DEFAULT_CHARSET, and closing the stream finishes the body
            // before the response is read.
            out.write(order.getBytes(GemConstants.DEFAULT_CHARSET));
            out.close();
            // getResponseCode sends the request and waits for the status. Only 200 goes on to
            // parsing.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                GemLog.e(GemOnlineApi.class, "order server answered " + connection.getResponseCode());
                return null;
            }
            // Reads the whole body as UTF-8 and gives null when the JSON has no orderID.
            return OrderExtraJsonParse.parse(StreamParser.parseStream(connection.getInputStream()));
        } catch (Exception e) {
            GemLog.e(GemOnlineApi.class, "order request failed: " + e);
            return null;
        } finally {
            // Disconnects on every path, whether the request succeeded, was refused or threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * With no exit proxy, onGameExit is called at once so the game shows its own exit. Otherwise
     * only the channel's confirmation reaches the game, as onChannelExit.
     */
    public void quitGame(Activity activity, final GemGameExitCallback gemGameExitCallback) {
        IGemExitProxy proxy = proxy(IGemExitProxy.class);
        if (proxy == null) {
            gemGameExitCallback.onGameExit();
            return;
        }
        proxy.quitGame(activity, new IExitProxyCallback() {
            @Override
            public void onChannelExit() {
                gemGameExitCallback.onChannelExit();
            }
        });
    }

    /**
     * Each lifecycle method here forwards to the game proxy and does nothing when the channel has
     * none.
     */
    public void attachBaseContext(Context base) {
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        if (proxy != null) {
            proxy.attachBaseContext(base);
        }
    }

    public void onStart(Activity activity) {
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        if (proxy != null) {
            proxy.onStart(activity);
        }
    }

    public void onResume(Activity activity) {
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        if (proxy != null) {
            proxy.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        if (proxy != null) {
            proxy.onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        if (proxy != null) {
            proxy.onStop(activity);
        }
    }

    public void onRestart(Activity activity) {
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        if (proxy != null) {
            proxy.onRestart(activity);
        }
    }

    public void onDestroy(Activity activity) {
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        if (proxy != null) {
            proxy.onDestroy(activity);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        if (proxy != null) {
            proxy.onNewIntent(activity, intent);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        IGemGameProxy proxy = proxy(IGemGameProxy.class);
        if (proxy != null) {
            proxy.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
