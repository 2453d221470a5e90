/*
 * Hosts a WebView that loads the URL passed in the intent extra "url" and sends its navigations
 * through the Alipay SDK's PayTask interceptor. onCreate builds the layout in code, turns on
 * JavaScript, DOM storage and cookies, installs PayWebViewClient, then loads the page. The client
 * gives each http link to payInterceptorWithUrl and loads it itself only when the SDK declines it.
 * When a pay result arrives, its return URL is loaded back on the UI thread. Back steps through
 * web history before finishing, and onDestroy releases the WebView.
 */
package com.zensator.page.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

public class H5PayDemoActivity extends Activity {

    private WebView webView;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Goes back through web history first and finishes the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = null;
        // A missing extras bundle, or any exception while reading it, closes the activity before
        // any view is built.
        try {
            Bundle bundle = getIntent().getExtras(); // 接收传递过来的数据
            if (null == bundle) {
                finish();
                return;
            }
            url = bundle.getString("url");
        } catch (Exception e) {
            finish();
            return;
        }

        // 内嵌web，设置相关属性
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);

            
        LinearLayout mLayout = new LinearLayout(this.getApplicationContext());
        LinearLayout.LayoutParams mLayoutPara = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        super.setContentView(mLayout, mLayoutPara);

        webView = new WebView(this.getApplicationContext());
        // Weight is set after the same params object has already been passed to setContentView, so
        // that the WebView takes all the vertical space of the layout.
        mLayoutPara.weight = 1f;
        webView.setVisibility(View.VISIBLE);
        mLayout.addView(webView, mLayoutPara);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21, so older devices keep the default
        // third-party cookie handling.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        webSetting.setDomStorageEnabled(true);

        /**
         * 需要爲嵌入的 h5 頁面配置可以调用支付宝能力的 webViewClient:
         */

        webView.setVerticalScrollbarOverlay(true);
        // The client must be set before loadUrl so that links and redirects from the first page
        // already pass through the pay interceptor.
        webView.setWebViewClient(new PayWebViewClient());

        webView.loadUrl(url);

        // Remote debugging of web contents is enabled only when the app is built debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Views are removed and the WebView destroyed; any Throwable from destroy is swallowed so
        // teardown goes on, and the field is cleared afterwards.
        if (webView != null) {
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable e) {

            }
            webView = null;
        }
    }

    /**
     * 继承{@link WebViewClient}重写{@link WebViewClient#shouldOverrideUrlLoading(WebView, String)}方法来进行拦截 h5 的支付请求，然后调用sdk中的拦截接口,处理支付或者支付宝登录请求：
     */
    private class PayWebViewClient extends WebViewClient {
        /**
         * 拦截跳转到第三方支付页面的请求，并做相应处理：
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // URLs whose scheme does not start with "http" are consumed: returning true stops the
            // WebView from loading them, and nothing else happens.
            if (!(url.startsWith("http")
                    || url.startsWith("https"))) {
                return true;
            }

            /**
             * 调用二合一接口(payInterceptorWithUrl)拦截支付请求
             */
            final PayTask task = new PayTask(H5PayDemoActivity.this);
            // payInterceptorWithUrl reports whether the SDK took over the URL; the result callback
            // posts to the UI thread because WebView calls belong there.
            boolean intercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    final String url = result.getReturnUrl();
                    // An empty or null return URL leaves the current page untouched.
                    if (!TextUtils.isEmpty(url)) {
                        H5PayDemoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            });
            /**
             * 判断当前url是否被拦截
             */
            if (!intercepted) {
                // A URL the SDK did not take is loaded here, because the method returns true in
                // every case and the WebView will not load it on its own.
                view.loadUrl(url);
            }
            return true;
        }
    }
}
