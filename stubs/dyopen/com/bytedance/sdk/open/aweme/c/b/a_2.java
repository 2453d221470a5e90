// Stand-in for the video platform open SDK's base request (obfuscated name a_2).
package com.bytedance.sdk.open.aweme.c.b;

public class a_2 {
}
