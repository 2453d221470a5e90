/*
 * Plain mutable holder pairing a label and value with an int type.
 */
package com.bytedance.bdp;

public class KeyValueItem {
  public String label;
  public String value;
  public int type;
}
