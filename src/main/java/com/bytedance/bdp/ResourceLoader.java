/*
 * Loads a resource response for a given source string and context.
 */
package com.bytedance.bdp;

import android.content.Context;

public interface ResourceLoader {
    ResourceResponse loadResource(Context context, String source);
}
