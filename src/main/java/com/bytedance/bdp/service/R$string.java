/*
 * Mirrors the string resource ids of com.bytedance.miniapp.R.string under identical names, filled
 * in a static block when this class is first used.
 */
package com.bytedance.bdp.service;

public final class R$string {
    /**
     * Each field is an id, not text. Context.getString resolves it, and the resource system picks
     * the variant for the device's current locale.
     */
    public static final int bdp_city_area;
    public static final int bdp_confirm;
    public static final int bdp_day;
    public static final int bdp_determine;
    public static final int bdp_hour;
    public static final int bdp_minute;
    public static final int bdp_month;
    public static final int bdp_permission_cancel;
    public static final int bdp_second;
    public static final int bdp_testing;
    public static final int bdp_trying_loading;
    public static final int bdp_year;

    static {
        bdp_city_area = com.bytedance.miniapp.R.string.bdp_city_area;
        bdp_confirm = com.bytedance.miniapp.R.string.bdp_confirm;
        bdp_day = com.bytedance.miniapp.R.string.bdp_day;
        bdp_determine = com.bytedance.miniapp.R.string.bdp_determine;
        bdp_hour = com.bytedance.miniapp.R.string.bdp_hour;
        bdp_minute = com.bytedance.miniapp.R.string.bdp_minute;
        bdp_month = com.bytedance.miniapp.R.string.bdp_month;
        bdp_permission_cancel = com.bytedance.miniapp.R.string.bdp_permission_cancel;
        bdp_second = com.bytedance.miniapp.R.string.bdp_second;
        bdp_testing = com.bytedance.miniapp.R.string.bdp_testing;
        bdp_trying_loading = com.bytedance.miniapp.R.string.bdp_trying_loading;
        bdp_year = com.bytedance.miniapp.R.string.bdp_year;
    }
}
