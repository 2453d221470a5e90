/*
 * Builds its wheels in createContentView from the range and selection fields, so the setters take
 * effect only when called before the content view is created. The year list is filled once.
 * fillMonths rebuilds the month list for the shown year, then calls fillDays, which rebuilds the
 * day list for the shown year and month; each keeps the previous choice or clamps it to the
 * nearest end. Turning the year wheel reruns fillMonths, and turning the month wheel reruns
 * fillDays. List filling, clamped lookup and two-digit padding come from WheelTimePicker's static
 * helpers.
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Date wheels inside a range: year, month and day (mode 0), year and month (mode 1) or the year
 * alone (mode 5). The months offered follow the year shown and the days follow the month.
 * Confirming hands the picked parts, as strings (month and day in two digits), to the pick
 * listener that matches the mode.
 */
public class WheelDatePicker extends WheelPickerBase {

    /**
     * Mode values tested in createContentView; any other value, such as 0, gets all three wheels.
     */
    private static final int YEAR_MONTH = 1;
    private static final int YEAR = 5;

    /** One of the three listeners below, matching the picker's mode. */
    public interface OnDatePickListener {
    }

    public interface OnYearPickListener extends OnDatePickListener {
        void onDatePicked(String year);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    /**
     * Decides only which wheels createContentView adds; onSubmit picks the callback by the
     * listener's type instead.
     */
    private final int mode;
    /**
     * The default range is 1900-01-01 to 2100-12-31 until a setter narrows it; both ends are
     * inclusive.
     */
    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;
    /**
     * Zero until setSelectedItem is called; indexOf then clamps 0 to the first entry of each list.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    /**
     * Backing values of the wheels: index i of a wheel shows entry i of its list, which lets
     * current map a wheel index back to a number.
     */
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();
    /**
     * Null until createContentView runs. monthView and dayView stay null in the modes that leave
     * those wheels out, and fillDays and current treat a null wheel as absent.
     */
    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;
    private OnDatePickListener datePickListener;

    public WheelDatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    /**
     * Changes only the years; startMonth and endMonth keep their values.
     */
    public void setYearRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /**
     * Also moves startYear, so this and setYearRange override each other, whichever is called
     * last.
     */
    public void setMonthRangeStart(int year, int month) {
        this.startYear = year;
        this.startMonth = month;
    }

    public void setMonthRangeEnd(int year, int month) {
        this.endYear = year;
        this.endMonth = month;
    }

    public void setDateRangeStart(int year, int month, int day) {
        setMonthRangeStart(year, month);
        this.startDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        setMonthRangeEnd(year, month);
        this.endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDay = day;
    }

    /** Texts after the numbers of each wheel; null shows the bare numbers. A date has no time wheels. */
    public void setLabels(String year, String month, String day, String hour, String minute) {
        this.yearLabel = year;
        this.monthLabel = month;
        this.dayLabel = day;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.datePickListener = listener;
    }

    @Override
    @NonNull
    protected View createContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        yearView = addWheel(layout);
        // Both ends are included: 2000 to 2002 gives three entries.
        WheelTimePicker.fill(years, startYear, endYear);
        yearView.setItems(format(years, yearLabel));
        yearView.setSelectedIndex(WheelTimePicker.indexOf(years, selectedYear));
        if (mode != YEAR) {
            monthView = addWheel(layout);
            if (mode != YEAR_MONTH) {
                dayView = addWheel(layout);
            }
            // Applies the selection from setSelectedItem, clamping a month or day outside the
            // range of the shown year.
            fillMonths(selectedMonth, selectedDay);
            yearView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int selectedIndex) {
                    // The arguments read the old month and day before fillMonths clears and
                    // refills the lists. So March 31 stays March 31 when the year changes, and a
                    // month before a start of 2000-05 snaps to May when 2000 is shown.
                    fillMonths(current(months, monthView), current(days, dayView));
                }
            });
            monthView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int selectedIndex) {
                    // Reads the old day before the day list is rebuilt, so 31 chosen in January
                    // becomes the last day of February after turning to February.
                    fillDays(current(days, dayView));
                }
            });
        }
        return layout;
    }

    private WheelView addWheel(LinearLayout layout) {
        WheelView wheelView = createWheelView();
        // Width 0 with weight 1 splits the row evenly among the wheels.
        layout.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    private void fillMonths(int keepMonth, int keepDay) {
        int year = current(years, yearView);
        // Months narrow only in the boundary years. With a start of 2000-03 and an end of 2005-06,
        // year 2000 offers 3 to 12, year 2005 offers 1 to 6, and the years between offer 1 to 12.
        WheelTimePicker.fill(months, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12);
        monthView.setItems(format(months, monthLabel));
        monthView.setSelectedIndex(WheelTimePicker.indexOf(months, keepMonth));
        fillDays(keepDay);
    }

    private void fillDays(int keepDay) {
        // Year-and-month and year modes have no day wheel, so there is nothing to fill.
        if (dayView == null) {
            return;
        }
        int year = current(years, yearView);
        int month = current(months, monthView);
        // GregorianCalendar months are zero-based, hence month - 1. February 2024 gives 29 and
        // February 2023 gives 28.
        int last = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int from = year == startYear && month == startMonth ? startDay : 1;
        // An end day past the month's length is clipped to it: an end of 2024-02-31 lets February
        // 2024 run to 29.
        int to = year == endYear && month == endMonth ? Math.min(endDay, last) : last;
        WheelTimePicker.fill(days, from, to);
        dayView.setItems(format(days, dayLabel));
        dayView.setSelectedIndex(WheelTimePicker.indexOf(days, keepDay));
    }

    private static int current(List<Integer> values, WheelView wheelView) {
        // Gives 0 when the wheel does not exist or its list is empty, so every mode can ask for
        // all three parts.
        return wheelView == null || values.isEmpty() ? 0 : values.get(wheelView.getSelectedIndex());
    }

    private static List<String> format(List<Integer> values, String label) {
        // The label goes after the padded number: 3 with label "m" shows "03m".
        List<String> result = WheelTimePicker.format(values);
        if (label != null) {
            for (int i = 0; i < result.size(); i++) {
                result.set(i, result.get(i) + label);
            }
        }
        return result;
    }

    @Override
    public void onSubmit() {
        // Nothing is reported before the content view exists or when the year list is empty.
        if (datePickListener == null || yearView == null || years.isEmpty()) {
            return;
        }
        String year = String.valueOf(current(years, yearView));
        // The listener's interface, not the mode, picks the callback, tested in this order. A
        // listener of none of the three types is never called.
        if (datePickListener instanceof OnYearPickListener) {
            ((OnYearPickListener) datePickListener).onDatePicked(year);
        } else if (datePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) datePickListener).onDatePicked(year,
                    WheelTimePicker.pad(current(months, monthView)));
        } else if (datePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) datePickListener).onDatePicked(year,
                    WheelTimePicker.pad(current(months, monthView)), WheelTimePicker.pad(current(days, dayView)));
        }
    }
}
