/*
 * Shows a list of games in a RecyclerView and starts the game the user taps. onCreateViewHolder
 * inflates each row, colours it from MoreGameStyle and gives MoreGameViewHolder one shared click
 * listener. onBindViewHolder fills in the icon, title and description, and stores the row position
 * as a view tag under titleTagKey. On a tap, the listener reads that tag back and looks the item
 * up in the same items list. It then either passes the item's AppInfoEntity to MoreGameManager's
 * dialog helper or reports a failed click through the MiniGamesBoxReporter.
 */
package com.tt.miniapp.game.more.v1.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdp.EventBuilder2;
import com.bytedance.bdp.ResultUtils;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.MiniGamesBoxReporter;
import com.bytedance.bdp.MoreGameItem;
import com.tt.miniapp.component.nativeview.game.RoundedImageView;
import com.tt.miniapp.game.more.MoreGameManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.entity.IconCornerConfig;
import com.tt.miniapphost.util.ResourceUtil;
import com.tt.minigame.R;

import java.util.Collections;
import java.util.List;

public class MoreGameAdapter extends RecyclerView.Adapter {
    /**
     * Rows to show. After setItems this is either the caller's list or an empty list, so
     * getItemCount returns 0 for null or empty input.
     */
    private List<MoreGameItem> items;
    /**
     * Starts as 12 in dp and is converted to pixels once in the constructor, so it is already in
     * pixels by the time any row is bound.
     */
    private int horizontalPadding = 12;
    private int verticalPadding;
    private int firstTopMargin;
    private int lastBottomMargin;

    /**
     * The title view's id is reused as the tag key for the row position. Bound rows carry an
     * Integer under it, while rows whose item is null or lacks appInfo carry null.
     */
    private static final int titleTagKey = R.id.microapp_m_item_title;

    private MiniGamesBoxReporter callback;
    private String sourceTag;

