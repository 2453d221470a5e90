package com.bytedance.bdp

/**
 * The storage the mini app's own code reads and writes (getStorage, setStorage, ...).
 */
class AlternateStorage : DefaultStorage("bdp_storage_app")
