/*
 * Debug-mode settings screen for the mini app. onCreate inflates the layout and restyles the
 * shared title bar. It then fills a vertical list with switch rows and a clear-cache button,
 * wiring each to a listener class that holds this activity. Both switches persist to the
 * "appbrand_file" preferences, and their initial states are read from the same keys the listeners
 * write. Closing by the icon or the back button goes through finish, so the custom exit transition
 * plays either way.
 */
package com.tt.miniapp.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdp.BdpCommonUtils;
import com.tt.miniapp.R;
import com.tt.miniapp.StatusBarHelper;
import com.tt.miniapp.storage.AppbrandPreferences;
import com.tt.miniapp.view.AppbrandSwitch;
import com.tt.miniapp.view.swipeback.SwipeBackActivity;
import com.tt.miniapphost.util.ResourceUtil;

public class ProjectSettingsActivity extends SwipeBackActivity {

    private LinearLayout projectSettingsLayout;
    private View settingsScroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.microapp_m_activity_project_settings);

        ImageView ivClose = findViewById(R.id.microapp_m_page_close);
        ivClose.setImageResource(R.drawable.microapp_m_lefterbackicon_titlebar_light_support_rtl);

        View mainLayout = findViewById(R.id.microapp_m_titleBar_content);

        ResourceUtil.setTitleBarTopPadding(this, mainLayout);

        // The capsule and the title bar layout are hidden, leaving the close icon and the page
        // title in the content bar.
        findViewById(R.id.microapp_m_titlebar_capsule).setVisibility(View.GONE);
        mainLayout.setBackgroundColor(Color.WHITE);
        ivClose.setOnClickListener(new CloseClickListener(this));

        ResourceUtil.setViewVisibility(findViewById(R.id.microapp_m_titlebar_layout), View.GONE);
        TextView pageTitle = findViewById(R.id.microapp_m_page_title);
        pageTitle.setText(getString(R.string.microapp_m_debug_mode));

        Window window = getWindow();
        // Clearing the translucent flag and asking to draw system bar backgrounds lets the window
        // paint its own status bar colour; setStatusBarColor exists only from API 21.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.microapp_m_status_bar_color));
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        settingsScroll = findViewById(R.id.microapp_m_settings_scroll);
        projectSettingsLayout = findViewById(R.id.microapp_m_layout_project_settings);

        // The local-test row is added only in a local test environment, and its saved state
        // defaults to true when never written.
        if (BdpCommonUtils.isLocalTestEnv()) {
            View item_view = inflater.inflate(R.layout.microapp_m_layout_permmsion_item, projectSettingsLayout, false);
            ((TextView)item_view.findViewById(R.id.microapp_m_name)).setText(getString(R.string.microapp_m_tip_localtest_jssdk_upgrade_info));
            AppbrandSwitch appbrandSwitch = item_view.findViewById(R.id.microapp_m_permission_switch);
            // Each row gets a distinct tag: 1 here and 2 for the vdom row.
            appbrandSwitch.setTag(1);
            boolean checked = AppbrandPreferences.getSharedPreferences(this, "appbrand_file")
                    .getBoolean("base_local_test_bundle_update_switch", true);
            appbrandSwitch.setChecked(checked);
            appbrandSwitch.setOnCheckedChangeListener(new LocalTestSwitchListener(this));
            projectSettingsLayout.addView(item_view);
        }
        {
            // The vdom row is always shown and stays off until VdomSwitchListener saves a value.
            View item_view = inflater.inflate(R.layout.microapp_m_layout_permmsion_item, projectSettingsLayout, false);
            ((TextView)item_view.findViewById(R.id.microapp_m_name)).setText(getString(R.string.microapp_m_vdom_version_code_switch));
            AppbrandSwitch appbrandSwitch = item_view.findViewById(R.id.microapp_m_permission_switch);
            appbrandSwitch.setTag(2);
            boolean checked = AppbrandPreferences.getSharedPreferences(this, "appbrand_file")
                    .getBoolean("vdom_version_code", false);
            appbrandSwitch.setChecked(checked);
            appbrandSwitch.setOnCheckedChangeListener(new VdomSwitchListener(this));
            projectSettingsLayout.addView(item_view);
        }

        // The clear-cache button is built in code rather than inflated, and it is added last,
        // after the switch rows.
        Button clearCacheBtn = new Button(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        projectSettingsLayout.addView(clearCacheBtn, params);
        clearCacheBtn.setText("清理缓存");
        clearCacheBtn.setBackgroundColor(Color.WHITE);
        clearCacheBtn.setTextColor(0xFF406599);
        clearCacheBtn.setOnClickListener(new ClearCacheClickListener(this));

        // Dark status bar icons suit the white title bar set above.
        StatusBarHelper helper = new StatusBarHelper(this, new StatusBarHelper.Builder().setDarkFont(true));
        helper.setupStatusBar(true);
        helper.applyDarkMode(true);
    }

    /**
     * Callers start this screen with the returned explicit intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ProjectSettingsActivity.class);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this transition replaces the default one for this exit.
        overridePendingTransition(com.tt.miniapphost.R.anim.microapp_i_slide_in_no, ResourceUtil.getExitAnim());
    }

    @Override
    public void onBackPressed() {
        // Back skips super.onBackPressed and calls finish directly, so it plays the same exit
        // animation as the close icon.
        finish();
    }
}
