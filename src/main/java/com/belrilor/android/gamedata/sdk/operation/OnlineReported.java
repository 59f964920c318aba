/*
 * Turns game lifecycle, account, payment, item, mission, message and custom events into flat
 * key-value maps and posts each one to a remote log collection endpoint. Every public method fills
 * a new HashMap with the game and channel ids, the app version, an action string naming the event,
 * the event's own fields and device identifiers, then hands it to request. request sends the map
 * through XLWTaskHandler on a shared executor and only logs a non-empty response, so callers get
 * no result back. The instance holds no state, so the methods may be called in any order and from
 * any thread.
 */
package com.belrilor.android.gamedata.sdk.operation;

import android.content.Context;
import android.text.TextUtils;

import com.belrilor.android.gamedata.sdk.bean.JSGAAccount;
import com.belrilor.android.gamedata.sdk.bean.JSGAPay;
import com.belrilor.android.gamedata.sdk.net.XLWRequestCallBack;
import com.belrilor.android.gamedata.sdk.net.XLWTaskHandler;
import com.belrilor.android.gamedata.sdk.utils.ConfigReader;
import com.belrilor.android.gamedata.sdk.utils.LogUtils;
import com.belrilor.android.gamedata.sdk.utils.PackageInfoGetter;
import com.belrilor.android.gamedata.sdk.utils.PhoneInfoGetter;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线部分上报工具类
 *
 */
public class OnlineReported {
    /**
     * Single lazily created instance; the class keeps no per-instance fields, so sharing it shares
     * nothing mutable.
     */
    private static OnlineReported mOnlineReported;
    private static final String TAG = "OnlineReported";

    private OnlineReported() {
        
    }

    public static OnlineReported getInstance() {
        // The outer test skips the lock once the instance exists, and the inner test stops two
        // threads that both saw null from each creating one.
        if (mOnlineReported == null)
            synchronized (OnlineReported.class) {
                if (mOnlineReported == null) {
                    mOnlineReported = new OnlineReported();
                }
            }
        return mOnlineReported;
    }

