/*
 * A page that shows the facial recognition protocol in a WebView, with the mini app title bar.
 * onCreate prepares the window so the app paints the status bar itself, and reduces the title bar
 * to a back button and a title on white. It then switches to dark status bar content and loads the
 * protocol page. start opens the page from a caller's context.
 */
package com.tt.miniapp.facialverify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.miniapp.R;
import com.tt.miniapp.StatusBarHelper;
import com.tt.miniapp.view.swipeback.SwipeBackActivity;
import com.tt.miniapphost.util.ResourceUtil;

public class FacialVerifyProtocolActivity extends SwipeBackActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.microapp_m_activity_facialverify_protocol);

        final Window window = getWindow();
        // Clearing translucent status and drawing system bar backgrounds are both needed for
        // setStatusBarColor below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.microapp_m_status_bar_color));
        }
        ((ImageView) findViewById(R.id.microapp_m_page_close)).setImageResource(R.drawable.microapp_m_lefterbackicon_titlebar_light_support_rtl);
        ResourceUtil.adjustTitleBar(this, findViewById(R.id.microapp_m_titleBar_content));
        // With the capsule hidden, only the back icon and the title remain in the bar.
        findViewById(R.id.microapp_m_titlebar_capsule).setVisibility(View.GONE);
        findViewById(R.id.microapp_m_titleBar_content).setBackgroundColor(Color.WHITE);
        // The back icon closes this page through CloseClickListener, which calls finish.
        findViewById(R.id.microapp_m_page_close).setOnClickListener(new CloseClickListener(this));
        ResourceUtil.setVisibility(findViewById(R.id.microapp_m_titlebar_layout), View.GONE);
        ((TextView) findViewById(R.id.microapp_m_page_title)).setText(getString(R.string.microapp_m_protocol_detail));

        // The builder asks for a dark font, and both calls below pass true, so the status bar text
        // and icons are drawn dark.
        final StatusBarHelper statusBarHelper = new StatusBarHelper(this, new StatusBarHelper.Builder().setDarkFont(true));
        statusBarHelper.setupStatusBar(true);
        statusBarHelper.applyDarkMode(true);

        final WebView wv = findViewById(R.id.wv_facial_verify_protocol);
        wv.loadUrl("https://docs.example/facial_recognition_protocol");

    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in is expected to be an Activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FacialVerifyProtocolActivity.class));
    }
}
