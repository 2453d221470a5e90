/*
 * Lazily created singleton that turns a Douyin authorization code into an access token and open
 * id. DYAuthActivity calls onAuthCodeReceived, which stores the code and starts an asynchronous
 * OkHttp request. On success the token fields are set; otherwise refreshCallback, when not null,
 * receives onFailed.
 */
package com.alralin.business.live.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.dp.DPLiveTokenRefreshCallback;
import com.zensator.baselib.http.basic.RetrofitManager;
import com.zensator.todo.base.BaseApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class DYTokenManager {

    private DYLiveTokenAuth tokenAuth;
    private DPLiveTokenRefreshCallback refreshCallback;
    private Long expireTime = 0L;
    private String accessToken;
    private String openId;

    /**
     * volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile DYTokenManager instance;
    private SharedPreferences tokenPrefs;
    private final OkHttpClient httpClient;
    private boolean requesting = false;

    private String authCode;

    private DYTokenManager() {
        // The application context must exist before the first getInstance call.
        tokenPrefs = BaseApplication.Companion.getContext().getSharedPreferences("douyin_token", Context.MODE_PRIVATE);
        httpClient = new OkHttpClient();
    }

    public static DYTokenManager getInstance() {
        if (instance == null) {
            synchronized (DYTokenManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new DYTokenManager();
                }
            }
        }
        return instance;
    }

    private void requestAccessToken(DYLiveTokenAuth tokenAuth, DPLiveTokenRefreshCallback tokenCallback) {
        // The base comes from RetrofitManager with the Douyin host as default; the token path is
        // appended, and the query carries client key, secret, the stored authCode and the
        // authorization_code grant.
        HttpUrl httpUrl = HttpUrl.parse(RetrofitManager.INSTANCE.baseUrl("https://open.douyin.com/") + "oauth/access_token/")
                .newBuilder()
                .addQueryParameter("client_key", "YOUR_CLIENT_KEY")
                .addQueryParameter("client_secret", "YOUR_CLIENT_SECRET")
                .addQueryParameter("code", authCode)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        Request request = new Request.Builder()
                .url(httpUrl)
                .build();

        // enqueue returns at once; both handlers below run later on an OkHttp worker thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requesting = false;
                if (tokenCallback != null) {
                    tokenCallback.onFailed(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                requesting = false;
                if (response.isSuccessful()) {
                    try {
                        JSONObject root = new JSONObject(response.body().string());
                        JSONObject data = root.getJSONObject("data");
                        // Only error_code 0 inside data counts as success; a missing code defaults
                        // to -1 and falls through to onFailed.
                        if (data.optInt("error_code", -1) == 0) {
                            accessToken = data.optString("access_token", null);
                            openId = data.optString("open_id", null);
                            // Success returns without calling the callback.
                            return;
                        }
                    } catch (Throwable w) {
                        // Parse errors, such as a missing data object, are printed and then
                        // reported like any other failure.
                        w.printStackTrace();
                    }
                }
                if (tokenCallback != null) {
                    tokenCallback.onFailed(new Exception("token request error"));
                }
            }
        });
    }

    /**
     * The code is kept in authCode because requestAccessToken reads it from the field, not from a
     * parameter.
     */
    public void onAuthCodeReceived(String code) {
        this.authCode = code;
        requestAccessToken(tokenAuth, refreshCallback);
    }
}
