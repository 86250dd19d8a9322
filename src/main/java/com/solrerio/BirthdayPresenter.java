/*
 * Holds the day, month and year picked in a birthday picker and keeps them valid as the view
 * reports changes. The fields start on today's date, loadRanges gives the view the allowed ranges,
 * the month and year callbacks recompute the month's length through updateDayRange, and onComplete
 * turns the fields into a Date for the view to save. Month is stored as 1 to 12, so every Calendar
 * get adds one and every set subtracts one.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;

import java.util.Calendar;
import java.util.Date;

import kotlin.Pair;

public final class BirthdayPresenter extends StateCallback {
    public static final int MIN_YEAR;
    public static final String TAG;
    public Calendar calendar;
    public int day;
    public int maxDay;
    public int month;
    public final BirthdayView view;
    public int year;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        TAG = BirthdayPresenter.class.getSimpleName();
        // Fixed once at class load as the current year minus 110; onRetry ignores any year below
        // it.
        MIN_YEAR = Calendar.getInstance().get(Calendar.YEAR) - 110;
    }

    /**
     * Starts on today's date. MONTH is counted from 0.
     */
    public BirthdayPresenter(BirthdayView view) {
        this.view = view;
        Calendar instance = Calendar.getInstance();
        this.calendar = instance;
        this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
        this.month = this.calendar.get(Calendar.MONTH) + 1;
        this.year = this.calendar.get(Calendar.YEAR);
        this.maxDay = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void loadRanges() {
        // Only the calendar is refreshed, so the year range ends at the current year while maxDay
        // still reflects the last month chosen.
        this.calendar = Calendar.getInstance();
        // Days run from 1 to the picked month's length, months from 1 to 12, and years from
        // MIN_YEAR to the current year.
        this.view.setPickerRanges(new Pair(1, Integer.valueOf(this.maxDay)), new Pair(1, 12), new Pair(Integer.valueOf(MIN_YEAR), Integer.valueOf(this.calendar.get(Calendar.YEAR))));
    }

    @Override
    public void reset() {
        resetCalendar();
    }

    @Override
    public void onComplete() {
        FLogger.INSTANCE.getLocal().d(TAG, "confirmBirthday " + this.day + '/' + this.month + '/' + this.year);
        Calendar instance = Calendar.getInstance();
        // The rest of the instance keeps the current time of day, so the saved Date carries that
        // time as well.
        instance.set(this.year, this.month - 1, this.day);
        BirthdayView birthdayView = this.view;
        Date time = instance.getTime();
        birthdayView.saveBirthday(time);
    }

    @Override
    public void onError(int i) {
        FLogger.INSTANCE.getLocal().d(TAG, "Current month: " + this.month + ", new month: " + i);
        // Month values outside 1 to 12 are ignored and leave day and maxDay unchanged.
        if (i >= 1 && i <= 12) {
            this.month = i;
            updateDayRange();
        }
    }

    @Override
    public void onRetry(int i) {
        FLogger.INSTANCE.getLocal().d(TAG, "Current year: " + this.year + ", new year: " + i);
        // Only a lower bound is checked; any year from MIN_YEAR up is accepted and the day range
        // is recomputed for it.
        if (i >= MIN_YEAR) {
            this.year = i;
            updateDayRange();
        }
    }

    @Override
    public void onStateChanged(int i) {
        FLogger.INSTANCE.getLocal().d(TAG, "Current day: " + this.day + ", new day: " + i);
        // A day above the current month's length is dropped rather than clamped.
        if (i >= 1 && i <= this.maxDay) {
            this.day = i;
        }
    }

    public final void resetCalendar() {
        Calendar instance = Calendar.getInstance();
        this.calendar = instance;
        this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
        this.month = this.calendar.get(Calendar.MONTH) + 1;
        this.year = this.calendar.get(Calendar.YEAR);
        this.maxDay = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Runs at injection and on every resume of the view: hands the view this presenter, then the
     * picker ranges.
     */
    @Override
    public void start() {
        this.view.setPresenter(this);
        loadRanges();
    }

    public final void updateDayRange() {
        Calendar instance = Calendar.getInstance();
        // Day 1 is set explicitly so a lenient Calendar cannot roll into the next month before the
        // length is read; month 2 of a leap year gives a maxDay of 29, and a picked day of 31 then
        // becomes 29.
        instance.set(this.year, this.month - 1, 1);
        this.maxDay = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        FLogger.INSTANCE.getLocal().d(TAG, "Day range of " + this.month + '/' + this.year + ": " + this.maxDay);
        // The chosen day is clamped so it cannot exceed the new maxDay.
        if (this.day > this.maxDay) {
            this.day = this.maxDay;
        }
        this.view.updateDayRange(1, this.maxDay);
    }
}
