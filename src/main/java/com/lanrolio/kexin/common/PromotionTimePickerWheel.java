/*
 * Keeps five linked wheels (year, month, day, hour and minute) in step, so that each wheel only
 * offers values that TimeRepository allows for the fields chosen before it. Every wheel stores a
 * zero-based index, and the real value is that index plus the repository's minimum for the current
 * higher fields. A change on one wheel runs listeners that rebuild the adapters of the wheels
 * below it. Setup must run from year down to minute, because each step reads the values already
 * chosen on the wheels above.
 */
package com.lanrolio.kexin.common;

import android.content.Context;
import android.view.View;

import com.example.base.R;
import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.source.TimeRepository;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

/**
 * 时间选择器滚动器
 */
public class PromotionTimePickerWheel {

  /**
   * Each listener ignores its arguments and rebuilds one wheel's range from the current
   * selections, so the same listener can be attached to several wheels.
   */
  private OnWheelChangedListener yearListener = (wheel, oldValue, newValue) -> updateMonths();

  private OnWheelChangedListener monthListener = (wheel, oldValue, newValue) -> updateDays();

  private OnWheelChangedListener dayListener = (wheel, oldValue, newValue) -> updateHours();

  /**
   * Attached to every wheel above the minute wheel, including the hour wheel, so any higher change
   * rebuilds the minute range.
   */
  private OnWheelChangedListener minuteListener = (wheel, oldValue, newValue) -> updateMinutes();

  private WheelView year;

  private WheelView month;

  private WheelView day;

  private WheelView hour;

  private WheelView minute;

  private NumericWheelAdapter mYearAdapter;

  private NumericWheelAdapter mMonthAdapter;

  private NumericWheelAdapter mDayAdapter;

  private NumericWheelAdapter mHourAdapter;

  private NumericWheelAdapter mMinuteAdapter;

  private Context mContext;

  private PickerConfig mPickerConfig;

  private TimeRepository mRepository;

  /**
   * Everything is built here, so the view must already contain all five wheel ids.
   */
  public PromotionTimePickerWheel(View view, PickerConfig pickerConfig) {
    mPickerConfig = pickerConfig;
    mRepository = new TimeRepository(pickerConfig);
    mContext = view.getContext();
    initialize(view);
  }

  /**
   * Wheels and listeners must exist before the init steps, and each init step reads the values of
   * the wheels set up before it.
   */
  private void initialize(View view) {
    initView(view);
    initYear();
    initMonth();
    initDay();
    initHour();
    initMinute();
  }

  private void initView(View view) {
    year = (WheelView)view.findViewById(R.id.year);
    month = (WheelView)view.findViewById(R.id.month);
    day = (WheelView)view.findViewById(R.id.day);
    hour = (WheelView)view.findViewById(R.id.hour);
    minute = (WheelView)view.findViewById(R.id.minute);
    year.setShowLeftLine(false);
    month.setShowLeftLine(false);
    day.setShowLeftLine(false);
    hour.setShowLeftLine(false);
    minute.setShowLeftLine(false);
    // The listeners are added in cascade order: a year change rebuilds months, then days, hours
    // and minutes, while the hour wheel only rebuilds minutes.
    year.addChangingListener(yearListener);
    year.addChangingListener(monthListener);
    year.addChangingListener(dayListener);
    year.addChangingListener(minuteListener);
    month.addChangingListener(monthListener);
    month.addChangingListener(dayListener);
    month.addChangingListener(minuteListener);
    day.addChangingListener(dayListener);
    day.addChangingListener(minuteListener);
    hour.addChangingListener(minuteListener);
  }

  private void initYear() {
    int minYear = mRepository.getMinYear();
    int maxYear = mRepository.getMaxYear();
    mYearAdapter = new NumericWheelAdapter(mContext, minYear, maxYear, "%02d", mPickerConfig.mYear);
    mYearAdapter.setConfig(mPickerConfig);
    year.setViewAdapter(mYearAdapter);
    // Turns the default year into an index, for example a minimum of Y and a default of Y+2 select
    // index 2.
    year.setCurrentItem(mRepository.getDefaultCalendar().year - minYear);
  }

  private void initMonth() {
    // Builds the month range for the year now selected, then moves to the default month.
    // updateMonths alone would leave the selection on the first item.
    updateMonths();
    int year = getCurrentYear();
    int minMonth = mRepository.getMinMonth(year);
    month.setCurrentItem(mRepository.getDefaultCalendar().month - minMonth);
    month.setCyclic(mPickerConfig.cyclic);
  }

  private void initDay() {
    // The day range depends on both the year and the month, so those wheels must already hold
    // their final selection.
    updateDays();
    int year = getCurrentYear();
    int month = getCurrentMonth();
    int minDay = mRepository.getMinDay(year, month);
    day.setCurrentItem(mRepository.getDefaultCalendar().day - minDay);
    day.setCyclic(mPickerConfig.cyclic);
  }

  private void initHour() {
    updateHours();
    int year = getCurrentYear();
    int month = getCurrentMonth();
    int day = getCurrentDay();
    int minHour = mRepository.getMinHour(year, month, day);
    hour.setCurrentItem(mRepository.getDefaultCalendar().hour - minHour);
    hour.setCyclic(mPickerConfig.cyclic);
  }

