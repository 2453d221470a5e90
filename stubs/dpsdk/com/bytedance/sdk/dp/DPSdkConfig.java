// Stand-in for the content SDK's DPSdkConfig: the options handed to DPSdk.init, built by its
// Builder, with the init listener and the privacy controller.
package com.bytedance.sdk.dp;

import android.app.Application;

public final class DPSdkConfig {
    final boolean debug;
    final boolean disableABTest;
    final boolean newUser;
    final int aliveSeconds;
    final boolean needInitAppLog;
    final InitListener initListener;
    final ArticleDetailListTextStyle fontStyle;
    final LuckConfig luckConfig;
    private IDPPrivacyController privacyController;

    private DPSdkConfig(Builder b) {
        debug = b.debug;
        disableABTest = b.disableABTest;
        newUser = b.newUser;
        aliveSeconds = b.aliveSeconds;
        needInitAppLog = b.needInitAppLog;
        initListener = b.initListener;
        fontStyle = b.fontStyle;
        luckConfig = b.luckConfig;
    }

    public IDPPrivacyController getPrivacyController() {
        return privacyController;
    }

    public void setPrivacyController(IDPPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    public interface InitListener {
        void onInitComplete(boolean isSuccess, String message);
    }

    public enum ArticleDetailListTextStyle {
        FONT_NORMAL,
        FONT_XL
    }

    public static final class LuckConfig {
        Application application;
        boolean enableLuck;

        public LuckConfig application(Application application) {
            this.application = application;
            return this;
        }

        public LuckConfig enableLuck(boolean enableLuck) {
            this.enableLuck = enableLuck;
            return this;
        }
    }

    public static final class Builder {
        private boolean debug;
        private boolean disableABTest;
        private boolean newUser;
        private int aliveSeconds;
        private boolean needInitAppLog;
        private InitListener initListener;
        private ArticleDetailListTextStyle fontStyle = ArticleDetailListTextStyle.FONT_NORMAL;
        private LuckConfig luckConfig;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder disableABTest(boolean disableABTest) {
            this.disableABTest = disableABTest;
            return this;
        }

        public Builder newUser(boolean newUser) {
            this.newUser = newUser;
            return this;
        }

        public Builder aliveSeconds(int aliveSeconds) {
            this.aliveSeconds = aliveSeconds;
            return this;
        }

        public Builder needInitAppLog(boolean needInitAppLog) {
            this.needInitAppLog = needInitAppLog;
            return this;
        }

        public Builder initListener(InitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public Builder fontStyle(ArticleDetailListTextStyle fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            this.luckConfig = luckConfig;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
