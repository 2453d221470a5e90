/*
 * Callbacks that a PkgDecoder drives while reading a package: the request and header, per-file
 * frames and raw data slices, frame ends, progress as current against total, and errors.
 */
package com.bytedance.bdp;

import org.json.JSONException;

public interface TransferListener {
    void onError(PkgDecoder decoder, Message2 message, String error);

    void onRequest(PkgDecoder decoder, Header header) throws ProtocolException, JSONException;

    void onHeader(PkgDecoder decoder, int status, Header header);

    void onFrame(PkgDecoder decoder, FileInfo2 fileInfo, byte[] data);

    void onFrameEnd(PkgDecoder decoder, FileInfo2 fileInfo);

    void onData(PkgDecoder decoder, FileInfo2 fileInfo, byte[] data, int offset, int length);

    void onProgress(PkgDecoder decoder, int progress, long current, long total);
}
