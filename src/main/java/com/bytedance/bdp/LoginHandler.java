/*
 * execute hands the listener field to loadUserInfo, and its outcomes become callbackOk or
 * callbackFail. When the host login page is opened, the handler registers itself so that activity
 * results reach onActivityResult. That method passes each result to handleLoginResult with the
 * same listener and unregisters once the call claims the result.
 */
package com.bytedance.bdp;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.frontendapiinterface.ActivityResultApiHandler;
import com.tt.frontendapiinterface.ApiHandler;
import com.tt.frontendapiinterface.ApiHandlerRegistry;
import com.tt.miniapp.manager.AppInfoManager;

/**
 * login: answers at once when the host user is signed in, else opens the host's login page and
 * answers when its result comes back to the host activity.
 */
public class LoginHandler extends ApiHandler implements ActivityResultApiHandler {

    /**
     * One instance serves both the first call and the later activity result, so either path
     * answers through the same callbacks.
     */
    private final AppInfoManager.FavoriteLoginListener listener = new AppInfoManager.FavoriteLoginListener() {
        @Override
        public void onLoginSuccess() {
            callbackOk(null, null);
        }

        @Override
        public void onLoginFail() {
            callbackFail("login failed");
        }

        @Override
        public void onLoginUnSupport() {
            callbackFail("login is not supported in app");
        }

        @Override
        public void onLoginWhenBackground() {
            callbackFail("login fail background");
        }

        @Override
        public void onTriggerHostClientLogin(@Nullable String scene) {
            // The answer waits for the login page's result.
            ApiHandlerRegistry.getInstance().register(LoginHandler.this);
        }
    };

    public LoginHandler(@Nullable String args, int callbackId, @NonNull ApiCallback2 apiCallback) {
        super(args, callbackId, apiCallback);
    }

    @NonNull
    @Override
    public String getActionName() {
        return "login";
    }

    @Override
    public void execute() {
        AppInfoManager.loadUserInfo(listener, "login", null);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!AppInfoManager.handleLoginResult(requestCode, resultCode, data, listener)) {
            // A result that is not claimed returns false and leaves the handler registered for a
            // later one.
            return false;
        }
        ApiHandlerRegistry.getInstance().unregister(this);
        return true;
    }
}
