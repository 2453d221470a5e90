package com.bytedance.bdp;

/**
 * The platform's default module service: it adds no module of its own.
 */
public class EmptyModuleApiProvider implements ModuleApi {
}
