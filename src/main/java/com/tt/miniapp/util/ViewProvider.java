/*
 * Single-method interface that hands a View to callers on demand.
 */
package com.tt.miniapp.util;

import android.view.View;

public interface ViewProvider {
    View getView();
}
