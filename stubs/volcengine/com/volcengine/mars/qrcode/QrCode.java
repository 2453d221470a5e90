// Stand-in for the service kit's QR code scanner. Scanning needs a camera, which this host does
// not have: execute starts no scan, and the callback (which declares no members) hears nothing.
package com.volcengine.mars.qrcode;

import android.app.Activity;
import android.util.Log;

public final class QrCode {
    private QrCode() {
    }

    public interface ScanCallback {
    }

    public static void execute(Activity activity, ScanCallback callback) {
        Log.w("QrCode", "no camera: scan not started");
    }
}
