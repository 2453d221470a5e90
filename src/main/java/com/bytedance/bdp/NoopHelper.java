/*
 * Concrete ExtendedCallback that adds no members of its own.
 */
package com.bytedance.bdp;

public class NoopHelper implements ExtendedCallback {
}
