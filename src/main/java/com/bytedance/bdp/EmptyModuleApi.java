/*
 * Implementation of ModuleApi that declares no members of its own.
 */
package com.bytedance.bdp;

public class EmptyModuleApi implements ModuleApi {
}
