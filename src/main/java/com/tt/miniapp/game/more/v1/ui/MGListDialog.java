/*
 * Lists more-games entries from AppDataManager in a dialog and reports which entries were seen.
 * onCreate picks a portrait or landscape LayoutConfig from the arguments, onCreateView inflates
 * and styles the views, and onViewCreated builds the adapter and decides whether the list needs a
 * fixed height. onStart runs after that and sizes the window from the same config. A scroll
 * listener sends one exposure event per app id for rows at least half visible, and each dismiss
 * reports the close with the source label.
 */
package com.tt.miniapp.game.more.v1.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdp.AppDataManager;
import com.bytedance.bdp.ResultUtils;
import com.bytedance.bdp.EventBuilder2;
import com.bytedance.bdp.FullScreenDialog;
import com.bytedance.bdp.MiniGamesBoxReporter;
import com.bytedance.bdp.MoreGameItem;
import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MGListDialog extends DialogFragment {
    private MiniGamesBoxReporter callback;
    /**
     * Source label passed to the adapter and to the close report. It is replaced by the "from"
     * argument when that is given.
     */
    private String fromSource = "showMoreGamesModal";

    private TextView titleView;
    private ImageView closeView;
    private MoreGameAdapter adapter;

    /**
     * Used as a set of app ids already reported. Its size is compared with the item count to stop
     * checking once every entry has been reported.
     */
    private Map<String, Boolean> shownIconIds;

    // ----------- LayoutConfig & zone -----------

    private LayoutConfig layoutConfig;

    /**
     * All sizes are in pixels. listFixedHeight starts false and is set by onViewCreated when there
     * are more items than maxVisibleItems (5 in portrait, 3 in landscape). onStart reads it later.
     */
    private static class LayoutConfig {
        boolean isPortrait;
        boolean listFixedHeight;
        int maxVisibleItems;
        int maxHeight, width, listHeight;
        int topMargin, bottomMargin;
        int itemPaddingH, itemPaddingV, itemSpacing;

        LayoutConfig(int maxHeight, int width, int listHeight, int topMargin, int bottomMargin, int itemPaddingH, int itemPaddingV, int itemSpacing, boolean isPortrait) {
            this.maxHeight = maxHeight;
            this.width = width;
            this.listHeight = listHeight;
            this.topMargin = topMargin;
            this.bottomMargin = bottomMargin;
            this.itemPaddingH = itemPaddingH;
            this.itemPaddingV = itemPaddingV;
            this.itemSpacing = itemSpacing;
            this.isPortrait = isPortrait;
            this.listFixedHeight = false;
            this.maxVisibleItems = isPortrait ? 5 : 3;
        }
    }

    // ----------- lifecycle -----------

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FullScreenDialog(getActivity(), getTheme());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, com.tt.miniapp.R.style.microapp_m_FullScreenDialog);
        //用一个无序 Map 去记录 view 曝光状况
        shownIconIds = new ConcurrentHashMap<>();
        Bundle arguments = getArguments();
        boolean isLandscape = false;
        if (arguments != null) {
            isLandscape = arguments.getBoolean("isLandscape", false);
            fromSource = arguments.getString("from", fromSource);
        }
        // In portrait the window is 270 dp wide and at most 472 dp high, with a 328 dp list. In
        // landscape it is 407 dp wide and at most 294 dp high, with a 174 dp list. At density 3,
        // 270 dp becomes 810 px.
        layoutConfig = !isLandscape
                ? new LayoutConfig(dpToPx(472), dpToPx(270), dpToPx(328), dpToPx(12), dpToPx(30), dpToPx(12), dpToPx(16), dpToPx(8), true)
                : new LayoutConfig(dpToPx(294), dpToPx(407), dpToPx(174), dpToPx(8), dpToPx(20), dpToPx(11), dpToPx(10), dpToPx(11), false);
    }

    @Override
    public void onStart() {
        // The window is marked not focusable before super.onStart shows it. It becomes focusable
        // again only after the immersive flags are set on the decor view.
        if (null != getDialog() && null != getDialog().getWindow()) {
            Window window = getDialog().getWindow();
            if (null != window) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        super.onStart();
        Window window = getDialog().getWindow();
        Context context = getContext();
        if (null != window && null != context) {
            window.getDecorView().setSystemUiVisibility (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = layoutConfig.width;
            // A fixed-height list gets the full maxHeight. Otherwise a current height up to
            // maxHeight is kept, including negative constants such as WRAP_CONTENT (-2), and only
            // a larger height is cut down to maxHeight.
            int maxHeight = layoutConfig.maxHeight;
            if (!layoutConfig.listFixedHeight && attributes.height <= maxHeight) {
                maxHeight = attributes.height;
            }
            attributes.height = maxHeight;
            AppBrandLogger.info("_MG_Dialog", "onStart: isP?"
                    + (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                    + " dw=" + attributes.width + ",dh=" + attributes.height);
            window.setAttributes(attributes);
        }
        if (!AppDataManager.getInstance().isLoaded()) {
            AppBrandLogger.info("_MG_Dialog", "onStart: request desc again");
            MoreGameManager.inst().getDialogHelper().refreshRecommendText();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This mutates listFixedHeight in the shared config, which onStart reads afterwards.
        // titleView and closeView must already be set by onCreateView.
        LayoutConfig layout = layoutConfig;
        List<MoreGameItem> data = AppDataManager.getInstance().getPackageList();
        adapter = new MoreGameAdapter(data, layout.itemPaddingH, layout.itemPaddingV, layout.itemSpacing, callback, fromSource);
        //标题位置
        RelativeLayout.LayoutParams titleParam = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleParam.topMargin = layout.topMargin;
        RelativeLayout.LayoutParams closeLayoutParam = (RelativeLayout.LayoutParams) closeView.getLayoutParams();
        // The close button sits 4 dp higher than the title.
        closeLayoutParam.topMargin = layout.topMargin - dpToPx(4);
        //RecyclerView
        RecyclerView listView = view.findViewById(R.id.microapp_m_dialog_list);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        lp.topMargin = layout.topMargin;
        lp.bottomMargin = layout.bottomMargin;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // In portrait, 6 items exceed 5, so the list is pinned to 328 dp and scrolls inside it.
        // With 5 items the list keeps WRAP_CONTENT.
        if (adapter.getItemCount() > layout.maxVisibleItems) {
            lp.height = layout.listHeight;
            layout.listFixedHeight = true;
        }
        listView.setLayoutParams(lp);
        listView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        // The transparent drawable makes the divider invisible.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        itemDecoration.setDrawable(drawable);
        listView.addItemDecoration(itemDecoration);
        //Adapter
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //是否是第一次滚动
            private boolean firstScroll = true;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //只考虑静止状态
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (!(lm instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
                //已经全部曝光，跳过检测
                if (shownIconIds.keySet().size() == adapter.getItemCount()) {
                    return;
                }
                int topIndex = layoutManager.findFirstVisibleItemPosition();
                int bottomIndex = layoutManager.findLastVisibleItemPosition();
                // Edge rows count only if they are at least half visible, while rows between them
                // always count. On an empty list both positions are -1 and findViewByPosition
                // yields null. The ratio is then 0 and the single pass is skipped, so getAppId is
                // never called.
                double topRatio = computeVisibleRatio(layoutManager.findViewByPosition(topIndex));
                double bottomRatio = computeVisibleRatio(layoutManager.findViewByPosition(bottomIndex));
                //这里上下据有一半再算 tag，所以上报可能有偏差
                for (int index = topIndex; index <= bottomIndex; index++) {
                    if (index == topIndex && topRatio < 0.5) {
                        continue;
                    }
                    if (index == bottomIndex && bottomRatio < 0.5) {
                        continue;
                    }
                    String appId = adapter.getAppId(index);
                    if (!shownIconIds.containsKey(appId)) {
                        // Each app id is reported at most once per dialog instance, because the
                        // map is created in onCreate.
                        new EventBuilder2("mp_jump_icon_show").put("dest_mp_id", appId).send();
                        shownIconIds.put(appId, true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView calls onScrolled with zero deltas after a layout changes the
                // visible range. This first call therefore reports the rows shown when the list
                // first appears, before any user scroll. The same checks as the idle case run
                // once, and later calls return here.
                if (!firstScroll) {
                    return;
                }
                //只取第一次初始加载的滚动
                firstScroll = false;
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (!(lm instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
                if (shownIconIds.keySet().size() == adapter.getItemCount()) {
                    return;
                }
                int topIndex = layoutManager.findFirstVisibleItemPosition();
                int bottomIndex = layoutManager.findLastVisibleItemPosition();
                double topRatio = computeVisibleRatio(layoutManager.findViewByPosition(topIndex));
                double bottomRatio = computeVisibleRatio(layoutManager.findViewByPosition(bottomIndex));
                //这里上下据有一半再算 tag，所以上报可能有偏差
                for (int index = topIndex; index <= bottomIndex; index++) {
                    if (index == topIndex && topRatio < 0.5) {
                        continue;
                    }
                    if (index == bottomIndex && bottomRatio < 0.5) {
                        continue;
                    }
                    String appId = adapter.getAppId(index);
                    if (!shownIconIds.containsKey(appId)) {
                        new EventBuilder2("mp_jump_icon_show").put("dest_mp_id", appId).send();
                        shownIconIds.put(appId, true);
                    }
                }
            }
        });
        View moreBtn = view.findViewById(R.id.microapp_m_dialog_btn);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ResultUtils.isCallTooFast()) {
                    return;
                }
                MoreGameManager.inst().getDialogHelper().jump2GameCenter(getActivity(), callback);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss avoids the exception a plain dismiss throws once the host's
                // state has been saved.
                dismissAllowingStateLoss();
            }
        });
        AppBrandLogger.info("_MG_Dialog", "onViewCreated.");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppBrandLogger.info("_MG_Dialog", "onCreateView");
        View root = inflater.inflate(R.layout.microapp_m_dialog_more_game, container, false);
        // Colors and drawables come from MoreGameStyle. The title and close views kept here are
        // needed by onViewCreated.
        root.setBackground(MoreGameStyle.getDialogBackground());
        titleView = root.findViewById(R.id.microapp_m_dialog_title);
        titleView.setTextColor(MoreGameStyle.getPrimaryTextColor());
        closeView = root.findViewById(R.id.microapp_m_dialog_close);
        closeView.setImageDrawable(MoreGameStyle.getCloseIcon());
        RecyclerView listView = root.findViewById(R.id.microapp_m_dialog_list);
        listView.setBackground(MoreGameStyle.getListBackground());
        MoreGameStyle.tintScrollBar(listView);
        TextView button = root.findViewById(R.id.microapp_m_dialog_btn);
        button.setBackground(MoreGameStyle.getMoreButtonBackground());
        button.setTextColor(MoreGameStyle.getCloseColor());
        return root;
    }

    @Override
    public void onDestroyView() {
        // Child views are removed before super, and the adapter is dropped afterwards, so
        // getAdapter returns null once the view is destroyed.
        View rootView = getView();
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).removeAllViews();
        }
        super.onDestroyView();
        AppBrandLogger.info("_MG_Dialog", "onDestroyView.");
        adapter = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports the close with fromSource on every dismiss, as long as a callback is set.
        super.onDismiss(dialog);
        if (null != callback) {
            callback.reportModalClose(fromSource);
        }
    }

    // ----------- helper methods -----------

    private double computeVisibleRatio(View view) {
        // Gives the ratio of on-screen height to measured height. For example, 60 px visible of a
        // 120 px row gives 0.5, which counts as half visible. A missing view or a zero height
        // gives 0.
        if (view == null) {
            return 0;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int top = rect.bottom - rect.top, height = view.getMeasuredHeight();
        if (height == 0) {
            return 0;
        }
        return top / (height * 1.0);
    }

    private int dpToPx(int dp) {
        // Uses the application context's density and truncates the result to an int.
        return (int) ResourceUtil.dip2Px(AppbrandContext.getInst().getApplicationContext(), dp);
    }

    // ----------- interface -----------

    public MGListDialog setCallback(MiniGamesBoxReporter callback) {
        // The adapter receives the callback in onViewCreated, so set it before the view is
        // created. The more button and onDismiss read the field when they run. Returns this for
        // chaining.
        this.callback = callback;
        return this;
    }

    /**
     * Null before onViewCreated and after onDestroyView.
     */
    public MoreGameAdapter getAdapter() {
        return adapter;
    }

}
