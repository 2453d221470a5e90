/*
 * Runs a mini game inside a host FragmentActivity. onCreate builds a layered view tree: the game
 * surface, a splash mask, component and overlay layers, the loading view and a keyboard input bar.
 * It also creates the heliumApp engine and, unless remote debugging defers it to onRuntimeInit,
 * the JS runtime, the surface binding and performance monitoring. After the mini app is installed,
 * startGame loads game.js into that runtime and then starts later subsystems on a background
 * executor. Lifecycle and host callbacks pause and resume the engine, audio focus, volume and ad
 * manager together. Activity results, permission results, volume keys and keyboard height changes
 * are routed to their handlers, and getBitmap hands an engine screenshot to a worker thread
 * through bitmapLock.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.bdp.bdpplatform.HostConfig;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.he.HeliumApp;
import com.he.jsbinding.JsContext;
import com.he.jsbinding.JsScopedContext;
import com.he.loader.TTAppLoader;
import com.tt.frontendapiinterface.ActivityResultApiHandler;
import com.tt.frontendapiinterface.ApiHandlerRegistry;
import com.tt.frontendapiinterface.IActivityProxy;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.BaseActivityProxy;
import com.tt.miniapp.GameLaunchState;
import com.tt.miniapp.GameScriptLoader;
import com.tt.miniapp.JsRuntime;
import com.tt.miniapp.ad.base.AdEventSender;
import com.tt.miniapp.ad.manager.GameAdManager;
import com.tt.miniapp.component.game.GameAbsoluteLayout;
import com.tt.miniapp.component.game.GameComponentHolder;
import com.tt.miniapp.component.game.GameOverlayHolder;
import com.tt.miniapp.debug.DebugConsole;
import com.tt.miniapp.debug.PerformanceService;
import com.tt.miniapp.feedback.FeedbackToggle;
import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapp.game.volume.VolumeController;
import com.tt.miniapp.game.volume.VolumeManager;
import com.tt.miniapp.jsbridge.AppEnvironment;
import com.tt.miniapp.jsbridge.JsRuntimeConfig;
import com.tt.miniapp.jsbridge.JsRuntimeManager;
import com.tt.miniapp.jsbridge.TmgRuntime;
import com.tt.miniapp.launchschedule.LaunchScheduler;
import com.tt.miniapp.monitor.DebugMonitorTextView;
import com.tt.miniapp.monitor.FpsMonitor;
import com.tt.miniapp.monitor.HeliumMonitor;
import com.tt.miniapp.monitor.MonitorHandler;
import com.tt.miniapp.monitor.MonitorState;
import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapp.permission.PermissionsManager;
import com.tt.miniapp.preload.PreloadManager;
import com.tt.miniapp.report.TimeLogger;
import com.tt.miniapp.route.PageRouter;
import com.tt.miniapp.util.BitmapDecoder;
import com.tt.miniapp.util.HostStateListener;
import com.tt.miniapp.util.KeyboardUtil;
import com.tt.miniapp.util.MiniAppUtils;
import com.tt.miniapp.util.ScreenUtil;
import com.tt.miniapp.view.LaunchLoadingView;
import com.tt.miniapp.view.SizeDetectFrameLayout;
import com.tt.miniapp.view.keyboard.KeyboardInputView;
import com.tt.miniapp.view.keyboard.KeyboardLayout;
import com.tt.miniapp.view.swipeback.SwipeBackState;
import com.tt.miniapphost.ActivityResultHandlers;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostActivityResultHandler;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;
import com.tt.miniapphost.report.ReportUtils;
import com.tt.miniapphost.util.JsonBuilder;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.miniapphost.util.TimeMeter;
import com.tt.miniapphost.util.UriUtils;
import com.tt.minigame.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniGameActivity extends BaseActivityProxy implements HostStateListener, View.OnClickListener,
    DialogInterface.OnDismissListener, SizeDetectFrameLayout.WindowSizeListener, IActivityProxy, ExtensionMarker,
    BitmapProvider {
  /**
   * Built in onCreate with this activity as its click listener, so capsule back, close and more
   * clicks land in onClick; getTitleBar returns it.
   */
  private GameTitleBar titleButtonHolder;
  /**
   * Set true by updateViewsAfterFirstPaint and reset to false when onActivityResult sees request
   * code 14. resumeGame reads it to hide the splash mask at once (true) or after 100 ms (false).
   */
  public boolean launchFinished = false;
  /**
   * Wraps heliumApp. pauseEngine and resumeGame flip its paused flag, and detection starts only
   * after game.js has loaded.
   */
  GameStuckDetector engineHelper;
  /**
   * Read once when the instance is built. When true, onCreate adds a hidden start button and
   * onMiniAppInstalled shows that button instead of calling startGame itself.
   */
  private boolean requireStartClick = GameFeatureConfig.needStartButton();
  Button startGameButton;
  KeyboardLayout rootLayout;
  private GameScreenHelper loadingHelper;
  private GameAdManager gameAdManager;
  private SurfaceView gameSurfaceView;
  private AutoShortcutInstaller sessionHelper;
  private AudioManager audioManager;
  private HeliumApp heliumApp;
  /**
   * True between onResume and onPause.
   */
  boolean resumed;
  /**
   * The pending load-timeout runnable on the main handler. startGame replaces it and
   * cancelLoadTimeout removes it and sets it back to null.
   */
  Runnable loadTimeoutTask;
  /**
   * False until onFirstFrame, so the more button does nothing while the game is still loading.
   */
  private boolean moreButtonEnabled;
  KeyboardInputView keyboardInputView;
  private ImageView imgDebugBtn;
  private DebugMonitorTextView debugMonitorView;
  /**
   * Written inside the runtime's JS scope callback and read in onDestroy; volatile makes that
   * write visible to the thread that runs onDestroy.
   */
  private volatile FpsMonitor fpsMonitor;
  private VolumeManager volumeController;
  private ActivityResultListener activityResultHandler;
  /**
   * Guards snapshotBitmap and snapshotPending, and is the monitor that getBitmap waits on and the
   * engine-thread capture notifies.
   */
  final Object bitmapLock = new Object();
  /**
   * True while a screenshot task is posted, so concurrent getBitmap callers wait for that one
   * capture instead of each posting another.
   */
  private boolean snapshotPending;
  Bitmap snapshotBitmap;
  /**
   * Sits at child index 2 above the surface; hidden after the first paint or during resumeGame,
   * and onPause uses its visibility to decide whether to run PauseTask.
   */
  View splashMask;
  /**
   * Set when the keyboard bar's fade-out starts, so later hide events do not start a second
   * animation while one is running.
   */
  boolean keyboardHideAnimating = false;
  /**
   * Created on the first showLoading call and reused after that.
   */
  private Dialog adLoadingDialog;
  private final GameAdEventSender adEventSender = new GameAdEventSender();

  public MiniGameActivity(FragmentActivity activity) {
    super(activity);
    AppBrandLogger.info("TTAppbrandGameActivity", "TTAppbrandGameActivity() ");
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The base class runs first, so app, activity and the launch timers it provides are ready
    // before any step below uses them.
    super.onCreate(bundle);
    this.app.getService(TimeLogger.class).logTimeDuration("TTAppbrandGameActivity_onCreate");
    this.volumeController = new VolumeManager();
    // On devices with a notch, the window is allowed to draw into the notch area.
    if (ScreenUtil.hasNotch(this.activity)) {
      ScreenUtil.enableNotchArea(this.activity.getWindow());
    }

    // From API 28 on, layoutInDisplayCutoutMode 1 (the platform's short-edges mode) lets the
    // window extend into display cutouts on the short edges.
    if (Build.VERSION.SDK_INT >= 28) {
      WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
      attributes.layoutInDisplayCutoutMode = 1;
      this.activity.getWindow().setAttributes(attributes);
    }

    // requestWindowFeature must be called before setContentView. Value 1 is the platform's
    // no-title feature, flag 1024 is fullscreen, and soft input mode 16 resizes the window for the
    // keyboard.
    this.activity.requestWindowFeature(1);
    this.activity.getWindow().setFlags(1024, 1024);
    this.activity.getWindow().setSoftInputMode(16);
    // A loading view prepared ahead of time by PreloadManager is used as the content view when one
    // exists; null means the root layout is inflated here.
    View preloadedLoadingView = this.app.getService(PreloadManager.class).getPreloadedLoadingView(this.activity, 2);
    if (preloadedLoadingView == null) {
      // If inflation or setContentView throws, the start error is reported and the UI thread
      // sleeps 200 ms before finishing. The early return leaves every later field of onCreate
      // unset.
      try {
        View rootView = LayoutInflater.from(AppbrandContext.getInst().getApplicationContext())
            .inflate(R.layout.microapp_m_game_root_layout, null);
        this.activity.setContentView(rootView);
      } catch (Throwable e) {
        AppBrandLogger.error("TTAppbrandGameActivity", e);
        try {
          ReportUtils.report("mp_start_error",
              new JsonBuilder().put("errCode", 5001).put("errMsg", "microgame setContentView fail").build(), null,
              new JsonBuilder().put("throwable", e.toString()).build());
          Thread.sleep(200L);
        } catch (Exception reportError) {
          AppBrandLogger.error("TTAppbrandGameActivity", e);
        }
        this.activity.finish();
        return;
      }
    } else {
      // A view can have only one parent, so the preloaded view is detached from wherever it was
      // built before it becomes the content view.
      ResourceUtil.removeFromParent(preloadedLoadingView);
      this.activity.setContentView(preloadedLoadingView);
    }

    BitmapDecoder.register(this);
    // The ad manager gets this activity as its host; the ad API methods near the end of the class
    // all delegate to it.
    this.gameAdManager = new GameAdProxy(this);
    // The manager's create hook (its pause slot, as the managers name it).
    this.gameAdManager.pause();
    (new EventBuilder2("mp_load_start")).send();
    // The engine is configured in order: a host callback for native libraries, the stuck detector,
    // a script loader wrapping GameScriptLoader, a media loader, and inspection switched off.
    HeliumApp helium = new HeliumApp(this.activity);
    this.heliumApp = helium;
    helium.uuid = "helium";
    helium.setLoadSoInHostCallback(new LoadSoInHostCallback(this));
    this.engineHelper = new GameStuckDetector(this.heliumApp);
    MediaLoaderImpl mediaLoader = new MediaLoaderImpl(this.activity);
    this.heliumApp.loader = new TTAppLoader(new GameScriptLoader());
    HeliumApp configuredApp = this.heliumApp;
    configuredApp.mediaLoader = mediaLoader;
    configuredApp.enable_inspect = false;
    new FirstPaintHandler(this, configuredApp);
    Objects.requireNonNull(GameRecordManager.getInstance());
    this.volumeController.setVolumeData(VolumeController.create(this.activity));
    this.app.getService(TimeLogger.class).logTimeDuration("TTAppbrandGameActivity_doraInitFinish");
    // Both the preloaded view and the inflated layout are expected to contain
    // microapp_m_game_root. A missing id gives null, and the next line throws.
    this.rootLayout = (KeyboardLayout) this.activity.findViewById(com.tt.miniapp.R.id.microapp_m_game_root);
    this.rootLayout.setWindowSizeListener(this);
    AppBrandLogger.info("TTAppbrandGameActivity", "initTitleBar ");
    Activity hostActivity = this.activity;
    this.titleButtonHolder = new GameTitleBar(hostActivity, this.rootLayout,
        hostActivity.findViewById(com.tt.miniapp.R.id.microapp_m_titleBar_content));
    this.titleButtonHolder.setButtonClickListener(this);
    AppBrandLogger.info("TTAppbrandGameActivity", "initLoadingLayout ");
    // The launch loading view comes from preload slot 1. It is given launchTimeMeter so it can
    // time the load from launch start, and it is hidden later by onFirstFrame.
    this.loadingView = (LaunchLoadingView) this.app.getService(PreloadManager.class).getPreloadedView(1);
    this.loadingView.setLoadStartTime(this.launchTimeMeter);
    this.loadingView.attach(this.activity);
    // The anti-addiction notice on the loading view is shown only while that feature is enabled.
    if (!AntiAddictionSettings.getInstance().isEnabled()) {
      this.loadingView.hideNotice();
    }

    this.rootLayout.addView(this.loadingView);
    AppBrandLogger.info("TTAppbrandGameActivity", "initStartGameView ");
    // The start button is added at wrap-content size (-2) and centered (gravity 17). It stays GONE
    // until onMiniAppInstalled makes it visible.
    if (this.requireStartClick) {
      this.startGameButton = new Button(this.activity);
      this.startGameButton.setText(this.activity.getResources().getString(R.string.microapp_g_startgame));
      this.startGameButton.setBackgroundResource(R.drawable.microapp_m_start_game_bg);
      this.startGameButton.setTextColor(Color.parseColor("#FFFFFF"));
      this.startGameButton.setVisibility(View.GONE);
      FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(-2, -2);
      buttonParams.gravity = 17;
      this.rootLayout.addView(this.startGameButton, buttonParams);
      this.startGameButton.setOnClickListener(new DismissClickListener(this));
    }

    AppBrandLogger.info("TTAppbrandGameActivity", "initDoraGameView ");
    // Each insert at a fixed index pushes earlier children up. The final order is surface 0,
    // background 1, splash mask 2, component layer 3, overlay layer 4, then the loading view, the
    // start button and later the keyboard bar. Debug views added later go on top.
    this.gameSurfaceView = new SurfaceView(this.activity);
    this.rootLayout.addView(this.gameSurfaceView, 0);
    View backgroundView = new View(this.activity);
    backgroundView.setBackgroundColor(android.R.attr.cacheColorHint);
    this.rootLayout.addView(backgroundView, 1, new FrameLayout.LayoutParams(-1, -1));
    this.splashMask = new View(this.activity);
    this.rootLayout.addView(this.splashMask, 2);
    GameAbsoluteLayout componentLayout = new GameAbsoluteLayout(this.activity);
    this.rootLayout.addView(componentLayout, 3);
    // The component and overlay layers are published through static holders; onPause clears both
    // when the activity is finishing.
    GameComponentHolder.setInstance(new GameComponentHolder(componentLayout));
    GameAbsoluteLayout overlayLayout = new GameAbsoluteLayout(this.activity);
    this.rootLayout.addView(overlayLayout, 4);
    GameOverlayHolder.setInstance(new GameOverlayHolder(overlayLayout));
    AppBrandLogger.info("TTAppbrandGameActivity", "initKeyBoardInputView ");
    this.keyboardInputView = new KeyboardInputView(this.activity);
    // The keyboard bar spans the screen width at wrap-content height and is pinned to the bottom
    // (gravity 80). onStateChanged later sets its bottomMargin and shows it.
    FrameLayout.LayoutParams inputParams = new FrameLayout.LayoutParams(ResourceUtil.getScreenWidth(this.activity), -2);
    inputParams.gravity = 80;
    this.keyboardInputView.setVisibility(View.GONE);
    this.rootLayout.addView(this.keyboardInputView, inputParams);
    this.keyboardInputView.getEditText().addTextChangedListener(new KeyboardTextWatcher(this));
    this.gameAdManager.stop();
    this.loadingHelper = new GameScreenHelper(this.activity);
    // Posting to rootLayout delays loadingHelper.start until the root layout's message queue runs,
    // after onCreate has returned.
    this.rootLayout.post(new Runnable() {
      @Override
      public void run() {
        MiniGameActivity.this.loadingHelper.start();
      }
    });
    // with remote debugging the runtime is initialized later in onRuntimeInit
    if (!DebugConsole.getInstance().isRemoteDebug) {
      // The runtime must exist before startGame fetches it from JsRuntimeManager, and
      // addSurfaceView needs heliumApp's handler. onRuntimeInit runs these same three steps when
      // remote debugging defers them.
      this.initTMGRuntime2();
      this.addSurfaceView();
      this.startPerformanceMonitor();
    }

    // Preloaded views have been taken by this point, so the preload manager can release what it
    // held.
    this.app.getService(PreloadManager.class).clean();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only intents carrying microapp_url are handled; a null intent or one without that extra
    // reaches the error log below.
    if (intent != null && intent.hasExtra("microapp_url")) {
      // firstFrameArrived is set by markFirstPaint, so a relaunch URL arriving before the engine
      // has painted is dropped.
      if (!this.firstFrameArrived) {
        AppBrandLogger.error("TTAppbrandGameActivity", "onNewIntent fail, first frame not arrived");
        return;
      }

      AppBrandLogger.info("TTAppbrandGameActivity", "onNewIntent ");
      // While the game is still loading the intent is logged but not routed; onFirstFrame clears
      // isLoading.
      if (!this.isLoading) {
        PageRouter routeManager = this.app.getService(PageRouter.class);
        if (routeManager != null) {
          routeManager.handleNewIntent();
        }
      }
      return;
    }
    AppBrandLogger.error("TTAppbrandGameActivity", "onNewIntent fail, intent == ", intent);
  }

  @Override
  public void onRequestAppInfoSuccess(@NonNull AppInfoEntity entity) {
    super.onRequestAppInfoSuccess(entity);
    this.app.getService(TimeLogger.class).logTimeDuration("TTAppbrandGameActivity_requestAppInfoSuccess");
    // Any performance report already running is cancelled before reporting restarts at a 1000 ms
    // interval, so only one report loop runs at a time.
    if (this.isVConsoleEnabled()) {
      if (MonitorState.isReporting) {
        this.app.getService(PerformanceService.class).cancelReportPerformance();
      }

      MonitorState.isReporting = true;
      MonitorHandler.setReportInterval(1000L);
      this.app.getService(PerformanceService.class).reportPerformance();
    }

    MetaReadyHandler.onMetaReady();
    // Screen mode follows the orientation in the fetched metadata; onMiniAppInstalled applies it
    // again.
    this.setStatusBarVisible(entity.isLandscape);
    MoreGameManager.inst().initOnMetaReady();
  }

  @Override
  public void onMiniAppInstalled() {
    this.app.getService(TimeLogger.class).logTimeDuration("TTAppbrandGameActivity_miniAppInstallSuccess");
    this.setStatusBarVisible(this.app.getAppInfo().isLandscape);
    // Without a start button the game starts right away. Otherwise the button, if it was created,
    // is made visible on the UI thread and the game waits for a click.
    if (!this.requireStartClick) {
      this.startGame();
    } else {
      ThreadUtils2.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (MiniGameActivity.this.startGameButton != null) {
            MiniGameActivity.this.startGameButton.setVisibility(View.VISIBLE);
          }
        }
      }, true);
    }

    AppInfoCacheHelper.onInstalled();
  }

  /**
   * Called once the package is installed, or from the start button flow. It arms the load timeout,
   * prepares the TmgRuntime, loads game.js asynchronously and requests audio focus without waiting
   * for the load to finish.
   */
  final void startGame() {
    HostConfig hostConfig = AppbrandContext.getInst().getConfig();
    // The 10 000 ms timeout is armed only when the host config enables it. Any earlier timeout
    // runnable is removed first so at most one stays pending; cancelLoadTimeout disarms it.
    if (hostConfig != null && hostConfig.isLoadTimeoutEnabled()) {
      AppbrandContext.mainHandler.removeCallbacks(this.loadTimeoutTask);
      LoadTimeoutRunnable timeoutRunnable = new LoadTimeoutRunnable(this);
      this.loadTimeoutTask = timeoutRunnable;
      AppbrandContext.mainHandler.postDelayed(timeoutRunnable, 10000L);
    }
    AppBrandLogger.debug("TTAppbrandGameActivity", "executeSmallGame");
    DebugConsole.getInstance().updateStatus(null, null, null, 0, Boolean.TRUE, Boolean.TRUE);
    // The cast holds because initTMGRuntime2's factory creates a TmgRuntime; prepare and initEnv
    // must run before any script is loaded.
    final TmgRuntime runtime = (TmgRuntime) this.app.getService(JsRuntimeManager.class).getCurrentRuntime();
    runtime.prepare();
    runtime.initEnv();
    LaunchStateTracker.getInstance().setStage("cp_js_loading");
    this.app.getService(TimeLogger.class).logTimeDuration("JsTMGRuntime_StartLoadGameJs");
    final TimeMeter gameJsMeter = TimeMeter.start();
    // game.js is preloaded first and then loaded with a callback. onSuccess and onFail both
    // measure the load from gameJsMeter.
    runtime.preloadScript("game.js", true);
    runtime.loadScript("game.js", new JsRuntime.ScriptLoadCallback() {
      @Override
      public void onSuccess() {
        MiniGameActivity.this.app.getService(TimeLogger.class).logTimeDuration("JsTMGRuntime_StopLoadGameJs");
        LaunchStateTracker.getInstance().setStage("rendering");
        LaunchStateTracker.getInstance().markRendering();
        // Inside the JS scope an FpsMonitor is attached only if PerformanceService has a monitor
        // handler. With vConsole enabled it gets a 1000 display interval and a
        // DebugMonitorTextView that addDebugViews later places on screen.
        runtime.executeInJsContext(new JsContext.ScopeCallback() {
          @Override
          public void run(JsScopedContext context) {
            MonitorHandler monitorHandler = MiniGameActivity.this.app.getService(PerformanceService.class)
                .getMonitorHandler();
            if (monitorHandler != null) {
              FpsMonitor fpsMonitor;
              if (MiniGameActivity.this.isVConsoleEnabled()) {
                fpsMonitor = new FpsMonitor(Choreographer.getInstance(), 1000);
                MiniGameActivity.this.debugMonitorView = new DebugMonitorTextView(MiniGameActivity.this.activity);
                fpsMonitor.setDisplayView(MiniGameActivity.this.debugMonitorView);
              } else {
                fpsMonitor = new FpsMonitor(Choreographer.getInstance());
              }
              monitorHandler.addMonitor(fpsMonitor);
              MiniGameActivity.this.fpsMonitor = fpsMonitor;
            }
            ThreadUtils2.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                MiniGameActivity.this.addDebugViews();
                GameExitHelper.init(AppbrandContext.getInst().getApplicationContext());
                MiniGameActivity.this.volumeController.onGameReady();
              }
            }, true);
          }
        });
        // The remaining start-up work runs on LaunchExecutor: the scheduler callback, the load
        // report, anti-addiction, the more-games rendered hook, stuck detection, the shortcut
        // installer and the launch subscription.
        LaunchExecutor.getInstance().execute(new Runnable() {
          @Override
          public void run() {
            MiniGameActivity.this.app.getService(LaunchScheduler.class).onMainJsLoaded();
            GameLaunchReporter.reportGameJsLoad("success", TimeMeter.elapsed(gameJsMeter), "");
            if (AntiAddictionSettings.getInstance().isEnabled()) {
              AntiAddictionManager.getInstance().attach(MiniGameActivity.this);
              AntiAddictionManager.getInstance().start(1);
            }
            MoreGameManager.inst().initOnGameRendered(AppbrandContext.getInst().getApplicationContext());
            new GameRenderedTask().run();
            MiniGameActivity.this.engineHelper.startDetect();
            MiniGameActivity.this.sessionHelper = new AutoShortcutInstaller(AppbrandContext.getInst().getHostContext(),
                AppbrandApplicationImpl.getInst().getAppInfo().appId);
            MiniGameActivity.this.sessionHelper.start();
            MiniGameActivity.this.registerLaunchSubscription();
          }
        });
      }

      @Override
      public void onFail(Exception e) {
        // A failed load is reported with its stack trace and logged. Nothing else in this callback
        // changes, so the loading view and the timeout stay as they were.
        GameLaunchReporter.reportGameJsLoad("fail", TimeMeter.elapsed(gameJsMeter), Log.getStackTraceString(e));
        MiniGameActivity.this.app.getService(TimeLogger.class)
            .logError("JsTMGRuntime_loadGameJsError", Log.getStackTraceString(e));
      }
    });
    this.requestAudioFocus();
  }

  /**
   * Only when vConsole is enabled. debugMonitorView is normally created in startGame's JS scope
   * when a monitor handler was present, and is created here otherwise.
   */
  private void addDebugViews() {
    // The debug button is 102 dp wide at bottom-end (gravity 8388693) and the monitor text sits at
    // bottom-start (gravity 8388691), both inset 10 dp from the side and 15 dp from the bottom.
    if (this.isVConsoleEnabled()) {
      DebugWebViewController.getInstance().initDebugWebView(this.app, this.activity, this.rootLayout);
      this.imgDebugBtn = new ImageView(this.activity);
      this.imgDebugBtn.setImageResource(R.drawable.microapp_m_vconsole);
      this.imgDebugBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
      if (this.debugMonitorView == null) {
        this.debugMonitorView = new DebugMonitorTextView(this.activity);
      }
      this.debugMonitorView.setTextColor(-16777216);
      this.debugMonitorView.setBackgroundColor(805306367);
      this.imgDebugBtn.setOnClickListener(new DebugButtonClickListener(this));
      FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(
          (int) ResourceUtil.dipToPx(this.activity, 102.0F), -2);
      buttonParams.gravity = 8388693;
      buttonParams.rightMargin = (int) ResourceUtil.dipToPx(this.activity, 10.0F);
      buttonParams.bottomMargin = (int) ResourceUtil.dipToPx(this.activity, 15.0F);
      this.rootLayout.addView(this.imgDebugBtn, buttonParams);
      FrameLayout.LayoutParams monitorParams = new FrameLayout.LayoutParams(-2, -2);
      monitorParams.gravity = 8388691;
      monitorParams.leftMargin = (int) ResourceUtil.dipToPx(this.activity, 10.0F);
      monitorParams.bottomMargin = (int) ResourceUtil.dipToPx(this.activity, 15.0F);
      this.rootLayout.addView(this.debugMonitorView, monitorParams);
    }
  }

  final void cancelLoadTimeout() {
    // Clearing the field after removal makes a second call a no-op.
    Runnable timeoutTask = this.loadTimeoutTask;
    if (timeoutTask != null) {
      AppbrandContext.mainHandler.removeCallbacks(timeoutTask);
      this.loadTimeoutTask = null;
    }
  }

  /**
   * With a preloaded game the launch, install and stage durations are reported as 0. Otherwise
   * each is measured from its own timer, then the total launch time is stored in launchDuration
   * and reported, and the launching flag is cleared.
   */
  final void reportLoadSuccess() {
    LaunchStateTracker.getInstance().markLoadComplete();
    TimeMeter.elapsed(this.launchTimeMeter);
    long installDuration;
    String launchState;
    long launchElapsed;
    long stageElapsed;
    if (this.isPreloaded) {
      installDuration = 0L;
      GameLaunchReporter.reportLoadResult("success", 0L, "");
      launchState = LaunchStateTracker.getInstance().getLaunchState();
      launchElapsed = 0L;
      stageElapsed = 0L;
    } else {
      LaunchStateTracker.getInstance().reportResult("success", "");
      launchElapsed = TimeMeter.elapsed(this.launchTimeMeter);
      installDuration = this.installTimer.duration();
      stageElapsed = TimeMeter.elapsed(this.stageTimeMeter);
      launchState = LaunchStateTracker.getInstance().getLaunchState();
    }
    GameLaunchReporter.reportLoadDuration(launchElapsed, installDuration, stageElapsed, launchState, this.isPreloaded,
        this.isCached);
    GameLaunchReporter.reportLaunchDuration(this.launchDuration = this.launchTimer.duration());
    GameLaunchState.setLaunching(false);
  }

  @Override
  public void onClick(View view) {
    // The capsule back and page close buttons both start the exit flow. The more button opens the
    // menu only after onFirstFrame, and any other id is ignored.
    if (view.getId() != com.tt.miniapp.R.id.microapp_m_titlebar_capsule_back
        && view.getId() != com.tt.miniapp.R.id.microapp_m_page_close2) {
      if (view.getId() == com.tt.miniapp.R.id.microapp_m_titlebar_capsule_more) {
        if (!this.moreButtonEnabled) {
          return;
        }

        MoreMenuDialog.create(this.activity).show();
        (new EventBuilder2("mp_more_btn_click")).send();
      }
    } else {
      // The exit source and swipe-back state are recorded before exiting. When the environment
      // requires confirmation, exitGame runs only from the confirm callback.
      this.app.setExitSource("click_close_btn");
      SwipeBackState.exitType = "btn";
      SwipeBackState.isSwipe = false;
      if (AppEnvironment.needExitConfirm()) {
        ExitConfirmManager.getInstance().confirmExit(false, new Runnable() {
          @Override
          public void run() {
            MiniGameActivity.this.exitGame("exit_close");
          }
        });
      } else {
        this.exitGame("exit_close");
      }
    }
  }

  /**
   * Runs after GameExitHelper.beforeExit has run its own steps. The engine is paused (errors only
   * logged), the activity finishes with mode 1 if it is the launch activity or mode 9 otherwise,
   * and a load cancel is reported with exitType if loading never finished.
   */
  private void exitGame(final String exitType) {
    GameExitHelper.beforeExit(this.activity, new Runnable() {
      @Override
      public void run() {
        try {
          MiniGameActivity.this.heliumApp.pause();
        } catch (Throwable e) {
          AppBrandLogger.error("TTAppbrandGameActivity", e);
        }

        if (ActivityStackUtil.isLaunchActivity(MiniGameActivity.this.activity.getClass())) {
          BitmapDecoder.finishActivity(MiniGameActivity.this.activity, 1);
        } else {
          BitmapDecoder.finishActivity(MiniGameActivity.this.activity, 9);
        }

        if (MiniGameActivity.this.isLoading && MiniGameActivity.this.app.getAppInfo() != null) {
          AppBrandLogger.info("TTAppbrandGameActivity", "onBackPressed cancelDownload");
          GameLaunchReporter.reportLoadCancel(TimeMeter.elapsed(MiniGameActivity.this.launchTimeMeter), "cancel",
              exitType, MiniGameActivity.this.installTimer.duration(),
              TimeMeter.elapsed(MiniGameActivity.this.stageTimeMeter), LaunchStateTracker.getInstance().getLaunchState(),
              MiniGameActivity.this.isPreloaded, MiniGameActivity.this.isCached);
        }
      }
    });
  }

  @Override
  public void onPause() {
    this.resumed = false;
    // PauseTask runs on the background pool only once the splash mask is no longer visible.
    if (this.splashMask.getVisibility() != View.VISIBLE) {
      ThreadUtils2.runOnExecutor(new PauseTask(this), ThreadPools.getBackgroundPool(), true);
    }

    super.onPause();
    AppBrandLogger.info("TTAppbrandGameActivity", "onPause ");
    // The loading helper listener is set only while resumed; onResume sets it back.
    this.loadingHelper.setListener(null);
    this.pauseEngine();
    this.gameAdManager.destroy();
    // When finishing, the static component and overlay holders are cleared so they no longer
    // reference this activity's layouts.
    if (this.activity.isFinishing()) {
      GameComponentHolder.setInstance(null);
      GameOverlayHolder.setInstance(null);
    }
  }

  /**
   * Abandons audio focus, pauses the engine and marks the stuck detector paused. A throw in any of
   * these is logged and skips the rest of that block, but the volume pause and keyboard hide below
   * still run.
   */
  public void pauseEngine() {
    try {
      this.audioManager.abandonAudioFocus(null);
      this.heliumApp.pause();
      this.engineHelper.setPaused(true);
    } catch (Throwable e) {
      AppBrandLogger.error("TTAppbrandGameActivity", "dora onPause exception", e);
    }

    this.volumeController.onAppPause(this.activity);
    this.hideKeyboardInput();
  }

  @Override
  public void onResume() {
    this.resumed = true;
    super.onResume();
    AppBrandLogger.info("TTAppbrandGameActivity", "onResume");
    AppInfoEntity entity = this.app.getAppInfo();
    // Screen mode is reapplied only while the ad manager reports not loaded; the same check
    // decides below whether the game resumes.
    if (entity != null && !this.gameAdManager.isLoaded()) {
      this.setStatusBarVisible(entity.isLandscape);
    }

    this.loadingHelper.setListener(this);
    MiniAppUtils.applyImmersiveMode(this.activity);
    // While anti-addiction is blocking, the engine stays paused and the ad manager is not reset.
    if (AntiAddictionManager.getInstance().isBlocking()) {
      return;
    }

    if (!this.gameAdManager.isLoaded()) {
      this.resumeGame();
    }

    this.gameAdManager.reset();
  }

  /**
   * Mirror of pauseEngine: requests focus, resumes the engine and detector, then refreshes the box
   * guide, volume, keyboard and system UI, shows any debug views and schedules ResumeTask on the
   * background pool.
   */
  public void resumeGame() {
    try {
      this.requestAudioFocus();
      this.heliumApp.resume();
      this.engineHelper.setPaused(false);
    } catch (Exception e) {
      AppBrandLogger.error("TTAppbrandGameActivity", "dora resume exception", e);
    }

    MoreGameManager.inst().refreshBoxGuide(false);
    this.volumeController.onAppResume(this.activity);
    this.hideKeyboardInput();
    BitmapDecoder.hideSystemUi(this.activity);
    if (this.isVConsoleEnabled()) {
      ImageView debugButton = this.imgDebugBtn;
      if (debugButton != null) {
        debugButton.setVisibility(View.VISIBLE);
        this.debugMonitorView.setVisibility(View.VISIBLE);
      }
    }

    // Once launch has finished the mask goes at once; before that it goes after 100 ms on a
    // Handler bound to the calling thread's looper.
    if (this.launchFinished) {
      this.splashMask.setVisibility(View.GONE);
      this.splashMask.setBackground(null);
    } else {
      (new Handler()).postDelayed(new Runnable() {
        @Override
        public void run() {
          MiniGameActivity.this.splashMask.setVisibility(View.GONE);
          MiniGameActivity.this.splashMask.setBackground(null);
        }
      }, 100L);
    }

    ThreadUtils2.runOnExecutor(new ResumeTask(this), ThreadPools.getBackgroundPool(), true);
  }

  @Override
  public void onHostPause() {
    // Host pause and resume pass false, so the ad manager is left alone; only onEnterBackground
    // and onEnterForeground called with true touch it.
    this.onEnterBackground(false);
  }

  @Override
  public void onHostResume() {
    this.onEnterForeground(false);
  }

  /**
   * Resumes the play-duration recorder and the game. With notifyAd true it also resets the ad
   * manager, the same as the end of onResume.
   */
  public void onEnterForeground(boolean notifyAd) {
    GameDurationRecorder.getInstance().resume();
    Objects.requireNonNull(GameRecordManager.getInstance());
    AppBrandLogger.debug("GameRecordManager", "[onEnterForeground]:");
    this.resumeGame();
    if (notifyAd) {
      this.gameAdManager.reset();
    }
  }

  /**
   * Pauses the play-duration recorder and the engine. With notifyAd true it also destroys the ad
   * manager, the same as onPause.
   */
  public void onEnterBackground(boolean notifyAd) {
    GameDurationRecorder.getInstance().pause();
    Objects.requireNonNull(GameRecordManager.getInstance());
    AppBrandLogger.debug("GameRecordManager", "[onEnterBackground]:");
    this.pauseEngine();
    if (notifyAd) {
      this.gameAdManager.destroy();
    }
  }

  @Override
  public void updateProgress(int progress) {
    // Download progress is forwarded into the base class's load progress with 0 as its first
    // argument.
    this.updateLoadProgress(0, progress);
  }

  final void onFirstFrame() {
    // Clearing isLoading lets onNewIntent route relaunch URLs and stops exitGame from reporting a
    // load cancel. The box guide refreshes once the loading view has finished dismissing.
    this.isLoading = false;
    this.loadingView.dismiss(new Runnable() {
      @Override
      public void run() {
        MoreGameManager.inst().refreshBoxGuide(true);
      }
    });
    this.moreButtonEnabled = true;
  }

  private void startPerformanceMonitor() {
    // The host process is asked whether performance reporting is on. A null reply or false leaves
    // the engine monitor closed.
    CrossProcessDataEntity entity = CrossProcessCaller.callHostProcess("reportPerformanceEnable", null);
    if (entity == null || !entity.getBoolean("reportPerformance")) {
      return;
    }
    MonitorHandler monitorHandler = this.app.getService(PerformanceService.class).getMonitorHandler();
    final HeliumMonitor heliumMonitor = new HeliumMonitor();
    // Without a monitor handler the HeliumMonitor is not registered but is still fed data by the
    // poll loop.
    if (monitorHandler != null) {
      monitorHandler.addMonitor(heliumMonitor);
    }

    // Monitoring is opened on the engine thread, then its data is polled from the main looper
    // every second until the activity is finishing.
    this.heliumApp.handler.post(new Runnable() {
      @Override
      public void run() {
        MiniGameActivity.this.heliumApp.openMonitor();
        final Handler handler = new Handler(Looper.getMainLooper());
        // polls the engine's monitor data once per second
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (MiniGameActivity.this.activity.isFinishing()) {
              return;
            }
            String monitorData = MiniGameActivity.this.heliumApp.getMonitorData();
            heliumMonitor.updateData(monitorData);
            handler.postDelayed(this, 1000L);
          }
        }, 0L);
      }
    });
  }

  /**
   * heliumApp's handler drives its engine thread. Without it the game cannot show, so the start
   * error is reported and the app exits; a throw while attaching the surface on that thread exits
   * too.
   */
  private void addSurfaceView() {
    Handler handler = this.heliumApp.handler;
    if (handler == null) {
      ReportUtils.report("mp_start_error", new JsonBuilder().put("errCode", 5001).build(), null, null);
      UriUtils.exitApp(this.activity);
    } else {
      handler.post(new Runnable() {
        @Override
        public void run() {
          try {
            MiniGameActivity.this.heliumApp.addView(MiniGameActivity.this.gameSurfaceView);
          } catch (Throwable e) {
            AppBrandLogger.error("TTAppbrandGameActivity", e);
            UriUtils.exitApp(MiniGameActivity.this.activity);
          }
        }
      });
    }
  }

  private void initTMGRuntime2() {
    // The factory binds each runtime to this activity's heliumApp, which is what startGame relies
    // on when it casts the current runtime to TmgRuntime.
    this.app.getService(JsRuntimeManager.class).initTMGRuntime(new JsRuntimeManager.RuntimeFactory() {
      @Override
      public JsRuntime onCreateRuntime(JsRuntimeConfig config) {
        return new TmgRuntime(MiniGameActivity.this.heliumApp, config);
      }
    });
  }

  private void registerLaunchSubscription() {
    final GameSubscriptionService service = this.app.getService(GameSubscriptionService.class);
    // Subscribes with the app id and type 5; a result code of 11 removes the same request again,
    // and any other code leaves it subscribed.
    final SubscriptionRequest request = new SubscriptionRequest(this.app.getAppInfo().appId, 5);
    service.subscribe(request, new SubscriptionCallback() {
      @Override
      public void onResult(int code) {
        if (code == 11) {
          service.unsubscribe(request);
        }
      }
    });
  }

  private boolean isVConsoleEnabled() {
    // False until app info exists, so debug views and vConsole reporting never start before the
    // metadata arrives.
    return this.app.getAppInfo() != null && FeedbackToggle.getInstance().isCaptureEnabled();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Each later object is null-checked because it exists only if its launch stage was reached:
    // fpsMonitor after game.js loads, sessionHelper after the background start task, loadingHelper
    // after a full onCreate.
    this.gameAdManager.resume();
    GameLaunchReporter.reportDestroy("micro game onDestroy called");
    FpsMonitor monitor = this.fpsMonitor;
    if (monitor != null) {
      monitor.stop();
    }
    GameScreenHelper screenHelper = this.loadingHelper;
    if (screenHelper != null) {
      screenHelper.release();
    }

    AutoShortcutInstaller shortcutInstaller = this.sessionHelper;
    if (shortcutInstaller != null) {
      shortcutInstaller.requestStop();
    }
  }

  @Override
  public void onWindowSizeChanged(int width, int height) {
    BitmapDecoder.refreshSystemUi(this.activity);
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    boolean handled = false;
    // Handlers are tried in a fixed order: anti-addiction, the picker, then host handlers, and the
    // first one to claim the result ends the call.
    AppBrandLogger.info("TTAppbrandGameActivity", "onActivityResult ", requestCode, " ", requestCode);
    if (AntiAddictionManager.getInstance().onActivityResult(requestCode, resultCode, data)) {
      return true;
    }

    if (PickerResultHandler.getInstance().handleActivityResult(requestCode, resultCode, data)) {
      return true;
    }

    Map<String, HostActivityResultHandler> handlers = ActivityResultHandlers.getInstance().getHandlers();
    if (handlers != null) {
      for (HostActivityResultHandler handler : handlers.values()) {
        if (handler.handleActivityResult(requestCode, resultCode, data)) {
          return true;
        }
      }
    }

    // Request code 14 resets launchFinished, so the next resumeGame hides the splash mask after a
    // 100 ms delay instead of at once.
    if (requestCode == 14) {
      this.launchFinished = false;
    }

    // For request 5 with result 51 and data, each entry of the changed-permission map is applied
    // with an Integer key and a Boolean value, the default permission status is reported and the
    // call returns true. Any other result for request 5 only reports the status and continues.
    if (requestCode == 5) {
      if (resultCode == 51 && data != null) {
        Map<?, ?> changedPermissions = (Map<?, ?>) data.getSerializableExtra("extra_change_permission_map");
        for (Map.Entry<?, ?> entry : changedPermissions.entrySet()) {
          PermissionHelper.updatePermission((Integer) entry.getKey(), (Boolean) entry.getValue());
        }

        GameLaunchReporter.reportPermissionChange(
            PermissionHelper.getPermissionStatus(PermissionHelper.Permission.DEFAULT.id, false));
        AppBrandLogger.info("TTAppbrandGameActivity", "change permission");
        return true;
      }

      GameLaunchReporter.reportPermissionChange(
          PermissionHelper.getPermissionStatus(PermissionHelper.Permission.DEFAULT.id, false));
    }

    // Every registered API handler receives the result even after one has claimed it. Iterating
    // over a copy keeps the loop valid if a handler changes the registry while it runs.
    for (Iterator<?> iterator = new ArrayList<>(ApiHandlerRegistry.getInstance().getHandlers()).iterator();
        iterator.hasNext();) {
      ActivityResultApiHandler apiHandler = (ActivityResultApiHandler) iterator.next();
      if (apiHandler.onActivityResult(requestCode, resultCode, data)) {
        handled = true;
      }
    }

    // The single registered listener is consulted only when no API handler claimed the result.
    if (!handled) {
      ActivityResultListener listener = this.activityResultHandler;
      if (listener != null) {
        handled = listener.onActivityResult(requestCode, resultCode, data);
      }
    }

    return handled;
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    if (hasFocus) {
      // On gaining focus the system UI is hidden after a 1000 ms delay; the volume controller is
      // told the focus state on every change.
      AppbrandContext.mainHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          BitmapDecoder.hideSystemUi(MiniGameActivity.this.activity);
        }
      }, 1000L);
    }

    this.volumeController.setMuted(hasFocus);
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    BitmapDecoder.hideSystemUi(this.activity);
  }

  private void requestAudioFocus() {
    // The AudioManager is fetched lazily and kept. Stream 3 is the platform's music stream and
    // focus hint 3 is transient gain that lets others duck; no focus-change listener is
    // registered.
    if (this.audioManager == null) {
      this.audioManager = (AudioManager) AppbrandContext.getInst().getApplicationContext().getSystemService("audio");
    }

    this.audioManager.requestAudioFocus(null, 3, 3);
  }

  final void hideKeyboardInput() {
    RelativeLayout inputView = this.keyboardInputView;
    // Only acts while the keyboard bar is showing. It hides the soft keyboard and the bar, then
    // sends onKeyboardComplete to the JS core with the typed text under "value"; if building the
    // JSON fails, the message is still sent.
    if (inputView != null && inputView.getVisibility() != View.GONE) {
      KeyboardUtil.hideSoftKeyboard(this.keyboardInputView.editText, this.activity);
      this.keyboardInputView.setVisibility(View.GONE);
      AppBrandLogger.debug("TTAppbrandGameActivity", "keyboardInputView not null");
      JSONObject result = new JSONObject();

      try {
        result.put("value", this.keyboardInputView.editText.getText().toString());
      } catch (JSONException e) {
        AppBrandLogger.log(6, "TTAppbrandGameActivity", e.getStackTrace());
      }

      HostInstanceHolder.getInstance().getJsBridge().sendMsgToJsCore("onKeyboardComplete", result.toString());
    }
  }

  @Override
  public void onStateChanged(int keyboardHeight, int unused) {
    // bottomMargin is keyboardHeight plus the screen height minus topOffset. Example: screen 2000,
    // status bar 60, portrait with a navigation bar of 120 gives topOffset 180. A keyboard height
    // of 700 then gives 700 + 1820 = 2520; without the navigation bar it is 700 + 1940 = 2640.
    boolean active = ResourceUtil.isKeyboardShown(keyboardHeight);
    Activity hostActivity = this.activity;
    int screenHeight = ResourceUtil.getScreenHeight(hostActivity);
    int statusBarHeight = ResourceUtil.getStatusBarHeight(hostActivity);
    int topOffset;
    if (hostActivity.getResources().getConfiguration().orientation == 1
        && ScreenUtil.checkNavigationBar(hostActivity) == ScreenUtil.CheckResult.RET_TRUE) {
      topOffset = statusBarHeight + ScreenUtil.getNavigationBarHeight(hostActivity);
    } else {
      topOffset = statusBarHeight;
    }

    int bottomMargin = keyboardHeight + (screenHeight - topOffset);
    AppBrandLogger.debug("TTAppbrandGameActivity", "onKeyboardStateChanged , ", "active:", active, bottomMargin);
    // Anti-addiction gets the event first and can consume it. While the debug web view is visible
    // only the debug button is toggled, which expects imgDebugBtn to have been created.
    if (AntiAddictionManager.getInstance().onKeyboardStateChanged(active, bottomMargin)) {
      return;
    }

    if (DebugWebViewController.getInstance().isVisible()) {
      this.imgDebugBtn.setVisibility(active ? View.GONE : View.VISIBLE);
      return;
    }

    if (active) {
      // needShow is one-shot: the bar is placed and shown on the first keyboard-shown event after
      // it was set, then the flag is cleared.
      if (this.keyboardInputView.needShow) {
        AppBrandLogger.info("TTAppbrandGameActivity", "showKeyboardInputView ", bottomMargin);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.keyboardInputView.getLayoutParams();
        if (layoutParams != null) {
          layoutParams.width = ResourceUtil.getScreenWidth(this.activity);
          layoutParams.bottomMargin = bottomMargin;
          this.keyboardInputView.setLayoutParams(layoutParams);
        }

        KeyboardInputView inputView = this.keyboardInputView;
        if (!inputView.editText.hasFocus()) {
          inputView.editText.requestFocus();
        }
        this.keyboardInputView.setVisibility(View.VISIBLE);
        this.keyboardInputView.needShow = false;
      }
    } else {
      // On hide, a 200 ms fade from opaque to clear starts unless one is already running. The soft
      // keyboard and system UI are hidden either way.
      if (!this.keyboardHideAnimating) {
        RelativeLayout inputView = this.keyboardInputView;
        if (inputView != null && inputView.getVisibility() != View.GONE) {
          this.keyboardHideAnimating = true;
          AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
          animation.setFillBefore(true);
          animation.setDuration(200L);
          animation.setAnimationListener(new AnimationEndListener(this));
          this.keyboardInputView.startAnimation(animation);
        }
      }

      KeyboardUtil.hideSoftKeyboard(this.keyboardInputView.editText, this.activity);
      BitmapDecoder.hideSystemUi(this.activity);
    }
  }

  @Override
  public void onBackPressed() {
    // interceptBackPress gets the first chance to consume the key. While the ad manager reports
    // playing, back does nothing at all.
    if (this.interceptBackPress()) {
      return;
    }
    if (!this.gameAdManager.isPlaying()) {
      this.app.setExitSource("backpress");
      SwipeBackState.exitType = "back";
      SwipeBackState.isSwipe = false;
      if (AppEnvironment.needExitConfirm()) {
        ExitConfirmManager.getInstance().confirmExit(true, new Runnable() {
          @Override
          public void run() {
            MiniGameActivity.this.exitGame("exit_back");
          }
        });
      } else {
        this.exitGame("exit_back");
      }
    }
  }

  public void setStatusBarVisible(boolean landscape) {
    FragmentActivity hostActivity;
    int mode;
    // Landscape applies screen mode 0 and portrait mode 1 on the host activity.
    if (landscape) {
      hostActivity = this.activity;
      mode = 0;
    } else {
      hostActivity = this.activity;
      mode = 1;
    }

    ResourceUtil.applyScreenMode(hostActivity, mode);
  }

  public FragmentActivity getActivity() {
    return this.activity;
  }

  @Override
  public View getContentView() {
    return this.activity.findViewById(android.R.id.content);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Key codes 24 and 25 are volume up and down. The volume manager's result is returned, so an
    // unconsumed press still reaches the default handling; other keys always return false.
    if (keyCode == 24 || keyCode == 25) {
      VolumeManager manager = this.volumeController;
      if (manager != null) {
        return manager.adjustVolume(keyCode == 24);
      }
    }
    return false;
  }

  @Override
  public void registerResultListener(@NonNull ActivityResultListener listener) {
    // A single slot: a new listener replaces the previous one, and onActivityResult consults it
    // last.
    this.activityResultHandler = listener;
  }

  @Override
  public void onTimeUpdate(long time) {
  }

  @Override
  public void updateBannerAd(AdModel model, ApiCallback callback) {
    // Each ad API method below passes its model and callback straight to one method of
    // gameAdManager; the mapping follows the calls, not the method names.
    this.gameAdManager.onAdReward(model, callback);
  }

  @Override
  public void showBannerAd(AdModel model, ApiCallback callback) {
    this.gameAdManager.load(model, callback);
  }

  @Override
  public void openEcommerceAd(int code, String message, JSONObject data, String extra, ApiCallback callback) {
    this.gameAdManager.reportResult(code, message, data, extra, callback);
  }

  @Override
  public void showInterstitialAd(AdModel model, ApiCallback callback) {
    this.gameAdManager.onAdShown(model, callback);
  }

  @Override
  public void loadRewardedVideoAd(AdModel model, ApiCallback callback) {
    this.gameAdManager.show(model, callback);
  }

  @Override
  public boolean isGameReady() {
    return this.gameAdManager.isLoaded();
  }

  @Override
  public void destroyBannerAd(AdModel model, ApiCallback callback) {
    this.gameAdManager.onAdClosed(model, callback);
  }

  @Override
  public void showRewardedVideoAd(AdModel model, ApiCallback callback) {
    this.gameAdManager.onAdClicked(model, callback);
  }

  @Override
  public void showLoading() {
    // The loading dialog comes from the plugin's LoadingDialogProvider once and is reused.
    // hideLoading does nothing before the first showLoading.
    if (this.adLoadingDialog == null) {
      this.adLoadingDialog = PluginManager.getInstance().getService(LoadingDialogProvider.class)
          .createLoadingDialog(this.activity, "");
    }
    this.adLoadingDialog.show();
  }

  @Override
  public void hideLoading() {
    if (this.adLoadingDialog != null) {
      this.adLoadingDialog.dismiss();
    }
  }

  @Override
  public AdEventSender getAppContext() {
    return this.adEventSender;
  }

  public void setVolume(int streamType) {
    // The volume pair reads and writes the volume manager's current stream type.
    this.volumeController.setCurrentStreamType(streamType);
  }

  public int getVolumeLevel() {
    return this.volumeController.getCurrentStreamType();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // requests tagged with a fragment index in the upper bits are not handled here
    if ((requestCode >> 16 & 0xffff) == 0) {
      // PermissionsManager receives the permissions and grant results only for requests whose
      // upper 16 bits are zero.
      PermissionsManager.getInstance().onRequestPermissionsResult(this.activity, permissions, grantResults);
    }
  }

  @Override
  public void onInactive() {
    MiniAppUtils.applyImmersiveMode(this.activity);
  }

  @Override
  @Nullable
  public TitleBarView getTitleBar() {
    return this.titleButtonHolder;
  }

  @Override
  public void onRuntimeInit() {
    // Remote debug path: the debug URL is set on the engine before the runtime is created, then
    // the same three steps as onCreate run.
    HeliumApp helium = this.heliumApp;
    helium.enable_inspect = false;
    helium.remote_debug_url = DebugConsole.getInstance().remoteDebugUrl;
    this.initTMGRuntime2();
    this.addSurfaceView();
    this.startPerformanceMonitor();
  }

  @Override
  @WorkerThread
  public Bitmap getBitmap() {
    // Returns null without an engine thread. A stored bitmap is returned without a new capture.
    // Otherwise a capture is posted once, and every caller waits on bitmapLock until it stores its
    // result. Calling this on the engine thread would block that thread in wait, so the posted
    // capture could never run.
    HeliumApp helium = this.heliumApp;
    if (helium != null && helium.handler != null) {
      Bitmap bitmap;
      synchronized (this.bitmapLock) {
        bitmap = this.snapshotBitmap;
        if (bitmap == null) {
          if (!this.snapshotPending) {
            this.snapshotPending = true;
            this.heliumApp.handler.post(new Runnable() {
              @Override
              public void run() {
                Bitmap screenshot;
                try {
                  int sdkInt = Build.VERSION.SDK_INT;
                  // The screenshot mode passed to the engine depends on the API level: 0 from 26
                  // on, 1 for 23 to 25, 2 below. A throw stores null, so waiters wake up and get
                  // null.
                  screenshot = sdkInt >= 26 ? MiniGameActivity.this.heliumApp.screenshot(0)
                      : sdkInt >= 23 ? MiniGameActivity.this.heliumApp.screenshot(1)
                          : MiniGameActivity.this.heliumApp.screenshot(2);
                } catch (Throwable e) {
                  AppBrandLogger.error("TTAppbrandGameActivity", "getSnapshot", e);
                  screenshot = null;
                }

                // The result and the cleared pending flag are published under the lock before
                // notifyAll, so woken callers see both.
                synchronized (MiniGameActivity.this.bitmapLock) {
                  MiniGameActivity.this.snapshotBitmap = screenshot;
                  MiniGameActivity.this.snapshotPending = false;
                  MiniGameActivity.this.bitmapLock.notifyAll();
                }
              }
            });
          }

          try {
            // wait releases bitmapLock while blocked, which lets the engine thread take it to
            // publish. After an interruption, whatever is stored at that moment is returned, which
            // may be null.
            this.bitmapLock.wait();
          } catch (InterruptedException e) {
            AppBrandLogger.error("TTAppbrandGameActivity", "getSnapshot", e);
          }

          return this.snapshotBitmap;
        }
      }
      return bitmap;
    }
    return null;
  }

  @Override
  public void onPageLoad() {
  }

  @Override
  public void onPageReady() {
  }

  @Override
  public void onPageUnload() {
  }

  /** The game's orientation in the orientation API's codes: 3841 portrait, 3842 landscape, 0 otherwise. */
  public Integer queryScreenOrientation() {
    int orientation = this.activity.getResources().getConfiguration().orientation;
    if (orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
      return 3841;
    }
    // Any configuration other than portrait or landscape, such as undefined, maps to 0.
    return orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? 3842 : 0;
  }

  /** Turns the game to 3841 (portrait) or 3842 (landscape); the status bar follows on the UI thread. */
  public void applyScreenOrientation(int code) {
    // Any code other than 3842, including 3841 and unknown codes, requests portrait.
    final boolean landscape = code == 3842;
    com.tt.miniapp.util.BitmapDecoder.setRequestedOrientation(this.activity, landscape
        ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    ThreadUtils2.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        setStatusBarVisible(landscape);
      }
    }, true);
  }

  /** When the engine painted its first frame, in ms; 0 before. */
  long firstPaintTime;

  /** The engine painted its first frame: from now on a relaunch URL is routed. */
  final void markFirstPaint() {
    this.firstFrameArrived = true;
  }

  /** The host activity the game shows in. */
  final Activity getHostActivity() {
    return this.activity;
  }

  /** The first frame is on screen: the launch is over and the splash mask goes. */
  final void updateViewsAfterFirstPaint() {
    // Setting launchFinished lets later resumeGame calls hide the mask at once instead of after a
    // delay.
    this.launchFinished = true;
    this.splashMask.setVisibility(View.GONE);
    this.splashMask.setBackground(null);
  }
}
