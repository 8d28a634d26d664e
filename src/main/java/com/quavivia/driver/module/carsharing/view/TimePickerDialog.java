/*
 * Presents a bottom-anchored dialog with day, hour and minute wheels that offer only times between
 * now plus minOffset minutes and now plus maxOffset minutes, in five-minute steps. Builder gathers
 * the settings into one PickerParams, and build() hands it to a new fragment. createView fills the
 * wheels in a fixed order: days, then hours, then minutes, because each list is built from the
 * current item of the wheel before it. It then seeks initialTime when one is set, and only
 * afterwards attaches the wheel listeners. The lists and adapters are fields shared by these
 * steps, and confirm() reads the three selections back into one millisecond timestamp for the
 * listener.
 */
package com.quavivia.driver.module.carsharing.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quavivia.driver.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerDialog extends DialogFragment {

    boolean initialized = false;
    NumberWheelAdapter hourAdapter;
    NumberWheelAdapter minsAdapter;
    DayWheelAdapter dayAdapter;
    WheelView dayWheel;
    /**
     * Set only through Builder; every method below reads the context, offsets or listener from it.
     */
    private PickerParams params;
    /**
     * These back the three wheel adapters; each list is replaced, not edited, whenever its
     * populate method runs.
     */
    private List<Date> dates;
    private List<Integer> hours;
    private List<Integer> minutes;
    private WheelView hourWheel;
    private WheelView minsWheel;

    /**
     * Private, so Builder.build() is the only way to get an instance with params set.
     */
    private static TimePickerDialog newInstance(PickerParams params) {
        TimePickerDialog fragment = new TimePickerDialog();
        fragment.setParams(params);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full width, wrapped height and bottom gravity are applied again on every resume.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void setParams(PickerParams params) {
        this.params = params;
    }

    @androidx.annotation.NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restored by the system (a rotation, a restart), it has lost what Builder gave it: close it.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createView());
        return dialog;
    }

    View createView() {
        View view = LayoutInflater.from(params.context).inflate(R.layout.dialog_normal_layout, null);
        TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
        TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
        negativeButton.setOnClickListener(new CancelClickListener(this));
        positiveButton.setOnClickListener(new ConfirmClickListener(this));

        dayWheel = (WheelView) view.findViewById(R.id.day);
        hourWheel = (WheelView) view.findViewById(R.id.hour);
        minsWheel = (WheelView) view.findViewById(R.id.mins);

        // Must run before selectInitialTime, which searches the dates list and reads the day
        // adapter that this call creates.
        populateDays();
        // String.valueOf of a long is never empty, so only a non-zero initialTime triggers the
        // seek; with zero, every wheel stays on its first, earliest entry.
        if (!TextUtil.isEmpty(String.valueOf(params.initialTime)) && params.initialTime != 0)
            selectInitialTime();
        // Listeners are added last, so the setCurrentItem calls made while filling and seeking
        // reach none of them.
        bindListeners();

        return view;
    }

    /**
     * Seeks each wheel to initialTime in turn. The day is the first entry whose day of month
     * matches; with no match, the day wheel keeps index 0. Hours are then rebuilt for that day and
     * the wheel is moved to the matching hour. Minutes are rebuilt for that hour and the wheel is
     * moved to the exact minute. Example: an initialTime of 14:37 finds no 37 among 0, 5, ..., 55,
     * so the minute wheel stays on its first entry.
     */
    private void selectInitialTime() {
        // select initial time
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(params.initialTime);

        for (int i = 0; i < dates.size(); i++) {
            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.setTime(dates.get(i));
            if (dayCalendar.get(Calendar.DATE) == calendar.get(Calendar.DATE)) {
                dayAdapter = new DayWheelAdapter(params.context, dates, i);
                dayWheel.setAdapter(dayAdapter);
                dayWheel.setCurrentItem(i);
                break;
            }
        }

        // Rebuilding the hour list resets the hour wheel to index 0 before the search below.
        populateHours(dayAdapter.getItem(dayWheel.getCurrentItem()));
        for (int i = 0; i < hours.size(); i++) {
            if (hours.get(i) == calendar.get(Calendar.HOUR_OF_DAY)) {
                hourAdapter = new NumberWheelAdapter(params.context, hours, i, "点");
                hourWheel.setAdapter(hourAdapter);
                hourWheel.setCurrentItem(i);
            }
        }

        // Reads the hour wheel that was just positioned, so it must follow the hour search.
        updateMinutes();
        for (int i = 0; i < minutes.size(); i++) {
            if (minutes.get(i) == calendar.get(Calendar.MINUTE)) {
                minsAdapter = new NumberWheelAdapter(params.context, minutes, i, "分");
                minsWheel.setAdapter(minsAdapter);
                minsWheel.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Lists one midnight Date per day, from the day of the minimum time through the day of the
     * maximum time. Example: a min of today 10:05 and a max two days later at 09:00 give today,
     * tomorrow and the day after, since that last midnight is still before 09:00. The wheel starts
     * on the first day, and the hour and minute lists are rebuilt for it.
     */
    public void populateDays() {
        Date minDate = getMinTime();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(minDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Date maxDate = getMaxTime();
        Calendar maxCalendar = Calendar.getInstance(Locale.CHINA);
        maxCalendar.setTime(maxDate);
        dates = new ArrayList<>();
        // Calendar.compareTo returns -1, 0 or 1, so this loops while the day is at or before the
        // maximum time.
        while (calendar.compareTo(maxCalendar) == 0 || calendar.compareTo(maxCalendar) == -1) {
            Date day = calendar.getTime();
            dates.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayAdapter = new DayWheelAdapter(params.context, dates, 0);
        dayWheel.setAdapter(dayAdapter);
        dayWheel.setCurrentItem(0);

        populateHours(dayAdapter.getItem(dayWheel.getCurrentItem()));
        updateMinutes();
    }

    /**
     * Lists the hours of day offered on one day. The start is the day's midnight or, if that is
     * before the minimum, the minimum with its minute set to 0, so that partial hour is still
     * offered. The end is 23:01 or, past the maximum, the maximum's hour at minute 1; since
     * before() is strict, this keeps the last hour in the list. Example: a min of 10:05 on a day
     * that ends before the max gives 10 to 23; a max of 09:00 on the last day gives 0 to 9.
     */
    final void populateHours(Date day) {
        // min
        Calendar minCalendar = Calendar.getInstance(Locale.CHINA);
        minCalendar.setTime(day);
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        if (isBeforeMin(minCalendar.getTime())) {
            minCalendar.setTime(getMinTime());
            minCalendar.set(Calendar.MINUTE, 0);
        }

        // max
        Calendar maxCalendar = Calendar.getInstance(Locale.CHINA);
        maxCalendar.setTime(day);
        maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
        maxCalendar.set(Calendar.MINUTE, 1);
        if (isAfterMax(maxCalendar.getTime())) {
            maxCalendar.setTime(getMaxTime());
            maxCalendar.set(Calendar.MINUTE, 1);
        }

        hours = new ArrayList<>();
        while (minCalendar.before(maxCalendar)) {
            hours.add(minCalendar.get(Calendar.HOUR_OF_DAY));
            minCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        hourAdapter = new NumberWheelAdapter(params.context, hours, 0, "点");
        hourWheel.setAdapter(hourAdapter);
        hourWheel.setCurrentItem(0);
    }

    /**
     * Lists the minutes offered in one hour, every five minutes. The start is minute 0 of the hour
     * or, if that is before the minimum, the minimum itself. The end is minute 59 second 1, or the
     * maximum at second 1, and strict before() again keeps the end minute. Example: hour 10 with a
     * min of 10:05 gives 5, 10, ..., 55; the last hour with a max of 09:00 gives just 0.
     */
    private void populateMinutes(Date date) {
        // min
        Calendar minCalendar = Calendar.getInstance(Locale.CHINA);
        minCalendar.setTime(date);
        minCalendar.set(Calendar.MINUTE, 0);
        if (isBeforeMin(minCalendar.getTime())) {
            minCalendar.setTime(getMinTime());
            minCalendar.set(Calendar.SECOND, 0);
        }

        // max
        Calendar maxCalendar = Calendar.getInstance(Locale.CHINA);
        maxCalendar.setTime(date);
        maxCalendar.set(Calendar.MINUTE, 59);
        maxCalendar.set(Calendar.SECOND, 1);
        if (isAfterMax(maxCalendar.getTime())) {
            maxCalendar.setTime(getMaxTime());
            maxCalendar.set(Calendar.SECOND, 1);
        }

        minutes = new ArrayList<>();
        while (minCalendar.before(maxCalendar)) {
            minutes.add(minCalendar.get(Calendar.MINUTE));
            minCalendar.add(Calendar.MINUTE, 5);
        }
        minsAdapter = new NumberWheelAdapter(params.context, minutes, 0, "分");
        minsWheel.setAdapter(minsAdapter);
        minsWheel.setCurrentItem(0);
    }

    /**
     * Rounds now plus maxOffset minutes down to a multiple of five minutes, at second 0. It is
     * recomputed from the clock on every call, so repeated calls can differ once time moves on.
     * Example: 11:23 becomes 11:20:00.
     */
    private Date getMaxTime() {
        long offset = params.maxOffset * 60L * 1000L;
        Date date = new Date(System.currentTimeMillis() + offset);

        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(date);
        int mins = c.get(Calendar.MINUTE);
        // Casting the quotient to int truncates, which floors it for the non-negative minute
        // field.
        int newMin = (int) (mins / 5.0) * 5;

        c.set(Calendar.MINUTE, newMin);
        c.set(Calendar.SECOND, 0);

        return c.getTime();
    }

    /**
     * Rounds now plus minOffset minutes up to the next multiple of five strictly after it, at
     * second 0. Examples: minute 20 gives ceil(21/5.0)*5 = 25, minute 23 also gives 25, and minute
     * 58 gives 60, which the lenient Calendar rolls into minute 0 of the next hour.
     */
    private Date getMinTime() {
        long offset = params.minOffset * 60L * 1000L;
        Date date = new Date(System.currentTimeMillis() + offset);

        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(date);
        int mins = c.get(Calendar.MINUTE);
        int newMin = (int) Math.ceil((mins + 1.0) / 5.0) * 5;

        c.set(Calendar.MINUTE, newMin);
        c.set(Calendar.SECOND, 0);

        return c.getTime();
    }

    /**
     * Strictly after, so a date equal to the freshly computed maximum is not past it.
     */
    private boolean isAfterMax(Date date) {
        Date max = getMaxTime();
        if (date.after(max))
            return true;
        return false;
    }

    /**
     * Strictly before, so a date equal to the freshly computed minimum is still allowed.
     */
    private boolean isBeforeMin(Date date) {
        Date min = getMinTime();
        if (date.before(min))
            return true;
        return false;
    }

    /**
     * Combines the midnight of the chosen day with the chosen hour of day and minute; seconds stay
     * at the day entry's 0.
     */
    public long getSelectedTimeMillis() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        Date date = dayAdapter.getItem(dayWheel.getCurrentItem());
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hourAdapter.getItem(hourWheel.getCurrentItem()));
        calendar.set(Calendar.MINUTE, minsAdapter.getItem(minsWheel.getCurrentItem()));

        return calendar.getTimeInMillis();
    }

    /**
     * Builds the start of the selected hour and refills the minute wheel. The day entry is at
     * midnight, so AM is in effect, and setting Calendar.HOUR on the lenient calendar gives that
     * hour of day; for example, 14 gives 14:00.
     */
    final void updateMinutes() {
        int hour = hourAdapter.getItem(hourWheel.getCurrentItem());
        Date date = dayAdapter.getItem(dayWheel.getCurrentItem());
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR, hour);
        populateMinutes(calendar.getTime());
    }

    public void bindListeners() {
        // Day
        dayWheel.addChangingListener(new DayChangingListener(this));
        dayWheel.addScrollingListener(new DayScrollingListener(this));

        // Hour
        hourWheel.addChangingListener(new HourChangingListener(this));
        hourWheel.addScrollingListener(new HourScrollingListener(this));

        // Minute
        minsWheel.addChangingListener(new MinuteChangingListener(this));
        minsWheel.addScrollingListener(new MinuteScrollingListener(this));
    }

    /**
     * selectedText is compared against each item's text. Matching items get 16sp in the darker
     * gray and all others get 14sp.
     */
    public void highlightSelected(String selectedText, WheelItemList items) {
        // Every item view is cast to TextView, so the list must hold only TextViews.
        ArrayList<View> list = items.getItems();
        for (int i = 0, size = list.size(); i < size; i++) {
            TextView tv = (TextView) list.get(i);
            if (selectedText.equals(tv.getText().toString())) {
                tv.setTextSize(16);
                tv.setTextColor(params.context.getResources().getColor(R.color.gray_333333));
            } else {
                tv.setTextSize(14);
                tv.setTextColor(params.context.getResources().getColor(R.color.gray_666666));
            }
        }
    }

    /**
     * Passes this dialog along with the selected time; without a listener, confirm does nothing.
     */
    void confirm() {
        if (params.listener != null) {
            params.listener.onTimeSelected(this, getSelectedTimeMillis());
        }
    }

    /**
     * Collects the settings into one PickerParams; build() hands that same object to the fragment,
     * not a copy.
     */
    public static class Builder {

        PickerParams params = new PickerParams();

        public Builder(Context context) {
            params.context = context;
        }

        /**
         * Offsets are minutes from the current time, which getMinTime and getMaxTime turn into
         * milliseconds.
         */
        public Builder setMinOffset(int minOffset) {
            params.minOffset = minOffset;
            return this;
        }

        public Builder setMaxOffset(int maxOffset) {
            params.maxOffset = maxOffset;
            return this;
        }

        /**
         * Epoch milliseconds; 0 leaves the wheels on their earliest entries.
         */
        public Builder setInitialTime(long initialTime) {
            params.initialTime = initialTime;
            return this;
        }

        public Builder setListener(TimeSelectListener listener) {
            params.listener = listener;
            return this;
        }

        public TimePickerDialog build() {
            return TimePickerDialog.newInstance(params);
        }
    }
}
