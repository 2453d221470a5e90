/*
 * Abstract holder class that only declares an empty nested Marker interface.
 */
package com.bytedance.bdp;

public abstract class ApiContracts {
    public interface Marker {
    }

}
