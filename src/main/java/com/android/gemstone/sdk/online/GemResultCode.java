/*
 * Lists the outcome codes reported for login, account switching, payment and real-name
 * authentication. Constants carry no explicit values, so their ordinals follow this declaration
 * order, and inserting a constant shifts the ordinals of every constant after it.
 */
package com.android.gemstone.sdk.online;

public enum  GemResultCode {
    /**登录模块**/
    /**异常*/
    LOG_ERROR_EXCHANGE_TOKEN,
    /**登录成功*/
    LOG_SUCCESS,
    /**渠道登录失败*/
    LOG_ERROR_CHANNEL_LOG_FAILED,
    /**中途取消游戏登陆**/
    LOG_ERROR_CHANNEL_CANNEL,
    /**切帐号登录成功*/
    SWITCH_SUCCESS,
    /**切帐号登录失败*/
    SWIICH_FAILED,

    /**支付模块**/
    /**异常*/
    PAY_ERROR_GET_ORDERID,
    /**支付成功*/
    PAY_SUCCESS,
    /**支付取消*/
    PAY_ERROR_CANCEL,
    /**支付，登录有误**/
    PAY_ERROR_INVALID_USER,
    /**未知错误*/
    PAY_ERROR_CHANNEL_UNKNOWN,
    /** 成年人**/
    AUTHENTICATE_ADULT,
    /** 未成年人**/
    AUTHENTICATE_NONAGE,
    /** 认证重复切未认证状态**/
    AUTHENTICATE_UNAUTHERIZED,
    /** 不支持当前渠道**/
    AUTHENTICATE_UNSUPPORT,
    /**认证失败**/
    AUTHENTICATE_FAILED,

}
