/*
 * Shows a generic picker with one scrollable WheelView per column of items. setItems stores the
 * columns and prepares their display strings. createContentView turns those strings into
 * side-by-side wheels with their starting indexes. Each wheel's selection goes to onColumnWheeled
 * and on to the wheel listener, and onSubmit passes every wheel's current index to the confirm
 * listener. updateColumn replaces the contents of one column both in the backing list and on its
 * wheel. Each instance registers itself with WeakPickerRegistry when it is constructed.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bytedance.bdp.WeakPickerRegistry;
import com.tt.miniapp.util.UIUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MultiColumnWheelPicker<T> extends WheelPickerBase {

    /**
     * The outer list holds the columns, and each inner list holds that column's entries.
     */
    protected List<List<T>> items = new ArrayList<>();
    /**
     * String forms of items, built by setItems and read only when createContentView fills the
     * wheels.
     */
    private List<List<String>> formattedItems = new ArrayList<>();
    /**
     * Null until createContentView runs, which is why updateColumn and onSubmit check it.
     */
    protected List<WheelView> wheelViews;
    private String placeholder = "";
    private int[] selectedIndexes;

    public interface OnWheelListener<T> {
        void onWheeled(int columnIndex, int itemIndex, T item);
    }

    public interface OnConfirmListener {
        void onConfirm(int[] selectedIndexArray);
    }

    public MultiColumnWheelPicker(Activity activity, List<List<T>> items) {
        super(activity);
        this.setItems(items);
        WeakPickerRegistry.getInstance().register(this);
    }

    @Override
    @NonNull
    protected View createContentView() {
        // Throws when there are no columns; an empty inner column is allowed.
        if (items.size() == 0) {
            throw new IllegalArgumentException("Items can't be empty");
        }

        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        int columnNumber = items.size();
        wheelViews = new ArrayList<>();
        // Each column takes an equal share of the screen width, for example 1080 px across 3
        // columns gives 360 px each. That width is applied only while placeholder is empty.
        int wheelWeight = (int) (UIUtils.getScreenWidth(getActivity()) / 1.0F / columnNumber);
        for (int i = 0; i < columnNumber; i++) {
            WheelView wheelView = createWheelView();
            wheelViews.add(wheelView);
            layout.addView(wheelView);
            if (TextUtils.isEmpty(placeholder)) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wheelWeight,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                wheelView.setLayoutParams(params);
            }

            wheelView.setItems(formattedItems.get(i));
            // Columns with no entry in selectedIndexes, or no array at all, open at index 0.
            wheelView.setSelectedIndex(selectedIndexes != null && i < selectedIndexes.length ? selectedIndexes[i] : 0);
            // The tag records the column index so that onColumnWheeled can tell which column
            // moved.
            wheelView.setTag(i);
            wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int selectedIndex) {
                    onColumnWheeled(wheelView, selectedIndex);
                }
            });

        }
        return layout;
    }

    public void setItems(List<List<T>> items) {
        // Null or empty input is ignored and the previous columns remain.
        if (items == null || items.size() == 0) {
            return;
        }

        this.items = items;
        formattedItems.clear();
        for (List<T> columns : items) {
            List<String> formatColumns = new ArrayList<>();
            for (T t : columns) {
                String str;
                // Float and Double values get two decimals only when text auto-fit is off; for
                // example, 3.5 shows as "3.50". Otherwise toString is used.
                if (textSizeAutoFit ||
                        (!(t instanceof Float) && !(t instanceof Double))) {
                    str = t.toString();
                } else {
                    str = new DecimalFormat("0.00").format(t);
                }
                formatColumns.add(str);
            }
            formattedItems.add(formatColumns);
        }

    }

    protected void onColumnWheeled(WheelView wheelView, int selectedIndex) {
        int columnIndex = (int) wheelView.getTag();

        if (wheeledListener != null) {
            List<T> columnItems = items.get(columnIndex);
            // An index outside the column's entries is dropped without notifying the listener.
            if (columnItems == null || columnItems.size() == 0 || columnItems.size() <= selectedIndex) {
                return;
            }
            wheeledListener.onWheeled(columnIndex, selectedIndex, items.get(columnIndex).get(selectedIndex));
        }
    }

    protected OnWheelListener wheeledListener;
    private OnConfirmListener confirmListener;

    @Override
    public void onSubmit() {
        // Does nothing until the wheels exist and a confirm listener has been set.
        if (confirmListener != null && wheelViews != null) {
            int[] indexArray = new int[wheelViews.size()];
            for (int i = 0; i < indexArray.length; i++) {
                indexArray[i] = wheelViews.get(i).getSelectedIndex();
            }
            confirmListener.onConfirm(indexArray);
        }
    }

    /**
     * Refresh items in the specified column without updating other columns
     * 刷新指定列的items，不更新其他列
     */
    public void updateColumn(int columnIndex, List<T> items, int newSelectedItem) {
        // Does nothing before the wheels are built or when the column index is past the last
        // wheel.
        if(wheelViews == null || wheelViews.size() < columnIndex + 1) {
            return;
        }
        WheelView wheelView = wheelViews.get(columnIndex);
        List<String> stringItems = new ArrayList<>();
        // String entries are collected only when text auto-fit is off. In every other case the
        // original items go into both the column and the wheel.
        for (T item : items) {
            if (item instanceof String && this.items != null) {
                if (!textSizeAutoFit) {
                    stringItems.add(item.toString());
                }
            }
        }
        List columnList = this.items.get(columnIndex);
        // The existing column list is cleared and refilled in place, so the outer items list keeps
        // the same inner list objects.
        columnList.clear();

        if(!stringItems.isEmpty()) {
            columnList.addAll(stringItems);
            wheelView.setItems(stringItems);
        }
        else {
            columnList.addAll(items);
            wheelView.setItems(items);
        }
        // The selection is applied after the new entries, so the index refers to the new list.
        wheelView.setSelectedIndex(newSelectedItem);
    }

    /** The index each column opens on (column order); columns past the array open on their first item. */
    public void setSelectedIndexes(int[] selectedIndexes) {
        this.selectedIndexes = selectedIndexes;
    }

    public void setWheeledListener(OnWheelListener listener) {
        this.wheeledListener = listener;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

}