    /**
     * 进入游戏的操作
     * 
     * @param context   上下文
     * @param gameId    游戏Id
     * @param channelId 渠道Id
     */
    public void onGameStart(Context context, String gameId, String channelId) {
        // Only the start event carries the fuller device profile of os, user agent, system
        // version, manufacturer and network type; most later events send just deviceId and mac, so
        // adding a device field to every event means editing each method.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        // The action value is the only thing that tells events apart, since every method posts to
        // the same endpoint through request.
        param.put("action", "start");
        // deviceId and mac are looked up through PhoneInfoGetter on every call rather than kept in
        // a field.
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));
        param.put("os", "android");
        param.put("ua", PhoneInfoGetter.getUserAgent(context));
        param.put("osVersion", PhoneInfoGetter.getSysVersion());
        param.put("mobileType", PhoneInfoGetter.getManufacture());
        param.put("networkType", PhoneInfoGetter.getCurrentNetType(context));
        request(context, param);
    }

    /**
     * 离开登录游戏的操作
     * @param context   上下文
     * @param gameId    游戏Id
     * @param channelId 渠道Id
     * @param mGameUserId       登录游戏历史用户id
     * @param mGameUserName     登录游戏历史角色名
     * @param mGameUserZone     登录游戏历史角色服务区
     * @param mGameUserNameId   登录游戏最新角色名
     */
    public void onGameEnd(Context context, String gameId, String channelId, final String mGameUserId, final String mGameUserName, final String mGameUserZone,
                          String mGameUserNameId) {
        // Any of these string arguments may be null; HashMap accepts null values, so the key is
        // still present and how a null is sent is left to XLWTaskHandler.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        param.put("action", "end");
        param.put("gameUserId", mGameUserId);
        param.put("gameUserName", mGameUserName);
        param.put("gameUserZone", mGameUserZone);
        param.put("gameUserNameId", mGameUserNameId);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));
        request(context, param);
    }

    /**
     * 账户登录统计
     * 
     * @param activity          上下文
     * @param gameId            游戏Id
     * @param channelId         渠道Id
     * @param gameUserId        账户Id
     * @param gameUserAccount   游戏账户
     * @param gameUserType      账户类型
     */
    public void onAccountsInfo(Context activity, String gameId, String channelId, final String gameUserId, final String gameUserAccount, final String gameUserType) {
        // The login event sends os and ua like the start event but not osVersion, mobileType or
        // networkType; the Context parameter is named activity but is only used for package and
        // phone lookups and for request.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(activity));
        param.put("action", "login");
        param.put("os", "android");
        param.put("ua", PhoneInfoGetter.getUserAgent(activity));
        param.put("gameUserId", gameUserId);
        param.put("gameUserAccount", gameUserAccount);
        param.put("gameUserType", gameUserType);
        param.put("deviceId", PhoneInfoGetter.getIMEI(activity));
        param.put("mac", PhoneInfoGetter.getMAC(activity));

        request(activity, param);
    }

    /**
     * 进入角色的统计
     * 
     * @param mContext          上下文
     * @param mGameId           游戏Id
     * @param mChannelId        渠道Id
     * @param mGameUserId       登录游戏历史用户id
     * @param gameUserName      登录游戏历史角色名
     * @param gameUserZone      登录游戏历史角色服务区
     * @param gameUserNameId    登录游戏最新角色名
     */
    public void onLoginRole(Context mContext, String mGameId, String mChannelId, final String mGameUserId, final String gameUserName, final String gameUserZone,
                            String gameUserNameId) {
        // Same key set as onGameEnd and onLogout except for the action value, so a field change
        // for role events has to be made in all three methods.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", mGameId);
        param.put("channelid", mChannelId);
        param.put("version", PackageInfoGetter.getAppVersionName(mContext));
        param.put("action", "loginRole");
        param.put("gameUserId", mGameUserId);
        param.put("gameUserName", gameUserName);
        param.put("gameUserZone", gameUserZone);
        param.put("gameUserNameId", gameUserNameId);
        param.put("deviceId", PhoneInfoGetter.getIMEI(mContext));
        param.put("mac", PhoneInfoGetter.getMAC(mContext));

        request(mContext, param);
    }

    /**
     * 创建角色的统计
     * 
     * @param context       上下文
     * @param gameId        游戏Id
     * @param channelId     渠道Id
     * @param jsgaAccount   游戏账户信息
     */
    public void onCreateLeveRole(Context context, String gameId, String channelId, final JSGAAccount jsgaAccount) {
        // Every role field comes from jsgaAccount, so a null account throws NullPointerException
        // before anything is sent.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        // Role creation is reported under the action userInfo.
        param.put("action", "userInfo");
        param.put("gameUserId", jsgaAccount.getGameUserId());
        param.put("gameUserName", jsgaAccount.getGameUserName());
        param.put("gameUserSex", jsgaAccount.getGameUserSex());
        param.put("gameUserAge", jsgaAccount.getGameUserAge());
        // This put repeats the gameUserSex key with the same getter, so the map still holds a
        // single gameUserSex entry with that value.
        param.put("gameUserSex", jsgaAccount.getGameUserSex());
        param.put("gameUserZone", jsgaAccount.getGameUserZone());
        param.put("gameUserLevel", jsgaAccount.getGameUserLevel());
        param.put("gameUserNameId", jsgaAccount.getGameUserNameId());

        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));

        request(context, param);
    }

    /**
     * 登出+角色统计
     * 
     * @param context           上下文
     * @param gameId            游戏Id
     * @param channelId         渠道Id
     * @param gameUserId        登录游戏历史用户id
     * @param gameUserName      登录游戏历史角色名
     * @param gameUserZone      登录游戏历史角色服务区
     * @param gameUserNameId    登录游戏最新角色名
     */
    public void onLogout(Context context, String gameId, String channelId, final String gameUserId, final String gameUserName, final String gameUserZone,
                         String gameUserNameId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        // The logout action string is loginOut; the remaining keys match the role payload of
        // onLoginRole.
        param.put("action", "loginOut");
        param.put("gameUserId", gameUserId);
        param.put("gameUserName", gameUserName);
        param.put("gameUserZone", gameUserZone);
        param.put("gameUserNameId", gameUserNameId);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));
        request(context, param);
    }

    /**
     * 提交的充值订单的统计
     * 
     * @param context           上下文
     * @param gameId            游戏Id
     * @param channelId         渠道Id
     * @param mGameUserId       登录游戏历史用户id
     * @param mGameUserName     登录游戏历史角色名
     * @param mGameUserZone     登录游戏历史角色服务区
     * @param mGameUserNameId   登录游戏最新角色名
     * @param jsgaPay           充值信息
     */
    public void doPay(Context context, String gameId, String channelId, final String mGameUserId, final String mGameUserName, final String mGameUserZone,
                      String mGameUserNameId, final JSGAPay jsgaPay) {
        // Order fields come from jsgaPay and role fields from the separate string arguments, and
        // nothing here checks that they belong together; a null jsgaPay throws before the request
        // is made.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        param.put("action", "payRequest");
        param.put("gameOrderId", jsgaPay.getGameOrderId());
        // The iapId key is filled from the product description getter.
        param.put("iapId", jsgaPay.getProductDescription());
        /**
         * 充值的现金额
         */
        param.put("amount", jsgaPay.getAmount());
        param.put("currencyType", jsgaPay.getCurrencyType());
        param.put("virturalAmount", jsgaPay.getVirturalAmount());
        param.put("payType", jsgaPay.getPayType());
        param.put("gameUserId", mGameUserId);
        param.put("gameUserName", mGameUserName);
        param.put("gameUserZone", mGameUserZone);
        param.put("gameUserNameId", mGameUserNameId);
        // The virtual currency type is sent under virturalName, the same key onReward and
        // onPurchase use.
        param.put("virturalName", jsgaPay.getVirturalType());
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));

        request(context, param);
    }

    /**
     * 充值完成的统计
     * 
     * @param context               上下文
     * @param gameId                游戏Id
     * @param channelId             渠道Id
     * @param gameOrderId           游戏订单Id
     * @param mGameUserId           登录游戏历史用户id
     * @param mGameUserName         登录游戏历史角色名
     * @param mGameUserNameId       登录游戏最新角色名
     */
    public void paySuccess(Context context, String gameId, String channelId, final String gameOrderId, final String mGameUserId, final String mGameUserName, String mGameUserNameId) {
        // gameOrderId is the key this payload shares with doPay's payRequest payload besides the
        // user and device fields; amount, currency and zone are not sent here.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        param.put("action", "paySuccess");
        param.put("gameUserId", mGameUserId);
        param.put("gameUserName", mGameUserName);
        param.put("gameOrderId", gameOrderId);
        param.put("gameUserNameId", mGameUserNameId);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));
        request(context, param);
    }

    /**
     * 游戏获得虚拟币的统计
     * 
     * @param context               上下文
     * @param gameId                游戏Id
     * @param channelId             渠道Id
     * @param gameUserId            登录游戏历史用户id
     * @param gameUserZone          登录游戏历史角色服务区
     * @param gameUserName          登录游戏历史角色名
     * @param reason                原因
     * @param virturalAmount        虚拟币的金额
     * @param virturalType          虚拟币的类型
     * @param remainingAmount       剩余的数量
     * @param mGameUserNameId       登录游戏最新角色名
     */
    public void onReward(Context context, String gameId, String channelId, final String gameUserId, final String gameUserZone, final String gameUserName, final String reason, final String virturalAmount,
                         final String virturalType, final String remainingAmount, String mGameUserNameId) {
        // Amounts arrive as strings and are put as given, with no parsing or range check, so empty
        // or non-numeric text is forwarded unchanged.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        param.put("action", "reward");
        param.put("gameUserId", gameUserId);
        param.put("gameUserZone", gameUserZone);
        param.put("gameUserName", gameUserName);
        param.put("reason", reason);
        param.put("virturalAmount", virturalAmount);
        // virturalType is renamed to the virturalName key here, as in doPay and onPurchase.
        param.put("virturalName", virturalType);
        param.put("remainingAmount", remainingAmount);
        param.put("gameUserNameId", mGameUserNameId);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));

        request(context, param);
    }

    /**
     * 购买道具的统计
     * 
     * @param context               上下文
     * @param gameId                游戏Id
     * @param channelId             渠道Id
     * @param gameUserId            登录游戏历史用户id
     * @param gameUserName          登录游戏历史角色名
     * @param gameUserZone          登录游戏历史角色服务区
     * @param productBody           购买道具的名字
     * @param productNumber         购买道具的个数
     * @param virturalAmount        充值的数量
     * @param virturalType          充值虚拟币的类型
     * @param remainingAmount       剩余的虚拟币数量
     * @param mGameUserNameId       登录游戏最新角色名
     */
    public void onPurchase(Context context, String gameId, String channelId, final String gameUserId, final String gameUserName, final String gameUserZone,
                           final String productBody, final String productNumber, final String virturalAmount, final String virturalType, final String remainingAmount, String mGameUserNameId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        param.put("action", "purchase");
        param.put("gameUserId", gameUserId);
        param.put("gameUserZone", gameUserZone);
        param.put("gameUserName", gameUserName);
        // The item name and count go under item and itemNumber, the same keys onConsume uses.
        param.put("item", productBody);
        param.put("itemNumber", productNumber);
        param.put("virturalAmount", virturalAmount);
        param.put("virturalName", virturalType);
        param.put("remainingAmount", remainingAmount);
        param.put("gameUserNameId", mGameUserNameId);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));

        request(context, param);
    }

    /**
     * 消耗道具的统计
     * 
     * @param context           上下文
     * @param gameId            游戏Id
     * @param channelId         渠道Id
     * @param gameUserId        登录游戏历史用户id
     * @param gameUserName      登录游戏历史角色名
     * @param gameUserZone      登录游戏历史角色服务区
     * @param productBody       道具名称
     * @param productNumber     道具数量
     * @param mGameUserNameId   登录游戏最新角色名
     * @param reason            原因
     * @param remainingAmount   剩余的数量
     */
    public void onConsume(Context context, String gameId, String channelId, final String gameUserId, final String gameUserName, final String gameUserZone, final String productBody, final String productNumber,
                          String mGameUserNameId, String reason, String remainingAmount) {
        // Unlike onPurchase this sends no virtual currency amount or type, only the item, its
        // count, a reason and remainingAmount.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        param.put("action", "consume");
        param.put("gameUserId", gameUserId);
        param.put("gameUserZone", gameUserZone);
        param.put("gameUserName", gameUserName);
        param.put("item", productBody);
        param.put("itemNumber", productNumber);
        param.put("gameUserNameId", mGameUserNameId);
        param.put("reason", reason);
        param.put("remainingAmount", remainingAmount);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));
        request(context, param);
    }

    /**
     * 开始任务的统计
     * 
     * @param context           上下文
     * @param gameId            游戏Id
     * @param channelId         渠道Id
     * @param gameUserId        登录游戏历史用户id
     * @param gameUserName      登录游戏历史角色名
     * @param gameUserZone      登录游戏历史角色服务区
     * @param missionId         任务的Id
     * @param mGameUserNameId   登录游戏最新角色名
     */
    public void onBeginMission(Context context, String gameId, String channelId, final String gameUserId, final String gameUserName, final String gameUserZone, final String missionId,
                               String mGameUserNameId) {
        // The key set matches onComplateMission and, apart from reson, onFailedMission, so a begin
        // and its outcome can only be paired by missionId together with the user fields.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        param.put("action", "beginMission");
        param.put("gameUserId", gameUserId);
        param.put("gameUserZone", gameUserZone);
        param.put("gameUserName", gameUserName);
        param.put("missionId", missionId);
        param.put("gameUserNameId", mGameUserNameId);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));
        request(context, param);
    }

    /**
     * 完成任务的统计 配合onBeginMission一起使用 所以需要任务Id
     * 
     * @param context           上下文
     * @param gameId            游戏Id
     * @param channelId         渠道Id
     * @param gameUserId        登录游戏历史用户id
     * @param gameUserName      登录游戏历史角色名
     * @param gameUserZone      登录游戏历史角色服务区
     * @param missionId         任务id
     * @param mGameUserNameId   登录游戏最新角色名
     */
    public void onComplateMission(Context context, String gameId, String channelId, final String gameUserId, final String gameUserName, final String gameUserZone, final String missionId,
                                  String mGameUserNameId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        // The action is spelled complateMission, matching the method name.
        param.put("action", "complateMission");
        param.put("gameUserId", gameUserId);
        param.put("gameUserZone", gameUserZone);
        param.put("gameUserName", gameUserName);
        param.put("missionId", missionId);
        param.put("gameUserNameId", mGameUserNameId);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));

        request(context, param);
    }

    /**
     * 失败任务的统计
     * 
     * @param context           上下文
     * @param gameId            游戏Id
     * @param channelId         渠道Id
     * @param gameUserId        登录游戏历史用户id
     * @param gameUserName      登录游戏历史角色名
     * @param gameUserZone      登录游戏历史角色服务区
     * @param missionId         任务id
     * @param reson             失败原因
     * @param mGameUserNameId   登录游戏最新角色名
     */
    public void onFailedMission(Context context, String gameId, String channelId, final String gameUserId, final String gameUserName, final String gameUserZone, final String missionId,
                                String reson, String mGameUserNameId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        param.put("action", "failedMission");
        param.put("gameUserId", gameUserId);
        param.put("gameUserZone", gameUserZone);
        param.put("gameUserName", gameUserName);
        param.put("gameUserNameId", mGameUserNameId);
        param.put("missionId", missionId);
        // The failure reason goes under the key reson, while onReward and onConsume use reason.
        param.put("reson", reson);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));
        request(context, param);
    }

    /**
     * 消息统计
     * 
     * @param context       上下文
     * @param gameId        游戏Id
     * @param channelId     渠道Id
     * @param gameUserId    登录游戏历史用户id
     * @param gameUserName  登录游戏历史角色名
     * @param gameUserZone  登录游戏历史角色服务区
     * @param messageData   消息内容
     * @param mGameUserNameId 登录游戏最新角色名
     */
    public void onMessage(Context context, String gameId, String channelId, final String gameUserId, final String gameUserName, final String gameUserZone, final String messageData, String mGameUserNameId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        param.put("action", "message");
        param.put("gameUserId", gameUserId);
        param.put("gameUserZone", gameUserZone);
        param.put("gameUserName", gameUserName);
        param.put("gameUserNameId", mGameUserNameId);
        // messageData is sent exactly as passed, with no length limit or escaping applied here.
        param.put("messageData", messageData);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));
        request(context, param);
    }

    /**
     * 自定义事件统计
     * 
     * @param context           上下文
     * @param gameId            游戏Id
     * @param channelId         渠道Id
     * @param gameUserId        登录游戏历史用户id
     * @param gameUserName      登录游戏历史角色名
     * @param gameUserZone      登录游戏历史角色服务区
     * @param customName        自定义事件
     * @param customValue       自定义值
     * @param mGameUserNameId   登录游戏最新角色名
     */
    public void onEvent(Context context, String gameId, String channelId, final String gameUserId, final String gameUserName, final String gameUserZone, final String customName, final String customValue,
                        String mGameUserNameId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("gameid", gameId);
        param.put("channelid", channelId);
        param.put("version", PackageInfoGetter.getAppVersionName(context));
        // Every custom event shares the action custom and is told apart only by customName, with
        // customValue carried as a single string.
        param.put("action", "custom");
        param.put("gameUserId", gameUserId);
        param.put("gameUserZone", gameUserZone);
        param.put("gameUserName", gameUserName);
        param.put("gameUserNameId", mGameUserNameId);
        param.put("customName", customName);
        param.put("customValue", customValue);
        param.put("deviceId", PhoneInfoGetter.getIMEI(context));
        param.put("mac", PhoneInfoGetter.getMAC(context));
        request(context, param);
    }

    /**
     * 网络连接
     * @param context   上下文
     * @param param     存储数据的Map
     */
    private void request(Context context, Map<String, Object> param) {
        // The callback only logs: msg is ignored and an empty or null data is dropped without a
        // trace, so within this class a failed send leaves no record and EventDao is not used on
        // this path.
        XLWRequestCallBack callback = new XLWRequestCallBack() {
            @Override
            public void onCallback(String data, String msg) {
                if (!TextUtils.isEmpty(data)) {
                    LogUtils.d(TAG,"data:"+data);
                }
            }
        };
        // Every event type goes to the same URL, the collector that channel.properties names under
        // JS_DT_REPORT_URL, or the given address without it; the map is passed as a one-element
        // array to executeOnExecutor on XLWTaskHandler.FULL_TASK_EXECUTOR, and the response
        // reaches only the callback above.
        String url = ConfigReader.getString(context, "JS_DT_REPORT_URL");
        if (TextUtils.isEmpty(url)) {
            url = "https://logcollect.example/index/getinfo";
        }
        new XLWTaskHandler(context, url, callback).executeOnExecutor(XLWTaskHandler.FULL_TASK_EXECUTOR,
                new Map[]{param});
    }

}
