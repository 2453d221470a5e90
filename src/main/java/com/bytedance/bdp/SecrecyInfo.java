/*
 * An immutable carrier of one type code, fixed in the constructor.
 */
package com.bytedance.bdp;

/**
 * A privacy-sensitive capability the running app is using now: type 13 is audio recording, 12 is
 * location.
 */
public class SecrecyInfo {
    public final int type;

    public SecrecyInfo(int type) {
        this.type = type;
    }
}
