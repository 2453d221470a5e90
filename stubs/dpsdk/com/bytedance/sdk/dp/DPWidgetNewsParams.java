// Stand-in for the content SDK's DPWidgetNewsParams: options of a news widget (none are set).
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }
}
