/*
 * Hosts the report web page in a WebView and stacks a LoadingView and an ErrorView over it in one
 * container, switching between them by visibility. initView builds the stack, wires the WebView
 * clients and a JavaScript bridge, picks the URL and shows loading. showLoading, showError,
 * showWebView and onPageFinished keep the hasError flag in step with what is visible. In debug
 * builds, loading may wait for a storage-permission result. The pause and resume callbacks toggle
 * JavaScript and the resumed flag that back handling checks.
 */
package com.tt.miniapp.feedback.report;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bytedance.bdp.LoadingDialogProvider;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapp.R;
import com.tt.miniapp.feedback.entrance.BaseFAQFragment;
import com.tt.miniapp.settings.AppSettings;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.AppPathUtil;
import com.tt.miniapphost.util.DebugUtil;

import java.io.File;

public class ReportCommonFragment extends BaseFAQFragment {
    /**
     * Package-visible so RetryClickableSpan can reload it.
     */
    WebView webView;
    private FrameLayout webViewContainer;
    LoadingView loadingView;
    ErrorView errorView;
    private WebSettings webSettings;
    private ReportWebContext jsBridge;
    private File reportFile;

    /**
     * 是否 onResume 中，用于 Fragment 的 handleBackPressed() 处理 WebView 导航栈
     */
    private boolean resumed = false;

    /**
     * 是否出错中（错误页展示）
     * true = 出错中
     */
    boolean hasError = false;

    /** The report page finished loading once. */
    boolean pageLoaded = false;

    /** The page finished loading: it shows, unless an error shows instead. */
    static void onPageFinished(ReportCommonFragment fragment) {
        fragment.pageLoaded = true;
        // While hasError is set, the error page stays up; a later showLoading clears the flag, so
        // the next finished load reveals the page.
        if (!fragment.hasError) {
            showWebView(fragment);
        }
    }

