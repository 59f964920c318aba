/*
 * Exposes a singleton front end for game analytics reporting: each public call posts a Runnable to
 * the main thread, checks the state left by earlier calls, and then forwards to OnlineReported.
 * init keeps the application context and reads the channel and game ids; loginInfo stores the user
 * id; loginRole stores the role name, zone and role id; onLogout reports and then clears those
 * four user fields. Every body runs on the main looper in posting order, so the fields are only
 * touched on one thread. Calls made from one thread also take effect in the order they were made,
 * so init must come before everything else, and the login pair before the per-user events.
 */
package com.belrilor.android.gamedata.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.belrilor.android.gamedata.sdk.bean.JSGAAccount;
import com.belrilor.android.gamedata.sdk.bean.JSGAPay;
import com.belrilor.android.gamedata.sdk.operation.OnlineReported;
import com.belrilor.android.gamedata.sdk.utils.ConfigReader;
import com.belrilor.android.gamedata.sdk.utils.LogUtils;
import com.belrilor.android.gamedata.sdk.utils.PermissionUtils;

/**
 * 联网版sdk提供的所有接口方法
 */
public class JSDataOnlineGame {

    //打印log的时候的tag
    private static final String TAG = "JSDataOnlineGame";

    //JSDataOnlineGame的全局单例
    private final static JSDataOnlineGame JS_DATA_ONLINE_GAME = new JSDataOnlineGame();

    //mContext必传，用于获取sdk初始化需要的配置，以及获取applicationContext，再传给OnlineReported
    private Context mContext = null;

    //sdk必传游戏id，gameId在完成初始化之后获取到，如果为空则表示初始化失败了。
    private String mGameId = "";

    //sdk必传，渠道，如果为空则表示初始化失败了。
    private String mChannelId = "";

    //后续的接口中，gameUserId是必传的，所以在loginInfo中做保留
    private String mGameUserId;
    //后续接口中，gameUserName必传，所以在loginRole中做保留
    private String mGameUserName;
    //后续接口中，gameUserZone必传
    private String mGameUserZone;
    //后续接口中，gameUserNameId必传
    private String mGameUserNameId;

    //使用Handler把所有操作切换到主线程执行
    private Handler mHandler;

