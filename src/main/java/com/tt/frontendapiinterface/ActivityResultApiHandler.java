package com.tt.frontendapiinterface;

import android.content.Intent;

/**
 * An API handler waiting for an activity's result it started.
 */
public interface ActivityResultApiHandler {
    /** True when the result was this handler's. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
