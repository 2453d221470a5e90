/*
 * An empty interface with no members; implementing it adds no behaviour.
 */
package com.bytedance.bdp;

public interface MarkerInterface {
}
