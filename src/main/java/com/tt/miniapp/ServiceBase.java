/*
 * Abstract base that stores the AppbrandApplicationImpl passed at construction.
 */
package com.tt.miniapp;

public abstract class ServiceBase {

    public AppbrandApplicationImpl mApp;

    public ServiceBase(AppbrandApplicationImpl mApp) {
        this.mApp = mApp;
    }

}
