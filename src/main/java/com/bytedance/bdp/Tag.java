/*
 * Empty interface with no members, usable only as a type tag.
 */
package com.bytedance.bdp;

public interface Tag {
}
