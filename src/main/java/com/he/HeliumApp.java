/*
 * Hosts one native Helium rendering instance and connects it to Android views, surfaces, touch
 * input and the display frame clock. setup creates the native handle in ptr and starts the frame
 * loop; addView or addSurfaceHolder then register Drawables, whose surface and touch events the
 * inner Delegate forwards to native code. Touch data is packed on the UI thread and sent on the JS
 * run loop's handler, and frames run from Choreographer or, below 60 fps, from that handler.
 * pause, resume and cleanup share the delegate lock, and cleanup releases the native handle and
 * resets ptr to 0.
 */
package com.he;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.he.impl.HttpLoader;
import com.he.loader.Log;
import com.he.loader.TTAppLoader;
import com.he.v8_inspect.Inspect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

/**
 * Provide interface for android application to create helium app instance.
 */
public final class HeliumApp {

  /**
   * eglCtxPtr is handed to Helium.setup as-is; the one-argument constructor leaves it at 0.
   */
  public HeliumApp(ContextWrapper context, long eglCtxPtr) {
    this.context = context;
    this.eglCtxPtr = eglCtxPtr;
  }

  public HeliumApp(ContextWrapper context) {
    this.context = context;
  }

  /**
   * Any value other than 60 moves frame scheduling from Choreographer to timed posts on handler,
   * as doFrame shows.
   */
  public void setPreferredFPS(int fps) {
    delegate.preferredFPS = fps;
  }

  /**
   * handler is read only after start(), so it is the run loop's own handler; destroy() compares
   * against it to decide whether to quit the loop.
   */
  public void start(JsRunLoop.SetupCallback callback) {
    mJsRunLoop = new JsRunLoop();
    mJsRunLoop.setup(callback);
    mJsRunLoop.start();
    this.handler = mJsRunLoop.getHandler();
  }

  private JsRunLoop mJsRunLoop;

  public enum Settings {
    SMASH_DOWNLOAD_BASE("smash_base"),
    RENDER_ENGINE_2D("render_engine_2d"),

    RTC_ENGINE("rtc_engine"),

    ANDROID_PBO_COUNT("android_pbo_count"),

    USE_EFFECT_RENDER("use_effect_render"), USE_EFFECT_PLATFORM("use_effect_platform"),;

    private final String name;

    /**
     * The string is what toString returns, so providers see this key rather than the constant
     * name.
     */
    Settings(String name) {
      this.name = name;
    }

    @Override
    public String toString() {
      return name;
    }
  }

  /** Set debuggable app name. */
  public String title = "helium";

  public String uuid = "helium";
  public String remote_debug_url = null;

  /** Set enable debuggable. */
  public boolean enable_inspect;

  /** 脚本抛出的未捕获异常时回调。 */
  public static interface ScriptErrorHandler {
    public void handle(String errorMessage);
  }

  /**
   * 当JS主线程中发生异常将要向上抛出进程的时候调用handler中的handle函数。
   */
  public static void setFatalErrorHandler(ScriptErrorHandler handler) {
    fatalErrorHandler = handler;
  }

  static ScriptErrorHandler fatalErrorHandler;
  static ScriptErrorHandler uncaughtExceptionHandler;
  static LoadSoInHostCallback loadSoInHostCallback;
  public TTAppLoader loader;
  public long ptr;
  public Handler handler = null;
  public final ContextWrapper context;

  /**
   * With no provider this returns null rather than defaultValue; otherwise the provider decides,
   * and the default provider returns defaultValue.
   */
  public String getSetting(Settings name, String defaultValue) {
    if (settingsProvider == null) {
      return null;
    }
    return settingsProvider.getSetting(context, name, defaultValue);
  }

  /**
   * With no provider this returns false whatever defaultValue is.
   */
  public boolean getSetting(Settings name, boolean defaultValue) {
    if (settingsProvider == null) {
      return false;
    }
    return settingsProvider.getSetting(context, name, defaultValue);
  }
  /**
   * The app has no native handle yet; setup() must run before views can be added.
   */
  public static HeliumApp createHTTPApp(ContextWrapper context, String url) {
    HeliumApp app = new HeliumApp(context);
    TTAppLoader loader = new TTAppLoader(new HttpLoader(url));
    app.loader = loader;
    return app;
  }

