/*
 * Declares a class with no fields or methods.
 */
package com.bytedance.bdp;

public class EmptyHolder {
}
