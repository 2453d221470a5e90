/*
 * Fixed public array of nine mini-app id strings, in two runs numbered 0 to 4 and 200 to 203.
 */
package com.bytedance.bdp;

public class MiniAppIdList {

    public static final String[] miniAppIds = new String[] {
            "miniapp0",
            "miniapp1",
            "miniapp2",
            "miniapp3",
            "miniapp4",
            "miniapp200",
            "miniapp201",
            "miniapp202",
            "miniapp203",
    };

}
