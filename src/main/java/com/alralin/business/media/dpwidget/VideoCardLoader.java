/*
 * Hands out the content SDK's draw, grid and news-tab widgets from one shared instance. Each
 * widget is built by the SDK's factory, and only after DPSdk reports a successful init. A null
 * answer means the SDK is not ready, so callers must cope with it. The callers here host the
 * widget's fragment and destroy the widget themselves.
 */
package com.alralin.business.media.dpwidget;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Builds the content SDK's widgets; null while the SDK is not initialised.
 */
public class VideoCardLoader {
    private static final VideoCardLoader INSTANCE = new VideoCardLoader();

    public static VideoCardLoader getInstance() {
        return INSTANCE;
    }

    @Nullable
    public IDPWidget createDraw2(DPWidgetDrawParams params) {
        return DPSdk.isInitSuccess() ? DPSdk.factory().createDraw(params) : null;
    }

    @Nullable
    public IDPWidget createGrid(DPWidgetGridParams params) {
        return DPSdk.isInitSuccess() ? DPSdk.factory().createGrid(params) : null;
    }

    @Nullable
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return DPSdk.isInitSuccess() ? DPSdk.factory().createNewsTabs(params) : null;
    }
}
