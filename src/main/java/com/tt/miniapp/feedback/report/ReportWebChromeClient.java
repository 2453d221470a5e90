/*
 * Chrome client for the common report web page; it tracks load progress and serves the page's file
 * inputs with the host media chooser. Progress 0 shows loading, and progress 100 calls
 * onPageFinished only while pageLoaded is false. onShowFileChooser reads maxCount, containAlbum
 * and containCamera from the page's accept types and, when a count and at least one source are
 * given, opens the host chooser. Picks return to the page as file URIs through the stored
 * callback, while cancel and failure send null.
 */
package com.tt.miniapp.feedback.report;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.bdp.ActivityResultListener;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.MediaChooser;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.MediaEntity;

import java.util.Arrays;
import java.util.List;

class ReportWebChromeClient extends WebChromeClient {
    final ReportCommonFragment fragment;
    /**
     * Replaced on every onShowFileChooser call and answered by the inner listeners.
     */
    private ValueCallback<Uri[]> filePathCallback;

    ReportWebChromeClient(ReportCommonFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        if (progress == 0) {
            this.fragment.showLoading();
        }
        if (progress == 100 && !this.fragment.pageLoaded) {
            ReportCommonFragment.onPageFinished(this.fragment);
        }
    }

    // Reads the value following "key=" in the accept-types string; the last entry ends before the closing bracket.
    private String getParamValue(String str, String str2) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            // Matching ignores case, and the returned value comes back lowercased.
            String lowerCase = str.toLowerCase();
            String lowerCase2 = str2.toLowerCase();
            int indexOf = lowerCase.indexOf(lowerCase2);
            if (indexOf == -1) {
                return null;
            }
            // Skips the key plus one character, expected to be '='. In "[maxcount=9,
            // containalbum=true]", maxCount starts at index 1, so the value starts at 10 and ends
            // at the comma at 11, giving "9". containAlbum has no later comma, so the value runs
            // to just before ']', giving "true".
            int length = indexOf + lowerCase2.length() + 1;
            // Character 44 is the comma that Arrays.toString puts between entries.
            int indexOf2 = lowerCase.indexOf(44, length);
            if (indexOf2 == -1) {
                return lowerCase.substring(length, lowerCase.length() - 1);
            }
            return lowerCase.substring(length, indexOf2);
        }
        return null;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallback = callback;
        String accepts = Arrays.toString(fileChooserParams.getAcceptTypes());
        AppBrandLogger.logError("tma_ReportCommonFragment", "accepts", accepts);
        int maxCount;
        try {
            // A missing key makes parseInt fail on null, which falls back to 0 and so to the
            // default chooser.
            maxCount = Integer.parseInt(getParamValue(accepts, "maxCount"));
        } catch (Throwable e) {
            AppBrandLogger.logError("tma_ReportCommonFragment", e);
            maxCount = 0;
        }
        // parseBoolean yields false for a missing key or any text other than "true", ignoring
        // case.
        boolean containAlbum = Boolean.parseBoolean(getParamValue(accepts, "containAlbum"));
        boolean containCamera = Boolean.parseBoolean(getParamValue(accepts, "containCamera"));
        // Returning true tells the WebView that this client will answer filePathCallback itself.
        if (maxCount != 0 && (containAlbum || containCamera)) {
            HostDependManager.getInstance().chooseMedia(this.fragment.activity, maxCount, containAlbum, containCamera,
                    new FileChooseListener(), new FileChooseActionListener());
            return true;
        }
        return super.onShowFileChooser(webView, callback, fileChooserParams);
    }

    public class FileChooseListener implements MediaChooser.MediaChooseListener {
        FileChooseListener() {
        }

        @Override // com.bytedance.bdp.MediaChooser.MediaChooseListener
        public void onMediaPicked(List<MediaEntity> list) {
            AppBrandLogger.logInfo("tma_ReportCommonFragment", "onSuccess");
            if (list != null && list.size() > 0) {
                Uri[] uriArr = new Uri[list.size()];
                for (int index = 0; index < list.size(); index++) {
                    uriArr[index] = Uri.parse("file://" + list.get(index).path);
                }
                ReportWebChromeClient.this.filePathCallback.onReceiveValue(uriArr);
                return;
            }
            // An empty or null pick still answers the callback with null, so the page's request
            // does not stay pending.
            ReportWebChromeClient.this.filePathCallback.onReceiveValue(null);
        }

        @Override // com.bytedance.bdp.MediaChooser.MediaChooseListener
        public void onCancel() {
            AppBrandLogger.logError("tma_ReportCommonFragment", "onCancel");
            ReportWebChromeClient.this.filePathCallback.onReceiveValue(null);
        }

        @Override // com.bytedance.bdp.MediaChooser.MediaChooseListener
        public void onFail(String message) {
            AppBrandLogger.logError("tma_ReportCommonFragment", "onFail", message);
            ReportWebChromeClient.this.filePathCallback.onReceiveValue(null);
        }
    }

    public class FileChooseActionListener implements MediaChooser.MediaActionListener {
        FileChooseActionListener() {
        }

        @Override // com.bytedance.bdp.MediaChooser.MediaActionListener
        public void onMediaResult(ActivityResultListener activityResultListener) {
            // Lets the chooser's activity-result listener receive results through the fragment's
            // result handler.
            ReportWebChromeClient.this.fragment.activityResultHandler.addListener(activityResultListener);
        }
    }
}
