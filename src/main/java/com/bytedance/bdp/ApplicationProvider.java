/*
 * Service contract that exposes the Android Application object to its holder.
 */
package com.bytedance.bdp;

import android.app.Application;

public interface ApplicationProvider extends BaseServiceMarker {
    Application getApplication();
}
