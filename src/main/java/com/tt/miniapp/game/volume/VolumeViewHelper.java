/*
 * Builds and updates the game volume panel: createVolumeView inflates the panel, styles its
 * background, shadow and seek bars, positions it in the given FrameLayout and wires the music
 * (3841) and call (3842) seek bars to a shared VolumeChangeListener that forwards user drags to
 * the owner's volume controller. Each control is stored as a tag on the panel under its own view
 * id, so refreshVolumeView can later reach it from the root view. The static pixel sizes and
 * savedTranslationY are written by createVolumeView and read by refreshVolumeView and
 * styleSeekBar, so refreshing before any panel is built uses the dp defaults and a zero offset.
 */
package com.tt.miniapp.game.volume;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.util.ScreenUtil;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.ThemeConfig;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

/**
 * Static dimensions start in dp and are overwritten with pixel values inside createVolumeView, and
 * each call converts from the fixed dp values again.
 */
public class VolumeViewHelper {
    /**
     * Landscape height of the music seek bar, and the basis for both bars' vertical padding.
     */
    private static float expandedHeight = 60.0f;
    /**
     * Portrait height of the music seek bar, where the call row is hidden.
     */
    private static float collapsedHeight = 72.0f;
    /**
     * Subtracted from expandedHeight before halving, to get each seek bar's top and bottom
     * padding.
     */
    private static float sliderPadding = 15.5f;
    /**
     * Thickness given to every progress layer on API 23 and later.
     */
    private static float trackHeight = 2.0f;
    /**
     * The music seek bar's translationY as inflated, which refreshVolumeView restores in
     * landscape.
     */
    private static float savedTranslationY;

    /**
     * The callbacks below cast this to VolumeUiManager.VolumeCallbackOwner, so any other
     * implementation throws ClassCastException when a control is used.
     */
    public interface VolumeViewListener {
    }

    /**
     * Serves both seek bars and tells them apart by the stream type tag each one carries; onClick
     * reads the boolean that a view keeps under its own id.
     */
    private static class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
        private VolumeViewListener listener;

