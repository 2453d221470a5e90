/*
 * Gives an ad the AdEventSender of the app it belongs to.
 */
package com.tt.miniapp.ad.base;

/**
 * What hosts an ad: the app it belongs to.
 */
public interface AdHost {
    AdEventSender getAppContext();
}
