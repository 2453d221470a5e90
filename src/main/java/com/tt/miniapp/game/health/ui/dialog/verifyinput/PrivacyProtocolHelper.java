/*
 * Drives the privacy-agreement checkbox of the verify dialog. It themes the checkbox and widens
 * its tap area. When the state changes, it shows a check icon and refreshes the dialog's submit
 * button. It also opens the agreement page in a host webview through a scheme link. The dialog
 * reads the state through isProtocolChecked when refreshing the submit button, and through
 * checkProtocol when submitting.
 */
package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.bdp.AntiAddictionManager;
import com.tt.miniapp.util.MiniAppUtils;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.ThemeConfig;
import com.tt.minigame.R;

public class PrivacyProtocolHelper {

    /**
     * Returns true after showing an error when the box is unchecked. This matches the
     * InputFieldsHelper validate methods, so the dialog can chain all three with ||.
     */
    boolean checkProtocol() {
        if (!Boolean.TRUE.equals(checkBox.isChecked())) {
            dialog.showError(dialog.getString(R.string.microapp_g_health_vi_protocol_unchecked));
            return true;
        }
        return false;
    }

    private VerifyInputDialog dialog;

    private CheckBox checkBox;

    public PrivacyProtocolHelper(@NonNull VerifyInputDialog dialog, @NonNull View root) {
        this.dialog = dialog;

        final View checkboxArea = root.findViewById(R.id.microapp_m_checkbox_select_area);

        checkBox = root.findViewById(R.id.microapp_m_privacy_protocol_checkbox);
        TextView protocolLink = root.findViewById(R.id.microapp_m_privacy_protocol_link);

        // checkbox 选中与未选中的样式
        final GradientDrawable checkDraw = new GradientDrawable();
        checkDraw.setShape(GradientDrawable.OVAL);
        checkDraw.setColor(Color.parseColor(ThemeConfig.getInstance().getPositiveBackgroundColor()));
        Drawable disableDrawable = root.getContext().getDrawable(R.drawable.microapp_m_cb_vi_unchecked);
        StateListDrawable drawable = new StateListDrawable();
        // StateListDrawable uses the first state that matches, so the checked oval in the theme's
        // positive background color is added before the unchecked drawable.
        drawable.addState(new int[]{android.R.attr.state_checked}, checkDraw);
        drawable.addState(new int[]{-android.R.attr.state_checked}, disableDrawable);
        checkBox.setBackground(drawable);
        // Runs before the change listener below is attached, so this initial reset does not call
        // refreshSubmitState.
        checkBox.setChecked(false);

        // checkbox 可点击区域
        checkboxArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox and fires its change listener, just as tapping
                // the box itself would.
                checkBox.performClick();
            }
        });

        // 已阅读并同意
        final ImageView checkedIcon = root.findViewById(R.id.microapp_m_protocol_checked);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The icon is hidden with INVISIBLE, not GONE, so it keeps its space and the
                // layout does not shift.
                checkedIcon.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                PrivacyProtocolHelper.this.dialog.refreshSubmitState();
            }
        });

        // 用户隐私协议链接
        final String url = "https://developer.example/user-privacy-protocol";
        protocolLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "&title=" is appended outside Uri.encode(url), so the title becomes a parameter
                // of the outer webview link, not of the agreement URL.
                String link = Uri.encode(url) + "&title=" + Uri.encode(PrivacyProtocolHelper.this.dialog.getString(R.string.microapp_g_health_vi_protocol_detail));
                // The scheme name comes from host variable 1008, with "sslocal" as the fallback;
                // the result reads <scheme>://webview?url=<encoded url>&title=<encoded title>.
                String ss = AppbrandContext.getInstance().getInitParams().getHostVariable(1008, "sslocal");
                String schema = ss + "://webview?url=" + link;
                MiniAppUtils.openSchema(AntiAddictionManager.getInstance().getCurrentActivity(), schema, null, null);
            }
        });
    }

    public boolean isProtocolChecked() {
        return this.checkBox.isChecked();
    }
}
