/*
 * Builds the colours and drawables for the more-games dialog from one shared colour palette. Most
 * getters first call initPalette when activePalette is null, so the palette is built lazily on
 * first use. initPalette fills a Palette with fixed colours once, caches it in palette and makes
 * it active. The drawable getters load a resource through the app context and recolour it. Three
 * of them fall back to the uncoloured resource when its structure does not match the expected
 * casts. The state-list getters pair a not-pressed drawable with a pressed one.
 */
package com.tt.miniapp.game.more.v1.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MoreGameStyle {

    /**
     * Cache of the built default palette. Once it is set, initPalette reuses it instead of
     * building a new one.
     */
    private static Palette palette;
    /**
     * The palette every getter reads. It stays null until initPalette first runs.
     */
    private static Palette activePalette;

    /**
     * Colour values as ARGB ints, filled in by initPalette.
     */
    public static class Palette {
        int dialogBgFill;
        int dialogStroke;
        int textPrimary;
        int closeNormalTint;
        int closePressedTint;
        int listBgFill;
        int listStroke;
        int scrollBarThumb;
        int itemBgFill;
        int iconBorder;
        int titleText;
        int descText;
        int itemPressedFill;
        int closeColor;
        int moreBtnFill;
        int moreBtnPressedFill;
    }

    /*package*/
    static Drawable getDialogBackground() {
        if (activePalette == null) {
            initPalette();
        }
        Drawable backgroundDrawable = null;
        try {
            // Expects a LayerDrawable whose layer 0 takes the fill and layer 1 a 2 dp stroke. Any
            // other structure throws a ClassCastException, which is caught and logged.
            LayerDrawable layerDrawable = (LayerDrawable) getDrawable(R.drawable.microapp_m_dialog_more_game_bg);
            ((GradientDrawable) layerDrawable.getDrawable(0)).setColor(activePalette.dialogBgFill);
            ((GradientDrawable) layerDrawable.getDrawable(1)).setStroke((int) ResourceUtil.dpToPx(AppbrandContext.getInstance().getContext(), 2), activePalette.dialogStroke);
            backgroundDrawable = layerDrawable;
        } catch (Throwable e) {
            AppBrandLogger.info("_MG_DUI", "getDialogBg: parse err." + e.getMessage());
        }
        // On failure, the same resource is loaded again and returned without the palette colours.
        return backgroundDrawable == null ? getDrawable(R.drawable.microapp_m_dialog_more_game_bg) : backgroundDrawable;
    }

    /*package*/
    static Drawable getListBackground() {
        if (activePalette == null) {
            initPalette();
        }
        Drawable backgroundDrawable = null;
        try {
            // The layer roles are the reverse of the dialog background: layer 0 takes the 2 dp
            // stroke and layer 1 the fill.
            LayerDrawable layerDrawable = (LayerDrawable) getDrawable(R.drawable.microapp_m_dialog_more_game_list_bg);
            ((GradientDrawable) layerDrawable.getDrawable(0)).setStroke((int) ResourceUtil.dpToPx(AppbrandContext.getInstance().getContext(), 2), activePalette.listStroke);
            ((GradientDrawable) layerDrawable.getDrawable(1)).setColor(activePalette.listBgFill);
            backgroundDrawable = layerDrawable;
        } catch (Throwable e) {
            AppBrandLogger.info("_MG_DUI", "getListBg: parse err." + e.getMessage());
        }
        return backgroundDrawable == null ? getDrawable(R.drawable.microapp_m_dialog_more_game_list_bg) : backgroundDrawable;
    }

    public static void initPalette() {
        // Only the first call builds the palette. Later calls just point activePalette at the
        // cached instance.
        Palette configuration = palette;
        if (configuration == null) {
            configuration = new Palette();
            configuration.dialogBgFill = Color.parseColor("#5A5A5A");
            configuration.dialogStroke = Color.parseColor("#33FFFFFF");
            configuration.textPrimary = Color.parseColor("#FFFFFFFF");

            configuration.closeNormalTint = Color.parseColor("#33000000"); // 20% 透明度
            configuration.closePressedTint = Color.parseColor("#66000000"); // 40% 透明度
            configuration.listBgFill = Color.parseColor("#66000000");
            configuration.listStroke = Color.parseColor("#33FFFFFF");
            configuration.scrollBarThumb = Color.parseColor("#B2000000");
            configuration.itemBgFill = Color.parseColor("#FFFFFFFF");
            configuration.iconBorder = Color.parseColor("#FFFFFFFF");
            configuration.titleText = Color.parseColor("#FFFFFFFF");
            configuration.descText = Color.parseColor("#99FFFFFF");
            configuration.itemPressedFill = Color.parseColor("#7F000000");
            configuration.closeColor = Color.parseColor("#FFFFFFFF");
            configuration.moreBtnFill = Color.parseColor("#FF5092FF");
            configuration.moreBtnPressedFill = Color.parseColor("#FF4082EF");
            palette = configuration;
        }
        // Runs on every call, so calling initPalette again re-activates the cached palette without
        // rebuilding it.
        activePalette = configuration;
    }

    /*package*/
    static Drawable getCloseIcon() {
        if (activePalette == null) {
            initPalette();
        }
        // StateListDrawable uses the first entry whose states match. Negating state_pressed with *
        // -1 means the first entry matches only views that are not pressed, so pressed views fall
        // through to the second entry.
        StateListDrawable stateListDrawable = new StateListDrawable();

        Drawable defaultDrawable = getDrawable(R.drawable.microapp_m_more_game_close);
        // MULTIPLY tints the close icon with a translucent colour. Each state loads its own
        // drawable so each one can carry a different filter.
        defaultDrawable.setColorFilter(activePalette.closeNormalTint , PorterDuff.Mode.MULTIPLY);
        stateListDrawable.addState(
                new int[]{android.R.attr.state_pressed * -1},
                defaultDrawable
        );

        Drawable pressedDrawable = getDrawable(R.drawable.microapp_m_more_game_close);
        pressedDrawable.setColorFilter(activePalette.closePressedTint , PorterDuff.Mode.MULTIPLY);
        stateListDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                pressedDrawable
        );

        return stateListDrawable;
    }

    /**
     * Resolves resources through AppbrandContext's context rather than through any view's context.
     */
    private static Drawable getDrawable(@DrawableRes int drawableRes) {
        return AppbrandContext.getInstance().getContext().getDrawable(drawableRes);
    }

    /*package*/
    static void tintScrollBar(RecyclerView listView) {
        // Reaches View's hidden scroll cache by reflection to swap out the vertical scrollbar
        // thumb. Any exception along the way is swallowed and leaves the default thumb in place.
        try {
            Method declaredMethod = View.class.getDeclaredMethod("getScrollCache");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(listView);
            // getField finds only public fields. The thumb field, found next with
            // getDeclaredField, needs setAccessible before it can be written.
            Field field = invoke.getClass().getField("scrollBar");
            Object o = field.get(invoke);

            Field field1 = o.getClass().getDeclaredField("mVerticalThumb");
            field1.setAccessible(true);
            Drawable mVerticalThumb = getDrawable(R.drawable.microapp_m_dialog_more_game_list_scrollbar);
            ((GradientDrawable) mVerticalThumb).setColor(activePalette.scrollBarThumb);
            field1.set(o, mVerticalThumb);
        } catch (Throwable ignored) {

        }
    }

    /*package*/
    static int getIconBorderColor() {
        if (activePalette == null) {
            initPalette();
        }
        return activePalette.iconBorder;
    }

    /*package*/
    static Drawable getItemBackground() {
        if (activePalette == null) {
            initPalette();
        }
        // Builds a new rectangle on each call, so every row and placeholder gets its own drawable
        // instance.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(activePalette.itemBgFill);
        return background;
    }

    /*package*/
    static Drawable getItemPressedBackground() {
        if (activePalette == null) {
            initPalette();
        }
        StateListDrawable background = new StateListDrawable();

        GradientDrawable defaultBackground = new GradientDrawable();
        // Colour 0 is fully transparent, so a row that is not pressed shows whatever lies behind
        // it.
        defaultBackground.setColor(0);
        background.addState(
                new int[]{android.R.attr.state_pressed * -1},
                defaultBackground
        );

        GradientDrawable pressedBackground = new GradientDrawable();
        pressedBackground.setColor(activePalette.itemPressedFill);
        background.addState(
                new int[]{android.R.attr.state_pressed},
                pressedBackground
        );

        return background;
    }

    /*package*/
    static int getPrimaryTextColor() {
        if (activePalette == null) {
            initPalette();
        }
        return activePalette.textPrimary;
    }

    /*package*/
    static int getDescTextColor() {
        if (activePalette == null) {
            initPalette();
        }
        return activePalette.descText;
    }

    /*package*/
    static int getTitleTextColor() {
        if (activePalette == null) {
            initPalette();
        }
        return activePalette.titleText;
    }

    /*package*/
    static Drawable getMoreButtonBackground() {
        if (activePalette == null) {
            initPalette();
        }
        StateListDrawable background = new StateListDrawable();

        Drawable backgroundDrawable = null;
        try {
            // Both states load the same button resource and differ only in fill colour. If the
            // resource is not a GradientDrawable, the cast throws and the catch below handles it.
            GradientDrawable defaultBackground = (GradientDrawable) getDrawable(R.drawable.microapp_m_dialog_more_game_btn_bg);
            defaultBackground.setColor(activePalette.moreBtnFill);
            background.addState(
                    new int[]{android.R.attr.state_pressed * -1},
                    defaultBackground
            );

            GradientDrawable pressedBackground = (GradientDrawable) getDrawable(R.drawable.microapp_m_dialog_more_game_btn_bg);
            pressedBackground.setColor(activePalette.moreBtnPressedFill);
            background.addState(
                    new int[]{android.R.attr.state_pressed},
                    pressedBackground
            );
            backgroundDrawable = background;
        } catch (Throwable e) {
            AppBrandLogger.info("_MG_DUI", "getMoreBtnBg: parse err." + e.getMessage());
        }
        // On failure, the plain button resource is returned with no pressed state and no palette
        // colour.
        return backgroundDrawable == null ? getDrawable(R.drawable.microapp_m_dialog_more_game_btn_bg) : backgroundDrawable;
    }

    /*package*/
    static int getCloseColor() {
        if (activePalette == null) {
            initPalette();
        }
        return activePalette.closeColor;
    }
}
