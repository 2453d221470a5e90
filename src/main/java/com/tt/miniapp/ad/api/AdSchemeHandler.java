/*
 * Tells whether an ad url can be opened from a context, with or without an extra marker object.
 */
package com.tt.miniapp.ad.api;

import android.content.Context;

import com.bytedance.bdp.Marker2;

public interface AdSchemeHandler {

    boolean canOpen(Context context, String url);

    boolean canOpenWith(Context context, String url, Marker2 extraMarker);

}
