package com.tt.miniapp;

import com.tt.miniapphost.PageHolder;

/**
 * The pages of a mini app in its host activity: they may hold up the app's exit (a page that
 * asks first), and hear when the app exits.
 */
public abstract class AppPageHolder implements PageHolder {
    /** True when the pages take over this exit; hideFromRecent says how the app was to leave. */
    public abstract boolean interceptExit(boolean hideFromRecent);

    /** The app exits (its activity stays in the recent tasks). */
    public abstract void onExit();

    /** Shows the errors the page's scripts posted (the JSON text of the postErrors call). */
    public abstract void postErrors(String errors);
}
