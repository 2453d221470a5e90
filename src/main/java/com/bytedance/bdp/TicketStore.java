/*
 * Keeps each ticket's source in a private SharedPreferences file, with the ticket as key and the
 * source as value. save writes a pair and getSource reads it back, and both reach the file through
 * prefs.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.content.SharedPreferences;

import com.tt.miniapphost.AppbrandContext;

/**
 * The tickets handed to the game center when the more-games box opens it, with the source each
 * was made from, so a later request can be matched to it.
 */
public final class TicketStore {
    private static final String STORE = "bdp_more_game_tickets";

    private TicketStore() {
    }

    public static void save(String ticket, String source) {
        SharedPreferences prefs = prefs();
        // With no application context or a null ticket the pair is dropped. Saving the same ticket
        // again overwrites its source.
        if (prefs != null && ticket != null) {
            prefs.edit().putString(ticket, source).apply();
        }
    }

    /** The source of a saved ticket; null for a ticket this host never made. */
    public static String getSource(String ticket) {
        SharedPreferences prefs = prefs();
        return prefs != null && ticket != null ? prefs.getString(ticket, null) : null;
    }

    /**
     * Null while the runtime has no application context; both callers then treat the ticket as
     * never stored.
     */
    private static SharedPreferences prefs() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        return context != null ? context.getSharedPreferences(STORE, Context.MODE_PRIVATE) : null;
    }
}
