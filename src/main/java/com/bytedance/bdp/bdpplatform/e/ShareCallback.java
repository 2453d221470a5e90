/*
 * Empty callback type handed to ShareDepend.share; it declares no methods.
 */
package com.bytedance.bdp.bdpplatform.e;

public interface ShareCallback {
}
