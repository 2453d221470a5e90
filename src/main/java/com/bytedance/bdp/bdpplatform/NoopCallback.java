/*
 * HostCallback with no overrides, handed to AppbrandContext.init by AppbrandManager.init.
 */
package com.bytedance.bdp.bdpplatform;

import com.tt.miniapphost.HostCallback;

public class NoopCallback implements HostCallback {
}
