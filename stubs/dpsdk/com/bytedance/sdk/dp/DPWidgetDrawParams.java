// Stand-in for the content SDK's DPWidgetDrawParams: options of a full-screen draw video widget.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    String liveAdCodeId;
    String liveNativeAdCodeId;
    int adOffset;
    int drawContentType;
    long hostGroupId;
    DPRole role;
    boolean hideClose;
    View.OnClickListener closeListener;
    IDPDrawListener listener;
    IDPAdListener adListener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams liveAdCodeId(String liveAdCodeId) {
        this.liveAdCodeId = liveAdCodeId;
        return this;
    }

    public DPWidgetDrawParams liveNativeAdCodeId(String liveNativeAdCodeId) {
        this.liveNativeAdCodeId = liveNativeAdCodeId;
        return this;
    }

    public DPWidgetDrawParams adOffset(int adOffset) {
        this.adOffset = adOffset;
        return this;
    }

    public DPWidgetDrawParams drawContentType(int drawContentType) {
        this.drawContentType = drawContentType;
        return this;
    }

    public DPWidgetDrawParams hostGroupId(long hostGroupId) {
        this.hostGroupId = hostGroupId;
        return this;
    }

    public DPWidgetDrawParams role(DPRole role) {
        this.role = role;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        this.hideClose = hideClose;
        this.closeListener = closeListener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetDrawParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
