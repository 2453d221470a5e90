/*
 * Resolves every scene string to null.
 */
package com.bytedance.bdp;

public class DefaultNullHandler implements HostSceneResolver {
    @Override
    public String resolve(String scene) {
        return null;
    }
}
