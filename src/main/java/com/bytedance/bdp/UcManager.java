/*
 * Holds the single UcManager, made when the class loads and reached through getInst.
 */
package com.bytedance.bdp;

/**
 * Process-wide manager the uc APIs require to be present before they answer.
 */
public final class UcManager {
    private static final UcManager INSTANCE = new UcManager();

    private UcManager() {
    }

    public static UcManager getInst() {
        return INSTANCE;
    }
}
