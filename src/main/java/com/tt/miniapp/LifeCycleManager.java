/*
 * A service that adds nothing to ServiceBase and is bound to the app passed in.
 */
package com.tt.miniapp;

/**
 * The running app's lifecycle service, the first one every app's service manager holds.
 */
public class LifeCycleManager extends ServiceBase {
    public LifeCycleManager(AppbrandApplicationImpl app) {
        super(app);
    }
}
