/*
 * Forwards register and unregister straight to the ScreenCaptureService it was built with and
 * keeps no state of its own. Callback extends CaptureScreenListener, so a callback can be passed
 * to registerCaptureListener as it is.
 */
package com.bytedance.bdp;

/**
 * Handle on the screenshot listener of a device service, as the capture-screen API registers it.
 */
public class SensorObserver {
    private final ScreenCaptureService service;

    public SensorObserver(ScreenCaptureService service) {
        this.service = service;
    }

    public void register(Callback callback) {
        service.registerCaptureListener(callback);
    }

    public void unregister() {
        service.unregisterCaptureListener();
    }

    public interface Callback extends ScreenCaptureService.CaptureScreenListener {
    }
}
