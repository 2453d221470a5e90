/*
 * A plain, mutable holder for a user's profile and session fields. All fields are public and none
 * is validated; only loggedIn has an explicit initial value, false. toString puts each field on
 * its own line, separated with the platform line separator. The printed keys do not all match the
 * field names.
 */
package com.bytedance.bdp.userinfo;

/**
 * 用户信息
 */
public class UserInfo2 {
    /**
     * 用户头像链接
     */
    public String avatarUrl;
    /**
     * 用户名称
     */
    public String nickName;
    /**
     * 性别
     */
    public String gender;
    /**
     * 语言
     */
    public String language;
    /**
     * 国家
     */
    public String country;
    /**
     * 是否登录
     */
    public boolean loggedIn = false;
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 用户secUID
     */
    public String secUid;
    /**
     * sessionID
     */
    public String sessionId;
    /**
     * 是否是认证账号
     */
    public boolean verified;
    /**
     * 认证信息
     */
    public String authInfo;
    /**
     * 电话号码
     */
    public String phoneNumber;
    /**
     * Did
     */
    public String did;

    /**
     * A null field prints as the text null through string concatenation, e.g. nickName='null'. The
     * output contains every value in full, sessionId and phoneNumber included. Booleans print as
     * true or false, and each entry ends with ',' followed by a line separator.
     */
    @Override
    public String toString() {
        return "BdpUserInfo{" + System.lineSeparator() +
                "avatarUrl='" + avatarUrl  + "'," + System.lineSeparator() +
                "nickName='" + nickName + "'," + System.lineSeparator() +
                "gender='" + gender + "'," + System.lineSeparator() +
                "language='" + language + "'," + System.lineSeparator() +
                "country='" + country + "'," + System.lineSeparator() +
                "isLogin=" + loggedIn + "'," + System.lineSeparator() +
                "userId='" + userId + "'," + System.lineSeparator() +
                "secUID='" + secUid + "'," + System.lineSeparator() +
                "sessionId='" + sessionId + "'," + System.lineSeparator() +
                "isVerified=" + verified + "'," + System.lineSeparator() +
                "authInfo='" + authInfo + "'," + System.lineSeparator() +
                "phoneNum='" + phoneNumber + "'," + System.lineSeparator() +
                "did='" + did + "'," + System.lineSeparator() +
                '}';
    }
}
