/*
 * Connects the Java host to a native engine: most methods are static native calls keyed by long
 * handles, and the plain static methods are callbacks that forward errors, load media, encode
 * images or drive sensors. Media requests flow outward through the app's media loader or its
 * loader implementation, and the result (an app, a CameraContext, a PlayerContext or null) is
 * handed back to native code through onMediaRequest with the same cb handle. Those contexts are
 * later steered by packed integer states in setMediaState, and the ones in the app's resumables
 * set are paused and resumed with it. setupGame must run before the engine is used, because it
 * loads optional libraries and calls setupEngine.
 */
package com.he;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.he.impl.HeliumPlayerImpl;
import com.he.loader.Library;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Helium {
    private static final String TAG = "Helium";

    /**
     * Media-type bit flags tested with masks in requestMedia: VIDEO is 4 and AUDIO is 8, so a
     * mediaType of 12 asks for both.
     */
    private static final int VIDEO = 1 << 2;
    private static final int AUDIO = 1 << 3;

    /**
     * EXACT (2) makes requestCamera return null rather than fall back to the other-facing camera
     * when the requested one is absent.
     */
    private static final int EXACT = 1 << 1;

    /**
     * Image format codes read by encodeBitmap: JPEG and WEBP map to their compress formats, and
     * any other code, BMP included, produces PNG.
     */
    private static final int BMP = 0x00;
    private static final int JPEG = 0x01;
    private static final int WEBP = 0x02;
    private static final int PNG = 0x03;

    /**
     * Media commands are compared as whole values against the low four bits of a state, not tested
     * as separate bits. SET_VOLUME (5) shares bits with SEEK (4) and PLAY (1) but matches only
     * itself.
     */
    private static final int PLAY = 0b1;
    private static final int PAUSE = 0b10;
    private static final int SEEK = 0b100;
    private static final int SET_VOLUME = 0b101;
    private static final int UPDATE_TEXTURE = 0b110;
    private static final int FOCUS = 0b111;
    private static final int START_RECORD = 0b1000;
    private static final int STOP_RECORD = 0b1001;
    private static final int FOCALLENGTH = 0b1010;
    private static final int SET_LOOP = 0b1011;

    /**
     * Status codes passed to onMediaStatusChange: PlayerContext sends 2 from onRenderStart and 1
     * from onCompletion, which match this constant and VIDEO_COMPLETE.
     */
    private static final int VIDEO_RENDER_START = 0x02;

    /**
     * Further mediaType flags: BACK (1) selects the back camera, and either LANDSCAPE (32) or
     * LANDSCAPE_RIGHT (64) makes requestCamera build a landscape context.
     */
    private static final int BACK = 0b001;
    private static final int BEAUTIFY = 0b010000;

    private static final int LANDSCAPE = 0b100000;
    private static final int LANDSCAPE_RIGHT = 0b1000000;

    private static final int STOP = 0b0;

    private static final int VIDEO_COMPLETE = 0x01;

    /**
     * Monitoring points that onMonitor receives as its first argument. Any other point is ignored.
     */
    private static final int ERR_AU_INIT_FAIL = 1;
    private static final int ERR_EFFECT_LOAD_FAIL = 2;

    /**
     * Copies the watermark's pixels into a direct buffer sized by getByteCount, then passes them
     * to native code with the bitmap's size and the rect's left, top, right and bottom in that
     * order. The rect is read only when a watermark is given. Without a watermark, a null buffer
     * and zeros are passed.
     */
    public static long startRecord(long cb, long callback, Surface surface, int id_audio, Bitmap watermark, RectF rect) {
        if (watermark != null) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(watermark.getByteCount());
            watermark.copyPixelsToBuffer(buffer);
            return startRecord(cb, callback, surface, id_audio, buffer, watermark.getWidth(), watermark.getHeight(), rect.left, rect.top, rect.right, rect.bottom);
        } else {
            return startRecord(cb, callback, surface, id_audio, null, 0, 0, 0, 0, 0, 0);
        }
    }

    /**
     * The ordinal of this enum is what reaches setupEngine (Default 0, LiveStream 1), so
     * reordering the constants changes the value the engine receives.
     */
    public enum AudioInterfaceType {
        Default,
        LiveStream
    }
    public static native long addView(long engine, Surface surface);
    public static native long setup(float logScale, HeliumApp app, long id_audio, boolean screenCapture, boolean backCamera, boolean trace, AssetManager assetManager, String cacheDir);

    private static native void setupEngine(int type, int sizeOfPbo);

    public static void setupGame(HeliumApp app) {
        setupGame(app, AudioInterfaceType.Default);
    }

    /**
     * When the RTC engine setting is exactly "rtc", two context utility classes are found by
     * reflection and initialized with the app context before the RTC libraries are loaded. A
     * reflection failure is only logged, and loading still goes ahead.
     */
    public static void setupGame(HeliumApp app, AudioInterfaceType interfaceType) {
        // initialize ContextUtils
        String rtcBase = app.getSetting(HeliumApp.Settings.RTC_ENGINE, "");
        com.he.loader.Log.e(TAG, "rtcBase:" + rtcBase);
        if (rtcBase != null && rtcBase.equals("rtc")) {
            try {
                Class<?> contextUtilsClass = Class.forName("com.bytedance.bae.base.ContextUtils");
                contextUtilsClass.getMethod("initialize", Context.class).invoke(null, app.context);
                contextUtilsClass = Class.forName("com.ss.video.rtc.base.utils.RtcContextUtils");
                contextUtilsClass.getMethod("initialize", Context.class).invoke(null, app.context);
            } catch (Exception e) {
                e.printStackTrace();
                com.he.loader.Log.e(TAG, e);
            }
            loadBytertc();
        }
        // The PBO count comes from a string setting with a default of "1". A non-numeric value
        // throws NumberFormatException out of this method before setupEngine runs.
        int asize = Integer.parseInt(app.getSetting(HeliumApp.Settings.ANDROID_PBO_COUNT, "1"));
        setupEngine(interfaceType.ordinal(), asize);
        // This runs after setupEngine, so the debug option it may set reaches an engine that has
        // already been set up; channel must be assigned before setupGame for the check to pass.
        checkDynamicDebugOptions();
    }

    /**
     * Volatile flags that record which optional library step succeeded. isRTCLoaded is exposed
     * through the accessor below.
     */
    private static volatile boolean isByteNNLoaded = false;
    private static volatile boolean isAudioLoaded = false;
    private static volatile boolean isRTCLoaded = false;
    public static boolean isRTCLoaded() {
        return isRTCLoaded;
    }
    // bytenn, byteaudio and bytertc are loaded in turn; each step needs the previous one to have loaded
    public static void loadBytertc() {
        // Does nothing if the host has not registered a load callback. Each flag is read right
        // after its loadSoInHost request returns, so the next library is requested only if the
        // previous callback has already set its flag by then.
        HeliumApp.LoadSoInHostCallback loadCB = HeliumApp.loadSoInHostCallback;
        if (loadCB != null) {
            loadCB.loadSoInHost("libbytenn.so", new HeliumApp.LoadSoCallback() {
                @Override
                public void complete(boolean success, String errMsg) {
                    if (success) {
                        try {
                            Library.load("bytenn");
                            isByteNNLoaded = true;
                        } catch (Throwable e) {
                            e.printStackTrace();
                            isByteNNLoaded = false;
                            com.he.loader.Log.e(TAG, e);
                        }
                    } else {
                        com.he.loader.Log.e(TAG, errMsg);
                    }
                }
            });
            if (!isByteNNLoaded) {
                return;
            }

            HeliumApp.loadSoInHostCallback.loadSoInHost("libbyteaudio.so", new HeliumApp.LoadSoCallback() {
                @Override
                public void complete(boolean success, String errMsg) {
                    if (success) {
                        try {
                            Library.load("byteaudio");
                            isAudioLoaded = true;
                        } catch (Throwable e) {
                            e.printStackTrace();
                            isAudioLoaded = false;
                            com.he.loader.Log.e(TAG, e);
                        }
                    } else {
                        com.he.loader.Log.e(TAG, errMsg);
                    }
                }
            });
            if (!isAudioLoaded) {
                return;
            }

            // Both the RTC library and the helium-rtc bridge must load for isRTCLoaded to become
            // true. A throw from either leaves it false.
            HeliumApp.loadSoInHostCallback.loadSoInHost("libbytertc.so", new HeliumApp.LoadSoCallback() {
                @Override
                public void complete(boolean success, String errMsg) {
                    if (success) {
                        try {
                            Library.load("bytertc");
                            Library.load("helium-rtc");
                            isRTCLoaded = true;
                        } catch (Throwable e) {
                            e.printStackTrace();
                            isRTCLoaded = false;
                            com.he.loader.Log.e(TAG, e);
                        }
                    } else {
                        com.he.loader.Log.e(TAG, errMsg);
                    }
                }
            });
        }
    }
    /**
     * The i18n library is optional: if it fails to load, the failure is logged at debug level and
     * ignored.
     */
    public static void setupI18n() {
        try {
            Library.load("helium-i18n");
        } catch (Throwable e) {
            com.he.loader.Log.d(TAG, "i18n not loaded");
        }
    }
    public static native void cleanup(long cb);


    public static native void dispatch(long cb, ByteBuffer item);
    public static native long startAudioCapture(long engine, Object cb);
    public static native void stopAudioCapture(long engine);
    public static native void setBgmVolumeForLive(float bgmVolume);
    public static native void setMicVolumeForLive(float micVolume);
    public static native long startAudioCaptureForLive(long engine, Object cb);
    public static native void stopAudioCaptureForLive(long engine);
    public static native void startMicrophoneForLive();
    public static native void stopMicrophoneForLive();
    public static native void flushAudioCapture(long engine);
    public static native void initAudioEngine(long engine);
    public static native void onSurfaceCreated(long engine, long cb, Surface surface);
    public static native void onSurfaceChanged(long engine, long cb, int width, int height);
    public static native void onSurfaceDestroyed(long engine, long cb);
    public static native void doFrame(long engine);
    public static native boolean hasContent(long clock);
    public static native void setDrawableOffScreenDrawFrameNum(long engine, int frameNum);
    public static native void setDrawableOffScreenDrawFrameSize(long engine, int width, int height);
    public static native void setDrawableOffScreenDrawFrameCallback(long engine, IOffscreenDrawFrameCallback offscreenDrawFrameCallback);
    public static native void setDrawableOffScreenFrameState(long engine, long cb, int state, boolean active);
    public static native void onPause(long engine);
    public static native void onResume(long engine);
    public static native void setCpuImageMemoryMonitorState(boolean open);
    public static native void setDebugContextOpenState(long engine, boolean open);
    public static native String getDebugContextProfile(long engine);
    public static native void flushRecord(long cb, long callback);
    public static native void stopRecord(long cb, long callback);
    public static native void _screenshot(long cb, int width, int height, ByteBuffer data);
    public static native long startRecord(long cb, long callback, Surface surface, int id_audio, ByteBuffer watermark, int watermarkW, int watermarkH, float x, float y, float w, float h);

    /**
     * Forwards a script error string to the host's registered handler and drops it when no handler
     * is set. onFatalError does the same with the fatal handler.
     */
    private static void onUncaughtException(String err) {
        HeliumApp.ScriptErrorHandler handler = HeliumApp.uncaughtExceptionHandler;
        if(null != handler) {
            handler.handle(err);
        }
    }

    private static void onFatalError(String err) {
        HeliumApp.ScriptErrorHandler handler = HeliumApp.fatalErrorHandler;
        if(null != handler) {
            handler.handle(err);
        }
    }

    /**
     * Instantiates the configured player class through its no-argument constructor. If reflection
     * cannot construct it, the failure is logged and the default implementation is returned.
     */
    static IHeliumPlayer createPlayerInstance() {
        try {
            return PlayerClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            com.he.loader.Log.e(TAG, "Failed to construct player instance, use default impl instead.", e);
            return new HeliumPlayerImpl();
        }
    }

    /**
     * Read on every player creation, so setPlayerClass affects later loads and the players that
     * PlayerContext.resume re-creates, but not players that already exist.
     */
    private static Class<? extends IHeliumPlayer> PlayerClass = HeliumPlayerImpl.class;
    public static void setPlayerClass(Class<? extends IHeliumPlayer> clazz) {
        PlayerClass = clazz;
    }

    /**
     * Compared against "local_test" in checkDynamicDebugOptions.
     */
    public static volatile String channel = "";

    /**
     * Turns on debug option 0 only when channel is "local_test" and a flag file exists under the
     * external storage Android/data directory. Any exception, for example from storage access, is
     * printed and swallowed.
     */
    private static void checkDynamicDebugOptions() {
        try {
            String externalPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/";
            File file = new File(externalPath + "helium_live_audio_record.flag");
            if ("local_test".equals(channel) && file.exists()) {
                Log.e(TAG, "[helium] setDebugOption: 成功");
                Log.e(TAG, externalPath);
                // option 0: live audio record
                setDebugOption(0, true);
            } else {
                Log.e(TAG, "[helium] setDebugOption: 失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Translates a native monitoring event into a Monitor call. An effect load failure is wrapped
     * in an UnsatisfiedLinkError whose message is the native message followed by the code.
     */
    private static void onMonitor(int point, int code, int heliumCode, String msg) {
        switch (point) {
            case ERR_AU_INIT_FAIL:
                Monitor.impl.onAurumInitFail(code, heliumCode);
                break;
            case ERR_EFFECT_LOAD_FAIL:
                UnsatisfiedLinkError err = new UnsatisfiedLinkError(msg + " code " + code);
                Monitor.impl.onLoadEffectFail(err);
                break;
        }
    }

    private static native void onMediaStatusChange(long surface, int type);

    /**
     * Wraps raw ARGB_8888 pixels in a new bitmap and compresses it. The buffer must hold at least
     * width × height × 4 bytes, and null is returned when compress reports failure.
     */
    private static byte[] encodeBitmap(ByteBuffer pixels, int mime, int width, int height, int quality) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        Bitmap.CompressFormat format = mime == JPEG?Bitmap.CompressFormat.JPEG:(mime==WEBP?Bitmap.CompressFormat.WEBP:Bitmap.CompressFormat.PNG);
        // initial buffer capacity: a quarter of the pixel count plus 256 bytes
        ByteArrayOutputStream stream = new ByteArrayOutputStream((width * height)/4 + 256);
        // The stream starts at width × height / 4 + 256 bytes and grows as needed; for 640 × 480
        // that is 76800 + 256 = 77056 bytes.
        if (bitmap.compress(format, quality, stream)) {
            return stream.toByteArray();
        }
        return null;
    }

    private static void setPreferredFPS(HeliumApp app, int fps) {
        app.setPreferredFPS(fps);
    }

    private static native void onMediaRequest(long cb, Object context);
    private static native void onRecordRequest(long cb, Object context);

    /**
     * Four-slot array that no code shown here reads or writes.
     */
    private static double[] euler = new double[4];

    private static native void sendOrientationData(float dp1, float dp2, float dp3, float steps_since_boot, long timestamp);
    private static native void sendGyroscopeData(float x, float y, float z, long timestamp);

    /**
     * Set by initSensors. startSensors and stopSensors dereference sensorManager, so initSensors
     * must run first.
     */
    static SensorManager sensorManager;
    static Sensor rotationSensor;
    static Sensor gyroscopeSensor;

    private static void initSensors(HeliumApp app) {
        sensorManager = (SensorManager) app.context.getSystemService(Context.SENSOR_SERVICE);
        gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
    }

    /**
     * Unregisters first so repeated calls do not stack registrations. It returns true only if both
     * sensors register, and because of the short-circuit, the gyroscope is not registered when the
     * rotation sensor fails.
     */
    private static boolean startSensors(int interval) {
        // drop any previous registration first
        sensorManager.unregisterListener(orientationListener);
        return sensorManager.registerListener(orientationListener, rotationSensor, interval)
                && sensorManager.registerListener(orientationListener, gyroscopeSensor, interval);
    }

    private static void stopSensors() {
        sensorManager.unregisterListener(orientationListener);
    }

    /**
     * Routes game rotation vector events (the first four values) and gyroscope events (three
     * values), each with its nanosecond timestamp, to the matching native sink. Accuracy changes
     * are ignored.
     */
    private static SensorEventListener orientationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {

                sendOrientationData(event.values[0], event.values[1], event.values[2], event.values[3], event.timestamp);

            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {

                sendGyroscopeData(event.values[0], event.values[1], event.values[2], event.timestamp);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private static native void setDebugOption(int id, boolean on);

    private static final Set<IHeliumPlayer> players = new CopyOnWriteArraySet<>();

    /**
     * Resolves the path through the loader. A null Uri answers the request with null straight
     * away; otherwise a player is prepared while the video rotation is read in parallel.
     */
    private static void loadMedia(HeliumApp app, String cwdRelativePath, long cb) throws IOException {
        Uri uri = app.loader.impl.loadMedia(cwdRelativePath);
        if (uri == null) {
            onMediaRequest(cb, null);
            return;
        }
        IHeliumPlayer player = createPlayerInstance();
        // The player stays in the players set while it prepares and is removed once it reports
        // prepared or an error.
        players.add(player);
        // Waits for two independent events, onPrepared and setRotation, in either order. Only when
        // both have arrived does it build the PlayerContext and answer the request.
        final class MediaListener implements IHeliumPlayer.IHeliumPlayerListener {
            private PlayerContext handle = null;
            private boolean hasRotation = false;
            private int rotation = 0;
            private boolean prepared = false;
            public void setRotation(int rotation) {
                this.hasRotation = true;
                this.rotation = rotation;
                checkPrepared();
            }
            @Override
            public boolean onError(IHeliumPlayer player, Object what) {
                player.setListener(null);
                players.remove(player);
                player.release();
                onMediaRequest(cb, handle);
                return true;
            }
            @Override
            public void onCompletion(IHeliumPlayer mp) {
            }
            @Override
            public void onRenderStart(IHeliumPlayer mp) {
            }
            private void checkPrepared() {
                // 等待 onPrepared 和 获取视频 rotation 完成
                if (prepared && hasRotation) {
                    // The context reads the video size and duration from the player, which is why
                    // this waits for onPrepared.
                    handle = new PlayerContext(app, uri, player, rotation);
                    onMediaRequest(cb, handle);
                }
            }
            @Override
            public void onPrepared(IHeliumPlayer mp) {
                // Detaching here leaves later player events to whatever listener the PlayerContext
                // installs in resume.
                player.setListener(null);
                players.remove(player);
                prepared = true;
                checkPrepared();
            }
        }
        MediaListener listener = new MediaListener();

        // the rotation is read on a worker thread and handed back to the calling thread's looper
        Handler handler = new Handler(Looper.myLooper());
        // A single-thread executor runs the metadata read. shutdown lets the submitted task finish
        // and then ends the thread without blocking this method.
        ExecutorService myExecutor = Executors.newSingleThreadExecutor();
        myExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final int rotation = getVideoRoration(uri.toString());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.setRotation(rotation);
                    }
                });
            }
        });
        myExecutor.shutdown();

        // The listener is attached before prepare, so a prepared or error event from prepare is
        // not missed.
        player.setListener(listener);
        player.setDataSource(uri.toString());
        player.prepare();
    }

    // 获取视频旋转角度
    public static int getVideoRoration(String path) {
        // Returns the rotation stored in the video's metadata. Any failure, including a null path
        // or missing metadata (parseInt of null), is logged and yields 0. The retriever is
        // released in every case, and a release failure is only logged.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        int rotation = 0;
        try {
            if (path != null) {
                mmr.setDataSource(path, new HashMap<String, String>());
            }
            rotation = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)); // 视频旋转方向
        } catch (Exception e) {
            com.he.loader.Log.e(TAG, "getVideoRoration MediaMetadataRetriever exception " +  e);
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                com.he.loader.Log.e(TAG, "getVideoRoration MediaMetadataRetriever release exception " + e);
            }
        }
        return rotation;
    }

    /**
     * Decodes the mediaType bits, for example 4 | 1 = 5 for back-camera video only, and asks the
     * app's media loader for permission-style access with the matching facing mode.
     */
    private static void requestMedia(HeliumApp app, int mediaType, long cb) {

        boolean wantVideo = 0 != (mediaType & VIDEO);
        boolean wantAudio = 0 != (mediaType & AUDIO);

        boolean back = (mediaType & BACK) != 0;

        // Answers the request once only: repeat responses are ignored because of the called flag.
        class Callback implements MediaLoader.Responder {
            private boolean called = false;
            @Override
            public void onResponse(boolean success) {
                if (called) {
                    return;
                }
                called = true;
                if (!success) {
                    onMediaRequest(cb, null);
                    return;
                }
                // Audio-only requests need no camera, so the request is answered with the app
                // itself.
                if (0 == (mediaType & VIDEO)) {
                    // no video requested: the app itself answers the request
                    onMediaRequest(cb, app);
                    return;
                }

                // A camera that cannot be found or opened, or an exception from requestCamera,
                // answers the request with null. A successful context joins resumables so app
                // pause and resume reach it.
                VideoContext context = null;
                try {
                    context = CameraContext.requestCamera(mediaType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (context != null) {
                    app.resumables.add(context);
                }
                onMediaRequest(cb, context);
            }
        }

        app.mediaLoader.onRequest(wantAudio, wantVideo, back ? MediaLoader.FacingMode.ENVIRONMENT : MediaLoader.FacingMode.USER, new Callback());
    }

    private static void startRecord(HeliumApp app, CameraContext ctx, String saveToFile, int screenOrientation, int duration, boolean withAudio) {
        ctx.startRecord(app, saveToFile, screenOrientation, duration, withAudio);
    }

    private static void setMediaState(HeliumApp app, VideoContext context, int state, long value) {
        context.setMediaState(app, state, value);
    }

    private static float getCurrentTime(PlayerContext context) {
        return context.getCurrentTime();
    }

    /**
     * Seconds from the monotonic nanosecond clock, suitable for measuring intervals but not tied
     * to wall-clock time.
     */
    private static double getTimeStamp() {
        return System.nanoTime() / 1e9;
    }

    private static String getSoPluginDir() {
        return Library.getSoPluginDir();
    }

    private static String getMiniAppSoPluginDir() {
        return Library.getMiniAppSoPluginDir();
    }

    /**
     * Directory where the platform installed this app's native libraries.
     */
    private static String getInstallPath(HeliumApp app) {
        return app.context.getApplicationInfo().nativeLibraryDir;
    }

    /**
     * Base for media sources that feed a SurfaceTexture. It holds the dimensions reported to
     * native code and handles the state commands shared by camera and player.
     */
    static abstract class VideoContext implements HeliumApp.StateCallback {

        final int width, height;
        final int duration;
        final int rotation;
        /**
         * Not assigned by any Java code shown here. PlayerContext checks it for zero before
         * sending completion status.
         */
        protected long _ptr;
        VideoContext(int width, int height, int duration, int rotation) {
            this.width = width;
            this.height = height;
            this.duration = duration;
            this.rotation = rotation;
        }

        abstract void release();

        /**
         * Only the low four bits of state select the command. Subclasses handle their own commands
         * first and then call this, so PLAY here runs after the subclass has created the texture
         * that resume needs.
         */
        void setMediaState(HeliumApp app, int state, long value) {
            // STOP and PAUSE both remove this context from resumables so an app-level resume does
            // not restart it, while PLAY adds it back.
            switch (state & 0x0F) {
                case STOP:
                    release();
                    app.resumables.remove(this);
                    break;
                case PAUSE:
                    pause(HeliumApp.StateCallback.CallType.JSBridge);
                    app.resumables.remove(this);
                    break;
                case PLAY:
                    resume(HeliumApp.StateCallback.CallType.JSBridge);
                    app.resumables.add(this);
                    break;
                // Latches the newest frame into the texture. The texture is created by a prior
                // PLAY carrying a nonzero texture id, so UPDATE_TEXTURE before that dereferences
                // null.
                case UPDATE_TEXTURE:
                    texture.updateTexImage();
                    break;
            }
        }

        /**
         * Created from a GL texture id that is packed into a PLAY state, and released by
         * release().
         */
        SurfaceTexture texture;

    }

    /**
     * Camera preview into a SurfaceTexture, with optional MP4 recording through MediaRecorder.
     * While mediaRecorder is non-null the camera is shared with the recorder, so pause and resume
     * act on the recorder instead of releasing the camera.
     */
    static class CameraContext extends VideoContext {

        private boolean isRecording = false;
        private boolean previewing = false;

        /**
         * Non-null exactly while a recording session exists. startRecord sets it, and
         * releaseRecorder or stopRecord clears it.
         */
        private MediaRecorder mediaRecorder;
        final boolean landscape;
        final int cameraId;
        Camera camera;
        private int videoDuration;
        private int recordMode;
        String path = "";
        /**
         * 0 means no error, 1 an invalid output path, 2 an exception while starting, and after a
         * recorder error callback it holds that callback's extra code.
         */
        int recordError;

        /**
         * Tries to open the camera up to four times, reporting each failure with its attempt
         * index. It sleeps 100, 200, then 300 ms between attempts (600 ms at most) and returns
         * null after the fourth failure.
         */
        private static Camera openCamera(int cameraId) {
            Camera camera;
            for (int i = 0; ; ++i) {
                try {
                    camera = Camera.open(cameraId);
                    break;
                } catch (Exception e) {
                    Monitor.impl.onCameraOpenFail(cameraId, i, e);
                    if (i == 3) {
                        return null;
                    } else {
                        try {
                            Thread.sleep((i + 1) * 100);
                        } catch (InterruptedException ex) {}
                    }
                }
            }
            return camera;
        }

        /**
         * Picks the first back-facing and first front-facing camera ids, stopping the scan once
         * both are found.
         */
        static CameraContext requestCamera(int mediaType) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int backCameraId = -1;
            int frontCameraId = -1;
            for (int i = 0, n = Camera.getNumberOfCameras(); i < n; ++i) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK && backCameraId == -1) {
                    backCameraId = i;
                }
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && frontCameraId == -1) {
                    frontCameraId = i;
                }
                if (backCameraId != -1 && frontCameraId != -1) {
                    break;
                }
            }
            // The ids can only be equal when both are -1, meaning no front or back camera exists.
            if (backCameraId == frontCameraId) {
                return null;
            }
            int cameraId = -1;
            // Example: mediaType 1 (BACK) on a device with only a front camera falls back to the
            // front camera, but 1 | 2 (BACK | EXACT) returns null.
            if ((mediaType & BACK) != 0) {
                if (backCameraId != -1) {
                    cameraId = backCameraId;
                } else if ((mediaType & EXACT) != 0) {
                    return null;
                } else {
                    cameraId = frontCameraId;
                }
            } else {
                if (frontCameraId != -1) {
                    cameraId = frontCameraId;
                } else if ((mediaType & EXACT) != 0) {
                    return null;
                } else {
                    cameraId = backCameraId;
                }
            }
            if (cameraId == -1) {
                return null;
            }
            Camera camera = openCamera(cameraId);
            if (camera == null) {
                return null;
            }
            Camera.Parameters parameters = camera.getParameters();
            int width = 0, height = 0;
            // Chooses the supported preview size with the greatest height not above 720. From
            // 1920×1080, 1280×720 and 640×480 this picks 1280×720; if every size is taller, width
            // and height stay 0.
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (size.height <= 720 && size.height > height) {
                    width = size.width;
                    height = size.height;
                }
            }
            boolean landscape = (mediaType & (LANDSCAPE | LANDSCAPE_RIGHT)) != 0;
            return new CameraContext(landscape, width, height, cameraId, camera);
        }

        CameraContext(boolean landscape, int width, int height, int cameraId, Camera camera) {
            // Portrait contexts swap the camera's dimensions, so a 1280×720 preview is reported as
            // 720 wide and 1280 high; resume swaps them back when setting the preview size.
            super(landscape?width:height, landscape?height:width, 0, 0);
            this.landscape = landscape;
            this.cameraId = cameraId;
            this.camera = camera;
        }

        @Override
        void release() {
            // Pausing first releases the camera, unless a recording holds it, before the texture
            // it previews into is released.
            pause(HeliumApp.StateCallback.CallType.JSBridge);
            if (null != texture) {
                texture.release();
                texture = null;
            }
        }

        @Override
        public void pause(HeliumApp.StateCallback.CallType callType) {
            // The camera is released only when no recorder is attached, because the recorder still
            // uses it. MediaRecorder.pause exists only from API 24, so on older versions the
            // recording keeps running while paused.
            if(null != camera && null == mediaRecorder) {
                camera.stopPreview();
                camera.lock();
                camera.release();
                camera = null;
            }

            if(null != mediaRecorder) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mediaRecorder.pause();
                }
            }
            previewing = false;
        }

        @Override
        public void resume(HeliumApp.StateCallback.CallType callType) {
            // resume does nothing until PLAY has supplied a texture, and it re-opens a camera that
            // pause released.
            if (previewing) {
                return;
            }
            if (null == texture) {
                return;
            }
            if (null == camera && (camera = openCamera(cameraId)) == null) {
                return;
            }
            // With an active recorder the preview is not reconfigured: only the recording resumes.
            if (null != mediaRecorder) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mediaRecorder.resume();
                }
                isRecording = true;
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            // For the portrait example, width 720 and height 1280 yield setPreviewSize(1280, 720),
            // the camera's native orientation.
            parameters.setPreviewSize(landscape ? width : height, landscape ? height : width);
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            try {
                camera.setPreviewTexture(texture);
            } catch (IOException e) {
            }
            camera.startPreview();
            previewing = true;
        }

        /**
         * Handles recording, focus, zoom and texture creation, then passes every state to the base
         * class, so STOP, PAUSE, PLAY and UPDATE_TEXTURE also take effect.
         */
        void setMediaState(HeliumApp app, int state, long value) {
            switch (state & 0x0F) {
                // For recording commands value is the native callback handle: the recorder is
                // stopped first, and the callback then receives this context with its path and
                // recordError.
                case STOP_RECORD:
                    stopRecord(value, this);
                    onRecordRequest(value, this);
                    break;
                case FOCUS:
                    // Autofocus is only requested while a preview is running, and a failure is
                    // logged.
                    if (camera == null || !previewing) {
                        break;
                    }
                    try {
                        camera.autoFocus(null);
                    } catch (Exception e) {
                        com.he.loader.Log.e(TAG, "autoFocus fail: ", e);
                    }
                    break;
                case FOCALLENGTH:
                    try {
                        // value carries the raw bits of a double zoom factor: 2.0 becomes zoom
                        // 200, comparable with the zoom ratios Android reports in hundredths.
                        int zoom = (int) (100 * Double.longBitsToDouble(value));
                        Camera.Parameters parameters = camera.getParameters();
                        if (parameters.isZoomSupported()) {
                            int currentZoomId = 0;
                            // Example with ratios [100, 150, 200, 300]: zoom 200 selects index 2;
                            // 250 selects index 3, the first ratio that reaches it; 400 exceeds
                            // the largest and also gets index 3; anything below 100 stays at index
                            // 0.
                            int maxZoomId = parameters.getMaxZoom() + 1;
                            List<Integer> zoomArray = parameters.getZoomRatios();
                            if (zoom >= 100) {
                                currentZoomId = maxZoomId - 1;
                                if (zoomArray.get(maxZoomId - 1) >= zoom) {
                                    // first zoom ratio that reaches the requested one
                                    currentZoomId = zoom;
                                    for (int i : zoomArray) {
                                        if ((zoom - i) <= 0) {
                                            currentZoomId = zoomArray.indexOf(i);
                                            break;
                                        }
                                    }
                                }
                            }
                            parameters.setZoom(currentZoomId);
                            camera.setParameters(parameters);
                        } else {
                            Log.e(TAG, "不支持变焦");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PLAY:
                    // Bits 8 to 31 of the state hold the GL texture id. For example, state 0x581
                    // is PLAY (1) with texture id 5, and a zero id keeps the existing texture.
                    int textureId = (state >> 8) & 0xFFFFFF;
                    if (textureId != 0) {
                        texture = new SurfaceTexture(textureId);
                    }
                    break;
            }
            super.setMediaState(app, state, value);
        }

        public boolean startRecord(HeliumApp app, String saveToFile, int screenOrientation, int duration, boolean withAudio) {
            // Refuses to start a second recording. Duration is clamped to 1–60 seconds, with 10
            // used for any value of 0 or less, and an out-of-range orientation mode becomes 0.
            if(isRecording) return false;
            try{
                recordMode = screenOrientation;
                videoDuration = duration; //second
                if(videoDuration <= 0) videoDuration = 10;
                if(videoDuration > 60) videoDuration = 60;

                if(recordMode < 0 || recordMode > 3) recordMode = 0;

                // The camera must be unlocked before MediaRecorder.setCamera can use it.
                // releaseRecorder re-locks it on the failure paths.
                camera.unlock();

                int videoWidth = 1280;
                int videoHeight = 720;
                recordError = 0;

                mediaRecorder = new MediaRecorder();
                mediaRecorder.setCamera(camera);

                // Camera id 1 gets a 270-degree orientation hint and every other id gets 90.
                if(cameraId == 1 ){
                    mediaRecorder.setOrientationHint(270);
                }else{
                    mediaRecorder.setOrientationHint(90);
                }

                // MediaRecorder requires sources to be set before the output format and encoders
                // after it, which this order follows.
                if(withAudio) {
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                }
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

                mediaRecorder.setVideoFrameRate(30);
                if(withAudio) {
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                }
                mediaRecorder.setVideoSize(videoWidth, videoHeight);

                int videoBitrate = 0;
                // Bitrate scales with the mode: mode 0 gives 1280 × 720 = 921600, mode 1 gives
                // 1843200, mode 2 gives 2764800, and mode 3 uses 20 × 80 × 576 = 921600.
                if(recordMode >= 0 && recordMode < 3) {
                    videoBitrate = videoHeight * videoWidth * (recordMode + 1);
                }else {
                    videoBitrate = 20 * 80 * 576;
                }
                mediaRecorder.setVideoEncodingBitRate(videoBitrate);

                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                File outputDir = app.context.getExternalCacheDir();


                // An empty, missing or "undefined" file name sets recordError 1 and releases the
                // recorder without starting.
                if(null == saveToFile || saveToFile.equals("") || saveToFile.equals("undefined")) {
                    recordError = 1;
                    releaseRecorder();
                    return false;
                }
                File outputFile = new File(outputDir, saveToFile);
                // The output must resolve inside the external cache directory. If that directory
                // is unavailable, an empty path is used as the base for the check.
                if (!isInsideDir(outputDir != null ? outputDir : new File(""), outputFile)) {
                    recordError = 1;
                    releaseRecorder();
                    return false;
                }
                path = outputFile.getPath();


                mediaRecorder.setOutputFile(path);
                // setMaxDuration takes milliseconds, so a 10-second clamp becomes 10000.
                mediaRecorder.setMaxDuration(videoDuration * 1000);

                mediaRecorder.prepare();
                mediaRecorder.start();

                isRecording = true;

                return true;

            }catch(Exception e){
                // On any failure the recorder is released, the camera re-locked and the preview
                // restarted, so the context goes back to plain preview with recordError 2.
                e.printStackTrace();
                releaseRecorder();
                if(null != camera) {
                    camera.startPreview();
                    previewing = true;
                }
                recordError = 2;
                isRecording = false;
            }

            return false;
        }

        /**
         * Compares canonical paths, which resolves ".." and symbolic links. The separator suffix
         * keeps "/cache2/a" from matching a directory "/cache".
         */
        private static boolean isInsideDir(File dir, File file) throws IOException {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        }

        private void releaseRecorder() {
            if (null != mediaRecorder) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            // Re-locking gives the camera back to this process after MediaRecorder used it.
            if (null != camera) {
                camera.lock();
            }
        }

        /**
         * The error listener is installed before stopping, so a recorder error still stops and
         * releases the recorder, stores the error code, answers the native callback and restarts
         * the preview through pause then resume.
         */
        public void stopRecord(long value, CameraContext context) {
            if(null != mediaRecorder) {
                mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                    @Override
                    public void onError(MediaRecorder mr, int what, int extra) {
                        mr.setOnErrorListener(null);
                        mr.stop();
                        mr.release();
                        mediaRecorder = null;
                        isRecording = false;
                        recordError = extra;
                        onRecordRequest(value, context);
                        // reopen preview
                        context.pause(null);
                        context.resume(null);
                    }
                });
                // A normal stop releases the recorder and clears the recording state. reconnect
                // below then re-acquires the camera after MediaRecorder use, and the preview
                // restarts.
                if(isRecording){
                    mediaRecorder.stop();
                    mediaRecorder.reset();
                    mediaRecorder.release();
                    mediaRecorder.setOnErrorListener(null);
                    mediaRecorder = null;
                    isRecording = false;
                }

                if(null != camera) {
                    try {
                        camera.reconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    camera.startPreview();
                    previewing = true;
                }

            }

        }
    }

    /**
     * Video playback into a SurfaceTexture-backed Surface. It is created once the player is
     * prepared, takes over as the player's listener when playing, and reports completion and first
     * render to native code.
     */
    static class PlayerContext extends VideoContext implements IHeliumPlayer.IHeliumPlayerListener {

        final Uri uri;
        final HeliumApp app;
        Surface surface;
        IHeliumPlayer player;
        boolean isComplete;
        boolean loop;
        float volume;

        PlayerContext(HeliumApp app, Uri uri, IHeliumPlayer player, int rotation) {
            // The size and duration are read from the prepared player, so the context must be
            // built after onPrepared.
            super(player.getVideoWidth(), player.getVideoHeight(), player.getDuration(), rotation);
            this.app = app;
            this.uri = uri;
            this.player = player;
        }

        @Override
        void release() {
            // Releases the player, then the surface, then the texture it wraps. A later resume
            // re-creates the player from the stored uri.
            if (null != player) {
                player.release();
                player = null;
            }
            if (null != surface) {
                surface.release();
                surface = null;
            }
            if (null != texture) {
                texture.release();;
                texture = null;
            }
        }

        @Override
        public void resume(HeliumApp.StateCallback.CallType callType) {
            // After release the player is rebuilt asynchronously: it is prepared with this context
            // as listener, and onPrepared starts playback.
            if (player == null) {
                player = createPlayerInstance();
                try {
                    player.setDataSource(uri.toString());
                } catch (IOException ignored) {
                }
                player.setListener(this);
                player.prepare();
                player.setSurface(surface);
                return;
            }
            player.setSurface(surface);
            player.setVolume(volume, volume);
            // A system-initiated resume, such as returning to the page, does not restart a
            // non-looping video that has finished. A bridge PLAY always plays and clears
            // isComplete.
            if (CallType.SystemCall == callType) {
                // 检测到页面切回，视频未复位且未播放完，才启动播放
                if (!(isComplete && !loop)) {
                    player.play();
                    isComplete = false;
                    player.setListener(this);
                }
            } else {
                player.play();
                isComplete = false;
                player.setListener(this);
            }
        }

        @Override
        public void pause(HeliumApp.StateCallback.CallType callType) {
            // A player in a state that cannot pause throws IllegalStateException, which is ignored
            // here.
            if (null != player) {
                try {
                    player.pause();
                } catch (IllegalStateException ignored) {

                }
            }
        }

        @Override
        void setMediaState(HeliumApp app, int state, long value) {
            // Bit 0x80 of the state is the loop flag for SET_LOOP, PLAY and SEEK. For PLAY and
            // SET_VOLUME, value holds the raw bits of a double volume.
            switch (state & 0x0F) {
                // 设置视频参数
                case SET_LOOP:
                    loop = (state & 0x80) != 0;
                    break;
                case PLAY:
                    // A nonzero id in bits 8 to 31 creates a new texture and a Surface over it,
                    // which resume later hands to the player.
                    if ((state >> 8) != 0) {
                        texture = new SurfaceTexture((state >> 8) & 0xFFFFFF);
                        surface = new Surface(texture);
                    }
                    loop = (state & 0x80) != 0;
                    volume = (float) Double.longBitsToDouble(value);
                    break;
                case SEEK:
                    loop = (state & 0x80) != 0;
                    if (null != player) {
                        // The seek position arrives as seconds in double bits and is converted to
                        // milliseconds: 2.5 becomes 2500.
                        player.seekTo((int) (1000 * Double.longBitsToDouble(value)));
                    }
                    break;
                case SET_VOLUME:
                    volume = (float) Double.longBitsToDouble(value);
                    if (null != player) {
                        player.setVolume(volume, volume);
                    }
                    break;
            }
            super.setMediaState(app, state, value);
        }

        float getCurrentTime() {
            if (player == null) {
                return 0;
            }
            // Reports 0 seconds once a non-looping video has finished; otherwise it converts the
            // millisecond position, so 1500 becomes 1.5.
            if (this.isComplete) {
                return 0;
            }
            return ( ((float) player.getCurrentPosition() / (float) 1000));
        }

        @Override
        public void onPrepared(IHeliumPlayer mp) {
            // Used when resume re-created the player, so playback starts as soon as it is ready.
            mp.play();
        }

        @Override
        public boolean onError(IHeliumPlayer mp, Object what) {
            // Returning false leaves the error unhandled here.
            return false;
        }

        @Override
        public void onCompletion(IHeliumPlayer mp) {

            // Looping restarts from 0 instead of marking completion, so getCurrentTime keeps
            // reporting the position.
            if(loop == true) {
                if (!mp.isPlaying()){
                    mp.play();
                }
                mp.seekTo(0);
            } else {
                isComplete = true;
            }
            // Completion status 1 is sent only once _ptr is nonzero, while onRenderStart sends
            // status 2 without that check.
            if (this._ptr != 0) {
                onMediaStatusChange(_ptr, 1);
            }
        }

        @Override
        public void onRenderStart(IHeliumPlayer mp) {
            onMediaStatusChange(_ptr, 2);
        }
    }
}