    /**
     * 隐藏标题栏、错误页和 Loading，显示 WebView
     */
    static void showWebView(ReportCommonFragment fragment) {
        fragment.titleBar.setVisibility(View.INVISIBLE);
        fragment.errorView.setVisibility(View.INVISIBLE);
        fragment.loadingView.setVisibility(View.INVISIBLE);
        // Stopping the animation keeps the hidden loading view from running behind the page.
        fragment.loadingView.stopLoading();
        fragment.webView.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        webViewContainer = rootView.findViewById(R.id.microapp_m_fl_web_view_container);
        titleBar.findViewById(R.id.microapp_m_page_close).setVisibility(View.VISIBLE);

        // WebView
        webView = new WebView(activity);
        // Children go in at indexes 0, 1 and 2, so the error view draws above the loading view,
        // which draws above the WebView; visibility decides which one shows.
        webViewContainer.addView(webView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // LoadingView
        loadingView = new LoadingView(activity);
        webViewContainer.addView(loadingView, 1, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // ErrorView
        errorView = new ErrorView(activity);
        webViewContainer.addView(errorView, 2, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // WebView Listeners
        webView.setWebViewClient(new ReportWebViewClient(ReportCommonFragment.this));
        webView.setWebChromeClient(new ReportWebChromeClient(ReportCommonFragment.this));

        // WebView Settings
        webSettings = webView.getSettings();
        // JavaScript is turned on here and is toggled again by onPause and onResume.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE skips the HTTP cache, so reloads from the retry link fetch fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设定支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // JSB
        jsBridge = new ReportWebContext(webView, feedbackParam, activity);
        // Page scripts reach the bridge as window.reportWebViewJSBridge; it is built with the
        // feedback parameters and the activity.
        webView.addJavascriptInterface(jsBridge, "reportWebViewJSBridge");

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Load url
        String reportUrl = null;
        // Outside debug, the URL comes from settings. In debug, a local report.html under the
        // external dir is preferred, and the test URL is used when the file is absent.
        if (!DebugUtil.isDebug()) {
            // 非调试模式，使用配置的地址
            reportUrl = AppSettings.getInstance().getReportUrl();
        } else {
            // 调试模式：优先加载本地 report.html
            reportFile = new File(AppPathUtil.getExternalDir(activity).getPath() + "/report" + "/report.html");
            if (!reportFile.exists()) {
                // 本地文件不存在，使用 BOE Report URL
                reportUrl = "http://report-test.example/report/list";
                PluginManager.getInstance().getService(LoadingDialogProvider.class)
                        .performAction(activity, null, "No local debug file!\nOpen BOE environment report URL.", 1L, null);
            } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                // 本地文件可被读取
                reportUrl = "file://" + reportFile.getPath();
            } else {
                // Without read permission nothing loads yet: reportUrl stays null, and
                // onRequestPermissionsResult with request code 666 loads the page instead.
                requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 666);
            }
        }

        // Skipped while reportUrl is still null, as on the pending-permission path.
        if (reportUrl != null) {
            AppBrandLogger.info("tma_ReportCommonFragment", "reportUrl: " + reportUrl);
            webView.loadUrl(reportUrl);
        }

        errorView.setOnRetrySpanClickListener(new ReportErrorRetryListener(this));
        // Loading shows at once, even while a permission result is pending.
        showLoading();
    }

    /**
     * 显示 WebView 错误
     * 0 = 网络异常，其他 = 加载失败
     */
    final void showError(int errorCode) {
        // hasError is set at the end, so a later onPageFinished leaves the error page in place.
        webView.setVisibility(View.INVISIBLE);

        loadingView.setVisibility(View.INVISIBLE);
        loadingView.stopLoading();

        titleBar.setVisibility(View.VISIBLE);
        errorView.setErrorCode(errorCode);
        errorView.setVisibility(View.VISIBLE);

        hasError = true;
    }

    final void showLoading() {
        webView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        // Clearing hasError lets the next onPageFinished reveal the WebView.
        hasError = false;

        titleBar.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.microapp_m_fragment_report_common;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its container before it is destroyed.
        webViewContainer.removeView(webView);
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // JavaScript stays off while paused and comes back in onResume; resumed=false also makes
        // handleBackPressed ignore presses.
        webSettings.setJavaScriptEnabled(false);
        webView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 666) {
            String reportUrl = null;
            // An empty grantResults, as when the request is cancelled, counts as denied and loads
            // the test URL.
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // reportFile is set only on the debug path, and the file is checked again in case
                // it is gone by now.
                if (reportFile != null && reportFile.exists()) {
                    // 本地文件
                    reportUrl = "file://" + reportFile.getPath();
                } else {
                    // BOE
                    reportUrl = "http://report-test.example/report/list";
                    PluginManager.getInstance().getService(LoadingDialogProvider.class)
                            .performAction(activity, null, "No local debug file!\nOpen BOE environment report URL.", 1L, null);
                }
            } else {
                // BOE
                reportUrl = "http://report-test.example/report/list";
                PluginManager.getInstance().getService(LoadingDialogProvider.class)
                        .performAction(activity, null, "No permission!\nOpen BOE environment report URL.", 1L, null);
            }
            AppBrandLogger.info("tma_ReportCommonFragment", "reportUrl: " + reportUrl);
            webView.loadUrl(reportUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        webSettings.setJavaScriptEnabled(true);
        webView.onResume();
    }

    public boolean handleBackPressed() {
        try {
            // Returns true only when resumed and the WebView has history; it then goes back one
            // page behind the loading view. Otherwise the press is left to the caller.
            if (resumed && webView.canGoBack()) {
                showLoading();
                webView.goBack();
                return true;
            }
        } catch (Exception e) {
            // On any exception the error page shows with code 1, and false is returned.
            AppBrandLogger.error("tma_ReportCommonFragment", e);
            showError(1);
        }
        return false;
    }
}
