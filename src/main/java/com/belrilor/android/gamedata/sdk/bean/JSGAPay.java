/*
 * Carries the details of one player payment as seven string fields: order id, product description,
 * real amount and currency, virtual amount and type, and pay type. They are set together by the
 * only constructor and can be changed later through setters.
 */
package com.belrilor.android.gamedata.sdk.bean;

/**
 * 玩家支付时候  需要上传的信息bean
 */
public class JSGAPay {

    private  String gameOrderId ;
    private  String productDescription ;
    /**
     * Stored as text and never parsed here, so a value like "6.00" is kept exactly as given and
     * any numeric check falls to whoever uses it.
     */
    private  String  amount;
    private  String  currencyType;
    private  String virturalAmount;
    private  String payType ;
    private String virturalType;

    /**
     * This is the only constructor, so every field must be supplied at creation. All seven
     * parameters are Strings, so passing amount and virtualAmount in swapped positions compiles
     * and stores each in the wrong field.
     */
    public JSGAPay(String gameOrderId, String productDescription, String amount, String currencyType, String virturalAmount, String payType, String virturalType) {
        this.gameOrderId = gameOrderId;
        this.productDescription = productDescription;
        this.amount = amount;
        this.currencyType = currencyType;
        this.virturalAmount = virturalAmount;
        this.payType = payType;
        this.virturalType = virturalType;
    }

    public String getGameOrderId() {
        return gameOrderId;
    }

    public void setGameOrderId(String gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getVirturalAmount() {
        return virturalAmount;
    }

    public void setVirturalAmount(String virturalAmount) {
        this.virturalAmount = virturalAmount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getVirturalType() {
        return virturalType;
    }

    public void setVirturalType(String virturalType) {
        this.virturalType = virturalType;
    }
}
