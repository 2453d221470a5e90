package com.bytedance.bdp

/**
 * Marks the context whose services are being registered (AppContextImpl.initServices).
 */
class ServiceRegistrar
