// Stand-in for the content SDK's DPRole: the role a draw widget is opened in.
package com.bytedance.sdk.dp;

public enum DPRole {
    HOST
}
