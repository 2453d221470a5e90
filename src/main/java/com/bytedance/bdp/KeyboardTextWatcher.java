/*
 * After every edit, forwards the input's whole current text to the JS core as an onKeyboardInput
 * message. The before-change and on-change hooks do nothing.
 */
package com.bytedance.bdp;

import android.text.Editable;
import android.text.TextWatcher;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each change of the game's text input goes to its script as onKeyboardInput with the value.
 */
class KeyboardTextWatcher implements TextWatcher {
    private final MiniGameActivity activity;

    KeyboardTextWatcher(MiniGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Android calls this after each edit, including programmatic setText, so each change sends
        // the full text rather than the delta.
        JSONObject data = new JSONObject();
        try {
            data.put("value", s.toString());
        } catch (JSONException e) {
            AppBrandLogger.e("KeyboardTextWatcher", e);
        }
        // If the put failed, the message still goes out as an empty object.
        AppbrandApplicationImpl.getInst().getJsBridge().sendMsgToJsCore("onKeyboardInput", data.toString());
    }
}
