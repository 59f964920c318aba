/*
 * Holds one game character's profile and renders it as text. The constructor fixes the identity
 * fields (game name, role ID, role name, creation time) and gender. The grouped setters then fill
 * the changing values: level and currencies, zone, guild and party, profession, and guild level
 * and leader. Each setter overwrites its whole group, and any field never set stays at 0 or null.
 * toString gives a debug form of every field, while gameRoleInfo gives an ampersand-joined
 * key=value string that leaves out the friend list.
 */
package com.android.gemstone.sdk.online;

/**
 * 游戏角色相关信息
 */

public class GemGameRole {
    /**
     * 游戏中文名
     */
    private final String gameName;
    /**
     * 玩家角色ID
     */
    private final long roleID;
    /**
     * 玩家角色名
     */
    private final String roleName;
    /**
     * 角色等级
     */
    private int roleLevel;
    /**
     * 角色创建时间
     */
    private final long roleCreateTime;
    /**
     * 玩家拥有的金币数量
     */
    private long roleCapacity;
    /**
     * 玩家拥有的充值货币数量,如12元宝
     */
    private long vcBalance;
    /**
     * 玩家VIP等级
     */
    private int vipLevel;
    /**
     * 游戏区/服的内部ID
     */
    private long zoneID;
    /**
     * 游戏区/服的名字
     */
    private String zoneName;
    /**
     * 当前角色所属帮派的内部ID
     */
    private long guildID;
    /**
     * 当前角色所属帮派名
     */
    private String guildName;
    /**
     * 当前帮派等级
     */
    private int guildLevel;
    /**
     * 当前帮派的创建者roleID
     */
    private long guildLeaderID;
    /**
     * 当前队伍id
     */
    private long partyroleID;
    /**
     * 当前队伍名称
     */
    private String partyroleName;
    /**
     * 当前角色所用professionID
     */
    private long professionID;
    /**
     * 当前角色所用profession
     */
    private String profession;
    /**
     * 角色性别。例如：男，女。
     */
    private String gender;
    /**
     * 战斗力
     */
    private int power;
    /**
     * 好友关系链
     */
    private String friendlist;

    /**
     * Only the gender and the four final identity fields are set here, and gender has no setter,
     * so it can't change after construction. createTime is stored as roleCreateTime without
     * conversion. Every numeric field not passed in starts at 0 and every other String at null,
     * and they keep those values until a setter runs.
     */
    public GemGameRole(String gameName, long roleID, String roleName, long createTime, String gender) {
        this.gameName = gameName;
        this.roleID = roleID;
        this.roleName = roleName;
        this.roleCreateTime = createTime;
        this.gender = gender;
    }

    /**
     *
     * @param roleLevel 角色等级
     * @param roleCapacity 玩家拥有的金币数量
     * @param vcBalance 玩家拥有的充值货币数量,如12元宝
     * @param vipLevel vip等级
     * @param power 战斗力
     */
    public void setRoleDynamicInfo(int roleLevel, long roleCapacity, long vcBalance, int vipLevel, int power) {
        // Replaces all five values in one call with no range checks. A caller updating only the
        // level must still pass the current capacity, balance, VIP level and power, or those
        // values are reset.
        this.roleLevel = roleLevel;
        this.roleCapacity = roleCapacity;
        this.vcBalance = vcBalance;
        this.vipLevel = vipLevel;
        this.power = power;
    }

    /**
     * The server ID and name are stored as the zone fields, so getZoneID and getZoneName return
     * what is passed here.
     */
    public void setZoneInfo(long serverID, String serverName) {
        this.zoneID = serverID;
        this.zoneName = serverName;
    }

    /**
     *
     * @param factionID 公会ID
     * @param factionName 公会名称
     * @param partyroleID 队伍ID
     * @param partyroleName 队伍名称
     */
    public void setGuildInfo(long factionID, String factionName, long partyroleID, String partyroleName) {
        // The faction values go into the guild fields, and the party ID and name are overwritten
        // in the same call. Guild level and leader are not touched here; setGuildDynamicInfo sets
        // those separately.
        this.guildID = factionID;
        this.guildName = factionName;
        this.partyroleID = partyroleID;
        this.partyroleName = partyroleName;
    }

