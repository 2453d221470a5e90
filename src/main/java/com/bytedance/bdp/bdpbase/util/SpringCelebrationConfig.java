/*
 * A plain holder of three public strings, key, iv and data, with no logic of its own.
 */
package com.bytedance.bdp.bdpbase.util;

/**
 * The festival campaign's settings as shipped: a key, an iv and the data they seal, kept as given.
 */
public class SpringCelebrationConfig {
    public String key;
    public String iv;
    public String data;
}
