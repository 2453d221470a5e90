/*
 * Builds an hour wheel and a minute wheel in createContentView from the range and selection
 * fields, so the setters count only before then. The hour list is filled once. fillMinutes
 * rebuilds the minute list for the shown hour, keeping the previous minute or clamping it into the
 * new range, and turning the hour wheel reruns it. The static helpers fill, indexOf, format and
 * pad are shared with WheelDatePicker.
 */
package com.bytedance.bdp.bdpplatform.service.ui.picker.wheel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tt.miniapp.component.nativeview.picker.wheel.WheelPickerBase;
import com.tt.miniapp.component.nativeview.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An hour wheel and a minute wheel kept inside a time range (00:00 to 23:59 unless set); the
 * minutes offered follow the hour shown. Confirming tells the listener the two-digit hour and
 * minute. The mode callers pass is the 24-hour hour-and-minute one, the only one it has.
 */
public class WheelTimePicker extends WheelPickerBase {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    /**
     * Zero until setSelectedTime is called; indexOf clamps them into the range.
     */
    private int selectedHour;
    private int selectedMinute;
    private final List<Integer> hours = new ArrayList<>();
    private final List<Integer> minutes = new ArrayList<>();
    private WheelView hourView;
    private WheelView minuteView;
    private OnTimePickListener timePickListener;

    public WheelTimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setSelectedTime(int hour, int minute) {
        this.selectedHour = hour;
        this.selectedMinute = minute;
    }

    public void setTimeRangeStart(int hour, int minute) {
        this.startHour = hour;
        this.startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        this.endHour = hour;
        this.endMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.timePickListener = listener;
    }

    @Override
    @NonNull
    protected View createContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        hourView = createWheelView();
        minuteView = createWheelView();
        layout.addView(hourView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(minuteView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // Both ends are included: a range of 08:30 to 17:15 gives hours 8 through 17.
        fill(hours, startHour, endHour);
        hourView.setItems(format(hours));
        hourView.setSelectedIndex(indexOf(hours, selectedHour));
        fillMinutes(selectedMinute);
        hourView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // currentMinute reads the old minute before fillMinutes refills the list. So 45
                // chosen at hour 16 stays 45 at hour 9, and becomes 15 at hour 17 when the end is
                // 17:15.
                fillMinutes(currentMinute());
            }
        });
        return layout;
    }

    private void fillMinutes(int keepMinute) {
        // Looks the hour up by the wheel's index, so this runs only after createContentView has
        // filled the hour list.
        int hour = hours.get(hourView.getSelectedIndex());
        // Minutes narrow only at the boundary hours. For 08:30 to 17:15, hour 8 offers 30 to 59,
        // hour 17 offers 0 to 15, and the others offer 0 to 59.
        fill(minutes, hour == startHour ? startMinute : 0, hour == endHour ? endMinute : 59);
        minuteView.setItems(format(minutes));
        minuteView.setSelectedIndex(indexOf(minutes, keepMinute));
    }

    private int currentMinute() {
        return minutes.isEmpty() ? 0 : minutes.get(minuteView.getSelectedIndex());
    }

    @Override
    public void onSubmit() {
        // Nothing is reported before the content view exists or when either list is empty.
        if (timePickListener == null || hourView == null || hours.isEmpty() || minutes.isEmpty()) {
            return;
        }
        timePickListener.onTimePicked(pad(hours.get(hourView.getSelectedIndex())), pad(currentMinute()));
    }

    static void fill(List<Integer> list, int from, int to) {
        // Clears first so that a list can be refilled in place; a from greater than to leaves the
        // list empty.
        list.clear();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
    }

    /** The index of the value, or of the nearest end when it lies outside. */
    static int indexOf(List<Integer> list, int value) {
        if (list.isEmpty() || value <= list.get(0)) {
            return 0;
        }
        // Assumes consecutive values, so the offset from the first entry is the index. For 8 to
        // 17, value 12 gives 4, value 5 gives 0, and value 20 clamps to 9, which holds 17.
        return Math.min(value - list.get(0), list.size() - 1);
    }

    static List<String> format(List<Integer> values) {
        List<String> result = new ArrayList<>();
        for (Integer value : values) {
            result.add(pad(value));
        }
        return result;
    }

    static String pad(int value) {
        // Locale.US keeps ASCII digits: 7 becomes "07", while 123 stays "123".
        return String.format(Locale.US, "%02d", value);
    }
}
