/*
 * Runs once to report a wheel's current selection, first to its item-select listener and then to
 * its wheel listener along with the selected item's name. The index is read when the task runs,
 * not when it is created.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import com.bytedance.bdp.WheelItem;

class WheelItemSelectTask implements Runnable {
    final WheelView view;

    WheelItemSelectTask(WheelView v) {
        this.view = v;
    }

    @Override
    public void run() {
        if (this.view.onItemSelectListener != null) {
            WheelView.OnItemSelectListener onItemSelectedListener = this.view.onItemSelectListener;
            int i = this.view.selectedIndex;
            onItemSelectedListener.onSelected(i);
        }

        if (this.view.onWheelListener != null) {
            // The entry at the selected index is cast to WheelItem to get its name.
            this.view.onWheelListener.onWheeled(true, this.view.selectedIndex, ((WheelItem) this.view.items.get(this.view.selectedIndex)).getName());
        }
    }
}
