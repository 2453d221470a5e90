/*
 * Holds a user's profile and login fields, copied from a cross-process data entity with one key
 * per field. The secUid field is read from the key "sec_uid". The private no-argument constructor
 * backs the EMPTY constant, whose strings stay null and whose flags stay false. All fields are
 * public and writable after construction.
 */
package com.tt.miniapp.manager;

import androidx.annotation.NonNull;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

public class UserInfo2 {
    private UserInfo2() {
    }
    public UserInfo2(@NonNull CrossProcessDataEntity entity) {
        this.avatarUrl = entity.getString("avatarUrl");
        this.nickName = entity.getString("nickName");
        this.gender = entity.getString("gender");
        this.country = entity.getString("country");
        // The field initializers run before this body, so the boolean defaults are replaced by
        // whatever getBoolean returns for each key.
        this.isLogin = entity.getBoolean("isLogin");
        this.language = entity.getString("language");
        this.sessionId = entity.getString("sessionId");
        this.userId = entity.getString("userId");
        this.secUid = entity.getString("sec_uid");
        this.isVerified = entity.getBoolean("isVerified");
        this.authInfo = entity.getString("authInfo");
    }

    // Instance without any user data, not logged in.
    public static final UserInfo2 EMPTY = new UserInfo2();

    @NonNull
    @Override
    public String toString() {
        // isVerified and authInfo are not included, so these two fields never show up in this
        // string.
        return "UserInfo{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", gender='" + gender + '\'' +
                ", language='" + language + '\'' +
                ", country='" + country + '\'' +
                ", isLogin=" + isLogin +
                ", userId='" + userId + '\'' +
                ", sec_uid='" + secUid + '\'' +
                ", sessionId='" + sessionId + '\'' +
                '}';
    }

    public String avatarUrl;
    public String nickName;
    public String gender;
    public String country;
    public boolean isLogin = false;
    public String language;
    public String sessionId;
    public String userId;
    public String secUid;
    public String authInfo;
    public boolean isVerified = false;
}
