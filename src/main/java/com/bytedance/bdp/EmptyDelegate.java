/*
 * Implements DelegateService but adds no members of its own.
 */
package com.bytedance.bdp;

public class EmptyDelegate implements DelegateService {
}
