/*
 * Gives the app's styleable attribute arrays from com.portfolio.platform.R under this package, one
 * field per array. Each field holds the very array object that R.styleable holds, not a copy. The
 * final keyword fixes the reference but not the entries, so writing into an array here changes it
 * for every reader. An array like these is what Context.obtainStyledAttributes takes, and its
 * results are read with the index constants generated for that same array.
 */
package com.solrerio;

import com.portfolio.platform.R;

/** The attribute arrays of the app's custom views (res/values/attrs.xml), read by index. */
public final class Styleable {
    public static final int[] ActivityHorizontalBar = R.styleable.ActivityHorizontalBar;
    public static final int[] ActivityMonthDetailsChart = R.styleable.ActivityMonthDetailsChart;
    public static final int[] AlphabetFastScrollRecyclerView = R.styleable.AlphabetFastScrollRecyclerView;
    public static final int[] AutoResizeTextView = R.styleable.AutoResizeTextView;
    public static final int[] BarChart = R.styleable.BarChart;
    /**
     * An index constant works only with its own array: the R.styleable.BaseChart_ index constants
     * index this array, and using them with another field reads the wrong attribute.
     */
    public static final int[] BaseChart = R.styleable.BaseChart;
    public static final int[] CirclePageIndicator = R.styleable.CirclePageIndicator;
    public static final int[] DashBar = R.styleable.DashBar;
    public static final int[] FlexibleAutoCompleteTextView = R.styleable.FlexibleAutoCompleteTextView;
    public static final int[] FlexibleButton = R.styleable.FlexibleButton;
    public static final int[] FlexibleCheckBox = R.styleable.FlexibleCheckBox;
    public static final int[] FlexibleEditText = R.styleable.FlexibleEditText;
    public static final int[] FlexibleProgressBar = R.styleable.FlexibleProgressBar;
    public static final int[] FlexibleSwitchCompat = R.styleable.FlexibleSwitchCompat;
    public static final int[] FlexibleTextInputEditText = R.styleable.FlexibleTextInputEditText;
    public static final int[] FlexibleTextInputLayout = R.styleable.FlexibleTextInputLayout;
    public static final int[] FlexibleTextView = R.styleable.FlexibleTextView;
    public static final int[] HeartRateSleepSessionChart = R.styleable.HeartRateSleepSessionChart;
    /**
     * ImageButton and PopupWindow share names with platform widgets, but both fields read
     * com.portfolio.platform.R, not android.R.
     */
    public static final int[] ImageButton = R.styleable.ImageButton;
    public static final int[] LinePageIndicator = R.styleable.LinePageIndicator;
    public static final int[] NotificationConfigurationSummaryView = R.styleable.NotificationConfigurationSummaryView;
    public static final int[] NotificationSummaryDialView = R.styleable.NotificationSummaryDialView;
    public static final int[] OverviewSleepDayChart = R.styleable.OverviewSleepDayChart;
    public static final int[] OverviewSleepDaySummary = R.styleable.OverviewSleepDaySummary;
    public static final int[] PopupWindow = R.styleable.PopupWindow;
    public static final int[] ProgressButton = R.styleable.ProgressButton;
    /**
     * Names go in ASCII order with capitals before lower case, so RTLImageView sits ahead of
     * RecyclerViewCalendar and WLHeartRateChart ahead of WatchAppControl.
     */
    public static final int[] RTLImageView = R.styleable.RTLImageView;
    public static final int[] RecyclerViewCalendar = R.styleable.RecyclerViewCalendar;
    public static final int[] RecyclerViewHeartRateCalendar = R.styleable.RecyclerViewHeartRateCalendar;
    public static final int[] RingChart = R.styleable.RingChart;
    public static final int[] SleepDayDetailsChart = R.styleable.SleepDayDetailsChart;
    public static final int[] SleepHorizontalBar = R.styleable.SleepHorizontalBar;
    public static final int[] SleepMonthDetailsChart = R.styleable.SleepMonthDetailsChart;
    public static final int[] SleepQualityChart = R.styleable.SleepQualityChart;
    public static final int[] TodayHeartRateChart = R.styleable.TodayHeartRateChart;
    public static final int[] WLHeartRateChart = R.styleable.WLHeartRateChart;
    public static final int[] WatchAppControl = R.styleable.WatchAppControl;
    public static final int[] WidgetControl = R.styleable.WidgetControl;
}
