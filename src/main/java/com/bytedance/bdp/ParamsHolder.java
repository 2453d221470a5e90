package com.bytedance.bdp;

/**
 * Marks an object that travels with a card request among its extras (see CardExtras).
 */
public interface ParamsHolder {
}
