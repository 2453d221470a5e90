/*
 * Single-method contract mapping one URL string to another string.
 */
package com.bytedance.bdp;

public interface StringTransformer2 {
    String transform(String oldUrl);
}
