package com.tt.miniapp.business.extra.launchapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.bdp.CrossProcessProxy;
import com.bytedance.bdp.bdpbase.util.ExceptionUtils;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;
import com.tt.miniapphost.util.UriUtils;

import java.util.Set;

/**
 * Page between a mini app and the external app it launches: opens the scheme (in the given
 * package when one is named), answers the caller's callback with the result (1 started, 2 no such
 * app, 3 failed, with errMsg) and closes.
 */
public class LaunchAppMiddleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent source = getIntent();
        String scheme = source.getStringExtra("bdp_launch_app_scheme");
        String packageName = source.getStringExtra("bdp_launch_app_package_ame");
        int result;
        String errMsg = null;
        int callbackId = -1;
        Uri target = null;
        if (!TextUtils.isEmpty(scheme)) {
            Uri uri = Uri.parse(scheme);
            String id = uri.getQueryParameter(UriUtils.KEY_CALLBACK_ID);
            if (id != null) {
                try {
                    callbackId = Integer.parseInt(id);
                } catch (NumberFormatException ignored) {
                }
            }
            // The callback keys stay with this process; the external app gets the schema without
            // them.
            Uri.Builder builder = uri.buildUpon().clearQuery();
            Set<String> names = uri.getQueryParameterNames();
            for (String name : names) {
                if (UriUtils.KEY_CALLBACK_ID.equals(name) || UriUtils.KEY_CALLBACK_PROCESS.equals(name)) {
                    continue;
                }
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
            target = builder.build();
        }
        if (target == null) {
            result = 3;
            errMsg = "scheme is empty";
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, target);
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                }
                startActivity(intent);
                result = 1;
            } catch (ActivityNotFoundException e) {
                result = 2;
            } catch (Exception e) {
                result = 3;
                errMsg = ExceptionUtils.getStackTrace(e, 0, 5);
            }
        }
        if (callbackId != -1) {
            CrossProcessProxy.getInstance().invokeCallback(callbackId,
                    new CrossProcessDataEntity.Builder().put("result", result).put("errMsg", errMsg).build());
        }
        finish();
    }
}
