// Stand-in for the content SDK's DPWidgetGridParams: options of a video grid widget.
package com.bytedance.sdk.dp;

public final class DPWidgetGridParams {
    int cardStyle;
    IDPAdListener adListener;
    IDPGridListener listener;

    private DPWidgetGridParams() {
    }

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams cardStyle(int cardStyle) {
        this.cardStyle = cardStyle;
        return this;
    }

    public DPWidgetGridParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        this.listener = listener;
        return this;
    }
}
