/*
 * Forwards the color resource ids of com.bytedance.miniapp.R.color under identical names, one
 * field per resource. The values are copied in a static initializer when this class is first used.
 * That keeps them out of compile-time inlining, so they always match whatever the miniapp class
 * holds at run time. The binary name lines up with a nested color class of an R class in this
 * package.
 */
package com.bytedance.bdp.service;

public final class R$color {
    /**
     * bdp_80000000 holds the id of a color resource, not the number in its name. Resolve the
     * actual color with Context.getColor or ContextCompat.getColor before using it as a color
     * value.
     */
    public static final int bdp_80000000;
    public static final int bdp_alert_dialog_item_color;
    public static final int bdp_black;
    public static final int bdp_black_1;
    public static final int bdp_black_2;
    public static final int bdp_black_3;
    public static final int bdp_black_6;
    public static final int bdp_black_7;
    public static final int bdp_black_8;
    public static final int bdp_divider;
    public static final int bdp_red;
    public static final int bdp_ssxianzi3;
    public static final int bdp_ssxinheihui1;
    public static final int bdp_ssxinheihui2;
    public static final int bdp_ssxinheihui3;
    /**
     * The _press fields are separate ids. Nothing here links them to the colors without the
     * suffix, so a state selector or calling code has to choose between them.
     */
    public static final int bdp_ssxinheihui3_press;
    public static final int bdp_ssxinlanse2;
    public static final int bdp_ssxinlanse2_press;
    public static final int bdp_ssxinzi1;
    public static final int bdp_ssxinzi3;
    public static final int bdp_ssxinzi3_press;
    public static final int bdp_ssxinzi6;
    public static final int bdp_ssxinzi6_press;
    public static final int bdp_transparent_30;
    public static final int bdp_transparent_84;
    public static final int bdp_white;
    public static final int bdp_white_76;
    public static final int bdp_white_84;
    public static final int bdp_white_90;
    public static final int bdp_zi6;

    static {
        bdp_80000000 = com.bytedance.miniapp.R.color.bdp_80000000;
        bdp_alert_dialog_item_color = com.bytedance.miniapp.R.color.bdp_alert_dialog_item_color;
        bdp_black = com.bytedance.miniapp.R.color.bdp_black;
        bdp_black_1 = com.bytedance.miniapp.R.color.bdp_black_1;
        bdp_black_2 = com.bytedance.miniapp.R.color.bdp_black_2;
        bdp_black_3 = com.bytedance.miniapp.R.color.bdp_black_3;
        bdp_black_6 = com.bytedance.miniapp.R.color.bdp_black_6;
        bdp_black_7 = com.bytedance.miniapp.R.color.bdp_black_7;
        bdp_black_8 = com.bytedance.miniapp.R.color.bdp_black_8;
        bdp_divider = com.bytedance.miniapp.R.color.bdp_divider;
        bdp_red = com.bytedance.miniapp.R.color.bdp_red;
        bdp_ssxianzi3 = com.bytedance.miniapp.R.color.bdp_ssxianzi3;
        bdp_ssxinheihui1 = com.bytedance.miniapp.R.color.bdp_ssxinheihui1;
        bdp_ssxinheihui2 = com.bytedance.miniapp.R.color.bdp_ssxinheihui2;
        bdp_ssxinheihui3 = com.bytedance.miniapp.R.color.bdp_ssxinheihui3;
        bdp_ssxinheihui3_press = com.bytedance.miniapp.R.color.bdp_ssxinheihui3_press;
        bdp_ssxinlanse2 = com.bytedance.miniapp.R.color.bdp_ssxinlanse2;
        bdp_ssxinlanse2_press = com.bytedance.miniapp.R.color.bdp_ssxinlanse2_press;
        bdp_ssxinzi1 = com.bytedance.miniapp.R.color.bdp_ssxinzi1;
        bdp_ssxinzi3 = com.bytedance.miniapp.R.color.bdp_ssxinzi3;
        bdp_ssxinzi3_press = com.bytedance.miniapp.R.color.bdp_ssxinzi3_press;
        bdp_ssxinzi6 = com.bytedance.miniapp.R.color.bdp_ssxinzi6;
        bdp_ssxinzi6_press = com.bytedance.miniapp.R.color.bdp_ssxinzi6_press;
        bdp_transparent_30 = com.bytedance.miniapp.R.color.bdp_transparent_30;
        bdp_transparent_84 = com.bytedance.miniapp.R.color.bdp_transparent_84;
        bdp_white = com.bytedance.miniapp.R.color.bdp_white;
        bdp_white_76 = com.bytedance.miniapp.R.color.bdp_white_76;
        bdp_white_84 = com.bytedance.miniapp.R.color.bdp_white_84;
        bdp_white_90 = com.bytedance.miniapp.R.color.bdp_white_90;
        bdp_zi6 = com.bytedance.miniapp.R.color.bdp_zi6;
    }
}
