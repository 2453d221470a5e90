/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.bytedance.bdp;

public interface MarkerInterface2  {
}
