package com.bytedance.bdp;

/**
 * The callback a host dialog (SchemaHandler.showDialog) answers through.
 */
public interface MarkerInterface3 {
}
