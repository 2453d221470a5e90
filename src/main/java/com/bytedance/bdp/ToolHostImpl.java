/*
 * Implements ToolHost with no controllers: both getters always return null, so callers must handle
 * null.
 */
package com.bytedance.bdp;

/**
 * The platform's tool host: this host offers no tool containers, so callers see none available.
 */
public class ToolHostImpl implements ToolHost {
    @Override
    public ContainerCallbacks getPrimaryController() {
        return null;
    }

    @Override
    public SecondaryController getSecondaryController() {
        return null;
    }
}
