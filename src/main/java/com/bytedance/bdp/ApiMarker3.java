/*
 * Empty marker interface with no methods, implemented by BaseJsApi.
 */
package com.bytedance.bdp;

public interface ApiMarker3 {
}
