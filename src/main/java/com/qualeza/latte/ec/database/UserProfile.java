/*
 * Holds one user's profile and session values as plain mutable fields, filled either through
 * setters or through one of three many-argument constructors. The field initializers are the
 * defaults the no-argument constructor keeps: zero numbers, null strings, and type and shareStyle
 * set to 1. Four getters (typeName, code, wechat, highName) turn a null field into an empty
 * string. The other string getters return the field as stored, null included. Nothing is checked
 * or copied; every setter and constructor just assigns.
 */
package com.qualeza.latte.ec.database;

public class UserProfile {
    private long userId = 0;
    private String name = null;
    private String avatar = null;
    private String gender = null;
    private String address = null;
    private String accessToken = null;
    private String phone = null;
    private String code = null;
    private String wechat = null;
    private int loginNum = 0;
    /**
     * Starts at 1 rather than 0, which only the no-argument constructor keeps; every other
     * constructor overwrites it from its arguments.
     */
    private int type = 1;
    private int generalize_id = 0;
    private String typeName = null;
    private String highName = null;
    /**
     * No constructor sets both of these except the last one. The first sets only isRealID and the
     * second only repaiType, so a field a constructor skips keeps its default of 0.
     */
    private int repaiType=0;
    private int isRealID=0;
    private int shareStyle = 1;//分享样式

    public UserProfile() {
    }

    /**
     * Orders its parameters differently from the other two: typeName comes right after type, then
     * generalize_id, and wechat sits near the end. Several neighbouring parameters share a type,
     * so a swapped argument still compiles and silently lands in the wrong field. repaiType is not
     * a parameter here and stays 0.
     */
    public UserProfile(long userId, String name, String avatar,
                       String gender, String address,
                       String accessToken, String phone,
                       String code,int loginNum,
                       int type,String typeName,int generalize_id,
                       String wechat,String highName,int isRealID,int shareStyle) {
        super();
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender;
        this.address = address;
        this.accessToken = accessToken;
        this.phone = phone;
        this.code = code;
        this.loginNum = loginNum;
        this.type = type;
        this.typeName = typeName;
        this.generalize_id = generalize_id;
        this.wechat = wechat;
        this.highName = highName;
        this.isRealID = isRealID;
        this.shareStyle = shareStyle;
    }

    /**
     * Has the same sixteen-argument count as the first constructor, but the two are told apart by
     * the order of their String and int parameters. isRealID is not a parameter here and stays 0.
     * Passing one more int before shareStyle selects the seventeen-argument overload below.
     */
    public UserProfile(long userId, String name, String avatar,
                       String gender, String address,
                       String accessToken, String phone,
                       String code,String wechat,int loginNum,
                       int type,int generalize_id,String typeName,
                       String highName,int repaiType,int shareStyle) {
        super();
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender;
        this.address = address;
        this.accessToken = accessToken;
        this.phone = phone;
        this.code = code;
        this.wechat = wechat;
        this.loginNum = loginNum;
        this.type = type;
        this.generalize_id = generalize_id;
        this.typeName = typeName;
        this.highName = highName;
        this.repaiType = repaiType;
        this.shareStyle = shareStyle;
    }
    /**
     * Sets every field, and is the only constructor that fills both repaiType and isRealID.
     */
    public UserProfile(long userId, String name, String avatar,
                       String gender, String address,
                       String accessToken, String phone,
                       String code,String wechat,int loginNum,
                       int type,int generalize_id,String typeName,
                       String highName,int repaiType,int isRealID,int shareStyle) {
        super();
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender;
        this.address = address;
        this.accessToken = accessToken;
        this.phone = phone;
        this.code = code;
        this.wechat = wechat;
        this.loginNum = loginNum;
        this.type = type;
        this.generalize_id = generalize_id;
        this.typeName = typeName;
        this.highName = highName;
        this.repaiType = repaiType;
        this.isRealID = isRealID;
        this.shareStyle = shareStyle;
    }
    public int getShareStyle() {
        return shareStyle;
    }

    public void setShareStyle(int shareStyle) {
        this.shareStyle = shareStyle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGeneralize_id() {
        return generalize_id;
    }

    public void setGeneralize_id(int generalize_id) {
        this.generalize_id = generalize_id;
    }

    public String getTypeName() {

        // A null typeName is returned as "", so callers can append or compare the result without a
        // null check. getName, getAvatar and the other plain getters give no such guarantee.
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getLoginNum() {
        return loginNum;
    }

    public void setLoginNum(int loginNum) {
        this.loginNum = loginNum;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        // Same null-to-empty rule as getTypeName: after setCode(null), this returns "".
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWechat() {
        return wechat == null ? "" : wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getHighName() {
        return highName == null ? "" :highName;
    }

    public void setHighName(String highName) {
        this.highName = highName;
    }

    public int getRepaiType() {
        return repaiType;
    }

    public void setRepaiType(int repaiType) {
        this.repaiType = repaiType;
    }

    public int getIsRealID() {
        return isRealID;
    }

    public void setIsRealID(int isRealID) {
        this.isRealID = isRealID;
    }
}