  public interface LoadSoCallback {
    void complete(boolean success, String msg);
  }

  public interface LoadSoInHostCallback {
    void loadSoInHost(String path, LoadSoCallback responder);
  }

  /**
   * Instance method, but it writes a static field, so the callback is shared by every HeliumApp.
   */
  public void setLoadSoInHostCallback(LoadSoInHostCallback callback) {
    loadSoInHostCallback = callback;
  }

  /**
   * Blocks the calling thread until the host calls complete. A one-element array lets the
   * anonymous callback write the result; with no callback, or if the wait is interrupted before
   * completion, false is returned.
   */
  public static boolean loadEffectInHost() {
    final CountDownLatch doneSignal = new CountDownLatch(1);
    final boolean[] success = {false};
    if (loadSoInHostCallback != null) {
      loadSoInHostCallback.loadSoInHost("libeffect.so", new LoadSoCallback() {
        @Override
        public void complete(boolean b, String msg) {
          success[0] = b;
          if (!b) {
            Log.e("HeliumApp", "loadEffectInHost failed with msg : " + msg);
          }
          doneSignal.countDown();
        }
      });
      try {
        doneSignal.await();
      } catch (InterruptedException e) {
        Log.e(e.getMessage());
      }
    }
    return success[0];
  }

  /** Callback when helium cleanup. */
  public interface CleanUpHook {
    void before();
    void after();
  }

  private CleanUpHook cleanUpHook = null;

  public static void setUncaughtExceptionHandler(ScriptErrorHandler handler) {
    uncaughtExceptionHandler = handler;
  }

  /**
   * State transition trigger type. Normally system call, but under debugger
   * JSBridge call.
   */
  public interface StateCallback {
    enum CallType {
      SystemCall, JSBridge,
    }

    void resume(CallType type);
    void pause(CallType type);
  }

  /**
   * Stays 0 unless the two-argument constructor is used.
   */
  private long eglCtxPtr = 0;
  private Choreographer choreographer = null;

  public interface SetupErrorHandler {
    void onSetupError();
  }
  public final List<Drawable> drawables = new ArrayList<Drawable>(1);
  /**
   * Wall-clock time when the last frame began, or -1 while paused, destroyed or not yet rendering.
   */
  public volatile long enterFrameTimeMs = -1;

  /**
   * Default loader grants every media request by answering true without checking the flags.
   */
  public MediaLoader mediaLoader = new MediaLoader() {
    @Override
    public void onRequest(boolean useVideo, boolean useAudio, FacingMode cameraFacing, Responder responder) {
      responder.onResponse(true);
    }
  };

  /**
   * Blocks until the holder has a surface, then needs a live native handle. The Drawable has no
   * view, so no touch listener is attached and it cannot serve screenshot().
   */
  public final Drawable addSurfaceHolder(SurfaceHolder holder) {
    if (holder == null) {
      return null;
    }
    Surface surface = getSurface(holder);
    if (ptr == 0) {
      throw new RuntimeException("heliumAppPtr is null");
    }
    long viewPtr = Helium.addView(ptr, surface);
    if (viewPtr != 0) {
      return createDrawable(viewPtr, null, holder);
    } else {
      Monitor.impl.onHeliumAddViewFail();
      throw new RuntimeException("failed to create EGLSurface");
    }
  }

  private SetupErrorHandler setupErrorCallback = null;

  public final void setSetupErrorHandler(SetupErrorHandler callback) {
    setupErrorCallback = callback;
  }

  /**
   * A copy-on-write set lets pause and resume iterate while callbacks are added or removed.
   */
  public Set<StateCallback> resumables = new CopyOnWriteArraySet<>();

  private final Delegate delegate = new Delegate();

  private ByteBuffer event_buffer = null;

