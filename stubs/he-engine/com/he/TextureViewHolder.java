// Stand-in for the script engine's TextureViewHolder: lets a TextureView be drawn into like a
// SurfaceView, as a SurfaceHolder over the view's SurfaceTexture that tells its callbacks when the
// surface is created, changed and destroyed.
package com.he;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextureViewHolder implements SurfaceHolder, TextureView.SurfaceTextureListener {
    private final TextureView view;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private Surface surface;

    public TextureViewHolder(TextureView view) {
        this.view = view;
        view.setSurfaceTextureListener(this);
        if (view.getSurfaceTexture() != null) {
            surface = new Surface(view.getSurfaceTexture());
        }
    }

    @Override
    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean isCreating() {
        // Always false, even during the surfaceCreated calls below; a SurfaceView's holder reports
        // true then.
        return false;
    }

    @Override
    public void setType(int type) {
    }

    /**
     * This and the next two setters do nothing; a SurfaceView's holder applies them.
     */
    @Override
    public void setFixedSize(int width, int height) {
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void setFormat(int format) {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        view.setKeepScreenOn(screenOn);
    }

    /**
     * Both forms give null, so no Canvas drawing; a SurfaceView's holder returns a Canvas once its
     * surface exists.
     */
    @Override
    public Canvas lockCanvas() {
        return null;
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return null;
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
    }

    @Override
    public Rect getSurfaceFrame() {
        return new Rect(0, 0, view.getWidth(), view.getHeight());
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        for (Callback c : callbacks) {
            c.surfaceCreated(this);
            c.surfaceChanged(this, 0, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        for (Callback c : callbacks) {
            c.surfaceChanged(this, 0, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        for (Callback c : callbacks) {
            c.surfaceDestroyed(this);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
