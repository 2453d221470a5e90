/*
 * Builds its screen in code as a vertical, centred column. The column holds the app name, then the
 * version when the info has one, then the app id when the intent's debug flag is set. The info
 * comes from the AppbrandApplicationImpl singleton and is dropped when the intent's appid names a
 * different app.
 */
package com.tt.miniapp.about;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.R;
import com.tt.miniapp.debug.DebugHelper;
import com.tt.miniapphost.entity.AppInfoEntity;

/**
 * The about page of the running mini app (opened from its more-menu with the app's id as "appid"):
 * the app's name and version, and in debug mode its id.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.microapp_m_about);
        String appId = getIntent().getStringExtra("appid");
        AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
        // A null appid skips this check, so the running app's info is shown.
        if (appInfo != null && appId != null && !TextUtils.equals(appId, appInfo.appId)) {
            // Another app runs now: nothing of it is shown under this id.
            appInfo = null;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24 dp in pixels; for example, at density 2.0 the padding is 48 px, and the cast drops
        // any fraction.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView name = new TextView(this);
        name.setTextSize(20);
        name.setGravity(Gravity.CENTER);
        // With no info or no name the view is still added but left empty, so the layout keeps its
        // shape.
        name.setText(appInfo != null && appInfo.appName != null ? appInfo.appName : "");
        root.addView(name);

        if (appInfo != null && !TextUtils.isEmpty(appInfo.version)) {
            TextView version = new TextView(this);
            version.setGravity(Gravity.CENTER);
            version.setText(getString(R.string.microapp_m_about_version, appInfo.version));
            root.addView(version);
        }
        // The id shown is the intent's appid even when no info matched. Without appid or the debug
        // extra, which defaults to false, the line is left out.
        if (appId != null && getIntent().getBooleanExtra(DebugHelper.EXTRA_DEBUG, false)) {
            TextView id = new TextView(this);
            id.setGravity(Gravity.CENTER);
            id.setText(getString(R.string.microapp_m_about_app_id, appId));
            root.addView(id);
        }
        setContentView(root);
    }
}