        @Override
        public void onClick(View view) {
            if (this.listener == null) {
                return;
            }
            // Boolean.TRUE.equals treats a missing or non-Boolean tag as false; the value is
            // passed unchanged to setMicrophoneMuted.
            boolean isNotMute = Boolean.TRUE.equals(view.getTag(view.getId()));
            VolumeUiManager.VolumeCallbackOwner owner = (VolumeUiManager.VolumeCallbackOwner) this.listener;
            VolumeData volumeData = owner.mHostManager.volumeControl;
            if (volumeData != null) {
                ((VolumeController) volumeData).setMicrophoneMuted(isNotMute);
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int width;
            // Only user drags are forwarded, so the setProgress calls made while building or
            // refreshing the panel never write back to the controller.
            if (fromUser && this.listener != null) {
                // the stream type is stored on the seek bar under the layout id key
                Object tag = seekBar.getTag(R.layout.microapp_m_layout_volume_ctrl);
                // A missing or non-Integer tag gives -1, which matches neither stream, so the
                // change is dropped.
                if (!(tag instanceof Integer)) {
                    width = -1;
                } else {
                    width = ((Integer) tag).intValue();
                }
                // progress is passed unscaled, because the bar's max was set to the controller's
                // maximum volume for that stream.
                if (3841 == width) {
                    VolumeUiManager.VolumeCallbackOwner owner = (VolumeUiManager.VolumeCallbackOwner) this.listener;
                    seekBar.getMax();
                    VolumeData volumeData = owner.mHostManager.volumeControl;
                    if (volumeData != null) {
                        ((VolumeController) volumeData).setMusicVolume(progress);
                        AppBrandLogger.info("_Volume_UI.Mgr", "onMusicVolumeChang：", Integer.valueOf(progress));
                    }
                } else if (3842 == width) {
                    VolumeUiManager.VolumeCallbackOwner owner2 = (VolumeUiManager.VolumeCallbackOwner) this.listener;
                    seekBar.getMax();
                    VolumeData volumeData2 = owner2.mHostManager.volumeControl;
                    if (volumeData2 != null) {
                        ((VolumeController) volumeData2).setCallVolume(progress);
                        AppBrandLogger.info("_Volume_UI.Mgr", "onCallVolumeChange：", Integer.valueOf(progress));
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        /**
         * Only createVolumeView builds these; a null listener turns every callback into a no-op.
         */
        private VolumeChangeListener(VolumeViewListener volumeViewListener) {
            this.listener = volumeViewListener;
        }
    }

    /**
     * Inflates the panel, attaches it to parent and returns the same view. volumeData must be a
     * VolumeController, since every getter call casts it.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    @NonNull
    static VolumeLayout createVolumeView(@NonNull VolumeData volumeData, @NonNull FrameLayout parent, VolumeViewListener volumeViewListener) {
        // Prefers the host's current context for inflation and falls back to the parent's context
        // when none is set.
        Context hostContext = AppbrandContext.getInstance().getCurrentContext();
        if (hostContext == null) {
            hostContext = parent.getContext();
        }
        int layoutRes = R.layout.microapp_m_layout_volume_ctrl;
        // Inflated with a null root, so the panel's layout params come only from the ones built
        // below when it is added to parent.
        final VolumeLayout volumeLayout = (VolumeLayout) LayoutInflater.from(hostContext).inflate(layoutRes, null);
        Drawable bg = volumeLayout.getBackground();
        Drawable.ConstantState state = null;
        if (bg != null) {
            state = bg.getConstantState();
        }
        // The background is copied through its constant state and mutated, so the corner radius
        // change stays on this panel and does not reach drawables that share that state.
        if (state != null) {
            bg = state.newDrawable().mutate();
        }
        float radius = ResourceUtil.dip2Px(hostContext, 8.0f);
        // Only a GradientDrawable takes the corner radius; any other background is left as
        // inflated.
        if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setCornerRadius(radius);
            volumeLayout.setBackground(bg);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // setOutlineAmbientShadowColor exists only from API 28.
        if (sdkInt >= 28) {
            volumeLayout.setOutlineAmbientShadowColor(Color.BLACK);
        }

        ResourceUtil.applyShadow(volumeLayout, ResourceUtil.dip2Px(hostContext, 5.0f), radius, 0.2f, 0, (int) ResourceUtil.dip2Px(hostContext, 2.0f));
        // The 353 dp cap serves as the landscape width, as setMaxWidth and as the clamp in the
        // insets listener.
        int i = (int) ResourceUtil.dip2Px(hostContext, 353.0f);
        boolean isLandscape = AppbrandApplicationImpl.getInstance().getAppInfo().isLandscape;

        int width = isLandscape ? i : -1;
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, -2);
        layoutParams.gravity = 49;
        final Context finalContext = hostContext;
        Resources resources = hostContext.getResources();
        // Landscape is read from the resources' configuration orientation, or from the app info
        // flag when resources are null; the insets listener repeats this test so that margins
        // follow rotation.
        layoutParams.topMargin = computeTopMargin(hostContext, resources != null ? 2 == resources.getConfiguration().orientation : AppbrandApplicationImpl.getInstance().getAppInfo().isLandscape);
        layoutParams.bottomMargin = layoutParams.topMargin;
        // dp is rounded to px: at density 2.75, 16 * 2.75 + 0.5 = 44.5, truncated to 44 px on each
        // side.
        layoutParams.rightMargin = (int) ((hostContext.getResources().getDisplayMetrics().density * 16.0f) + 0.5f);
        layoutParams.leftMargin = layoutParams.rightMargin;
        AppBrandLogger.info("_Volume_G.View.Helper", "init Volume View top margin:", Integer.valueOf(layoutParams.topMargin));
        if (volumeData != null) {
            VolumeChangeListener listener = new VolumeChangeListener(volumeViewListener);
            int callMuteResId = R.id.microapp_m_hint_music;
            // Converted before styleSeekBar runs, because it reads both values.
            sliderPadding = ResourceUtil.dip2Px(volumeLayout.getContext(), 15.5f);
            trackHeight = ResourceUtil.dip2Px(volumeLayout.getContext(), 2.0f);
            // This hint view is tagged with the music stream, and under its own id with whether
            // music is above its minimum; the panel stores it under that same id for
            // refreshVolumeView.
            View callMute = volumeLayout.findViewById(callMuteResId);
            callMute.setTag(layoutRes, 3841);
            callMute.setTag(callMute.getId(), true ^ (((VolumeController) volumeData).getMusicVolume() == ((VolumeController) volumeData).getMusicMinVolume()));
            volumeLayout.setTag(callMuteResId, callMute);
            SeekBar musicSeek = (SeekBar) volumeLayout.findViewById(R.id.microapp_m_seek_music);
            // expandedHeight feeds the padding: at density 2, (120 - 31) / 2 = 44.5, so each bar
            // gets 44 px of padding at the top and bottom.
            expandedHeight = ResourceUtil.dip2Px(volumeLayout.getContext(), 60.0f);
            collapsedHeight = ResourceUtil.dip2Px(volumeLayout.getContext(), 72.0f);
            styleSeekBar(musicSeek, (int) ((expandedHeight - sliderPadding) / 2.0f));
            // Max is set before progress because setProgress clamps to the current range, and a
            // saved volume above the old max would otherwise be cut down.
            musicSeek.setMax(((VolumeController) volumeData).getMusicMaxVolume());
            // setMin exists only from API 26.
            if (sdkInt >= 26) {
                musicSeek.setMin(0);
            }
            musicSeek.setProgress(((VolumeController) volumeData).getMusicVolume());
            musicSeek.setTag(layoutRes, 3841);
            musicSeek.setOnSeekBarChangeListener(listener);
            volumeLayout.setTag(R.id.microapp_m_seek_music, musicSeek);
            // Captured after styling, so that refreshVolumeView can return the music bar to this
            // offset after portrait has zeroed it.
            savedTranslationY = musicSeek.getTranslationY();

            // Mirrors the music wiring for the call stream, using the call volume and call minimum
            // for this hint's boolean.
            View musicMute = volumeLayout.findViewById(R.id.microapp_m_hint_call);
            musicMute.setTag(layoutRes, 3842);
            musicMute.setTag(musicMute.getId(), true ^ (((VolumeController) volumeData).getCallVolume() == ((VolumeController) volumeData).getCallMinVolume()));
            volumeLayout.setTag(R.id.microapp_m_hint_call, musicMute);
            final SeekBar callSeek = (SeekBar) volumeLayout.findViewById(R.id.microapp_m_seek_call);
            styleSeekBar(callSeek, (int) ((expandedHeight - sliderPadding) / 2.0f));
            callSeek.setMax(((VolumeController) volumeData).getCallMaxVolume());
            if (sdkInt >= 26) {
                callSeek.setMin(0);
            }
            callSeek.setProgress(((VolumeController) volumeData).getCallVolume());
            callSeek.setTag(layoutRes, 3842);
            callSeek.setOnSeekBarChangeListener(listener);
            volumeLayout.setTag(R.id.microapp_m_seek_call, callSeek);
            AppBrandLogger.info("_Volume_G.View.Helper", "initVolumeView: build Ctrl Views");
        }

        final int finalI = i;
        // The 328 dp minimum width is rounded to px the same way as the side margins.
        volumeLayout.setMinimumWidth((int) ((hostContext.getResources().getDisplayMetrics().density * 328.0f) + 0.5f));
        volumeLayout.setMaxWidth(i);
        // Runs on every insets dispatch, such as after a rotation, to recompute the top margin for
        // the current orientation.
        volumeLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) volumeLayout.getLayoutParams();
                Resources resources = finalContext.getResources();
                boolean resIsLandscape = resources != null ? 2 == resources.getConfiguration().orientation : AppbrandApplicationImpl.getInstance().getAppInfo().isLandscape;
                layoutParams.topMargin = VolumeViewHelper.computeTopMargin(finalContext, resIsLandscape);
                // Clamps the width to 353 dp when the last measurement came out wider.
                if (volumeLayout.getMeasuredWidth() > finalI) {
                    volumeLayout.getLayoutParams().width = finalI;
                }
                AppBrandLogger.info("_Volume_G.View.Helper", "update Volume View top margin:", Integer.valueOf(layoutParams.topMargin));
                volumeLayout.requestLayout();
                return view.onApplyWindowInsets(windowInsets);
            }
        });
        parent.addView(volumeLayout, layoutParams);
        return volumeLayout;
    }

    /**
     * Portrait places the panel below the status bar and landscape 14 dp from the top, and both
     * add 6 dp, each dp part rounded by adding 0.5 before truncation. At density 2 with a 48 px
     * status bar, portrait gives (int)(48.5) + 12.5 = 60.5, which becomes 60; landscape gives
     * (int)(28.5) + 12.5 = 40.5, which becomes 40.
     */
    private static int computeTopMargin(Context context, boolean isLandscape) {
        float extraDp;
        float basicPx;
        if (isLandscape) {
            extraDp = 14.0f;
            basicPx = (float) 0;
        } else {
            extraDp = 0.0f;
            basicPx = (float) ScreenUtil.getStatusBarHeight(context);
        }
        return (int) ((int) (basicPx + (extraDp * context.getResources().getDisplayMetrics().density + 0.5f)) + (6.0f * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    /**
     * Reuses the controls that createVolumeView tagged on rootView. The orientation argument is
     * matched against the stream values: 3841 refreshes the music bar and its hint, 3842 the call
     * pair, and any other value only reapplies the layout for isLandscape. Nothing happens when
     * rootView or volumeData is null.
     */
    static void refreshVolumeView(View rootView, VolumeData volumeData, int orientation, boolean isLandscape) {
        boolean updateCall;
        Integer barId;
        int volume;
        if (rootView != null && volumeData != null) {
            Integer hintId = null;
            switch (orientation) {
                case 3841:
                    barId = Integer.valueOf(R.id.microapp_m_seek_music);
                    hintId = Integer.valueOf(R.id.microapp_m_hint_music);
                    volume = ((VolumeController) volumeData).getMusicVolume();
                    updateCall = !(volume == ((VolumeController) volumeData).getMusicMinVolume());
                    break;
                case 3842:
                    barId = Integer.valueOf(R.id.microapp_m_seek_call);
                    hintId = Integer.valueOf(R.id.microapp_m_hint_call);
                    volume = ((VolumeController) volumeData).getCallVolume();
                    updateCall = !(volume == ((VolumeController) volumeData).getCallMinVolume());
                    break;
                default:
                    barId = null;
                    volume = 0;
                    updateCall = false;
                    break;
            }
            // Landscape shows the call bar's parent and gives the music bar expandedHeight and its
            // saved offset; portrait hides that parent and gives the music bar collapsedHeight
            // with no offset.
            if (isLandscape) {
                Object callSeekBar = rootView.getTag(R.id.microapp_m_seek_call);
                if (callSeekBar instanceof SeekBar) {
                    ViewParent vp = ((SeekBar) callSeekBar).getParent();
                    if (vp instanceof View) {
                        ((View) vp).setVisibility(View.VISIBLE);
                    }
                }
                Object musicSeekBar = rootView.getTag(R.id.microapp_m_seek_music);
                if (musicSeekBar instanceof View) {
                    View musicView = (View) musicSeekBar;
                    musicView.setTranslationY(savedTranslationY);
                    // The height is changed on the existing layout params, so requestLayout is
                    // needed for it to take effect.
                    musicView.getLayoutParams().height = (int) expandedHeight;
                    musicView.requestLayout();
                }
                Object hint = rootView.getTag(R.id.microapp_m_hint_music);
                if (hint instanceof View) {
                    ((View) hint).setTranslationY(savedTranslationY);
                }
            } else {
                Object seekbarCall = rootView.getTag(R.id.microapp_m_seek_call);
                if (seekbarCall instanceof SeekBar) {
                    ViewParent vp2 = ((SeekBar) seekbarCall).getParent();
                    if (vp2 instanceof View) {
                        ((View) vp2).setVisibility(View.GONE);
                    }
                }
                Object seekBarMusic = rootView.getTag(R.id.microapp_m_seek_music);
                if (seekBarMusic instanceof View) {
                    View musicView2 = (View) seekBarMusic;
                    musicView2.setTranslationY(0.0f);
                    musicView2.getLayoutParams().height = (int) collapsedHeight;
                    musicView2.requestLayout();
                }
                Object hintTag = rootView.getTag(R.id.microapp_m_hint_music);
                if (hintTag instanceof View) {
                    ((View) hintTag).setTranslationY(0.0f);
                }
            }
            // This setProgress reports fromUser false, so the listener does not send the value
            // back to the controller.
            if (barId != null) {
                Object seekBar = rootView.getTag(barId.intValue());
                if (seekBar instanceof SeekBar) {
                    ((SeekBar) seekBar).setProgress(volume);
                }
            }
            if (hintId != null) {
                Object hintView = rootView.getTag(hintId.intValue());
                if (hintView instanceof View) {
                    View hV = (View) hintView;
                    // Refreshes the hint's own-id boolean so that a later click reads the current
                    // above-minimum state.
                    hV.setTag(hV.getId(), updateCall);
                }
            }
            AppBrandLogger.info("_Volume_G.View.Helper", "refreshVolumeView: reuse Ctrl Views");
        }
    }

    /**
     * Gives equal top and bottom padding while keeping the side padding, and colours the bar from
     * the theme colour; Color.parseColor throws on a colour string it cannot parse.
     */
    private static void styleSeekBar(SeekBar seekBar, int verMargin) {
        seekBar.setPadding(seekBar.getPaddingLeft(), verMargin, seekBar.getPaddingRight(), verMargin);
        int progressColor = Color.parseColor(ThemeConfig.getInstance().getThemeColor());
        Drawable thumb = seekBar.getThumb();
        // Only a GradientDrawable thumb gets the 1.5 dp stroke and the theme fill.
        if (thumb instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) thumb;
            drawable.setStroke((int) ResourceUtil.dip2Px(seekBar.getContext(), 1.5f), -1);
            drawable.setColor(progressColor);
        }
        Drawable progressBg = seekBar.getProgressDrawable();
        if (progressBg instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) progressBg;
            // Two layer ids get a MULTIPLY colour filter, one with a fixed colour and one with the
            // theme colour; other layers keep their colours.
            for (int index = 0; index < layerDrawable.getNumberOfLayers(); index++) {
                if (layerDrawable.getId(index) == 16908288) {
                    layerDrawable.getDrawable(index).setColorFilter(-2368549, PorterDuff.Mode.MULTIPLY);
                } else if (layerDrawable.getId(index) == 16908301) {
                    layerDrawable.getDrawable(index).setColorFilter(progressColor, PorterDuff.Mode.MULTIPLY);
                }
                // setLayerGravity and setLayerHeight exist only from API 23, so older versions
                // keep the inflated track size; trackHeight is truncated to whole pixels.
                if (Build.VERSION.SDK_INT >= 23) {
                    layerDrawable.setLayerGravity(index, 19);
                    layerDrawable.setLayerHeight(index, (int) trackHeight);
                }
            }
        }
    }
}
