/*
 * Opens one private app file per filename for storing a network response body, tagged with whether
 * the body is binary.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.IOException;
import java.io.OutputStream;

public class NetworkResponseBodyStore {

    private final Context context;

    public NetworkResponseBodyStore(Context context) {
        this.context = context;
    }

    /**
     * @param isBinary should encode base64 when binary
     * @return the output stream of body
     */
    public OutputStream openBodyStream(String filename, boolean isBinary) throws IOException {
        OutputStream outputStream = context.openFileOutput("network-response-body-" + filename, Context.MODE_PRIVATE);
        // The first byte flags the format, 1 for Base64-encoded binary and 0 for raw. It is
        // written before the Base64 wrapper is added, so it stays unencoded, and a reader must
        // skip it before decoding the rest.
        outputStream.write(isBinary ? 1 : 0);
        if (isBinary) {
            return new Base64OutputStream(outputStream, Base64.DEFAULT);
        }
        return outputStream;
    }

}
