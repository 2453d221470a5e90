/*
 * Turns the network events of a request into DevTools protocol messages and sends them to the
 * debug console. Each report builds its params object, then send adds a timestamp and wraps the
 * params with the method name. The message is sent as JSON text, and a body size report goes out
 * as a dataReceived event.
 */
package com.bytedance.bdp;

import android.os.SystemClock;

import com.tt.miniapp.debug.DebugConsole;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a request's network events to the debug console as DevTools protocol messages
 * ("Network.dataReceived", "Network.loadingFailed"), as NetworkEventReporter does for
 * "Network.loadingFinished".
 */
public class DevToolsNetworkReporter implements ReportSink {

    @Override
    public void reportDataReceived(String requestId, int dataLength, int encodedDataLength) {
        JSONObject params = new JSONObject();
        try {
            params.put("requestId", requestId);
            params.put("dataLength", dataLength);
            params.put("encodedDataLength", encodedDataLength);
        } catch (JSONException e) {
            // A failed put is only printed, and the event is still sent with whatever params were
            // set.
            e.printStackTrace();
        }
        send("Network.dataReceived", params);
    }

    @Override
    public void reportLoadingFailed(String requestId, String errorText) {
        JSONObject params = new JSONObject();
        try {
            params.put("requestId", requestId);
            params.put("errorText", errorText);
            // The failure is always sent with the generic type "Other".
            params.put("type", "Other");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send("Network.loadingFailed", params);
    }

    /** The whole body is in: reported as the data received for the request. */
    @Override
    public void reportBodySize(String requestId, int decodedSize, int encodedSize) {
        // The decoded size is reported as dataLength and the encoded size as encodedDataLength.
        reportDataReceived(requestId, decodedSize, encodedSize);
    }

    private static void send(String method, JSONObject params) {
        // The timestamp is added to the params, so an elapsed realtime of 12345 ms is sent as
        // 12.345.
        JSONObject event = new JSONObject();
        try {
            // Elapsed realtime in seconds, as in NetworkEventReporter.
            params.put("timestamp", SystemClock.elapsedRealtime() / 1000.0);
            event.put("method", method);
            event.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent whatever happened while building it, as one JSON string per event.
        DebugConsole.getInstance().sendMessage(event.toString());
    }
}
