/*
 * Drives the year, month and day WheelViews inside the dialog layout, taking every range and the
 * initial date from a TimeRepository built on the PickerConfig. Each wheel stores a zero-based
 * index, and the getters turn it into a value by adding the minimum of the current range. A year
 * change rebuilds the month and day ranges, and a month change rebuilds the day range, because the
 * valid months and days depend on the values above them. For the same reason the constructor
 * starts the wheels in the order year, month, day.
 */
package com.lanrolio.kexin.common.birthday;

import android.content.Context;
import android.view.View;

import com.example.base.R;
import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.source.TimeRepository;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

public class BirthdayPickerWheel {
    private WheelView year;

    private WheelView month;

    private WheelView day;

    private PickerConfig mPickerConfig;

    private NumericWheelAdapter mYearAdapter;

    private NumericWheelAdapter mMonthAdapter;

    private NumericWheelAdapter mDayAdapter;

    private TimeRepository mRepository;

    private Context mContext;

    /**
     * The repository and context must be set before initialize(), since every range lookup and
     * adapter needs them.
     */
    public BirthdayPickerWheel(View view, PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
        mRepository = new TimeRepository(pickerConfig);
        mContext = view.getContext();
        initialize(view);
    }

    private void initialize(View view) {
        initView(view);
        initYear();
        initMonth();
        initDay();
    }

    private void initView(View view) {
        year = (WheelView) view.findViewById(R.id.year);
        month = (WheelView) view.findViewById(R.id.month);
        day = (WheelView) view.findViewById(R.id.day);
        year.setShowLeftLine(false);
        month.setShowLeftLine(false);
        day.setShowLeftLine(false);

        // The year wheel gets both listeners, so a year change refreshes days as well as months,
        // for example the length of February in a leap year.
        year.addChangingListener(yearListener);
        year.addChangingListener(monthListener);
        month.addChangingListener(monthListener);
    }

    private void initYear() {
        int minYear = mRepository.getMinYear();
        int maxYear = mRepository.getMaxYear();
        mYearAdapter = new NumericWheelAdapter(mContext, minYear, maxYear, "%02d",
                mPickerConfig.mYear);
        mYearAdapter.setConfig(mPickerConfig);
        year.setViewAdapter(mYearAdapter);
        // The index is an offset from the earliest year: with a minimum of 1950 and a default of
        // 1990, item 40 is selected.
        year.setCurrentItem(mRepository.getDefaultCalendar().year - minYear);
    }

    private void initMonth() {
        // updateMonths resets the selection to item 0, so the default month is selected only after
        // the range is built.
        updateMonths();
        int currentYear = getCurrentYear();
        int minMonth = mRepository.getMinMonth(currentYear);
        // Offset from the minimum month for the year now shown, which getCurrentYear reads from
        // the year wheel set just before.
        month.setCurrentItem(mRepository.getDefaultCalendar().month - minMonth);
        month.setCyclic(mPickerConfig.cyclic);
    }

    private void initDay() {
        updateDays();
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        int minDay = mRepository.getMinDay(currentYear, currentMonth);
        day.setCurrentItem(mRepository.getDefaultCalendar().day - minDay);
        day.setCyclic(mPickerConfig.cyclic);
    }

    private void updateMonths() {
        // A hidden month wheel keeps its old adapter and selection.
        if (month.getVisibility() == View.GONE) {
            return;
        }
        int currentYear = getCurrentYear();
        int minMonth = mRepository.getMinMonth(currentYear);
        int maxMonth = mRepository.getMaxMonth(currentYear);
        mMonthAdapter = new NumericWheelAdapter(mContext, minMonth, maxMonth, "%02d",
                mPickerConfig.mMonth);
        mMonthAdapter.setConfig(mPickerConfig);
        month.setViewAdapter(mMonthAdapter);
        // After a range change the selection jumps to the first month without animation.
        month.setCurrentItem(0, false);
    }

    private void updateDays() {
        // A hidden day wheel is left untouched.
        if (day.getVisibility() == View.GONE) {
            return;
        }
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem());
        calendar.set(Calendar.MONTH, currentMonth);
        // The day range comes from the year and month now shown on the wheels, so this must run
        // after the month wheel holds its new range.
        int maxDay = mRepository.getMaxDay(currentYear, currentMonth);
        int minDay = mRepository.getMinDay(currentYear, currentMonth);
        mDayAdapter = new NumericWheelAdapter(mContext, minDay, maxDay, "%02d",
                mPickerConfig.mDay);
        mDayAdapter.setConfig(mPickerConfig);
        day.setViewAdapter(mDayAdapter);
        // The selection returns to the first day of the new range, with animation.
        day.setCurrentItem(0, true);

        int count = mDayAdapter.getItemsCount();
        if (day.getCurrentItem() >= count) {
            day.setCurrentItem(count - 1, true);
        }
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist by the time
     * initView attaches them.
     */
    private OnWheelChangedListener yearListener = (wheel, oldValue, newValue) -> {
        updateMonths();
    };
    private OnWheelChangedListener monthListener = (wheel, oldValue, newValue) -> {
        updateDays();
    };

    /**
     * Index plus minimum year, the inverse of the offset used in initYear.
     */
    public int getCurrentYear() {
        return year.getCurrentItem() + mRepository.getMinYear();
    }

    /**
     * The month range depends on the year, so the year is resolved first; the dialog treats the
     * result as 1 to 12.
     */
    public int getCurrentMonth() {
        int currentYear = getCurrentYear();
        return month.getCurrentItem() + mRepository.getMinMonth(currentYear);
    }

    /**
     * For example, with a minimum day of 1, item 14 gives day 15.
     */
    public int getCurrentDay() {
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        return day.getCurrentItem() + mRepository.getMinDay(currentYear, currentMonth);
    }
}
