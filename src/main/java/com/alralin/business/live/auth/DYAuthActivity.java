/*
 * Receives the result of a Douyin SDK authorization for the app. onCreate builds the open API
 * object and passes the launching intent, with this activity as listener, to its a method. Method
 * a handles type 2 responses: on success it forwards the authorization code to DYTokenManager,
 * which exchanges it for a token. Both outcomes show a toast and close the activity.
 */
package com.alralin.business.live.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;

public class DYAuthActivity extends Activity implements com.bytedance.sdk.open.aweme.c.a.a_2 {

    private com.bytedance.sdk.open.douyin.d.a_2 openApi;

    @Override
    public void c(com.bytedance.sdk.open.aweme.c.b.a_2 baseReq) {
    }

    @Override
    public void a(com.bytedance.sdk.open.aweme.c.b.b_2 baseResp) {
        // 收到抖音SDK的回调
        if (baseResp.getType() == 2) {
            com.bytedance.sdk.open.aweme.a.d.b_2 base = (com.bytedance.sdk.open.aweme.a.d.b_2) baseResp;
            // The c() check picks success or failure; field f is shown in either toast.
            if (baseResp.c()) {
                // 授权成功
                String code = base.d;
                DYTokenManager.getInstance().onAuthCodeReceived(code);
                Toast.makeText(this, "授权成功，获得权限：" + base.f, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "授权失败" + base.f, Toast.LENGTH_LONG).show();
            }
            // Other response types leave the activity open.
            finish();
        }
    }

    @Override
    public void b(Intent intent) {
        Toast.makeText(this, "intent出错啦", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 接收对方APP唤起的intent
        openApi = DouYinOpenApiFactory.create(this);
        // Must follow create, as openApi is null until assigned.
        openApi.a(getIntent(), this);
    }
}
