/*
 * Carries one purchase order through the payment flow as a mutable bean. The price is stored as a
 * whole number of cents and returned either as a BigDecimal in cents, as a BigDecimal in yuan, or
 * as a formatted yuan string. getProductID may replace the stored product ID with one read from
 * prices.properties, keyed by the cent amount, when ChannelProxyControl has an app context.
 * toString and payMentInfo both go through that lookup, and payMentInfo also appends the login
 * user's loginInfo when a user is set.
 */
package com.android.gemstone.sdk.online;

import android.text.TextUtils;

import com.android.gemstone.sdk.online.core.ChannelProxyControl;
import com.android.gemstone.sdk.online.utils.ConfigReader;
import com.android.gemstone.sdk.online.utils.GemConstants;
import com.android.gemstone.sdk.online.utils.OrderExtraJsonParse;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 支付相关信息
 */

public class GemPayment {
    /**
     * 购买的数量
     */
    private int count;
    /**
     * 金额单位分
     */
    private long amountByCent;
    /**
     * 游戏内部订单ID
     */
    private String gameOrderID;
    /**
     * 商品的简要描述
     */
    private String description;
    /**
     * 商品ID
     */
    private String productID;
    /**
     * 游戏中对应的商品名称
     */
    private String productName;

    /**
     * 透传的数据
     */
    private String extendsData;
    /**
     * 后台内部订单ID
     */
    private String serverOrderID;
    /**
     * 后台返回数据与额外扩展参数
     */
    private OrderExtraJsonParse.OrderExtraBean serverOrderExtra;

    /**
     * 当前用户对象
     */
    private GemUser loginUser;
    /**
     * 游戏元宝与人民币汇率
     */
    private int rate;
    /**
     * 游戏货币名称
     */
    private String gameMoneyName;
    /**
     *  游戏货币数量
     */
    private int gameMoney;

    public int getGameMoney() {
        return gameMoney;
    }

    public void setGameMoney(int gameMoney) {
        this.gameMoney = gameMoney;
    }

    public GemUser getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(GemUser loginUser) {
        this.loginUser = loginUser;
    }


    public void setServerOrderExtra(OrderExtraJsonParse.OrderExtraBean serverOrderExtra) {
        this.serverOrderExtra = serverOrderExtra;
    }

    public OrderExtraJsonParse.OrderExtraBean getServerOrderExtra() {
        return serverOrderExtra;
    }

    public String getServerOrderID() {
        return serverOrderID;
    }

    public void setServerOrderID(String serverOrderID) {
        this.serverOrderID = serverOrderID;
    }

    public String getExtendsData() {
        return extendsData;
    }

    public void setExtendsData(String extendsData) {
        this.extendsData = extendsData;
    }

    public int getCount() {
        return count;
    }

    /**
     * Builds the BigDecimal from the long exactly, with scale 0: 650 cents becomes 650.
     */
    public BigDecimal getAmountsByCent() {
        return new BigDecimal(amountByCent);
    }

    /**
     * 充值计费点
     *
     * @return 商品ID
     */
    public String  getProductID() {
        // The lookup needs an app context, so without one the stored productID field is returned.
        // The property key is the cent amount as a decimal string; for example, amountByCent 600
        // looks up key "600".
        if (null !=  ChannelProxyControl.getProxyControl().getmAppContext()) {
            String localProductID = ConfigReader.getString(ChannelProxyControl.getProxyControl()
                    .getmAppContext(), GemConstants.PRICES, String.valueOf(amountByCent));
            // Only a non-empty configured value overrides the field. A missing or empty entry
            // falls through to productID, which may still be null.
            if (!TextUtils.isEmpty(localProductID)){
                return localProductID;
            }
        }
            return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    /**
     * 获取充值的人民币金额
     *
     * @return 金额单位：元
     */
    public BigDecimal getAmountsByYuan() {
        // Dividing by 100 always terminates, so the unscaled divide never throws. 650 cents gives
        // 6.5 and 600 gives 6, with no trailing zeros added.
        return getAmountsByCent().divide(new BigDecimal(100));
    }

    /**
     * 用户输入的格式化金额
     * @param pattern 格式化成的格式
     * @return 金额
     */
    public String getAmountsByYuan(String pattern) {
        // The yuan value is converted to double before formatting. With pattern "0.00", 650 cents
        // gives "6.50". A malformed pattern makes the DecimalFormat constructor throw
        // IllegalArgumentException.
        DecimalFormat df= new DecimalFormat(pattern);
        return df.format(getAmountsByCent().divide(new BigDecimal(100)).doubleValue());

    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmountByCent(long amountByCent) {
        this.amountByCent = amountByCent;
    }

    public String getGameOrderID() {
        return gameOrderID;
    }

    public void setGameOrderID(String gameOrderID) {
        this.gameOrderID = gameOrderID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getGameMoneyName() {
        return gameMoneyName;
    }

    public void setGameMoneyName(String gameMoneyName) {
        this.gameMoneyName = gameMoneyName;
    }

    @Override
    public String toString() {
        // Calls getProductID rather than reading the field, so the printed ID may come from
        // prices.properties.
        return "GemPayment{" +
                "count=" + count +
                ", amountByCent=" + amountByCent +
                ", gameOrderID='" + gameOrderID + '\'' +
                ", description='" + description + '\'' +
                ", productID='" + getProductID() + '\'' +
                ", productName='" + productName + '\'' +
                ", extendsData='" + extendsData + '\'' +
                ", serverOrderID='" + serverOrderID + '\'' +
                ", serverOrderExtra=" + serverOrderExtra +
                ", loginUser="+ loginUser +
                ", rate=" + rate +
                ", gameMoneyName='" + gameMoneyName + '\'' +
                ", gameMoney=" + gameMoney +
                '}';
    }

    public String payMentInfo() {
        // Stays empty when no user is set, so the result then ends at gameMoney with no trailing
        // ampersand.
        String loginUserInfo = "";
        if (loginUser != null) {
            loginUserInfo = "&" + loginUser.loginInfo();
        }
        // Values are joined unescaped and nulls print as null. serverOrderExtra is omitted, and
        // productID again goes through the properties lookup.
        return  "count=" + count +
                "&amountByCent=" + amountByCent +
                "&gameOrderID=" + gameOrderID +
                "&description=" + description +
                "&productID=" + getProductID() +
                "&productName=" + productName +
                "&extendsData=" + extendsData +
                "&serverOrderID=" + serverOrderID +
                "&rate=" + rate +
                "&gameMoneyName=" + gameMoneyName +
                "&gameMoney=" + gameMoney +
                loginUserInfo;
    }
}
