package com.bytedance.bdp;

/**
 * The platform's default runtime callback service.
 */
public class RuntimeCallbackApiImpl implements RuntimeCallbackApi {
}
