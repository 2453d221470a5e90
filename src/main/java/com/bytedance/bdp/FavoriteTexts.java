/*
 * Holds the fixed texts for favorite and unfavorite prompts plus two flags, and is built only
 * through Builder. Builder's constructor loads every text from string resources of the given
 * context. FavoriteTexts copies the builder's values once in its private constructor and exposes
 * them through getters only, so an instance does not change after build. Each text comes as a
 * title and subtitle pair, and in Builder both members of a pair are loaded from the same
 * resource.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapp.R;

public class FavoriteTexts {
    /**
     * Both flags are copied from the builder and read through isFavoriteFlag and isUnfavoriteFlag.
     */
    private boolean favoriteFlag;
    private boolean unfavoriteFlag;

    /**
     * Seven title and subtitle pairs: prompt to favorite, prompt to unfavorite, login required,
     * and success or failure for each action.
     */
    private String favoriteTitle;
    private String favoriteSubtitle;
    private String unfavoriteTitle;
    private String unfavoriteSubtitle;
    private String loginRequiredTitle;
    private String loginRequiredSubtitle;
    private String favoriteSuccessTitle;
    private String favoriteSuccessSubtitle;
    private String favoriteFailTitle;
    private String favoriteFailSubtitle;
    private String unfavoriteSuccessTitle;
    private String unfavoriteSuccessSubtitle;
    private String unfavoriteFailTitle;
    private String unfavoriteFailSubtitle;

    /**
     * Private, and its only caller is Builder.build. It copies each field by reference, and since
     * Strings are immutable the builder cannot alter the result afterwards.
     */
    private FavoriteTexts(Builder builder) {
        this.favoriteTitle = builder.favoriteTitle;
        this.favoriteSubtitle = builder.favoriteSubtitle;
        this.unfavoriteTitle = builder.unfavoriteTitle;
        this.unfavoriteSubtitle = builder.unfavoriteSubtitle;
        this.loginRequiredTitle = builder.loginRequiredTitle;
        this.loginRequiredSubtitle = builder.loginRequiredSubtitle;
        this.favoriteSuccessTitle = builder.favoriteSuccessTitle;
        this.favoriteSuccessSubtitle = builder.favoriteSuccessSubtitle;
        this.favoriteFailTitle = builder.favoriteFailTitle;
        this.favoriteFailSubtitle = builder.favoriteFailSubtitle;
        this.unfavoriteSuccessTitle = builder.unfavoriteSuccessTitle;
        this.unfavoriteSuccessSubtitle = builder.unfavoriteSuccessSubtitle;
        this.unfavoriteFailTitle = builder.unfavoriteFailTitle;
        this.unfavoriteFailSubtitle = builder.unfavoriteFailSubtitle;

        this.favoriteFlag = builder.favoriteFlag;
        this.unfavoriteFlag = builder.unfavoriteFlag;
    }

    public String getFavoriteFailTitle() {
        return favoriteFailTitle;
    }

    public String getFavoriteSuccessTitle() {
        return favoriteSuccessTitle;
    }

    public String getFavoriteTitle() {
        return favoriteTitle;
    }

    public String getLoginRequiredTitle() {
        return loginRequiredTitle;
    }

    public String getUnfavoriteFailTitle() {
        return unfavoriteFailTitle;
    }

    public String getUnfavoriteSuccessTitle() {
        return unfavoriteSuccessTitle;
    }

    public String getUnfavoriteTitle() {
        return unfavoriteTitle;
    }

    public String getFavoriteFailSubtitle() {
        return favoriteFailSubtitle;
    }

    public String getFavoriteSuccessSubtitle() {
        return favoriteSuccessSubtitle;
    }

    public String getFavoriteSubtitle() {
        return favoriteSubtitle;
    }

    public String getLoginRequiredSubtitle() {
        return loginRequiredSubtitle;
    }

    public String getUnfavoriteFailSubtitle() {
        return unfavoriteFailSubtitle;
    }

    public String getUnfavoriteSuccessSubtitle() {
        return unfavoriteSuccessSubtitle;
    }

    public String getUnfavoriteSubtitle() {
        return unfavoriteSubtitle;
    }

    public boolean isFavoriteFlag() {
        return favoriteFlag;
    }

    public boolean isUnfavoriteFlag() {
        return unfavoriteFlag;
    }

    /**
     * Collects the texts and flags for one context; its fields are private and it has no setters,
     * so its constructor fixes every value.
     */
    public static final class Builder {
        private boolean favoriteFlag;
        private boolean unfavoriteFlag;

        private String favoriteTitle;
        private String favoriteSubtitle;
        private String unfavoriteTitle;
        private String unfavoriteSubtitle;
        private String loginRequiredTitle;
        private String loginRequiredSubtitle;
        private String favoriteSuccessTitle;
        private String favoriteSuccessSubtitle;
        private String favoriteFailTitle;
        private String favoriteFailSubtitle;
        private String unfavoriteSuccessTitle;
        private String unfavoriteSuccessSubtitle;
        private String unfavoriteFailTitle;
        private String unfavoriteFailSubtitle;

        /**
         * Calls getString fourteen times, so the context must be non-null and its resources decide
         * the language; a context with a different locale yields that locale's texts. Each pair
         * reuses one resource id, so title and subtitle read the same text.
         */
        public Builder(Context activityContext) {
            favoriteTitle = activityContext.getString(R.string.microapp_m_favorite_to_my_favorite_list);
            favoriteSubtitle = activityContext.getString(R.string.microapp_m_favorite_to_my_favorite_list);
            unfavoriteTitle = activityContext.getString(R.string.microapp_m_remove_favorite_from_favorite_list);
            unfavoriteSubtitle = activityContext.getString(R.string.microapp_m_remove_favorite_from_favorite_list);
            loginRequiredTitle = activityContext.getString(R.string.microapp_m_favorite_miniapp_need_after_login);
            loginRequiredSubtitle = activityContext.getString(R.string.microapp_m_favorite_miniapp_need_after_login);
            favoriteSuccessTitle = activityContext.getString(R.string.microapp_m_favorite_success);
            favoriteSuccessSubtitle = activityContext.getString(R.string.microapp_m_favorite_success);
            favoriteFailTitle = activityContext.getString(R.string.microapp_m_favorite_fail);
            favoriteFailSubtitle = activityContext.getString(R.string.microapp_m_favorite_fail);
            unfavoriteSuccessTitle = activityContext.getString(R.string.microapp_m_remove_favorite_success);
            unfavoriteSuccessSubtitle = activityContext.getString(R.string.microapp_m_remove_favorite_success);
            unfavoriteFailTitle = activityContext.getString(R.string.microapp_m_remove_favorite_fail);
            unfavoriteFailSubtitle = activityContext.getString(R.string.microapp_m_remove_favorite_fail);

            // Both flags start false and nothing in Builder changes them, so a built FavoriteTexts
            // reports false for both.
            favoriteFlag = false;
            unfavoriteFlag = false;
        }

        /**
         * Each call creates a new FavoriteTexts from the current builder fields, so repeated calls
         * give separate instances with equal values.
         */
        public FavoriteTexts build() {
            return new FavoriteTexts(this);
        }

    }
}