  /**
   * Default provider ignores the key and returns whatever default the caller passes.
   */
  public SettingsProvider settingsProvider = new SettingsProvider() {
    @Override
    public int getSetting(Context context, Enum<?> key, int defaultValue) {
      return defaultValue;
    }

    @Override
    public String getSetting(Context context, Enum<?> key, String defaultValue) {
      return defaultValue;
    }

    @Override
    public boolean getSetting(Context context, Enum<?> key, boolean defaultValue) {
      return defaultValue;
    }
  };

  /**
   * Receives frame ticks, surface lifecycle events for every registered holder, and touches for
   * every registered view; the flags below are read by doFrame and guarded by this object's lock
   * in pause, resume and cleanup.
   */
  class Delegate implements Choreographer.FrameCallback, SurfaceHolder.Callback, View.OnTouchListener {
    private boolean paused = false;
    private boolean destroyed = false;
    private int preferredFPS = 60;
    private Runnable frameCallback = null;

    /**
     * Identity lookup of the native view handle for a holder; 0 means the holder is no longer
     * registered, so its events are dropped.
     */
    private long findSurface(SurfaceHolder holder) {
      for (int i = 0; i < drawables.size(); ++i) {
        Drawable iter = drawables.get(i);
        if (iter.holder == holder) {
          return iter.ptr;
        }
      }
      return 0;
    }