    //构造方法
    private JSDataOnlineGame() {
        // Passing the main looper explicitly means the Handler does not depend on which thread
        // first loads the class, so every posted task runs on the main thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取JSDataOnlineGame的实例
     *
     * @return JSDataOnlineGame实例
     */
    public static JSDataOnlineGame getInstance() {
        // The instance is built once, when the class initialises, so every caller shares the same
        // fields.
        return JS_DATA_ONLINE_GAME;
    }

    /**
     * 初始化sdk
     *
     * @param activity activity
     */
    public void init(final Activity activity) {
        // Posting returns at once and the body runs later, so the caller gets no signal of success
        // or failure; all later public methods work the same way.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Logs the name of the running thread, which here is always the main thread.
                Log.d(TAG, "222" + Thread.currentThread().getName());
                //6.0权限
                PermissionUtils.requestPermission(activity);

                LogUtils.d(TAG, "init");

                //为空则记录日志，然后返回不处理
                if (activity == null) {
                    // Without an activity nothing is stored, so every later call fails its
                    // mContext check.
                    LogUtils.d(TAG, "init初始化失败,activity为null");
                    return;
                }

                //初始化Context
                mContext = activity.getApplicationContext();

                //读取配置中的CHANNEL_ID，给mChannelId赋值
                mChannelId = ConfigReader.getString(activity, "CHANNEL_ID");

                //渠道为空的情况
                if (TextUtils.isEmpty(mChannelId)) {
                    // mContext is already set at this point, so after this early return the
                    // methods that test only mContext (loginInfo, loginRole, onCreateLeveRole,
                    // paySuccess) still run and forward an empty channel id.
                    LogUtils.d(TAG, "init渠道id为null");
                    return;
                }

                //读取配置中的JS_DT_GAME_ID，给mGameId赋值
                mGameId = ConfigReader.getString(mContext, "JS_DT_GAME_ID");

                //游戏id为空的情况
                if (TextUtils.isEmpty(mGameId)) {
                    // As with the channel check, mContext and mChannelId stay set, and methods
                    // gated only on mContext forward an empty game id.
                    LogUtils.d(TAG, "init游戏id为null");
                    return;
                }

                // Reached only when the context and both ids are set; calling init again re-reads
                // both ids and overwrites them.
                LogUtils.d(TAG, "init初始化成功");
            }
        });
    }

    /**
     * 游戏加载完成，进入开始界面
     */
    public void onGameStart() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "onGameStart");

                // Needs only the results of init, not a logged-in user.
                if (mContext == null ||
                        TextUtils.isEmpty(mGameId) || TextUtils.isEmpty(mChannelId)) {
                    LogUtils.d(TAG, "onGameStart失败，mContext为null or," + "gameId:" + mGameId + "," + "channelId:" + mChannelId);
                    return;
                }
                OnlineReported.getInstance().onGameStart(mContext, mGameId, mChannelId);
                LogUtils.d(TAG, "onGameStart成功");
            }
        });
    }

    /**
     * 游戏退出
     */
    public void onGameEnd() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "onGameEnd");

                // Checks the user id, name and zone but not mGameUserNameId, so that field can be
                // forwarded as null, for example when loginRole was given a null role id.
                if (mContext == null || TextUtils.isEmpty(mGameUserId)
                        || TextUtils.isEmpty(mGameUserName) || TextUtils.isEmpty(mGameUserZone)) {
                    LogUtils.d(TAG, "onGameEnd失败，mContext为null或者id，" + " uname，" + " uzone为空");
                    return;
                }
                // The user fields are left in place here, unlike in onLogout.
                OnlineReported.getInstance().onGameEnd(mContext, mGameId, mChannelId, mGameUserId, mGameUserName, mGameUserZone, mGameUserNameId);
                LogUtils.d(TAG, "onGameEnd成功");
            }
        });
    }

    /**
     * 游戏注册登录
     *
     * @param gameUserId      用户id
     * @param gameUserAccount 用户账户
     * @param gameUserType    用户类型
     */
    public void loginInfo(final String gameUserId, final String gameUserAccount, final String gameUserType) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "loginInfo");
                // The game and channel ids are not checked, so this can report with empty ids
                // after an init that stopped early.
                if (mContext == null) {
                    LogUtils.d(TAG, "loginInfo失败, mContext为null");
                    return;
                }

                // The id is stored before the empty check: calling loginInfo with "" after a valid
                // login wipes the saved id, and the gated methods then fail until a non-empty id
                // is given.
                mGameUserId = gameUserId;
                if (TextUtils.isEmpty(mGameUserId)) {
                    LogUtils.d(TAG, "loginInfo失败, mGameUserId为null");
                    return;
                }

                LogUtils.d(TAG, "mGameUserId:" + mGameUserId + ",gameUserAccount:" + gameUserAccount + ",gameUserType:" + gameUserType);
                // The account and type are forwarded unchecked and are not kept in any field.
                OnlineReported.getInstance().onAccountsInfo(mContext, mGameId, mChannelId, mGameUserId, gameUserAccount, gameUserType);
            }
        });
    }

    /**
     * 登陆角色
     *
     * @param gameUserName   用户角色名称
     * @param gameUserZone   用户角色服务器
     * @param gameUserNameId 用户角色id
     */
    public void loginRole(final String gameUserName, final String gameUserZone, final String gameUserNameId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "loginRole");
                // Returns without logging, unlike the other methods.
                if (mContext == null) {
                    return;
                }
                // The role fields are saved even when the check below fails, so calling loginRole
                // before loginInfo still stores the role; a later loginInfo then completes the
                // state the gated methods need, but this role login is never reported.
                mGameUserName = gameUserName;

                mGameUserZone = gameUserZone;

                mGameUserNameId = gameUserNameId;

                if (TextUtils.isEmpty(mGameUserId)) {
                    LogUtils.d(TAG, "loginRole失败, mGameUserId为null");
                    return;
                }
                LogUtils.d(TAG, "loginRole:" + mGameUserId + ",mGameUserName:" + mGameUserName + ",mGameUserZone:" + mGameUserZone + ",mGameUserNameId:" + mGameUserNameId);
                // Forwards the parameters, which hold the same values as the fields just set.
                OnlineReported.getInstance().onLoginRole(mContext, mGameId, mChannelId, mGameUserId, gameUserName, gameUserZone, gameUserNameId);
            }
        });
    }

    /**
     * 创建游戏角色
     *
     * @param jsgaAccount 游戏账号
     */
    public void onCreateLeveRole(final JSGAAccount jsgaAccount) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "onCreateLeveRole");
                // Needs no login state; the game and channel ids may be empty if init stopped
                // early.
                if (mContext == null || jsgaAccount == null) {
                    LogUtils.d(TAG, "onCreateLeveRole失败, mContext或jsgaAccount为null");
                    return;
                }
                OnlineReported.getInstance().onCreateLeveRole(mContext, mGameId, mChannelId, jsgaAccount);
            }
        });
    }

    /**
     * 角色注销
     */
    public void onLogout() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "onLogout");
                // All four user fields are required, so a logout is reported only after both
                // loginInfo and loginRole have stored non-empty values.
                if (mContext == null || TextUtils.isEmpty(mGameUserId) || TextUtils.isEmpty(mGameUserName) ||
                        TextUtils.isEmpty(mGameUserZone) || TextUtils.isEmpty(mGameUserNameId)) {
                    LogUtils.d(TAG, "onLogout失败, mContext或者uid， uname， uzone, mGameUserNameId为空");
                    return;
                }
                OnlineReported.getInstance().onLogout(mContext, mGameId, mChannelId, mGameUserId, mGameUserName, mGameUserZone, mGameUserNameId);
                // Clearing after the report means every gated method, including another onLogout,
                // fails until loginInfo and loginRole run again; the context and ids from init are
                // kept.
                mGameUserId = null;
                mGameUserName = null;
                mGameUserZone = null;
                mGameUserNameId = null;
            }
        });
    }

    /**
     * 准备支付
     *
     * @param jsgaPay jsgaPay
     */
    public void doPay(final JSGAPay jsgaPay) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(TAG, "doPay");
                // Same four-field gate as onLogout, so paying requires a completed account and
                // role login.
                if (mContext == null || TextUtils.isEmpty(mGameUserId) || TextUtils.isEmpty(mGameUserName) ||
                        TextUtils.isEmpty(mGameUserZone) || TextUtils.isEmpty(mGameUserNameId)) {
                    LogUtils.d(TAG, "doPay失败, mContext或者uid， uname， uzone, mGameUserNameId为空");
                    return;
                }
                // jsgaPay itself is not checked here and is forwarded as it is, null included.
                OnlineReported.getInstance().doPay(mContext, mGameId, mChannelId, mGameUserId, mGameUserName, mGameUserZone, mGameUserNameId, jsgaPay);
            }
        });
    }

    /**
     * 支付成功回调方法
     *
     * @param orderId orderId
     */
    public void paySuccess(final String orderId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the context and orderId are required; after onLogout, the user fields
                // forwarded below are null.
                if (mContext == null || TextUtils.isEmpty(orderId)) {
                    LogUtils.d(TAG, "paySucess失败, mContext或者orderId为空");
                    return;
                }
                OnlineReported.getInstance().paySuccess(mContext, mGameId, mChannelId, orderId, mGameUserId, mGameUserName,
                        mGameUserNameId);
            }
        });
    }

    /**
     * 已获得商品情况统计和虚拟币价值计算
     *
     * @param reason          reason
     * @param virturalAmount  virturalAmount
     * @param virturalType    virturalType
     * @param remainingAmount remainingAmount
     */
    public void onReward(final String reason, final String virturalAmount, final String virturalType, final String remainingAmount) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same four-field gate; the string amounts are not parsed or checked here.
                if (mContext == null || TextUtils.isEmpty(mGameUserId) || TextUtils.isEmpty(mGameUserName) ||
                        TextUtils.isEmpty(mGameUserZone) || TextUtils.isEmpty(mGameUserNameId)) {
                    LogUtils.d(TAG, "onReward失败, mContext或者uid， uname， uzone为空");
                    return;
                }
                // The argument order differs from the neighbouring calls: zone comes before name
                // here.
                OnlineReported.getInstance().onReward(mContext, mGameId, mChannelId, mGameUserId, mGameUserZone, mGameUserName, reason, virturalAmount, virturalType, remainingAmount, mGameUserNameId);
            }
        });
    }

    /**
     * 购买道具情况统计和虚拟币价值计算
     *
     * @param productBody     productBody
     * @param productNumber   productNumber
     * @param reason          reason
     * @param remainingAmount remainingAmount
     */
    public void onConsume(final String productBody, final String productNumber, final String reason, final String remainingAmount) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Logs through android.util.Log directly rather than through LogUtils.
                Log.d(TAG, "onConsume");
                if (mContext == null || TextUtils.isEmpty(mGameUserId) || TextUtils.isEmpty(mGameUserName) ||
                        TextUtils.isEmpty(mGameUserZone) || TextUtils.isEmpty(mGameUserNameId)) {
                    LogUtils.d(TAG, "onConsume失败, mContext或者uid， uname， uzone, mGameUserNameId为空");
                    return;
                }
                // productBody, productNumber, reason and remainingAmount are forwarded unchecked,
                // including empty or null values.
                OnlineReported.getInstance().onConsume(mContext, mGameId, mChannelId, mGameUserId, mGameUserName, mGameUserZone, productBody, productNumber, mGameUserNameId, reason, remainingAmount);
            }
        });
    }

    /**
     * 开始任务
     *
     * @param missionId missionId
     */
    public void onBeginMission(final String missionId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike the completion and failure calls, this gate does not require
                // mGameUserNameId, so it may be forwarded as null.
                if (mContext == null || TextUtils.isEmpty(mGameUserId) || TextUtils.isEmpty(mGameUserName) ||
                        TextUtils.isEmpty(mGameUserZone)) {
                    LogUtils.d(TAG, "onBeginMission失败, mContext或者uid， uname， uzone为空");
                    return;
                }
                // missionId is forwarded unchecked, empty included.
                OnlineReported.getInstance().onBeginMission(mContext, mGameId, mChannelId, mGameUserId, mGameUserName, mGameUserZone, missionId, mGameUserNameId);
            }
        });
    }

    /**
     * 任务完成
     *
     * @param missionId missionId
     */
    public void onComplateMission(final String missionId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Needs all four user fields, so after a logout nothing is reported until both
                // logins run again.
                if (mContext == null || TextUtils.isEmpty(mGameUserId) || TextUtils.isEmpty(mGameUserName) ||
                        TextUtils.isEmpty(mGameUserZone) || TextUtils.isEmpty(mGameUserNameId)) {
                    LogUtils.d(TAG, "onComplateMission失败, mContext或者uid， uname， uzone, mGameUserNameId为空");
                    return;
                }
                OnlineReported.getInstance().onComplateMission(mContext, mGameId, mChannelId, mGameUserId, mGameUserName, mGameUserZone, missionId, mGameUserNameId);
            }
        });
    }

    /**
     * 任务失败
     *
     * @param missionId missionId
     * @param reson     reson
     */
    public void onFailedMission(final String missionId, final String reson) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext == null || TextUtils.isEmpty(mGameUserId) || TextUtils.isEmpty(mGameUserName) ||
                        TextUtils.isEmpty(mGameUserZone) || TextUtils.isEmpty(mGameUserNameId)) {
                    LogUtils.d(TAG, "onFailedMission失败, mContext或者uid， uname， uzone为空");
                    return;
                }
                // missionId and reson are forwarded unchecked.
                OnlineReported.getInstance().onFailedMission(mContext, mGameId, mChannelId, mGameUserId, mGameUserName, mGameUserZone, missionId, reson, mGameUserNameId);
            }
        });
    }

    /**
     * 游戏内简单的文本消息
     *
     * @param messageData messageData
     */
    public void onMessage(final String messageData) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same four-field gate; messageData may be empty or null.
                if (mContext == null || TextUtils.isEmpty(mGameUserId) || TextUtils.isEmpty(mGameUserName) ||
                        TextUtils.isEmpty(mGameUserZone) || TextUtils.isEmpty(mGameUserNameId)) {
                    LogUtils.d(TAG, "onMessage失败, mContext或者uid， uname， uzone为空");
                    return;
                }
                OnlineReported.getInstance().onMessage(mContext, mGameId, mChannelId, mGameUserId, mGameUserName, mGameUserZone, messageData, mGameUserNameId);
            }
        });
    }

    /**
     * 自定义事件
     *
     * @param customName  customName
     * @param customValue customValue
     */
    public void onEvent(final String customName, final String customValue) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same four-field gate; customName and customValue are forwarded as given, with no
                // check.
                if (mContext == null || TextUtils.isEmpty(mGameUserId) || TextUtils.isEmpty(mGameUserName) ||
                        TextUtils.isEmpty(mGameUserZone) || TextUtils.isEmpty(mGameUserNameId)) {
                    LogUtils.d(TAG, "onEvent失败, mContext或者uid， uname， uzone为空");
                    return;
                }
                // Reported with the ids that init read, which may be empty if init stopped early;
                // the gate does not test them.
                OnlineReported.getInstance().onEvent(mContext, mGameId, mChannelId, mGameUserId, mGameUserName, mGameUserZone, customName, customValue, mGameUserNameId);
            }
        });
    }
}
