package com.bytedance.bdp;

/**
 * Where a settings record is cached between launches (CacheEntryImpl keeps it in preferences).
 */
public interface CacheEntry {
}
