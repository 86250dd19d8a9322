/*
 * Adapts a paged list of goal tracking summaries into a dashboard RecyclerView whose first
 * position is always a header that hosts mFragment inside a FrameLayout built in code. Every other
 * position becomes a day row, or, for today and Saturdays, a week row that embeds the same day
 * cells and adds a seven-day range label and a weekly percentage. createDayData and createWeekData
 * turn a summary into display strings and flags, and the holders copy those into their views using
 * theme colors parsed once in the constructor. Taps flow back through mOnItemClick as a single
 * date or as a start and end date.
 */
package com.solrerio;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary;

import java.util.Calendar;

/**
 * View type 0 is the header, 1 a day row and 2 a week row; onCreateViewHolder builds a holder per
 * type and onBindViewHolder casts to the matching holder class, so both must stay in step with
 * getItemViewType.
 */
public final class DashboardGoalTrackingAdapter extends androidx.paging.PagedListAdapter<GoalTrackingSummary, RecyclerView.ViewHolder> {
    /**
     * These color fields are final and set only in the constructor, then read by every bind, so a
     * theme change reaches rows only through a new adapter.
     */
    public final int activityDetailBackgroundColor;
    /**
     * Used only by getItemViewType, which overwrites its time on every call.
     */
    public final Calendar mCalendar;
    /**
     * Fragment placed in the header container; its id and tag drive getItemId and the attach-time
     * transactions.
     */
    public final com.solrerio.BaseFragment mFragment;
    public final androidx.fragment.app.FragmentManager mFragmentManager;
    public final PortfolioApp mApp;
    /**
     * Receives onDate from day row taps and onDateRange from week row taps.
     */
    public final com.solrerio.DateRangeCallback mOnItemClick;
    public final int primaryTextColor;
    public final int secondaryTextColor;
    public final int surfaceColor;
    public final int hybridTabColor;
    public final int nonReachGoalColor;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Because it extends DayViewHolder, a week row also shows, and responds to taps on, the
     * embedded day cells through the inherited binding.
     */
    public final class WeekViewHolder extends com.solrerio.DashboardGoalTrackingAdapter.DayViewHolder {
        public final com.solrerio.ItemGoalTrackingWeekBinding weekBinding;
        /**
         * Null until the first bind; the row click does nothing while either date is null.
         */
        public java.util.Date endDate;
        public java.util.Date startDate;

        @Override
        public void bind(GoalTrackingSummary goalTrackingSummary) {
            // Built through the outer adapter, so a null summary yields null dates and blank
            // labels.
            com.solrerio.DashboardGoalTrackingAdapter.WeekData weekData = com.solrerio.DashboardGoalTrackingAdapter.this.createWeekData(goalTrackingSummary);
            this.endDate = weekData.getEndDate();
            this.startDate = weekData.getStartDate();
            android.widget.TextView textView = this.weekBinding.ftvWeekly;
            textView.setText(weekData.getWeekly());
            android.widget.TextView textView2 = this.weekBinding.ftvWeeklyValue;
            textView2.setText(weekData.getWeeklyValue());
            // The parent bind fills the embedded day cells from the same summary and sets the date
            // used by the day click.
            super.bind(goalTrackingSummary);
        }