    /**
     * One listener serves every row. It trusts only the position tag written by onBindViewHolder,
     * so a row without that tag counts as a failed click.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When ResultUtils.isCallTooFast() returns true, the tap is dropped with no report at
            // all.
            if (ResultUtils.isCallTooFast()) {
                return;
            }
            Object tag = v.getTag(titleTagKey);
            if (items != null && tag instanceof Integer) {
                int index = (Integer) tag;
                AppBrandLogger.info("_MG_Adapter", "onItemClick: " + index);
                // The stored position may be stale if items was replaced after binding, so it is
                // checked against the current list size.
                if (index >= 0 && index < items.size()) {
                    AppInfoEntity appInfo = items.get(index).appInfo;
                    if (appInfo == null) {
                        if (callback != null) {
                            callback.reportMoreGamesItemClick(1, "no appInfo", sourceTag);
                        }
                        return;
                    }
                    // On success the jump is started first, and only then is the click event sent
                    // with the target app id.
                    MoreGameManager.inst().getDialogHelper().jump2Game(appInfo, false, callback);
                    // 上报点击事件
                    String appId = appInfo.appId;
                    new EventBuilder2("mp_jump_icon_click").put("dest_mp_id", appId).send();
                    return;
                }
                // An out-of-range position is reported with the same code 1 and "no appInfo" text
                // as a missing appInfo.
                if (callback != null) {
                    callback.reportMoreGamesItemClick(1, "no appInfo", sourceTag);
                }
            } else if (callback != null) {
                callback.reportMoreGamesItemClick(1, "no appInfo", sourceTag);
            }
        }
    };

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoreGameViewHolder viewHolder = (MoreGameViewHolder) holder;
        // A null item, or an item with no appInfo, returns early. The tag, icon and text are
        // cleared first, so a recycled view keeps only its old margins in that case.
        viewHolder.itemView.setTag(titleTagKey, null);
        viewHolder.icon.setImageDrawable(MoreGameStyle.getItemBackground());
        viewHolder.title.setText(null);
        viewHolder.desc.setText(null);
        MoreGameItem item = items.get(position);
        if (item == null) {
            return;
        }
        AppInfoEntity appInfo = item.appInfo;
        if (appInfo == null) {
            return;
        }
        // Only rows that have an appInfo get a position tag, and that tag is what lets
        // itemClickListener act on them.
        viewHolder.itemView.setTag(titleTagKey, position);

        // 设置 margin
        if (position == 0) {
            ( (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams() ).topMargin = firstTopMargin;
        } else {
            ( (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams() ).topMargin = 0;
        }
        // Both margins are rewritten on every bind because recycled views keep their old layout
        // params. A single-item list gets firstTopMargin above and lastBottomMargin below the same
        // row.
        if (position == getItemCount() -1) {
            ( (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams() ).bottomMargin = lastBottomMargin;
        } else {
            ( (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams() ).bottomMargin = 0;
        }
        // Vertical padding is split between top and bottom. For example, 20 gives 10 + 10, so
        // neighbouring rows end up 20 apart. An odd value such as 21 also gives 10 + 10, losing
        // one pixel to integer division.
        viewHolder.itemView.setPadding(horizontalPadding, verticalPadding / 2, horizontalPadding, verticalPadding / 2);

        // The plain item background serves as a placeholder in both branches. An empty or null
        // icon URL simply keeps it.
        if (TextUtils.isEmpty(appInfo.icon)) {
            viewHolder.icon.setImageDrawable(MoreGameStyle.getItemBackground());
        } else {
            // A RuntimeException from parsing the URI or from loadImage is logged, and the
            // placeholder stays in place.
            try {
                viewHolder.icon.setImageDrawable(MoreGameStyle.getItemBackground());
                HostDependManager.getInst().loadImage(viewHolder.itemView.getContext(), viewHolder.icon, android.net.Uri.parse(appInfo.icon));
            } catch (RuntimeException ex) {
                AppBrandLogger.error("_MG_Adapter", "onBindViewHolder: load image failed", ex);
            }
        }
        // String.valueOf turns a null appName into the text "null" rather than an empty title.
        viewHolder.title.setText(String.valueOf(appInfo.appName));
        viewHolder.desc.setText(item.desc);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.microapp_m_dialog_more_game_item, parent, false);
        // The row background is transparent and fills with the pressed colour while the row is
        // touched.
        view.setBackground(MoreGameStyle.getItemPressedBackground());
        ((TextView)view.findViewById(R.id.microapp_m_item_title)).setTextColor(MoreGameStyle.getTitleTextColor());
        ((TextView)view.findViewById(R.id.microapp_m_item_desc)).setTextColor(MoreGameStyle.getDescTextColor());
        return new MoreGameViewHolder(view, itemClickListener);
    }

    /**
     * Margins and verticalPadding are used as given, in pixels, with no dp conversion, unlike
     * horizontalPadding.
     */
    MoreGameAdapter(List<MoreGameItem> items, int firstTopMargin, int verticalPadding, int lastBottomMargin, MiniGamesBoxReporter callback, String sourceTag) {
        this.firstTopMargin = firstTopMargin;
        this.verticalPadding = verticalPadding;
        this.lastBottomMargin = lastBottomMargin;

        this.callback = callback;
        this.sourceTag = sourceTag;
        setItems(items);

        // This conversion must happen exactly once per adapter: the field holds dp before this
        // line and pixels after it.
        horizontalPadding = (int) ResourceUtil.dpToPx(
                AppbrandContext.getInstance().getContext(), horizontalPadding);
    }

    /**
     * Stores a reference to the caller's list without copying it and sends no change notification,
     * so the RecyclerView is not told about new rows here.
     */
    public void setItems(List<MoreGameItem> items) {
        if (items == null || items.isEmpty()) {
            this.items = Collections.emptyList();
        } else {
            this.items = items;
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Returns "" for any position outside the current list.
     */
    String getAppId(int position) {
        if (position < 0 || items == null || position >= items.size()) {
            return "";
        }
        return items.get(position).appInfo.appId;
    }

    static class MoreGameViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView icon;
        private TextView title;
        private TextView desc;

        MoreGameViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            icon = (RoundedImageView) itemView.findViewById(R.id.microapp_m_item_icon);
            // The corner radius is a fraction of the icon's layout height. For example, a height
            // of 48 px with a ratio of 0.25 gives 12 px. A ratio of exactly 0.5 draws a full
            // circle through setOval instead.
            int cornerRadius = (int) (icon.getLayoutParams().height * IconCornerConfig.getInstance().getCornerRadiusRatio());
            if (IconCornerConfig.getInstance().getCornerRadiusRatio() == 0.5f) {
                icon.setOval(true);
            } else {
                icon.setCornerRadius(cornerRadius);
            }
            // Adds a 1 dp border in the palette's icon border colour.
            icon.setBorderWidth(ResourceUtil.dpToPx(icon.getContext(), 1.0f));
            icon.setBorderColor(MoreGameStyle.getIconBorderColor());
            title = (TextView) itemView.findViewById(R.id.microapp_m_item_title);
            desc = (TextView) itemView.findViewById(R.id.microapp_m_item_desc);
            itemView.setOnClickListener(listener);
        }
    }
}
