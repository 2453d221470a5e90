/*
 * A string transformer that returns an empty string for every input and ignores the input.
 */
package com.bytedance.bdp;

public class NoOpTransformer implements StringTransformer2 {

  @Override
  public String transform(final String originString) {
    return "";
  }
}
