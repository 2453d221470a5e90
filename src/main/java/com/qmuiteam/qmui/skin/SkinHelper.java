/*
 * Static helpers that read theme attributes for a view through the theme of its current skin, and
 * attach skin values or default-attribute providers as view tags. getViewTheme is the shared step
 * for the attribute getters. The setters and the RecyclerView refresh use the same per-view skin
 * record to reach the owning manager.
 */
package com.qmuiteam.qmui.skin;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.skin.defaultAttr.IQMUISkinDefaultAttrProvider;
import com.qmuiteam.qmui.util.QMUIResHelper;

public class SkinHelper {
    /**
     * One builder instance, acquired when the class loads and shared by every caller.
     */
    public static QMUISkinValueBuilder skinManager = QMUISkinValueBuilder.acquire();

    public static int getAttrValue(@NonNull View view, int attrRes){
        Resources.Theme theme = getViewTheme(view);
        return QMUIResHelper.getAttrColor(theme, attrRes);
    }


    public static ColorStateList getAttrColorStateList(
            @NonNull View view, int attrResId) {
        return QMUIResHelper.getAttrColorStateList(view.getContext(), getViewTheme(view), attrResId);
    }

    @Nullable
    public static Drawable getAttrDrawable(
            @NonNull View view, int attrResId) {
        return QMUIResHelper.getAttrDrawable(view.getContext(), getViewTheme(view), attrResId);
    }

    public static Resources.Theme getViewTheme(@NonNull View view){
        QMUISkinManager.ViewSkinCurrent info = QMUISkinManager.getViewSkinCurrent(view);
        // A view with no skin record, or with a negative skin index, falls back to its context's
        // theme.
        if(info != null && info.index >= 0){
            return QMUISkinManager.of(info.managerName, view.getContext()).getTheme(info.index);
        }
        return view.getContext().getTheme();
    }

    /**
     * 给 RecyclerView 换肤的方法
     *
     * @param rv      recyclerView
     * @param applier applier
     */
    public static void applyRecyclerSkin(@NonNull RecyclerView rv, RecyclerSkinApplier applier) {
        QMUISkinManager.ViewSkinCurrent info = QMUISkinManager.getViewSkinCurrent(rv);
        // Views without a skin record are skipped; otherwise the manager re-applies the decoration
        // at the view's current index.
        if(info != null){
            QMUISkinManager.of(info.managerName, rv.getContext()).refreshRecyclerDecoration(rv, applier, info.index);
        }
    }

    public static void setAttrProvider(@NonNull View view, IQMUISkinDefaultAttrProvider provider) {
        view.setTag(R.id.qmui_skin_default_attr_provider, provider);
    }

    public static void setSkinValueFrom(@NonNull View view, QMUISkinValueBuilder skinManager) {
        setSkinValue(view, skinManager.build());
    }

    public static void setSkinValue(@NonNull View view, String skinValue) {
        // The tag is stored first so the refresh below reads the new value. A view without a skin
        // record only keeps the tag.
        view.setTag(R.id.qmui_skin_value, skinValue);
        QMUISkinManager.ViewSkinCurrent info = QMUISkinManager.getViewSkinCurrent(view);
        if(info != null){
            QMUISkinManager.of(info.managerName, view.getContext()).refreshTheme(view, info.index);
        }
    }
}
