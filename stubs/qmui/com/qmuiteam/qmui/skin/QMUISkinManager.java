// Stand-in for the UI library's skin manager: named managers, each holding its themes by index
// and the skin index applied to the views it was asked to refresh.
package com.qmuiteam.qmui.skin;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class QMUISkinManager {
    private static final Map<String, QMUISkinManager> MANAGERS = new HashMap<>();
    private static final Map<View, ViewSkinCurrent> CURRENT = new WeakHashMap<>();

    private final String name;
    private final Context context;
    private final SparseArray<Resources.Theme> themes = new SparseArray<>();

    private QMUISkinManager(String name, Context context) {
        this.name = name;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized QMUISkinManager of(String name, Context context) {
        QMUISkinManager manager = MANAGERS.get(name);
        if (manager == null) {
            manager = new QMUISkinManager(name, context);
            MANAGERS.put(name, manager);
        }
        return manager;
    }

    /** The skin record of the view or of its nearest ancestor, or null. */
    public static ViewSkinCurrent getViewSkinCurrent(View view) {
        Object node = view;
        while (node instanceof View) {
            ViewSkinCurrent current = CURRENT.get(node);
            if (current != null) return current;
            ViewParent parent = ((View) node).getParent();
            node = parent;
        }
        return null;
    }

    /** The theme of skin index i; a new one from the context's theme the first time. */
    public Resources.Theme getTheme(int index) {
        Resources.Theme theme = themes.get(index);
        if (theme == null) {
            // Each index gets a copy of the app theme here; QMUI gives the theme of the style
            // added for that index.
            theme = context.getResources().newTheme();
            theme.setTo(context.getTheme());
            themes.put(index, theme);
        }
        return theme;
    }

    public void refreshTheme(View view, int index) {
        // Only records the index and redraws; QMUI also applies the skin's attribute values to the
        // view tree.
        CURRENT.put(view, new ViewSkinCurrent(name, index));
        view.invalidate();
    }

    public void refreshRecyclerDecoration(RecyclerView rv, RecyclerSkinApplier applier, int index) {
        applier.apply(rv, this, index, getTheme(index));
        rv.invalidateItemDecorations();
    }

    public static final class ViewSkinCurrent {
        public final String managerName;
        public final int index;

        ViewSkinCurrent(String managerName, int index) {
            this.managerName = managerName;
            this.index = index;
        }
    }
}
