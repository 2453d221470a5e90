/*
 * Tracks the bytes for one network request and, when the request ends, reports them together with
 * a finished or failed event to the debug tools under the request's id.
 */
package com.bytedance.bdp;

import android.os.SystemClock;

import java.io.IOException;

import com.tt.miniapp.debug.DebugConsole;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkEventReporter {
  private final ReportSink reporter;
  private final String requestId;
  /**
   * Stays at -1 until addEncodedBytes is first called, which resets it to 0 before adding.
   */
  private int encodedBytes = -1; // -1 means unknown
  private int receivedBytes = 0;

  public void addEncodedBytes(int bytes) {
    if(encodedBytes == -1) {
      encodedBytes = 0;
    }
    encodedBytes += bytes;
  }

  public void addReceivedBytes(int bytes) {
    receivedBytes += bytes;
  }

  /**
   * Without any encoded count, the received total stands in for it, so 500 received bytes are
   * reported as 500 and 500. The reporter must be a DevToolsNetworkReporter, or the cast throws.
   */
  public void reportFinished() {
    ((DevToolsNetworkReporter) reporter).reportDataReceived(requestId, receivedBytes, encodedBytes >= 0 ? encodedBytes : receivedBytes);
    // DevTools "Network.loadingFinished" event
    JSONObject event = new JSONObject();
    try {
      event.put("method", "Network.loadingFinished");
      JSONObject params = new JSONObject();
      params.put("requestId", requestId);
      // elapsedRealtime counts milliseconds since boot, so 12345 ms becomes a timestamp of 12.345
      // seconds.
      params.put("timestamp", SystemClock.elapsedRealtime() / 1000.0);
      event.put("params", params);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    DebugConsole.getInstance().sendMessage(event.toString());
  }

  public void reportFailed(IOException e) {
    ((DevToolsNetworkReporter) reporter).reportDataReceived(requestId, receivedBytes, encodedBytes >= 0 ? encodedBytes : receivedBytes);
    ((DevToolsNetworkReporter) reporter).reportLoadingFailed(requestId, e.toString());
  }

  public NetworkEventReporter(ReportSink reporter, String requestId) {
    this.reporter = reporter;
    this.requestId = requestId;
  }
}
