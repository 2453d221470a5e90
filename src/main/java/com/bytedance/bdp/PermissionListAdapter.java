/*
 * Fills a list of permission rows, each with a name and a round checkbox, and keeps a shared map
 * of which permissions are ticked. When a row is inflated it gets its checkbox drawables and
 * listeners; each bind sets the name, the position tag and the stored checked state. Ticking or
 * clicking a row updates the map, shows or hides the tick image, and enables the confirm button
 * only while at least one permission is ticked.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tt.miniapp.R;
import com.tt.miniapp.permission.PermissionHelper;
import com.tt.miniapphost.util.ResourceUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 权限列表Adapter
 *
 */
class PermissionListAdapter extends BaseAdapter {
    /**
     * Permission type codes, one per row in list order; they are also the keys of checkedStates.
     */
    final Integer[] items;
    final Activity activity;
    final int strokeColor;
    // 每个权限项目的选中状态
    final LinkedHashMap checkedStates;
    /**
     * Enabled only while at least one entry in checkedStates is true.
     */
    final TextView confirmButton;


    public int getCount() {
        return this.items.length;
    }


    public Object getItem(int i) {
        return this.items[i];
    }


    public long getItemId(int i) {
        return (long) i;
    }


    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Views and listeners are created only when a view is inflated here; name and state are
        // bound for every position.
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.microapp_m_item_view_permission, null);
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_permission);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(Color.parseColor(PrimaryColors.getInstance().getPrimaryColor()));
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setShape(GradientDrawable.OVAL);
            gradientDrawable2.setColor(Color.parseColor(PrimaryColors.getInstance().getBackgroundColor()));
            // The unchecked circle gets a 1dp border in strokeColor, converted to pixels for this
            // activity's density.
            gradientDrawable2.setStroke((int) ResourceUtil.dpToPx(this.activity, 1.0f), this.strokeColor);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // StateListDrawable reads a negative value as "this state absent", so the second
            // drawable applies whenever the first one's state is not set.
            stateListDrawable.addState(new int[]{16842912}, gradientDrawable);
            stateListDrawable.addState(new int[]{-16842912}, gradientDrawable2);
            checkBox.setBackground(stateListDrawable);
            final ImageView imageView = (ImageView) view.findViewById(R.id.iv_permission_checkbox_fg);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                // One listener serves whichever row the recycled view shows; it finds the item
                // through the checkbox's position tag, not a captured position.
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    PermissionListAdapter.this.checkedStates.put(PermissionListAdapter.this.items[((Integer) compoundButton.getTag()).intValue()], Boolean.valueOf(z));
                    if (z) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    // Ends false if any stored value is true, and true if none is or the map is
                    // empty. For example, {A: false, B: true} stops at B with false, so the button
                    // is enabled.
                    boolean z2 = false;
                    Iterator it = PermissionListAdapter.this.checkedStates.values().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            z2 = true;
                            break;
                        } else if (((Boolean) it.next()).booleanValue()) {
                            break;
                        }
                    }
                    PermissionListAdapter.this.confirmButton.setEnabled(!z2);
                }
            });
            // Tapping anywhere on the row toggles the checkbox, which then runs the change
            // listener above.
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(PermissionHelper.PermissionConstants.fromPermissionType(this.items[i].intValue()).name);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_permission);
        // The tag has to be set before setChecked, because setChecked can fire the listener, which
        // reads this tag to find the item.
        checkBox.setTag(Integer.valueOf(i));
        // Requires checkedStates to hold a Boolean for every item, since a missing entry cannot be
        // unboxed. Binding a recycled row fires the listener only if the state changes; it writes
        // back the same value and rechecks the button.
        checkBox.setChecked(((Boolean) this.checkedStates.get(this.items[i])).booleanValue());
        return view;
    }

    PermissionListAdapter(PermissionHost permissionHost, Integer[] numArr, Activity activity, int i, LinkedHashMap linkedHashMap, TextView textView) {
        this.items = numArr;
        this.activity = activity;
        this.strokeColor = i;
        this.checkedStates = linkedHashMap;
        this.confirmButton = textView;
    }

}
