/*
 * Pairs an untyped value with an integer type code.
 */
package com.bytedance.bdp;

public interface TypedValue2 {
  Object getValue();

  int getType();
}
