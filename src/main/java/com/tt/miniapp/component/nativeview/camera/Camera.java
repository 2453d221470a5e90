/*
 * A FrameLayout holding a SurfaceView whose holder callbacks drive the camera: surfaceCreated
 * opens the device and starts the preview, and surfaceDestroyed stops and releases it. The zoom
 * and frame calls from the page act on the open device and answer through the WebBridgeHandler's
 * callback. They fail with code 2101 while no device is open. Frame sizes are published to the
 * page's current render from a preview callback, which release clears.
 */
package com.tt.miniapp.component.nativeview.camera;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapp.webbridge.WebBridgeHandler;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * The camera a page places over its web view: the device's camera shown in a preview surface, its
 * zoom, and the frames it sends the page ("onCameraFrame": width and height of each preview frame)
 * while the page listens to them. The device opens when the surface is there and is let go with it.
 */
public class Camera extends FrameLayout implements SurfaceHolder.Callback {
    private static final String TAG = "Camera";

    private android.hardware.Camera device;
    /**
     * Last zoom ratio set, as a multiple. It stays 1 until setZoom runs on a camera that supports
     * zoom, and it is what setZoom reports when zoom is unsupported.
     */
    private float zoom = 1.0f;

    public Camera(Context context) {
        super(context);
        SurfaceView preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // open() without an id takes the first back-facing camera and returns null when there
            // is none, in which case the preview never starts.
            device = android.hardware.Camera.open();
            if (device == null) {
                return;
            }
            device.setPreviewDisplay(holder);
            device.startPreview();
        } catch (RuntimeException | IOException e) {
            AppBrandLogger.e(TAG, "open camera", e);
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private void release() {
        if (device != null) {
            // The frame callback is cleared before the preview stops. Nulling device makes a
            // second release a no-op.
            device.setPreviewCallback(null);
            device.stopPreview();
            device.release();
            device = null;
        }
    }

    /** The largest zoom the camera takes (1 when it can't zoom or is not open). */
    public float getMaxZoom() {
        if (device == null || !device.getParameters().isZoomSupported()) {
            return 1.0f;
        }
        android.hardware.Camera.Parameters parameters = device.getParameters();
        // getZoomRatios lists ratios times 100, and index getMaxZoom is the largest; 400 gives
        // 4.0.
        return parameters.getZoomRatios().get(parameters.getMaxZoom()) / 100.0f;
    }

    /** Sets the largest zoom step not above zoom and answers the page with the zoom set. */
    public void setZoom(float zoom, WebBridgeHandler handler) {
        if (device == null) {
            handler.invokeCallback(ApiCallResult.Builder.createFail(handler.getApiName(), "camera is not ready", 2101).build().toString());
            return;
        }
        android.hardware.Camera.Parameters parameters = device.getParameters();
        if (parameters.isZoomSupported()) {
            List<Integer> ratios = parameters.getZoomRatios();
            // The ratios rise in order, and the loop stops at the first ratio above the request,
            // keeping the last one not above it. With ratios [100, 150, 200, 300] and zoom 2.5
            // (250), indexes 0 to 2 pass and 300 stops the loop, so index 2 is set and 2.0 is
            // reported. A request below the first ratio keeps index 0.
            int index = 0;
            for (int i = 0; i < ratios.size() && ratios.get(i) <= zoom * 100; i++) {
                index = i;
            }
            parameters.setZoom(index);
            device.setParameters(parameters);
            this.zoom = ratios.get(index) / 100.0f;
        }
        JSONObject data = new JSONObject();
        try {
            // zoom comes from int ratios and is always finite. If put did fail, the error is only
            // logged and the answer still goes out.
            data.put("zoom", this.zoom);
        } catch (JSONException e) {
            AppBrandLogger.e(TAG, e);
        }
        handler.invokeCallback(ApiCallResult.Builder.createOk(handler.getApiName()).responseData(data).build().toString());
    }

    /** Starts sending the preview frames' size to the page shown. */
    public void startCameraFrame(WebBridgeHandler handler) {
        if (device == null) {
            handler.invokeCallback(ApiCallResult.Builder.createFail(handler.getApiName(), "camera is not ready", 2101).build().toString());
            return;
        }
        // This replaces any earlier frame callback. Each frame reads the parameters again and
        // publishes only the preview's width and height, not the frame bytes.
        device.setPreviewCallback(new android.hardware.Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] frame, android.hardware.Camera camera) {
                android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
                JSONObject data = new JSONObject();
                try {
                    data.put("width", size.width);
                    data.put("height", size.height);
                } catch (JSONException e) {
                    AppBrandLogger.e(TAG, e);
                }
                // With no current render the frame's event is dropped.
                WebViewManager.Render render = AppbrandApplicationImpl.getInst().getWebViewManager().getCurrentIRender();
                if (render != null) {
                    render.publish("onCameraFrame", data.toString());
                }
            }
        });
        handler.invokeCallback(ApiCallResult.Builder.createOk(handler.getApiName()).build().toString());
    }

    public void stopCameraFrame(WebBridgeHandler handler) {
        // When no device is open there is nothing to clear, and the call still answers ok.
        if (device != null) {
            device.setPreviewCallback(null);
        }
        handler.invokeCallback(ApiCallResult.Builder.createOk(handler.getApiName()).build().toString());
    }
}