  private void initMinute() {
    updateMinutes();
    int year = getCurrentYear();
    int month = getCurrentMonth();
    int day = getCurrentDay();
    int hour = getCurrentHour();
    int minMinute = mRepository.getMinMinute(year, month, day, hour);
    minute.setCurrentItem(mRepository.getDefaultCalendar().minute - minMinute);
    minute.setCyclic(mPickerConfig.cyclic);
  }

  /**
   * A GONE wheel keeps its old adapter, but the getters still read its index.
   */
  private void updateHours() {
    if (hour.getVisibility() == View.GONE) {
      return;
    }
    int year = getCurrentYear();
    int month = getCurrentMonth();
    int day = getCurrentDay();
    int minHour = mRepository.getMinHour(year, month, day);
    int maxHour = mRepository.getMaxHour(year, month, day);
    mHourAdapter = new NumericWheelAdapter(mContext, minHour, maxHour, "%02d", mPickerConfig.mHour);
    mHourAdapter.setConfig(mPickerConfig);
    hour.setViewAdapter(mHourAdapter);
    // 选中最小日期时，重置小时选择到第一项
    if (mRepository.isMinDay(year, month, day)) {
      hour.setCurrentItem(0, false);
    }
  }

  /**
   * Because the selection always goes back to the first month, the day wheel rebuilt by the next
   * listener starts from the minimum month.
   */
  private void updateMonths() {
    if (month.getVisibility() == View.GONE) {
      return;
    }
    int year = getCurrentYear();
    int minMonth = mRepository.getMinMonth(year);
    int maxMonth = mRepository.getMaxMonth(year);
    mMonthAdapter = new NumericWheelAdapter(mContext, minMonth, maxMonth, "%02d", mPickerConfig.mMonth);
    mMonthAdapter.setConfig(mPickerConfig);
    month.setViewAdapter(mMonthAdapter);
    // 改变年份后，重置月份选择到第一项
    month.setCurrentItem(0, false);
  }

  private void updateDays() {
    if (day.getVisibility() == View.GONE) {
      return;
    }
    int year = getCurrentYear();
    int month = getCurrentMonth();
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + this.year.getCurrentItem());
    calendar.set(Calendar.MONTH, month);
    int maxDay = mRepository.getMaxDay(year, month);
    int minDay = mRepository.getMinDay(year, month);
    mDayAdapter = new NumericWheelAdapter(mContext, minDay, maxDay, "%02d", mPickerConfig.mDay);
    mDayAdapter.setConfig(mPickerConfig);
    day.setViewAdapter(mDayAdapter);
    // 改变月份后，重置日份选择到第一项
    day.setCurrentItem(0, true);
    // 当当前面选择的日份大于可以选择的日份时，取长度-1
    final int curDay = mDayAdapter.getItemsCount();
    if (day.getCurrentItem() >= curDay) {
      day.setCurrentItem(curDay - 1, true);
    }
  }

  private void updateMinutes() {
    if (minute.getVisibility() == View.GONE) {
      return;
    }
    int year = getCurrentYear();
    int month = getCurrentMonth();
    int day = getCurrentDay();
    int hour = getCurrentHour();
    // The minute range needs all four higher fields, so an hour change alone can move it.
    int minMinute = mRepository.getMinMinute(year, month, day, hour);
    int maxMinute = mRepository.getMaxMinute(year, month, day, hour);
    mMinuteAdapter =
        new NumericWheelAdapter(mContext, minMinute, maxMinute, "%02d", mPickerConfig.mMinute);
    mMinuteAdapter.setConfig(mPickerConfig);
    minute.setViewAdapter(mMinuteAdapter);
    // 重置分钟选择到第一项
    minute.setCurrentItem(0, false);
  }

  /**
   * Adds the index to the minimum hour for the selected date, for example index 3 with a minimum
   * of 8 gives 11.
   */
  public int getCurrentHour() {
    int year = getCurrentYear();
    int month = getCurrentMonth();
    int day = getCurrentDay();
    final int minHour = mRepository.getMinHour(year, month, day);
    return hour.getCurrentItem() + minHour;
  }

  public int getCurrentYear() {
    final int minYear = mRepository.getMinYear();
    return year.getCurrentItem() + minYear;
  }

  /**
   * The minimum month can depend on the year, for example a minimum of 3 and index 2 give month 5.
   */
  public int getCurrentMonth() {
    int year = getCurrentYear();
    final int minMonth = mRepository.getMinMonth(year);
    return month.getCurrentItem() + minMonth;
  }

  /**
   * Each getter calls the getters above it, so one read of a lower field asks the repository for
   * every higher minimum again.
   */
  public int getCurrentDay() {
    int year = getCurrentYear();
    int month = getCurrentMonth();
    final int minDay = mRepository.getMinDay(year, month);
    return day.getCurrentItem() + minDay;
  }

  public int getCurrentMinute() {
    int year = getCurrentYear();
    int month = getCurrentMonth();
    int day = getCurrentDay();
    int hour = getCurrentHour();
    final int minMinute = mRepository.getMinMinute(year, month, day, hour);
    return minute.getCurrentItem() + minMinute;
  }
}
