/*
 * Implements the marker interface; its package-private constructor takes a handler and ignores it.
 */
package com.bytedance.bdp;

public final class ServiceBinder implements MarkerInterface3 {

    ServiceBinder(final OperateResultHandler handler) {
    }

}
