/*
 * Adds to PageHolder and GameAdManager.GameAdHost the callbacks the runtime makes into one host
 * activity. Apart from isGameReady, which answers a query, every added method is a void
 * notification that returns nothing to the runtime.
 */
package com.tt.frontendapiinterface;

import com.tt.miniapp.ad.manager.GameAdManager;
import com.tt.miniapphost.PageHolder;

/**
 * What runs an app or a game in a host activity and shows it: its page holder side (title bar,
 * activity results, the ads over it) and the host of its game ads, with the hooks the runtime
 * calls as the app's time, focus, engine and pages go.
 */
public interface IActivityProxy extends PageHolder, GameAdManager.GameAdHost {
    /** The app's clock moved on to the time (ms). */
    void onTimeUpdate(long time);

    /** Whether the game's ad view is up (the game waits behind it). */
    boolean isGameReady();

    /** The host activity lost its focus to another window. */
    void onInactive();

    /** The script runtime may be set up now (remote debugging holds it back until then). */
    void onRuntimeInit();

    void onPageLoad();

    void onPageReady();

    void onPageUnload();
}
