/*
 * The UI service implements this interface to provide modal, confirm and list dialogs, toasts, a
 * loading dialog, and wheel, multi-column, date and time pickers, plus dismissAll. Most calls take
 * the activity to show on and an optional activity id, and results come back through the listener
 * or picker callback passed in. Two default methods are built on the others: showModal reorders
 * its arguments into showModalDialog, and onLoadResult reports through GameLaunchReporter.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpDatePickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpMultiPickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpNormalPickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpTimePickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.ListDialogListener;

import java.util.List;

/**
 * The runtime's dialogs, toasts and pickers, as a PluginManager service (UiServiceImpl).
 */
public interface LoadingDialogProvider extends BaseService {
    /**
     * The confirm text and colour come before the cancel text and colour here; showModal takes
     * them the other way round.
     */
    void showModalDialog(@NonNull Activity activity, @Nullable String activityId, @Nullable String title,
            @Nullable String content, boolean clickMaskToClose, @Nullable String confirmText,
            @Nullable String confirmTextColor, @Nullable String cancelText, @Nullable String cancelTextColor,
            @NonNull DialogListener listener);

    /** showModalDialog as the runtime's dialogs call it: the cancel button's text and colour come first. */
    default void showModal(@NonNull Activity activity, @Nullable String activityId, @Nullable String title,
            @Nullable String content, boolean clickMaskToClose, @Nullable String cancelText,
            @Nullable String cancelTextColor, @Nullable String confirmText, @Nullable String confirmTextColor,
            @NonNull DialogListener listener) {
        // Swaps the pairs back: showModal(..., "No", red, "Yes", blue, l) becomes
        // showModalDialog(..., "Yes", blue, "No", red, l).
        showModalDialog(activity, activityId, title, content, clickMaskToClose, confirmText, confirmTextColor,
                cancelText, cancelTextColor, listener);
    }

    void showConfirmDialog(@NonNull Activity activity, @Nullable String activityId, @Nullable String title,
            @Nullable String content, boolean cancelable, boolean canceledOnTouchOutside, @Nullable String confirmText,
            @Nullable String confirmTextColor, @Nullable String cancelText, @Nullable String cancelTextColor,
            @NonNull DialogListener listener);

    void showListDialog(@NonNull Activity activity, @Nullable String activityId, @Nullable String[] itemDataArr,
            ListDialogListener listener);

    /** A toast, with an optional icon, shown for durationMs. */
    void performAction(@NonNull Context context, @Nullable String activityId, @Nullable String toast, long durationMs,
            @Nullable String iconPath);

    Dialog createLoadingDialog(@NonNull Activity activity, String message);

    void dismissAll();

    void showMultiPicker(@NonNull Activity activity, @Nullable String activityId, @Nullable List<List<String>> columns,
            @Nullable int[] defaultIndex, @NonNull BdpMultiPickerCallback callback);

    void showWheelPicker(@NonNull Activity activity, @Nullable String activityId, int currentIndex,
            @NonNull List<String> items, @NonNull BdpNormalPickerCallback<String> callback);

    boolean updateWheelPicker(int columnIndex, List dataList, int defaultIndex);

    /**
     * Dates are passed as separate year, month and day ints for the start, end and current values,
     * and mode is passed as text.
     */
    void showDatePicker(@NonNull Activity activity, @Nullable String activityId, String mode, int startYear,
            int startMonth, int startDay, int endYear, int endMonth, int endDay, int currentYear, int currentMonth,
            int currentDay, @NonNull BdpDatePickerCallback<String> callback);

    /**
     * The time bounds are passed as separate hour and minute ints for the minimum and the maximum.
     */
    void showTimePicker(@NonNull Activity activity, @Nullable String activityId, int preHour, int preMinute,
            int minHour, int minMinute, int maxHour, int maxMinute, @NonNull BdpTimePickerCallback<String> callback);

    /**
     * The load of an app (appId null: of the host's package) ended with result ("success" ...)
     * after duration ms; reported as a load result.
     */
    default void onLoadResult(@NonNull Context context, @Nullable String appId, @Nullable String packageName, long duration,
            @Nullable String result) {
        // Only result and duration are used; context, appId and packageName are ignored, and the
        // message is always empty.
        GameLaunchReporter.reportLoadResult(result, duration, "");
    }
}
