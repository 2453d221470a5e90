/*
 * Three Boolean constants that all resolve to Boolean.FALSE through chained assignment.
 */
package com.bytedance.bdp;

public final class BooleanConstants {
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
    public static final Boolean FALLBACK_FLAG = DEFAULT_FLAG;
    public static final Boolean FALSE_FLAG = FALLBACK_FLAG;
}
