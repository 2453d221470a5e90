/*
 * Keeps the guide's three values in memory, loaded once from the "more_game_guide" preferences
 * when the object is built. Setters change only the in-memory copy, and nothing reaches storage
 * until save is called.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;

import com.tt.miniapp.storage.AppbrandPreferences;

/**
 * The more-games guide's red dot kept between runs: whose it is (open id), whether that user was
 * a visitor (not signed in), and the red dot's data. Setters chain; save writes them.
 */
public class GuideCache {
    private static final String NAME = "more_game_guide";

    private final SharedPreferences preferences;
    private boolean visitor;
    private String openId;
    private String data;

    public GuideCache(Context context) {
        preferences = AppbrandPreferences.getSharedPreferences(context, NAME);
        // With nothing saved yet, the user is not a visitor and there is no open id and no data.
        visitor = preferences.getBoolean("visitor", false);
        openId = preferences.getString("open_id", null);
        data = preferences.getString("data", null);
    }

    public boolean isVisitor() {
        return visitor;
    }

    public GuideCache setVisitor(boolean visitor) {
        this.visitor = visitor;
        return this;
    }

    public String getOpenId() {
        return openId;
    }

    public GuideCache setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public String getData() {
        return data;
    }

    public GuideCache setData(String data) {
        this.data = data;
        return this;
    }

    public void save() {
        // Writes all three values in one edit. apply updates the preferences at once and stores
        // them to disk in the background, and a null open id or data removes its key.
        preferences.edit().putBoolean("visitor", visitor).putString("open_id", openId).putString("data", data).apply();
    }
}
