/*
 * Holds a loaded resource's stream and mime type exactly as given. This class never reads or
 * closes the stream.
 */
package com.bytedance.bdp;

import java.io.InputStream;

/**
 * A resource a ResourceLoader loaded: its content and its mime type.
 */
public class ResourceResponse {
    public final InputStream data;
    public final String mimeType;

    public ResourceResponse(InputStream data, String mimeType) {
        this.data = data;
        this.mimeType = mimeType;
    }
}
