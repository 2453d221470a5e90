/*
 * Serves picker, dialog, toast and loading requests. Each show request is packed into a Runnable,
 * either a task class from this package or an inline one. It is posted through the TaskExecutor2
 * service, which is looked up from PluginManager on every call, so these methods return before
 * anything appears. Results come back only through the listener or callback passed in.
 * updateWheelPicker and createLoadingDialog are the exceptions: they run on the caller's thread
 * and return their result directly.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.component.nativeview.picker.wheel.MultiColumnWheelPicker;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpDatePickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpMultiPickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpNormalPickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpTimePickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ListDialogListener;

import java.util.List;

/**
 * Each show method wraps its arguments in a task and hands it to the TaskExecutor2 service's
 * main thread, where views are made and shown. The activityId parameters are accepted but never read
 * here.
 */
public class UiServiceImpl implements LoadingDialogProvider {

    /**
     * 展示弹窗
     */
    @Override
    public void showModalDialog(@NonNull final Activity activity,
                                @Nullable String activityId,
                                @Nullable final String title,
                                @Nullable final String content,
                                final boolean clickMaskToClose,
                                @Nullable final String confirmText,
                                @Nullable String confirmTextColor,
                                @Nullable String cancelText,
                                @Nullable String cancelTextColor,
                                @NonNull final DialogListener listener) {
        // clickMaskToClose becomes the dialog's cancelable flag, while canceledOnTouchOutside is
        // fixed to false. Neither colour argument is passed on, and the activity is checked only
        // later by ShowDialogTask.
        PluginManager.getInstance().getService(TaskExecutor2.class).runOnUiThread(
                new ShowDialogTask(this, activity, title, content, clickMaskToClose, false, confirmText, cancelText, listener)
        );
    }

    /**
     * 显示多列选择器
     */
    @Override
    public void showMultiPicker(@NonNull final Activity activity,
                                @Nullable String activityId,
                                @Nullable final List<List<String>> columns,
                                @Nullable final int[] defaultIndex,
                                @NonNull final BdpMultiPickerCallback bdpMultiPickerCallback) {

        // columns and defaultIndex reach the task as they are, including null values.
        PluginManager.getInstance().getService(TaskExecutor2.class).runOnUiThread(
                new ShowMultiPickerTask(this, activity, columns, defaultIndex, bdpMultiPickerCallback)
        );
    }

    /**
     * 显示 toast
     */
    @Override
    public void performAction(@NonNull final Context context,
                              @Nullable String activityId,
                              @Nullable final String toast,
                              final long durationMs,
                              @Nullable final String iconPath) {
        // The toast is shown on the main thread like the dialogs, so callers on any thread get
        // the same path.
        PluginManager.getInstance().getService(TaskExecutor2.class).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All four arguments are passed to ToastHelper exactly as received, including a
                // null toast text or icon path.
                ToastHelper.show(context, toast, durationMs, iconPath);
            }
        });
    }

    /**
     * 显示列表弹窗
     */
    @Override
    public void showListDialog(@NonNull final Activity activity,
                               @Nullable String activityId,
                               @Nullable String[] itemDataArr,
                               final ListDialogListener listener) {
        // ShowListDialogTask shows nothing and calls no listener method if the activity or the
        // item array is null.
        PluginManager.getInstance().getService(TaskExecutor2.class).runOnUiThread(new ShowListDialogTask(this, activity, itemDataArr, listener));
    }

    /**
     * 更新数据
     */
    @Override
    public boolean updateWheelPicker(int columnIndex,
                                     List dataList,
                                     int defaultIndex) {
          // Not posted to the main thread: this runs on the caller's thread and edits whatever
          // multi-column picker WheelPickerHolder currently holds.
          MultiColumnWheelPicker wheelPickerView_x = WheelPickerHolder.getInstance().getPicker();
    if (wheelPickerView_x != null) {
            wheelPickerView_x.updateColumn(columnIndex, dataList, defaultIndex);
            // true means a held picker received the new column data.
            return true;
        }
        // No picker is held, so the data and the default index are dropped and the caller sees
        // false.
        return false;
    }

    /**
     * 显示loadingDialog
     */
    @Override
    public Dialog createLoadingDialog(@NonNull Activity mAct,
                                      String message) {
        // Built on the calling thread and returned directly, unlike the show methods, which post
        // their work.
        return new LoadingDialog(mAct, message);
    }

    @Override
    public void showConfirmDialog(@NonNull final Activity activity,
                                  @Nullable String activityId,
                                  @Nullable final String title,
                                  @Nullable final String content,
                                  final boolean cancelable,
                                  final boolean canceledOnTouchOutside,
                                  @Nullable final String confirmText,
                                  @Nullable String confirmTextColor,
                                  @Nullable final String cancelText,
                                  @Nullable String cancelTextColor,
                                  @NonNull final DialogListener listener) {
        // Unlike showModalDialog, both cancel flags come from the caller here; the colour
        // arguments are again not used.
        PluginManager.getInstance().getService(TaskExecutor2.class).runOnUiThread(
                new ShowDialogTask(this, activity, title, content, cancelable, canceledOnTouchOutside, confirmText, cancelText, listener)
        );
    }

    @Override
    public void showDatePicker(@NonNull final Activity activity,
                               @Nullable String activityId,
                               String mode,
                               int startYear, int startMonth, int startDay,
                               int endYear, int endMonth, int endDay,
                               int currentYear, int currentMonth, int currentDay,
                               @NonNull final BdpDatePickerCallback<String> bdpDatePickerCallback) {

        // This method takes start, end and current as year-month-day triples, but the task takes
        // all years first, then months, then days. The arguments are regrouped here, and mode also
        // moves ahead of activity.
        PluginManager.getInstance().getService(TaskExecutor2.class).runOnUiThread(
                new ShowDatePickerTask(this, mode, activity, startYear, endYear, currentYear, startMonth,
                        endMonth, currentMonth, startDay, endDay, currentDay, bdpDatePickerCallback)
        );
    }

    @Override
    public void dismissAll() {
        // Only ToastHelper.hide is called, posted to the main thread like the show calls.
        PluginManager.getInstance().getService(TaskExecutor2.class).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.hide();
            }
        });
    }

    /**
     * 显示时间选择器
     */
    @Override
    public void showTimePicker(@NonNull final Activity activity,
                               @Nullable String activityId,
                               int preHour,
                               int preMinute,
                               int minHour,
                               int minMinute,
                               int maxHour,
                               int maxMinute,
                               @NonNull final BdpTimePickerCallback<String> bdpTimePickerCallback) {
        // The time values go to the task in the same order that this method receives them.
        PluginManager.getInstance().getService(TaskExecutor2.class).runOnUiThread(
                new ShowTimePickerTask(this, activity, preHour, preMinute, minHour, minMinute, maxHour, maxMinute, bdpTimePickerCallback)
        );
    }

    @Override
    public void showWheelPicker(@NonNull final Activity activity,
                                @Nullable String activityId,
                                int currentIndex,
                                @NonNull final List<String> strings,
                                @NonNull final BdpNormalPickerCallback<String> bdpNormalPickerCallback) {
        // currentIndex becomes the last constructor argument, after the list and the callback.
        PluginManager.getInstance().getService(TaskExecutor2.class).runOnUiThread(
                new ShowWheelPickerTask(this, activity, strings, bdpNormalPickerCallback, currentIndex)
        );
    }
}
