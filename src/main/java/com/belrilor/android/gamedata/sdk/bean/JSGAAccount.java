/*
 * Holds a game player's profile as seven string fields, all set at once by the public constructor
 * and changeable later through setters. Every value is kept as a string, including level, age and
 * sex, so no parsing, range check or null check happens here. Callers build one instance with all
 * seven values and read them back through the getters.
 */
package com.belrilor.android.gamedata.sdk.bean;

public class JSGAAccount {

    private String gameUserName ;
    private String gameUserId ;
    private String gameUserZone ;
    private String gameUserSex ;
    private String gameUserLevel ;
    private String gameUserAge  ;


    //用户名Id
    private String gameUserNameId  ;

    /**
     * Being private, this constructor can only be used inside the class, so callers must go
     * through the seven-argument constructor and supply a value, possibly null, for every field.
     */
    private JSGAAccount(){};

    /**
     * 用户信息
     *
     * @param gameUserName        用户名
     * @param gameUserId          用户id
     * @param gameUserZone        区域名称
     * @param gameUserSex         性别
     * @param gameUserLevel       等级
     * @param gameUserAge         年龄
     * @param gameUserNameId      用户名的ID
     */
    public JSGAAccount(String gameUserName, String gameUserId, String gameUserZone, String gameUserSex, String gameUserLevel, String gameUserAge,String gameUserNameId) {

        // The assignments follow the parameter order exactly; since all seven are Strings, a
        // caller who swaps two arguments, such as id and name, still compiles and silently stores
        // them in the wrong fields.
        this.gameUserName = gameUserName;
        this.gameUserId = gameUserId;
        this.gameUserZone = gameUserZone;
        this.gameUserSex = gameUserSex;
        this.gameUserLevel = gameUserLevel;
        this.gameUserAge = gameUserAge;
        this.gameUserNameId = gameUserNameId;
    }

    public String getGameUserName() {
        return gameUserName;
    }

    public void setGameUserName(String gameUserName) {
        this.gameUserName = gameUserName;
    }

    public String getGameUserId() {
        return gameUserId;
    }

    public void setGameUserId(String gameUserId) {
        this.gameUserId = gameUserId;
    }

    public String getGameUserZone() {
        return gameUserZone;
    }

    public void setGameUserZone(String gameUserZone) {
        this.gameUserZone = gameUserZone;
    }

    public String getGameUserSex() {
        return gameUserSex;
    }

    public void setGameUserSex(String gameUserSex) {
        this.gameUserSex = gameUserSex;
    }

    public String getGameUserLevel() {
        return gameUserLevel;
    }

    public void setGameUserLevel(String gameUserLevel) {
        this.gameUserLevel = gameUserLevel;
    }

    public String getGameUserAge() {
        return gameUserAge;
    }

    public void setGameUserAge(String gameUserAge) {
        this.gameUserAge = gameUserAge;
    }

    public String getGameUserNameId() {
        return gameUserNameId;
    }

    public void setGameUserNameId(String gameUserNameId) {
        this.gameUserNameId = gameUserNameId;
    }
}