        public WeekViewHolder(com.solrerio.ItemGoalTrackingWeekBinding itemGoalTrackingWeekBinding) {
            // The day binding wraps the nested dailyItem view so DayViewHolder's bind and colors
            // apply to it, while itemView is the week layout's root.
            super(new com.solrerio.ItemGoalTrackingDayBinding(null, itemGoalTrackingWeekBinding.dailyItem), itemGoalTrackingWeekBinding.getRoot());
            this.weekBinding = itemGoalTrackingWeekBinding;
            // The dates are read at click time, so a tap follows the latest bind.
            this.weekBinding.constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (startDate != null && endDate != null) {
                        mOnItemClick.onDateRange(startDate, endDate);
                    }
                }
            });
        }
    }

    /**
     * Display values for one day row, filled by createDayData and read once per bind.
     */
    public static class DayData {
        public java.util.Date date;
        public java.lang.String dailyUnit;
        public java.lang.String dailyValue;
        public java.lang.String dayOfMonth;
        public java.lang.String dayOfWeek;
        /**
         * True when nothing was tracked; the holder then uses the surface color scheme.
         */
        public boolean empty;
        public boolean goalReached;

        public DayData(java.util.Date date2, boolean z, boolean z2, java.lang.String str, java.lang.String str2, java.lang.String str3, java.lang.String str4) {
            this.date = date2;
            this.goalReached = z;
            this.empty = z2;
            this.dayOfWeek = str;
            this.dayOfMonth = str2;
            this.dailyValue = str3;
            this.dailyUnit = str4;
        }

        public final java.lang.String getDailyUnit() {
            return this.dailyUnit;
        }

        public final java.lang.String getDailyValue() {
            return this.dailyValue;
        }

        public final java.util.Date getDate() {
            return this.date;
        }

        public final java.lang.String getDayOfMonth() {
            return this.dayOfMonth;
        }

        public final java.lang.String getDayOfWeek() {
            return this.dayOfWeek;
        }

        public final boolean isEmpty() {
            return this.empty;
        }

        public final boolean isGoalReached() {
            return this.goalReached;
        }

        public final void setDailyUnit(java.lang.String str) {
            this.dailyUnit = str;
        }

        public final void setDailyValue(java.lang.String str) {
            this.dailyValue = str;
        }

        public final void setDate(java.util.Date date2) {
            this.date = date2;
        }

        public final void setDayOfMonth(java.lang.String str) {
            this.dayOfMonth = str;
        }

        public final void setDayOfWeek(java.lang.String str) {
            this.dayOfWeek = str;
        }

        public final void setEmpty(boolean z) {
            this.empty = z;
        }

        public final void setGoalReached(boolean z) {
            this.goalReached = z;
        }

        /**
         * Each set bit of i swaps the matching argument for its default: 1 sets date to null, 2
         * and 4 set the flags to false, 8 through 64 set the four strings to empty. createDayData
         * passes 127, all seven bits, so every argument it gives is ignored.
         */
        public /* synthetic */ DayData(java.util.Date date2, boolean z, boolean z2, java.lang.String str, java.lang.String str2, java.lang.String str3, java.lang.String str4, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? null : date2, (i & 2) != 0 ? false : z, (i & 4) != 0 ? false : z2, (i & 8) != 0 ? "" : str, (i & 16) != 0 ? "" : str2, (i & 32) != 0 ? "" : str3, (i & 64) != 0 ? "" : str4);
        }
    }

    /**
     * Binds one day's labels and picks one of three color schemes; it is also the base of
     * WeekViewHolder.
     */
    public class DayViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final com.solrerio.ItemGoalTrackingDayBinding binding;
        /**
         * Last bound date, read by the click listener; null until bind runs.
         */
        public java.util.Date date;

        public void bind(GoalTrackingSummary goalTrackingSummary) {
            com.solrerio.DashboardGoalTrackingAdapter.DayData dayData = com.solrerio.DashboardGoalTrackingAdapter.this.createDayData(goalTrackingSummary);
            this.date = dayData.getDate();
            android.widget.TextView textView = this.binding.ftvDayOfWeek;
            textView.setText(dayData.getDayOfWeek());
            android.widget.TextView textView2 = this.binding.ftvDayOfMonth;
            textView2.setText(dayData.getDayOfMonth());
            android.widget.TextView textView3 = this.binding.ftvDailyValue;
            textView3.setText(dayData.getDailyValue());
            android.widget.TextView textView4 = this.binding.ftvDailyUnit;
            textView4.setText(dayData.getDailyUnit());
            android.view.ViewGroup viewGroup = this.binding.container;
            // The container is selected whenever the day has a tracked value, and the two day
            // labels are selected only when the goal is reached.
            viewGroup.setSelected(!dayData.isEmpty());
            android.widget.TextView textView5 = this.binding.ftvDayOfWeek;
            textView5.setSelected(dayData.isGoalReached());
            android.widget.TextView textView6 = this.binding.ftvDayOfMonth;
            textView6.setSelected(dayData.isGoalReached());
            // A reached goal needs tracked >= target > 0, so a reached day is never empty and the
            // branches cannot overlap. Each branch sets all five colors, so a recycled holder
            // never keeps the previous row's scheme.
            if (dayData.isGoalReached()) {
                this.binding.container.setBackgroundColor(com.solrerio.DashboardGoalTrackingAdapter.this.activityDetailBackgroundColor);
                this.binding.ftvDayOfWeek.setBackgroundColor(com.solrerio.DashboardGoalTrackingAdapter.this.hybridTabColor);
                this.binding.ftvDayOfMonth.setBackgroundColor(com.solrerio.DashboardGoalTrackingAdapter.this.hybridTabColor);
                this.binding.ftvDayOfWeek.setTextColor(com.solrerio.DashboardGoalTrackingAdapter.this.surfaceColor);
                this.binding.ftvDayOfMonth.setTextColor(com.solrerio.DashboardGoalTrackingAdapter.this.surfaceColor);
            } else if (dayData.isEmpty()) {
                this.binding.container.setBackgroundColor(com.solrerio.DashboardGoalTrackingAdapter.this.surfaceColor);
                this.binding.ftvDayOfWeek.setBackgroundColor(com.solrerio.DashboardGoalTrackingAdapter.this.surfaceColor);
                this.binding.ftvDayOfMonth.setBackgroundColor(com.solrerio.DashboardGoalTrackingAdapter.this.surfaceColor);
                this.binding.ftvDayOfWeek.setTextColor(com.solrerio.DashboardGoalTrackingAdapter.this.secondaryTextColor);
                this.binding.ftvDayOfMonth.setTextColor(com.solrerio.DashboardGoalTrackingAdapter.this.primaryTextColor);
            } else {
                this.binding.container.setBackgroundColor(com.solrerio.DashboardGoalTrackingAdapter.this.activityDetailBackgroundColor);
                this.binding.ftvDayOfWeek.setBackgroundColor(com.solrerio.DashboardGoalTrackingAdapter.this.activityDetailBackgroundColor);
                this.binding.ftvDayOfMonth.setBackgroundColor(com.solrerio.DashboardGoalTrackingAdapter.this.activityDetailBackgroundColor);
                this.binding.ftvDayOfWeek.setTextColor(com.solrerio.DashboardGoalTrackingAdapter.this.secondaryTextColor);
                this.binding.ftvDayOfMonth.setTextColor(com.solrerio.DashboardGoalTrackingAdapter.this.primaryTextColor);
            }
        }

        /**
         * The listener is set once here and reads date only when tapped, so it reports the most
         * recently bound day.
         */
        public DayViewHolder(com.solrerio.ItemGoalTrackingDayBinding itemGoalTrackingDayBinding, android.view.View view) {
            super(view);
            this.binding = itemGoalTrackingDayBinding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    java.util.Date clickedDate = DayViewHolder.this.date;
                    if (clickedDate != null) {
                        mOnItemClick.onDate(clickedDate);
                    }
                }
            });
            // bind never changes the unit color, so it is set once here for the holder's whole
            // life.
            this.binding.ftvDailyUnit.setTextColor(com.solrerio.DashboardGoalTrackingAdapter.this.nonReachGoalColor);
        }
    }

    /**
     * Range and label for a week row, filled by createWeekData.
     */
    public static class WeekData {
        public java.util.Date endDate;
        public java.util.Date startDate;
        public java.lang.String weekly;
        public java.lang.String weeklyValue;

        public WeekData(java.util.Date date, java.util.Date date2, java.lang.String str, java.lang.String str2) {
            this.startDate = date;
            this.endDate = date2;
            this.weekly = str;
            this.weeklyValue = str2;
        }

        public final java.util.Date getEndDate() {
            return this.endDate;
        }

        public final java.util.Date getStartDate() {
            return this.startDate;
        }

        public final java.lang.String getWeekly() {
            return this.weekly;
        }

        public final java.lang.String getWeeklyValue() {
            return this.weeklyValue;
        }

        public final void setEndDate(java.util.Date date) {
            this.endDate = date;
        }

        public final void setStartDate(java.util.Date date) {
            this.startDate = date;
        }

        public final void setWeekly(java.lang.String str) {
            this.weekly = str;
        }

        public final void setWeeklyValue(java.lang.String str) {
            this.weeklyValue = str;
        }

        /**
         * Same bit scheme as DayData: 1 and 2 null the dates, 4 and 8 blank the two strings.
         * createWeekData passes 15, all four bits.
         */
        public /* synthetic */ WeekData(java.util.Date date, java.util.Date date2, java.lang.String str, java.lang.String str2, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? null : date, (i & 2) != 0 ? null : date2, (i & 4) != 0 ? "" : str, (i & 8) != 0 ? "" : str2);
        }
    }

    /**
     * The diff callback goes to PagedListAdapter, which uses it to compare old and new lists in
     * submitList.
     */
    public DashboardGoalTrackingAdapter(com.solrerio.GoalTrackingSummaryDiffCallback goalTrackingSummaryDiffCallback, PortfolioApp portfolioApp, com.solrerio.DateRangeCallback dateRangeCallback, androidx.fragment.app.FragmentManager fragmentManager, com.solrerio.BaseFragment stacklessFragment) {
        super(goalTrackingSummaryDiffCallback);
        this.mApp = portfolioApp;
        this.mOnItemClick = dateRangeCallback;
        this.mFragmentManager = fragmentManager;
        this.mFragment = stacklessFragment;
        // Calendar.getInstance uses the default time zone and locale.
        this.mCalendar = java.util.Calendar.getInstance();
        // Each of the six theme keys is handled the same way: a missing value falls back to
        // "#FFFFFF", while a present but malformed value makes Color.parseColor throw and the
        // constructor fail.
        java.lang.String styleValue = com.portfolio.platform.manager.ThemeManager.Companion.getInstance().getStyleValue("primaryText");
        if (styleValue == null) {
            styleValue = "#FFFFFF";
        }
        this.primaryTextColor = android.graphics.Color.parseColor(styleValue);
        java.lang.String styleValue2 = com.portfolio.platform.manager.ThemeManager.Companion.getInstance().getStyleValue("surface");
        if (styleValue2 == null) {
            styleValue2 = "#FFFFFF";
        }
        this.surfaceColor = android.graphics.Color.parseColor(styleValue2);
        java.lang.String styleValue3 = com.portfolio.platform.manager.ThemeManager.Companion.getInstance().getStyleValue("nonReachGoal");
        if (styleValue3 == null) {
            styleValue3 = "#FFFFFF";
        }
        this.nonReachGoalColor = android.graphics.Color.parseColor(styleValue3);
        java.lang.String styleValue4 = com.portfolio.platform.manager.ThemeManager.Companion.getInstance().getStyleValue("hybridGoalTrackingTab");
        if (styleValue4 == null) {
            styleValue4 = "#FFFFFF";
        }
        this.hybridTabColor = android.graphics.Color.parseColor(styleValue4);
        java.lang.String styleValue5 = com.portfolio.platform.manager.ThemeManager.Companion.getInstance().getStyleValue("secondaryText");
        if (styleValue5 == null) {
            styleValue5 = "#FFFFFF";
        }
        this.secondaryTextColor = android.graphics.Color.parseColor(styleValue5);
        java.lang.String styleValue6 = com.portfolio.platform.manager.ThemeManager.Companion.getInstance().getStyleValue("activityDetailBackground");
        if (styleValue6 == null) {
            styleValue6 = "#FFFFFF";
        }
        this.activityDetailBackgroundColor = android.graphics.Color.parseColor(styleValue6);
    }

    /**
     * A null summary returns the defaults: null date, blank labels, not reached and not empty, so
     * the holder paints it with the activity background scheme rather than the empty one.
     */
    public final com.solrerio.DashboardGoalTrackingAdapter.DayData createDayData(GoalTrackingSummary goalTrackingSummary) {
        com.solrerio.DashboardGoalTrackingAdapter.DayData dayData = new com.solrerio.DashboardGoalTrackingAdapter.DayData(null, false, false, null, null, null, null, 127, null);
        if (goalTrackingSummary != null) {
            // A fresh calendar keeps this independent of mCalendar, which getItemViewType
            // overwrites.
            java.util.Calendar instance = java.util.Calendar.getInstance();
            instance.setTime(goalTrackingSummary.getDate());
            // Calendar numbers days from SUNDAY as 1 to SATURDAY as 7; this value goes to
            // getStepsTodayDayLabel when the day isn't today.
            int i = instance.get(Calendar.DAY_OF_WEEK);
            dayData.setDate(instance.getTime());
            dayData.setDayOfMonth(java.lang.String.valueOf(instance.get(Calendar.DAY_OF_MONTH)));
            java.lang.Boolean isToday = com.solrerio.DateHelper.isToday(instance.getTime());
            if (isToday.booleanValue()) {
                // Today shows a localized resource string in place of the weekday label.
                java.lang.String string = com.solrerio.LanguageHelper.getString(this.mApp, 2131820980);
                dayData.setDayOfWeek(string);
            } else {
                dayData.setDayOfWeek(com.solrerio.DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(i));
            }
            dayData.setDailyValue(java.lang.String.valueOf(goalTrackingSummary.getTotalTracked()));
            // For 3 tracked against a target of 8, the value reads "3" and the unit reads "/ 8 "
            // followed by a localized string.
            dayData.setDailyUnit("/ " + goalTrackingSummary.getGoalTarget() + " " + com.solrerio.LanguageHelper.getString(this.mApp, 2131820979));
            // With target 8, a tracked count of 8 or more counts as reached; a target of 0 or less
            // never counts, whatever was tracked.
            if (goalTrackingSummary.getGoalTarget() > 0) {
                dayData.setGoalReached(goalTrackingSummary.getTotalTracked() >= goalTrackingSummary.getGoalTarget());
            } else {
                dayData.setGoalReached(false);
            }
            // Only zero or negative totals mark the day empty; otherwise empty keeps its false
            // default.
            if (goalTrackingSummary.getTotalTracked() <= 0) {
                dayData.setEmpty(true);
            }
        }
        return dayData;
    }

    /**
     * Returns a default WeekData for a null summary, with null dates, so the week row ignores
     * taps, and blank labels.
     */
    public final com.solrerio.DashboardGoalTrackingAdapter.WeekData createWeekData(GoalTrackingSummary goalTrackingSummary) {
        java.lang.String str;
        com.solrerio.DashboardGoalTrackingAdapter.WeekData weekData = new com.solrerio.DashboardGoalTrackingAdapter.WeekData(null, null, null, null, 15, null);
        if (goalTrackingSummary != null) {
            java.util.Calendar instance = java.util.Calendar.getInstance();
            instance.setTime(goalTrackingSummary.getDate());
            // The today check and the end-day fields are read before add moves the calendar back
            // six days; read afterwards, they would describe the start day.
            java.lang.Boolean isToday = com.solrerio.DateHelper.isToday(instance.getTime());
            // MONTH is zero-based. i, i2 and i3
            // describe the end day; i4, i5 and i6 describe the start day.
            int i = instance.get(Calendar.DAY_OF_MONTH);
            int i2 = instance.get(Calendar.MONTH);
            java.lang.String monthName = com.solrerio.DateHelper.getMonthName(i2);
            int i3 = instance.get(Calendar.YEAR);
            // getTime returns a new Date, so the later add leaves the stored end date unchanged.
            weekData.setEndDate(instance.getTime());
            // The week ends on the summary's date and starts six days earlier.
            instance.add(Calendar.DAY_OF_MONTH, -6);
            int i4 = instance.get(Calendar.DAY_OF_MONTH);
            int i5 = instance.get(Calendar.MONTH);
            java.lang.String monthName2 = com.solrerio.DateHelper.getMonthName(i5);
            int i6 = instance.get(Calendar.YEAR);
            weekData.setStartDate(instance.getTime());
            // Today's row shows a localized label instead of a date range.
            if (isToday.booleanValue()) {
                str = com.solrerio.LanguageHelper.getString(this.mApp, 2131820982);
            } else if (i2 != i5) {
                if (i6 == i3) {
                    str = monthName2 + ' ' + i4 + " - " + monthName + ' ' + i;
                } else {
                    str = monthName2 + ' ' + i4 + ", " + i6 + " - " + monthName + ' ' + i + ", " + i3;
                }
            } else {
                // Start and end share a month here, so one month name is used on both sides; with
                // only seven days, the year is also shared.
                str = monthName2 + ' ' + i4 + " - " + monthName2 + ' ' + i;
            }
            weekData.setWeekly(str);
            // The percentage is value / target * 100 in float; for example, 21 of 28 gives 75.0
            // before formatting and the "%" suffix. A target of 0 or less leaves the value empty,
            // avoiding a division by zero.
            if (goalTrackingSummary.getTotalTargetOfWeek() > 0) {
                weekData.setWeeklyValue(com.solrerio.NumberFormatter.formatDecimal(((float) goalTrackingSummary.getTotalValueOfWeek()) / goalTrackingSummary.getTotalTargetOfWeek() * 100, 1) + "%");
            }
        }
        return weekData;
    }

    /**
     * Logs the new size, or null, then passes the list to submitList, which diffs it against the
     * current one with the diff callback.
     */
    public final void updateList(androidx.paging.PagedList<GoalTrackingSummary> pagedList) {
        com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal().d("DashboardGoalTrackingAdapter", "updateList - size=" + (pagedList != null ? java.lang.Integer.valueOf(pagedList.size()) : null));
        submitList(pagedList);
    }

    // The header item uses the hosted fragment's id as its stable id.
    @Override
    public long getItemId(int i) {
        if (getItemViewType(i) == 0) {
            // A fragment without an id reports 0, so the fixed fallback 1010101 is used instead;
            // onBindViewHolder compares the header view's id against the same number.
            if (this.mFragment.getId() == 0) {
                return 1010101;
            }
            return (long) this.mFragment.getId();
        }
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        // Data rows default to the day type, including positions whose item is still null while
        // paging.
        int i2 = 1;
        if (i == 0) {
            return 0;
        }
        GoalTrackingSummary goalTrackingSummary = getItem(i);
        if (goalTrackingSummary != null) {
            java.util.Calendar calendar = this.mCalendar;
            calendar.setTime(goalTrackingSummary.getDate());
            java.lang.Boolean isToday = com.solrerio.DateHelper.isToday(this.mCalendar.getTime());
            // Today and each Saturday get the week layout
            // and other days get the day layout.
            if (isToday.booleanValue() || this.mCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                i2 = 2;
            }
        }
        return i2;
    }

    @Override
    public void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        final boolean z;
        com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal().d("DashboardGoalTrackingAdapter", "onBindViewHolder - position=" + i);
        // The header case sets up the fragment container; data rows bind their summary, which may
        // be null.
        switch (getItemViewType(i)) {
            case 0:
                android.view.View view = viewHolder.itemView;
                // Reattach is true unless the view already carries the fallback id. A fresh
                // FrameLayout has no id, so its first bind always reattaches; a later bind
                // reattaches unless the previous bind gave the view the fallback id.
                if (view.getId() != ((int) 1010101)) {
                    z = true;
                } else {
                    z = false;
                }
                com.evlaria.frameworks.buttonservice.log.FLogger.INSTANCE.getLocal().d("DashboardGoalTrackingAdapter", "onBindViewHolder - itemView.id=" + viewHolder.itemView.getId() + ", reattach=" + z);
                android.view.View view2 = viewHolder.itemView;
                // The transaction below uses this view id as its container id, so it must be set
                // before the view is attached.
                view2.setId((int) getItemId(i));
                // The header hosts mFragment; it is added (or re-added) once the view is attached.
                viewHolder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        FLogger.INSTANCE.getLocal().d("DashboardGoalTrackingAdapter", "onViewAttachedToWindow - mFragment.id=" + mFragment.getId() + ", isAdded=" + mFragment.isAdded());
                        // The listener removes itself on its first attach, so each bind triggers
                        // at most one round of transactions.
                        viewHolder.itemView.removeOnAttachStateChangeListener(this);
                        // Looked up by tag in mFragmentManager: if absent, mFragment is added; if
                        // present and reattach is set, the old one is removed and mFragment is
                        // added into the current container; if present otherwise, it is left
                        // alone.
                        Fragment fragment = mFragmentManager.findFragmentByTag(mFragment.getFragmentTag());
                        if (fragment == null) {
                            FLogger.INSTANCE.getLocal().d("DashboardGoalTrackingAdapter", "onViewAttachedToWindow - oldFragment==NULL");
                            androidx.fragment.app.FragmentTransaction transaction = mFragmentManager.beginTransaction();
                            transaction.add(v.getId(), mFragment, mFragment.getFragmentTag());
                            transaction.commit();
                        } else if (z) {
                            FLogger.INSTANCE.getLocal().d("DashboardGoalTrackingAdapter", "onViewAttachedToWindow - oldFragment.id=" + fragment.getId() + ", isAdded=" + fragment.isAdded());
                            // Removal and the new add are separate commits, queued in this order,
                            // so the old instance leaves before mFragment is added under the same
                            // tag.
                            androidx.fragment.app.FragmentTransaction removeTransaction = mFragmentManager.beginTransaction();
                            removeTransaction.remove(fragment);
                            removeTransaction.commit();
                            androidx.fragment.app.FragmentTransaction addTransaction = mFragmentManager.beginTransaction();
                            addTransaction.add(v.getId(), mFragment, mFragment.getFragmentTag());
                            addTransaction.commit();
                        } else {
                            FLogger.INSTANCE.getLocal().d("DashboardGoalTrackingAdapter", "onViewAttachedToWindow - oldFragment.id=" + fragment.getId() + ", isAdded=" + fragment.isAdded());
                        }
                        FLogger.INSTANCE.getLocal().d("DashboardGoalTrackingAdapter", "onViewAttachedToWindow - mFragment.id2=" + mFragment.getId() + ", isAdded2=" + mFragment.isAdded());
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                return;
            case 1:
                // getItem may return null for a placeholder; createDayData then supplies defaults.
                GoalTrackingSummary goalTrackingSummary = getItem(i);
                ((com.solrerio.DashboardGoalTrackingAdapter.DayViewHolder) viewHolder).bind(goalTrackingSummary);
                return;
            case 2:
                GoalTrackingSummary goalTrackingSummary2 = getItem(i);
                ((com.solrerio.DashboardGoalTrackingAdapter.WeekViewHolder) viewHolder).bind(goalTrackingSummary2);
                return;
            default:
                GoalTrackingSummary goalTrackingSummary3 = getItem(i);
                ((com.solrerio.DashboardGoalTrackingAdapter.DayViewHolder) viewHolder).bind(goalTrackingSummary3);
                return;
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i) {
        android.view.LayoutInflater from = android.view.LayoutInflater.from(viewGroup.getContext());
        if (i == 0) {
            // The header has no inflated layout; a FrameLayout at full width and wrapped height
            // (-1 and -2 are MATCH_PARENT and WRAP_CONTENT) serves as the fragment's container.
            android.widget.FrameLayout frameLayout = new android.widget.FrameLayout(viewGroup.getContext());
            frameLayout.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -2));
            return new com.solrerio.PlaceholderViewHolder(frameLayout, frameLayout);
        } else if (i == 1) {
            // Inflated without attaching, since RecyclerView adds the row itself.
            com.solrerio.ItemGoalTrackingDayBinding inflate = com.solrerio.ItemGoalTrackingDayBinding.inflate(from, viewGroup, false);
            android.view.View root = inflate.getRoot();
            return new com.solrerio.DashboardGoalTrackingAdapter.DayViewHolder(inflate, root);
        } else if (i != 2) {
            com.solrerio.ItemGoalTrackingDayBinding inflate2 = com.solrerio.ItemGoalTrackingDayBinding.inflate(from, viewGroup, false);
            android.view.View root2 = inflate2.getRoot();
            return new com.solrerio.DashboardGoalTrackingAdapter.DayViewHolder(inflate2, root2);
        } else {
            com.solrerio.ItemGoalTrackingWeekBinding inflate3 = com.solrerio.ItemGoalTrackingWeekBinding.inflate(from, viewGroup, false);
            // Only the week binding is passed; the holder derives the nested day binding from it.
            return new com.solrerio.DashboardGoalTrackingAdapter.WeekViewHolder(inflate3);
        }
    }
}