    @Override
    public final void doFrame(final long frameTimeNanos) {
      // Returning without rescheduling stops the loop; resume() posts the callback again to
      // restart it.
      if (destroyed || paused) {
        enterFrameTimeMs = -1;
        return;
      }
      enterFrameTimeMs = System.currentTimeMillis();
      // The next tick is scheduled before rendering, so a slow Helium.doFrame does not delay the
      // next request.
      if (preferredFPS == 60) {
        choreographer.postFrameCallback(this);
      } else {
        // Frames are aligned to interval boundaries: at 30 fps interval is 33 ms, and at now =
        // 1000 nextTime is (30 + 1) * 33 = 1023, so the delay is 23 ms. These ticks run on the JS
        // handler, and the argument 0 is unused.
        final long interval = 1000 / preferredFPS;
        final long now = System.currentTimeMillis();
        long nextTime = (now / interval + 1) * interval;
        if (handler != null) {
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              doFrame(0);
            }
          }, nextTime - now);
        }
      }
      if (ptr != 0) {
        Helium.doFrame(ptr);
        // Runs after native drawing, so the first-paint check sees the frame just drawn.
        if (frameCallback != null) {
          frameCallback.run();
        }
      }
    }

    /**
     * The local ptr is the view's handle; HeliumApp.this.ptr names the app handle it shadows.
     */
    @Override public void surfaceCreated(SurfaceHolder holder) {
      long ptr = findSurface(holder);
      if (ptr != 0) {
        Surface surface = holder.getSurface();
        Helium.onSurfaceCreated(HeliumApp.this.ptr, ptr, surface);
      }
    }

    @Override public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
      long ptr = findSurface(holder);
      if (ptr != 0) {
        Helium.onSurfaceChanged(HeliumApp.this.ptr, ptr, w, h);
      }
    }

    @Override public void surfaceDestroyed(SurfaceHolder holder) {
      long ptr = findSurface(holder);
      if (ptr != 0) {
        Helium.onSurfaceDestroyed(HeliumApp.this.ptr, ptr);
      }
    }

    @Override public boolean onTouch(View v, MotionEvent me) {
      // Asking the parent not to intercept at gesture start keeps the rest of the gesture on this
      // view; returning true consumes every event.
      if (me.getAction() == MotionEvent.ACTION_DOWN) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
      }
      for (int i = 0; i < drawables.size(); ++i) {
        Drawable iter = drawables.get(i);
        if (iter.view == v) {
          dispatch(iter, me);
        }
      }
      return true;
    }
  }

  public void pause() {
    // Unlocked early exit; the state is checked again under the lock because cleanup and resume
    // use the same lock.
    if (delegate.destroyed) {
      return;
    }
    synchronized (delegate) {
      if (delegate.destroyed || delegate.paused) {
        return;
      }
      enterFrameTimeMs = -1;
      delegate.paused = true;
      // choreographer is non-null only after a successful setup, so native pause is skipped before
      // that.
      if (choreographer != null) {
        choreographer.removeFrameCallback(delegate);
        Helium.onPause(ptr);
      }
    }
    // Callbacks run outside the lock and only on a real transition, since a repeated pause returns
    // above.
    for (StateCallback iter : resumables) {
      iter.pause(StateCallback.CallType.SystemCall);
    }
  }

  public void resume() {
    if (delegate.destroyed) {
      return;
    }
    synchronized (delegate) {
      if (delegate.destroyed || !delegate.paused) {
        return;
      }
      delegate.paused = false;
      // Reposting the frame callback restarts the loop that doFrame ended while paused.
      if (choreographer != null) {
        choreographer.postFrameCallback(delegate);
        Helium.onResume(ptr);
      }
    }
    for (StateCallback iter : resumables) {
      iter.resume(StateCallback.CallType.SystemCall);
    }
  }

  /**
   * Stops the frame loop and drops the handler, so later touches are ignored; the run loop is quit
   * only when it is the one start() created. The native handle is left for cleanup().
   */
  public void destroy() {
    delegate.destroyed = true;
    if (handler != null && mJsRunLoop != null && mJsRunLoop.getHandler() == handler) {
      mJsRunLoop.quit();
      mJsRunLoop = null;
      handler = null;
    } else {
      handler = null;
    }
  }

  private BroadcastReceiver screenReceiver;

  /**
   * On Android N and above, visible TextureViews are forced to redraw when
   * the screen turns off.
   *
   * @param view
   * @return
   */
  public final Drawable addView(final TextureView view) {
    // One receiver serves every TextureView; it is created on the first TextureView added and
    // unregistered in cleanup().
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && screenReceiver == null) {
      screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          Iterator<Drawable> iterator = drawables.iterator();
          while (iterator.hasNext()) {
            Drawable item = iterator.next();
            View view = item.view;
            // Hiding and showing a visible TextureView, then invalidating it, forces the redraw
            // described above.
            if (view instanceof TextureView && view.getVisibility() == View.VISIBLE) {
              view.setVisibility(View.INVISIBLE);
              view.setVisibility(View.VISIBLE);
              view.invalidate();
            }
          }
        }
      };

      IntentFilter screenStatusIF = new IntentFilter();
      screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
      context.registerReceiver(screenReceiver, screenStatusIF);
    }
    return addView(view, new TextureViewHolder(view));
  }

  public final Drawable addView(final SurfaceView view) {
    return addView(view, view.getHolder());
  }

  /**
   * Same path as addSurfaceHolder, but the Drawable keeps the view so touches on it are
   * dispatched.
   */
  private Drawable addView(View view, SurfaceHolder holder) {
    Surface surface = getSurface(holder);
    if (ptr == 0) {
      throw new RuntimeException("heliumAppPtr is null");
    }
    long viewPtr = Helium.addView(ptr, surface);
    if (viewPtr != 0) {
      return createDrawable(viewPtr, view, holder);
    } else {
      Monitor.impl.onHeliumAddViewFail();
      throw new RuntimeException("failed to create EGLSurface");
    }
  }

  public final void removeView(Drawable drawable) {
    drawables.remove(drawable);
    // A TextureView-backed surface is reported destroyed here; detaching the delegate from holder
    // and view then stops further surface and touch events for it.
    if (drawable.view instanceof TextureView) {
      Helium.onSurfaceDestroyed(ptr, drawable.ptr);
    }
    if (drawable.holder != null) {
      drawable.holder.removeCallback(delegate);
    }
    if (drawable.view != null) {
      drawable.view.setOnTouchListener(null);
    }
  }

  /**
   * Moves an existing native view to another view without creating a new surface. A SurfaceView is
   * accepted only if it uses the same holder; in any rejected case the original Drawable is
   * returned unchanged.
   */
  public final Drawable bindView(View view, Drawable drawable) {
    if (!(view instanceof SurfaceView || view instanceof TextureView)) {
      return drawable;
    }
    if (view instanceof SurfaceView && ((SurfaceView) view).getHolder() != drawable.holder) {
      return drawable;
    }
    drawables.remove(drawable);
    view.setOnTouchListener(delegate);
    Drawable replace = new Drawable(drawable.ptr, view, drawable.holder);
    drawables.add(replace);
    return replace;
  }

  public final void cleanup() {
    // Set first so doFrame stops rescheduling before the native handle is released.
    delegate.destroyed = true;
    if (screenReceiver != null) {
      context.unregisterReceiver(screenReceiver);
    }
    Iterator<Drawable> iterator = drawables.iterator();
    while (iterator.hasNext()) {
      Drawable item = iterator.next();
      if (item.view != null) {
        item.view.setOnTouchListener(null);
      }
      item.holder.removeCallback(delegate);
    }
    drawables.clear();
    resumables.clear();
    if (cleanUpHook != null) {
      cleanUpHook.before();
    }
    // The same lock as pause and resume, so Helium.onPause or onResume cannot run against a handle
    // being freed; ptr = 0 then makes later calls see no instance.
    synchronized (delegate) {
      if (ptr != 0) {
        Helium.cleanup(ptr);
        ptr = 0;
      }
    }

    if (cleanUpHook != null) {
      cleanUpHook.after();
      // Cleared so the hook runs at most once.
      cleanUpHook = null;
    }
    if (enable_inspect) {
      Inspect.onDispose(uuid);
    }
  }

  /**
   * The holder callback is what brings this surface's created, changed and destroyed events to
   * native code.
   */
  private Drawable createDrawable(long ptr, View view, SurfaceHolder holder) {
    Drawable drawable = new Drawable(ptr, view, holder);
    drawables.add(drawable);
    if (view != null) {
      view.setOnTouchListener(delegate);
    }
    holder.addCallback(delegate);
    return drawable;
  }

  private void dispatch(Drawable drawable, MotionEvent me) {
    // No handler means no JS thread to deliver to, so the event is dropped.
    if (handler == null) {
      return;
    }
    int action = me.getActionMasked();
    int action0 = me.getActionIndex();
    // Only five pointers fit the event buffer: 4 header bytes plus 5 records of 12 bytes (id, x,
    // y) end at byte 64, where the 8-byte drawable handle sits, 72 bytes in all.
    if (action0 >= 5) {
      return;
    }
    int count = me.getPointerCount();
    if (count > 5) {
      count = 5;
    }
    sendTouch(drawable, action, count, action0, me);
  }
  private void sendTouch(Drawable drawable, final int action, final int pointerCount, final int actionIndex,
                         MotionEvent me) {
    // One direct buffer is reused; taking it and nulling the field means an event arriving before
    // the previous one is dispatched gets a fresh buffer instead of overwriting data in flight.
    final ByteBuffer event_data = event_buffer == null ? ByteBuffer.allocateDirect(72) : event_buffer;
    event_buffer = null;
    event_data.order(ByteOrder.LITTLE_ENDIAN);
    event_data.clear();
    // Bytes 0 to 3 are left for the header, written on the JS thread; pointer data is copied now
    // from the MotionEvent.
    event_data.position(4);
    for (int i = 0; i < pointerCount; ++i) {
      event_data.putInt(me.getPointerId(i)).
          putFloat(me.getX(i)).
          putFloat(me.getY(i));
    }
    // An absolute put, so it does not move the position after the pointer records.
    event_data.putLong(64, drawable.ptr);
    handler.post(new Runnable() {
      @Override public void run() {
        // Each cancel dispatch lowers the count and index: with 3 pointers the headers carry
        // (count 3, index 2), (2, 1), then (1, 0).
        if (action == MotionEvent.ACTION_CANCEL) {
          // ACTION_CANCEL is dispatched once per pointer, last pointer first.
          for (int i = pointerCount; i > 0; --i) {
            event_data.putInt(0, (action << 8) | 1 | (i << 16) | ((i - 1) << 24));
            Helium.dispatch(ptr, event_data);
          }
        } else {
          // Header layout is 1 in the low byte, action in bits 8 to 15, count in 16 to 23, index
          // in 24 to 31; a pointer-down (5) with 2 pointers at index 1 gives 0x01020501.
          event_data.putInt(0, (action << 8) | 1 | (pointerCount << 16) | (actionIndex << 24));
          Helium.dispatch(ptr, event_data);
        }
        // Returned for reuse only after native dispatch has read it.
        event_buffer = event_data;
      }
    });
  }

  public static void setHostChannel(String name) {
    Helium.channel = name;
  }

  public void setCleanUpHook(CleanUpHook callback) {
    cleanUpHook = callback;
  }

  /**
   * Collect frame data.
   */
  public void openMonitor() {
    if (ptr != 0) {
      Helium.setDebugContextOpenState(ptr, true);
    } else {
      // Before setup the call is deferred to the JS thread, where it reads ptr at run time.
      if (handler != null) {
        handler.post(new Runnable() {
          @Override public void run() {
            Helium.setDebugContextOpenState(ptr, true);
          }
        });
      }
    }
  }

  public void closeMonitor() {
    if (ptr != 0) {
      Helium.setDebugContextOpenState(ptr, false);
    }
  }

  public String getMonitorData() {
    // Null before setup and after cleanup.
    return ptr == 0 ? null : Helium.getDebugContextProfile(ptr);
  }

  public final Bitmap screenshot(int scale) {
    // Uses the first drawable, which must have a view. scale is a right shift: scale 1 turns 1080
    // by 1920 into 540 by 960, a buffer of 540 * 960 * 4 bytes.
    Drawable d = drawables.get(0);
    int w = d.view.getWidth() >> scale, h = d.view.getHeight() >> scale;
    ByteBuffer data = ByteBuffer.allocateDirect(w * h * 4);
    Helium._screenshot(d.ptr, w, h, data);
    data.order(ByteOrder.LITTLE_ENDIAN);
    data.rewind();
    Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    bm.copyPixelsFromBuffer(data);
    return bm;
  }

  public final void setFirstPaintListener(final Runnable r) {
    // The wrapper runs after every frame until the first drawable reports content, then runs r
    // once and removes itself.
    delegate.frameCallback = new Runnable() {
      @Override
      public void run() {
        if (drawables.size() == 0) {
          return;
        }
        if (!Helium.hasContent(drawables.get(0).ptr)) {
          return;
        }
        r.run();
        Log.i("helium", "draw started");
        delegate.frameCallback = null;
      }
    };
  }

  private Surface getSurface(SurfaceHolder holder) {
    // Polls about every 17 ms until a surface exists; an interrupt is swallowed and polling
    // continues, so the caller can block indefinitely.
    while (true) {
      Surface surface = holder.getSurface();
      if (surface == null) {
        try {
          Thread.sleep(17);
        } catch (InterruptedException e) {
        }
      } else {
        return surface;
      }
    }
  }

  public final void setup() {
    boolean useEffectRender = getSetting(Settings.USE_EFFECT_RENDER, false);
    boolean useEffectPlatform = getSetting(Settings.USE_EFFECT_PLATFORM, false);

    if (enable_inspect) {
      Inspect.setRemoteDebugURL(remote_debug_url);
      Inspect.start();
      Inspect.onNewIsolate(title, uuid);
      Inspect.setDevToolConnectCallback(new Runnable() {
        @Override
        public void run() {
        }
      });
    }
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(metrics);

    // The native instance receives the screen density, this object, the optional EGL context, the
    // effect flags, assets and the cache directory path.
    ptr = Helium.setup(metrics.density, this, eglCtxPtr, false, useEffectRender, useEffectPlatform,
      context.getAssets(),context.getCacheDir().getAbsolutePath());
    // On failure no frame loop starts and ptr stays 0, so addView will throw.
    if (ptr == 0) {
      Monitor.impl.onHeliumSetupFail();
      if (setupErrorCallback != null) {
        setupErrorCallback.onSetupError();
      }
    } else {
      choreographer = Choreographer.getInstance();
      choreographer.postFrameCallback(delegate);
    }
    // Cleared in both cases, so the error callback serves one setup attempt only.
    setupErrorCallback = null;
  }
}
