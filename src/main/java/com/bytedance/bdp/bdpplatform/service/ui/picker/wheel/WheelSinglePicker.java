/*
 * Copies the caller's items into its own list at construction and shows them on one wheel when the
 * content view is created. On confirm it reports the wheel's current index together with the item
 * at that index. The starting index from setSelectedIndex is applied only while the content view
 * is built, so it must be set before then.
 */
package com.bytedance.bdp.bdpplatform.service.ui.picker.wheel;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.tt.miniapp.component.nativeview.picker.wheel.WheelPickerBase;
import com.tt.miniapp.component.nativeview.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel over a list of items; confirming tells the listener the index and the item.
 */
public class WheelSinglePicker<T> extends WheelPickerBase {

    public interface OnItemPickedListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items = new ArrayList<>();
    private int selectedIndex;
    private WheelView wheelView;
    private OnItemPickedListener<T> itemPickedListener;

    public WheelSinglePicker(Activity activity, List<T> items) {
        super(activity);
        // A null list leaves the picker empty. Changes the caller makes to its list later do not
        // reach the wheel.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemPickedListener(OnItemPickedListener<T> listener) {
        this.itemPickedListener = listener;
    }

    @Override
    @NonNull
    protected View createContentView() {
        wheelView = createWheelView();
        wheelView.setItems(items);
        wheelView.setSelectedIndex(selectedIndex);
        return wheelView;
    }

    @Override
    public void onSubmit() {
        // Nothing is reported before the content view exists or when there are no items.
        if (itemPickedListener == null || wheelView == null || items.isEmpty()) {
            return;
        }
        int index = wheelView.getSelectedIndex();
        itemPickedListener.onItemPicked(index, items.get(index));
    }
}