    /**
     *
     * @param professionID id
     * @param profession name
     */
    public void setProfession(long professionID, String profession) {
        this.professionID = professionID;
        this.profession = profession;
    }

    /**
     * factionRoleID is stored as guildLeaderID and returned by getGuildLeaderID.
     */
    public void setGuildDynamicInfo(int factionLevel, long factionRoleID) {
        this.guildLevel = factionLevel;
        this.guildLeaderID = factionRoleID;
    }

    public String getGameName() {
        return gameName;
    }

    public long getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public long getRoleCapacity() {
        return roleCapacity;
    }

    public long getVcBalance() {
        return vcBalance;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public long getZoneID() {
        return zoneID;
    }

    public String getZoneName() {
        return zoneName;
    }

    public long getGuildID() {
        return guildID;
    }

    public String getGuildName() {
        return guildName;
    }

    public int getGuildLevel() {
        return guildLevel;
    }

    public long getGuildLeaderID() {
        return guildLeaderID;
    }

    public long getProfessionID() {
        return professionID;
    }

    public String getProfession() {
        return profession;
    }

    public long getPartyroleID() {
        return partyroleID;
    }

    public String getPartyroleName() {
        return partyroleName;
    }

    public String getGender() {
        return gender;
    }

    public int getPower() {
        return power;
    }

    public String getFriendlist() {
        return friendlist;
    }

    /**
     * friendlist is written only here. It appears in toString but not in gameRoleInfo.
     */
    @Deprecated
    public void setFriendlist(String friendlist) {
        this.friendlist = friendlist;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and nulls print as the word null. For example, a
        // role with no zone set shows zoneName='null'.
        return "GemGameRole{" +
                "gameName='" + gameName + '\'' +
                ", roleID=" + roleID +
                ", roleName='" + roleName + '\'' +
                ", roleLevel=" + roleLevel +
                ", roleCreateTime=" + roleCreateTime +
                ", roleCapacity=" + roleCapacity +
                ", vcBalance=" + vcBalance +
                ", vipLevel=" + vipLevel +
                ", zoneID=" + zoneID +
                ", zoneName='" + zoneName + '\'' +
                ", guildID=" + guildID +
                ", guildName='" + guildName + '\'' +
                ", guildLevel=" + guildLevel +
                ", guildLeaderID=" + guildLeaderID +
                ", partyroleID=" + partyroleID +
                ", partyroleName='" + partyroleName + '\'' +
                ", professionID=" + professionID +
                ", profession='" + profession + '\'' +
                ", gender='" + gender + '\'' +
                ", power=" + power +
                ", friendlist='" + friendlist + '\'' +
                '}';
    }

    public String gameRoleInfo() {
        // Values are joined without escaping, in this fixed key order. Strings that were never set
        // appear as the literal text null, so before setZoneInfo the output contains
        // "&zoneName=null". friendlist is not included.
        return "gameName=" + gameName +
                "&roleID=" + roleID +
                "&roleName=" + roleName +
                "&roleLevel=" + roleLevel +
                "&roleCreateTime=" + roleCreateTime +
                "&roleCapacity=" + roleCapacity +
                "&vcBalance=" + vcBalance +
                "&vipLevel=" + vipLevel +
                "&zoneID=" + zoneID +
                "&zoneName=" + zoneName +
                "&guildID=" + guildID +
                "&guildName=" + guildName +
                "&guildLevel=" + guildLevel +
                "&guildLeaderID=" + guildLeaderID +
                "&partyroleID=" + partyroleID +
                "&partyroleName=" + partyroleName +
                "&professionID=" + professionID +
                "&profession=" + profession +
                "&gender=" + gender +
                "&power=" + power;
    }
}
