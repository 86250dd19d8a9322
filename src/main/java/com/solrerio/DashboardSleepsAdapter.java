/*
 * Shows a paged list of sleep summaries in a RecyclerView, with position 0 used as a header that
 * hosts a fragment and every other position shown as a day row, some of which also carry a weekly
 * range and average. toDayItem and toWeekItem turn one SleepSummary into plain display models, and
 * the view holders copy those models onto their bound views in bind. Clicks report a single date
 * or a start and end date through the DateRangeCallback. Theme colours are resolved once in the
 * constructor and shared by every holder. The header needs its item view id set in
 * onBindViewHolder before the view is attached, because the attach listener adds the fragment into
 * the view with that id.
 */
package com.solrerio;

import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.SleepSummary;
import com.portfolio.platform.data.model.room.sleep.MFSleepDay;
import com.portfolio.platform.data.model.room.sleep.MFSleepSession;
import com.portfolio.platform.manager.ThemeManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Items arrive through updateList and are diffed by the callback passed to the constructor; the
 * row kind for each position comes from getItemViewType and decides which holder
 * onCreateViewHolder builds.
 */
public final class DashboardSleepsAdapter extends androidx.paging.PagedListAdapter<SleepSummary, RecyclerView.ViewHolder> {
    /**
     * This and the other int colour fields are parsed once from theme names in the constructor; a
     * name the theme does not resolve falls back to white, so rows never get an unset colour.
     */
    public final int activityDetailBackgroundColor;
    public final PortfolioApp app;
    /**
     * Reused by every getItemViewType call, which overwrites its time before reading it, so
     * nothing carries over between calls; toDayItem and toWeekItem build their own Calendar
     * instances instead of sharing this one.
     */
    public final Calendar calendar;
    public final int dianaSleepTabColor;
    /**
     * Shown inside the header row; its id also becomes the header's item id and view id, and its
     * tag is how the fragment manager finds an earlier copy of it.
     */
    public final BaseFragment fragment;
    /**
     * Used only in the header attach listener, to look the fragment up by tag and to add or
     * replace it.
     */
    public final FragmentManager fragmentManager;
    public final int nonReachGoalColor;
    /**
     * Receives onDate from day rows and onDateRange from the weekly part of week rows.
     */
    public final DateRangeCallback onItemClick;
    public final int primaryTextColor;
    public final int secondaryTextColor;
    public final int surfaceColor;

    /**
     * Has no members; the static block builds one instance and drops it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Display model for one day row, filled by toDayItem: selected marks a day whose sleep reached
     * a positive goal, and highlighted marks a day with no recorded sleep.
     */
    public static class DayItem {
        public Date date;
        public String dayOfMonth;
        public String dayOfWeek;
        /**
         * Start and end time of the first sleep session, plus a second line counting any further
         * sessions; empty when there is no session list.
         */
        public String dailyEst;
        /**
         * Sleep minutes for the day; bind splits it into hours and minutes and hides that block
         * when it is zero or less.
         */
        public int dailyValue;
        /**
         * Empty when sleep was recorded, and the no-record text otherwise.
         */
        public String dailyUnit;
        public boolean highlighted;
        public boolean selected;

        /**
         * The four strings must not be null and throw if they are; the date may be null and then
         * the row ignores clicks.
         */
        public DayItem(Date date2, boolean selected2, boolean highlighted2, String dayOfWeek2, String dayOfMonth2, int dailyValue2, String dailyUnit2, String dailyEst2) {
            Intrinsics.checkParameterIsNotNull(dayOfWeek2, "mDayOfWeek");
            Intrinsics.checkParameterIsNotNull(dayOfMonth2, "mDayOfMonth");
            Intrinsics.checkParameterIsNotNull(dailyUnit2, "mDailyUnit");
            Intrinsics.checkParameterIsNotNull(dailyEst2, "mDailyEst");
            this.date = date2;
            this.selected = selected2;
            this.highlighted = highlighted2;
            this.dayOfWeek = dayOfWeek2;
            this.dayOfMonth = dayOfMonth2;
            this.dailyValue = dailyValue2;
            this.dailyUnit = dailyUnit2;
            this.dailyEst = dailyEst2;
        }

        // Each set bit in the mask selects the default value for the matching argument.
        public DayItem(Date date2, boolean selected2, boolean highlighted2, String str, String str2, int i, String str3, String str4, int i2, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            // toDayItem passes 255, which has all eight bits set, so every argument is replaced:
            // null date, both flags false, value 0 and four empty strings.
            this((i2 & 1) != 0 ? null : date2, (i2 & 2) != 0 ? false : selected2, (i2 & 4) != 0 ? false : highlighted2, (i2 & 8) != 0 ? "" : str, (i2 & 16) != 0 ? "" : str2, (i2 & 32) != 0 ? 0 : i, (i2 & 64) != 0 ? "" : str3, (i2 & 128) != 0 ? "" : str4);
        }

        public final Date getDate() {
            return this.date;
        }

        public final String getDayOfMonth() {
            return this.dayOfMonth;
        }

        public final String getDayOfWeek() {
            return this.dayOfWeek;
        }

        public final int getDailyValue() {
            return this.dailyValue;
        }

        public final String getDailyUnit() {
            return this.dailyUnit;
        }

        public final String getDailyEst() {
            return this.dailyEst;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final boolean isHighlighted() {
            return this.highlighted;
        }

        public final void setDate(Date date2) {
            this.date = date2;
        }

        public final void setSelected(boolean z) {
            this.selected = z;
        }

        public final void setHighlighted(boolean z) {
            this.highlighted = z;
        }

        /**
         * This and the other String setters throw on null, keeping the non-null rule of the
         * constructor after creation.
         */
        public final void setDayOfWeek(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.dayOfWeek = str;
        }

        public final void setDayOfMonth(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.dayOfMonth = str;
        }

        public final void setDailyValue(int i) {
            this.dailyValue = i;
        }

        public final void setDailyUnit(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.dailyUnit = str;
        }

        public final void setDailyEst(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.dailyEst = str;
        }
    }

    /**
     * Display model for the weekly part of a week row: the first and last day of the span, the
     * range label and the average text.
     */
    public static class WeekItem {
        public Date endDate;
        public Date startDate;
        public String weekly;
        public String weeklyValue;

        public WeekItem(Date startDate2, Date date, String mWeekly, String mWeeklyValue) {
            Intrinsics.checkParameterIsNotNull(mWeekly, "mWeekly");
            Intrinsics.checkParameterIsNotNull(mWeeklyValue, "mWeeklyValue");
            this.startDate = startDate2;
            this.endDate = date;
            this.weekly = mWeekly;
            this.weeklyValue = mWeeklyValue;
        }

        // Each set bit in the mask selects the default value for the matching argument.
        public WeekItem(Date date, Date date2, String str, String str2, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            // toWeekItem passes 15, which sets all four bits, so it starts with null dates and
            // empty strings.
            this((i & 1) != 0 ? null : date, (i & 2) != 0 ? null : date2, (i & 4) != 0 ? "" : str, (i & 8) != 0 ? "" : str2);
        }

        public final Date getEndDate() {
            return this.endDate;
        }

        public final Date getStartDate() {
            return this.startDate;
        }

        public final String getWeekly() {
            return this.weekly;
        }

        public final String getWeeklyValue() {
            return this.weeklyValue;
        }

        public final void setEndDate(Date date) {
            this.endDate = date;
        }

        public final void setStartDate(Date date) {
            this.startDate = date;
        }

        public final void setWeekly(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.weekly = str;
        }

        public final void setWeeklyValue(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.weeklyValue = str;
        }
    }

    /**
     * Binds a day row and keeps the date of the last bound item so a click can report it.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until bind runs, and stays null when the summary or its sleep day is missing, in
         * which case clicks do nothing.
         */
        public Date date;
        public final ProfileLayoutBinding binding;

        public DayViewHolder(ProfileLayoutBinding profileBinding2, View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(profileBinding2, "binding");
            Intrinsics.checkParameterIsNotNull(view, "root");
            this.binding = profileBinding2;
            // The date is read when the click happens, not when the listener is created, so a
            // recycled holder reports the date of its current item.
            this.binding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    Date clickedDate = DayViewHolder.this.date;
                    if (clickedDate != null) {
                        DashboardSleepsAdapter.this.onItemClick.onDate(clickedDate);
                    }
                }
            });
            ((TextView) this.binding.ftvDailyUnit).setTextColor(DashboardSleepsAdapter.this.nonReachGoalColor);
            ((TextView) this.binding.ftvEst).setTextColor(DashboardSleepsAdapter.this.nonReachGoalColor);
        }

        /**
         * A null summary gives the default DayItem, so the row shows empty labels, hides the time
         * block and shows an empty unit.
         */
        public void bind(SleepSummary sleepSummary) {
            DayItem dayItem = DashboardSleepsAdapter.this.toDayItem(sleepSummary);
            this.date = dayItem.getDate();
            TextView textView = this.binding.ftvDayOfWeek;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "binding.ftvDayOfWeek");
            textView.setText(dayItem.getDayOfWeek());
            TextView textView2 = this.binding.ftvDayOfMonth;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "binding.ftvDayOfMonth");
            textView2.setText(dayItem.getDayOfMonth());
            // At zero or fewer minutes, the hour and minute block is hidden and the unit text
            // shows in its place.
            if (dayItem.getDailyValue() <= 0) {
                ViewGroup constraintLayout = this.binding.clDailyValue;
                Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout, "binding.clDailyValue");
                constraintLayout.setVisibility(View.GONE);
                TextView textView3 = this.binding.ftvDailyUnit;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "binding.ftvDailyUnit");
                textView3.setVisibility(View.VISIBLE);
            } else {
                ViewGroup constraintLayout2 = this.binding.clDailyValue;
                Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout2, "binding.clDailyValue");
                constraintLayout2.setVisibility(View.VISIBLE);
                TextView textView4 = this.binding.tvMin;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "binding.tvMin");
                // Both parts come from the same minute total; for example 450 minutes should show
                // an hour part of 7 and a minute part of 30, if the helpers split by 60.
                textView4.setText(String.valueOf(DateFormatHelper.getMinutePart(dayItem.getDailyValue())));
                TextView textView5 = this.binding.tvHour;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView5, "binding.tvHour");
                textView5.setText(String.valueOf(DateFormatHelper.getHourPart(dayItem.getDailyValue())));
                TextView textView6 = this.binding.ftvDailyUnit;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView6, "binding.ftvDailyUnit");
                textView6.setVisibility(View.GONE);
            }
            // The unit text is set after the visibility choice in both cases; with recorded sleep
            // it is empty and already hidden.
            TextView textView7 = this.binding.ftvDailyUnit;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView7, "binding.ftvDailyUnit");
            textView7.setText(dayItem.getDailyUnit());
            TextView textView8 = this.binding.ftvEst;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView8, "binding.ftvEst");
            textView8.setText(dayItem.getDailyEst());
            // Only the no-record case sets highlighted, so the unit then shows the no-record text
            // in upper case and its own colour.
            if (dayItem.isHighlighted()) {
                ((TextView) this.binding.ftvDailyUnit).setTextColor(ContextCompat.getColor(PortfolioApp.Companion.getInstance(), 2131099799));
                TextView textView9 = this.binding.ftvDailyUnit;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView9, "binding.ftvDailyUnit");
                textView9.setAllCaps(true);
            } else {
                ((TextView) this.binding.ftvDailyUnit).setTextColor(ContextCompat.getColor(PortfolioApp.Companion.getInstance(), 2131099907));
                TextView textView10 = this.binding.ftvDailyUnit;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView10, "binding.ftvDailyUnit");
                textView10.setAllCaps(false);
            }
            ViewGroup constraintLayout3 = this.binding.container;
            Intrinsics.checkExpressionValueIsNotNull((Object) constraintLayout3, "binding.container");
            // Marks the container selected for every row except the no-record case, which can
            // drive state-based drawables in the layout.
            constraintLayout3.setSelected(!dayItem.isHighlighted());
            TextView textView11 = this.binding.ftvDayOfWeek;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView11, "binding.ftvDayOfWeek");
            textView11.setSelected(dayItem.isSelected());
            TextView textView12 = this.binding.ftvDayOfMonth;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView12, "binding.ftvDayOfMonth");
            textView12.setSelected(dayItem.isSelected());
            // Selected is checked first, but toDayItem never sets both flags, because highlighted
            // comes only from the branch where selected stays false; goal days get the tab colour
            // behind the day labels, no-record days the surface colour, and the rest the detail
            // background.
            if (dayItem.isSelected()) {
                ((ViewGroup) this.binding.container).setBackgroundColor(DashboardSleepsAdapter.this.activityDetailBackgroundColor);
                ((TextView) this.binding.ftvDayOfWeek).setBackgroundColor(DashboardSleepsAdapter.this.dianaSleepTabColor);
                ((TextView) this.binding.ftvDayOfMonth).setBackgroundColor(DashboardSleepsAdapter.this.dianaSleepTabColor);
                ((TextView) this.binding.ftvDayOfWeek).setTextColor(DashboardSleepsAdapter.this.surfaceColor);
                ((TextView) this.binding.ftvDayOfMonth).setTextColor(DashboardSleepsAdapter.this.surfaceColor);
            } else if (dayItem.isHighlighted()) {
                ((ViewGroup) this.binding.container).setBackgroundColor(DashboardSleepsAdapter.this.surfaceColor);
                ((TextView) this.binding.ftvDayOfWeek).setBackgroundColor(DashboardSleepsAdapter.this.surfaceColor);
                ((TextView) this.binding.ftvDayOfMonth).setBackgroundColor(DashboardSleepsAdapter.this.surfaceColor);
                ((TextView) this.binding.ftvDayOfWeek).setTextColor(DashboardSleepsAdapter.this.secondaryTextColor);
                ((TextView) this.binding.ftvDayOfMonth).setTextColor(DashboardSleepsAdapter.this.primaryTextColor);
            } else {
                ((ViewGroup) this.binding.container).setBackgroundColor(DashboardSleepsAdapter.this.activityDetailBackgroundColor);
                ((TextView) this.binding.ftvDayOfWeek).setBackgroundColor(DashboardSleepsAdapter.this.activityDetailBackgroundColor);
                ((TextView) this.binding.ftvDayOfMonth).setBackgroundColor(DashboardSleepsAdapter.this.activityDetailBackgroundColor);
                ((TextView) this.binding.ftvDayOfWeek).setTextColor(DashboardSleepsAdapter.this.secondaryTextColor);
                ((TextView) this.binding.ftvDayOfMonth).setTextColor(DashboardSleepsAdapter.this.primaryTextColor);
            }
        }
    }

    /**
     * Reuses the day binding logic for the daily item view nested inside the week layout and adds
     * the weekly range on top; the superclass click listener sits on the wrapped daily binding,
     * while this class adds a range listener on the week container.
     */
    public final class WeekViewHolder extends DayViewHolder {
        public Date endDate;
        public Date startDate;
        /**
         * Hides the superclass binding field, so inside this class binding means the week binding
         * and the superclass keeps the wrapped daily one.
         */
        public final ItemSleepWeekBinding binding;

        public WeekViewHolder(ItemSleepWeekBinding itemSleepWeekBinding) {
            super(dailyItemOf(itemSleepWeekBinding), itemSleepWeekBinding.getRoot());
            this.binding = itemSleepWeekBinding;
            ((ViewGroup) this.binding.container).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // Both dates are null when the summary is null, and then the click is dropped.
                    if (WeekViewHolder.this.startDate != null && WeekViewHolder.this.endDate != null) {
                        DashboardSleepsAdapter.this.onItemClick.onDateRange(WeekViewHolder.this.startDate, WeekViewHolder.this.endDate);
                    }
                }
            });
        }

        @Override
        public void bind(SleepSummary sleepSummary) {
            WeekItem weekItem = DashboardSleepsAdapter.this.toWeekItem(sleepSummary);
            this.endDate = weekItem.getEndDate();
            this.startDate = weekItem.getStartDate();
            TextView textView = this.binding.ftvWeekly;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "binding.ftvWeekly");
            textView.setText(weekItem.getWeekly());
            TextView textView2 = this.binding.ftvWeeklyValue;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "binding.ftvWeeklyValue");
            textView2.setText(weekItem.getWeeklyValue());
            super.bind(sleepSummary);
        }
    }

    static {
        new Companion(null);
    }

    /**
     * The diff callback goes to PagedListAdapter; the other four arguments must not be null and
     * are kept for the lifetime of the adapter.
     */
    public DashboardSleepsAdapter(SleepSummaryDiffCallback sleepDifference, PortfolioApp app2, DateRangeCallback onItemClick2, FragmentManager fragmentManager2, BaseFragment fragment2) {
        super(sleepDifference);
        Intrinsics.checkParameterIsNotNull(sleepDifference, "sleepDifference");
        Intrinsics.checkParameterIsNotNull(app2, "mApp");
        Intrinsics.checkParameterIsNotNull(onItemClick2, "mOnItemClick");
        Intrinsics.checkParameterIsNotNull(fragmentManager2, "mFragmentManager");
        Intrinsics.checkParameterIsNotNull(fragment2, "mFragment");
        this.app = app2;
        this.onItemClick = onItemClick2;
        this.fragmentManager = fragmentManager2;
        this.fragment = fragment2;
        this.calendar = Calendar.getInstance();
        // getColor may return null, which is replaced by white; a non-null string that
        // Color.parseColor cannot read makes it throw and stops construction.
        String b = ThemeManager.Companion.getInstance().getColor("primaryText");
        this.primaryTextColor = Color.parseColor(b == null ? "#FFFFFF" : b);
        String b2 = ThemeManager.Companion.getInstance().getColor("surface");
        this.surfaceColor = Color.parseColor(b2 == null ? "#FFFFFF" : b2);
        String b3 = ThemeManager.Companion.getInstance().getColor("nonReachGoal");
        this.nonReachGoalColor = Color.parseColor(b3 == null ? "#FFFFFF" : b3);
        String b4 = ThemeManager.Companion.getInstance().getColor("dianaSleepTab");
        this.dianaSleepTabColor = Color.parseColor(b4 == null ? "#FFFFFF" : b4);
        String b5 = ThemeManager.Companion.getInstance().getColor("secondaryText");
        this.secondaryTextColor = Color.parseColor(b5 == null ? "#FFFFFF" : b5);
        String b6 = ThemeManager.Companion.getInstance().getColor("activityDetailBackground");
        this.activityDetailBackgroundColor = Color.parseColor(b6 == null ? "#FFFFFF" : b6);
    }

    /**
     * Static because it runs inside the super(...) argument of WeekViewHolder, before any instance
     * exists; it wraps the nested daily view in a day binding and throws a NullPointerException
     * when the week layout has no such view.
     */
    private static ProfileLayoutBinding dailyItemOf(ItemSleepWeekBinding itemSleepWeekBinding) {
        Intrinsics.checkParameterIsNotNull(itemSleepWeekBinding, "binding");
        View dailyItem = itemSleepWeekBinding.dailyItem;
        if (dailyItem != null) {
            return new ProfileLayoutBinding(null, dailyItem);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Logs the new size, or null for a null list, and hands the list to submitList, which diffs it
     * against the current one with the constructor's callback.
     */
    public final void updateList(androidx.paging.PagedList<SleepSummary> pagedList) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("DashboardSleepsAdapter", "updateList pagedList=" + (pagedList != null ? Integer.valueOf(pagedList.size()) : null));
        submitList(pagedList);
    }

    // The header item hosts the fragment; its id doubles as the container view id.
    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) != 0) {
            return super.getItemId(position);
        }
        // A fragment id of 0 is replaced by a fixed constant; onBindViewHolder compares the header
        // view id against the same constant, so the two values must change together.
        if (this.fragment.getId() == 0) {
            return 1010101;
        }
        return (long) this.fragment.getId();
    }

    // 0: fragment header, 1: day row, 2: day row with the weekly summary (today or Saturday).
    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever getItem(0) holds, so the first loaded summary
        // is never shown as a row.
        if (position == 0) {
            return 0;
        }
        SleepSummary sleepSummary = (SleepSummary) getItem(position);
        // A null item, such as a page not loaded yet, is shown as a plain day row.
        if (sleepSummary == null) {
            return 1;
        }
        Calendar calendar2 = this.calendar;
        Intrinsics.checkExpressionValueIsNotNull((Object) calendar2, "mCalendar");
        // For example, a summary dated on a Saturday, or dated today on any weekday, gives 2, and
        // any other past weekday gives 1.
        calendar2.setTime(sleepSummary.getDate());
        Calendar calendar3 = this.calendar;
        Intrinsics.checkExpressionValueIsNotNull((Object) calendar3, "mCalendar");
        Boolean isToday = DateHelper.isToday(calendar3.getTime());
        Intrinsics.checkExpressionValueIsNotNull((Object) isToday, "DateHelper.isToday(mCalendar.time)");
        // With the six days toWeekItem goes
        // back, each weekly row covers Sunday to Saturday, or the partial week ending today.
        return (isToday.booleanValue() || this.calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        boolean reattach = true;
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        FLogger.INSTANCE.getLocal().d("DashboardSleepsAdapter", "onBindViewHolder - position=" + i + ", viewType=" + getItemViewType(i));
        // The view type is computed again here, rerunning the calendar and today check.
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType != 2) {
                    SleepSummary sleepSummary = (SleepSummary) getItem(i);
                    ((DayViewHolder) viewHolder).bind(sleepSummary);
                    return;
                }
                SleepSummary sleepSummary2 = (SleepSummary) getItem(i);
                ((WeekViewHolder) viewHolder).bind(sleepSummary2);
                return;
            }
            SleepSummary sleepSummary3 = (SleepSummary) getItem(i);
            ((DayViewHolder) viewHolder).bind(sleepSummary3);
            return;
        }
        View view = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "holder.itemView");
        // A fresh FrameLayout has no id, so reattach stays true on its first bind; after a bind
        // with fragment id 0 the view carries the fixed constant, so a later bind of that same
        // view sets reattach to false.
        if (view.getId() == ((int) 1010101)) {
            reattach = false;
        }
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("DashboardSleepsAdapter", "onBindViewHolder - itemView.id=" + viewHolder.itemView.getId() + ", reattach=" + reattach);
        View view2 = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) view2, "holder.itemView");
        // Must run before attach, because the listener adds the fragment into the view whose id is
        // set here; the long item id is narrowed to int for the view id.
        view2.setId((int) getItemId(i));
        final boolean shouldReattach = reattach;
        // A new listener is added on each header bind, and each one fires only on the next attach.
        viewHolder.itemView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                FLogger.INSTANCE.getLocal().d("DashboardSleepsAdapter", "onViewAttachedToWindow - mFragment.id=" + fragment.getId() + ", isAdded=" + fragment.isAdded());
                // Removed first so this listener runs once, even if the view is detached and
                // attached again later.
                viewHolder.itemView.removeOnAttachStateChangeListener(this);
                // Three cases follow: no fragment with the tag means add it; an existing one with
                // reattach true means remove it and add again; an existing one with reattach false
                // is left alone and only logged.
                Fragment oldFragment = fragmentManager.findFragmentByTag(fragment.getFragmentTag());
                if (oldFragment == null) {
                    FLogger.INSTANCE.getLocal().d("DashboardSleepsAdapter", "onViewAttachedToWindow - oldFragment==NULL");
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(v.getId(), fragment, fragment.getFragmentTag());
                    // commit schedules the transaction instead of running it at once, so the
                    // fragment may not be added yet when the log line below runs.
                    transaction.commit();
                } else if (shouldReattach) {
                    FLogger.INSTANCE.getLocal().d("DashboardSleepsAdapter", "onViewAttachedToWindow - oldFragment.id=" + oldFragment.getId() + ", isAdded=" + oldFragment.isAdded());
                    // The removal is committed before the add, so they run in that order and the
                    // tag does not stay bound to the old fragment.
                    androidx.fragment.app.FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                    removeTransaction.remove(oldFragment);
                    removeTransaction.commit();
                    androidx.fragment.app.FragmentTransaction addTransaction = fragmentManager.beginTransaction();
                    addTransaction.add(v.getId(), fragment, fragment.getFragmentTag());
                    addTransaction.commit();
                } else {
                    FLogger.INSTANCE.getLocal().d("DashboardSleepsAdapter", "onViewAttachedToWindow - oldFragment.id=" + oldFragment.getId() + ", isAdded=" + oldFragment.isAdded());
                }
                FLogger.INSTANCE.getLocal().d("DashboardSleepsAdapter", "onViewAttachedToWindow - mFragment.id2=" + fragment.getId() + ", isAdded2=" + fragment.isAdded());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        if (i == 0) {
            FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
            frameLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new PlaceholderViewHolder(frameLayout, frameLayout);
        } else if (i != 1) {
            if (i != 2) {
                ProfileLayoutBinding inflate = ProfileLayoutBinding.inflate(from, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull((Object) inflate, "ItemSleepDayBinding.infl\u2026tInflater, parent, false)");
                View root = inflate.getRoot();
                Intrinsics.checkExpressionValueIsNotNull((Object) root, "itemSleepDayBinding.root");
                return new DayViewHolder(inflate, root);
            }
            ItemSleepWeekBinding inflate2 = ItemSleepWeekBinding.inflate(from, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull((Object) inflate2, "ItemSleepWeekBinding.inf\u2026tInflater, parent, false)");
            return new WeekViewHolder(inflate2);
        } else {
            ProfileLayoutBinding inflate3 = ProfileLayoutBinding.inflate(from, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull((Object) inflate3, "ItemSleepDayBinding.infl\u2026tInflater, parent, false)");
            View root2 = inflate3.getRoot();
            Intrinsics.checkExpressionValueIsNotNull((Object) root2, "itemSleepDayBinding.root");
            return new DayViewHolder(inflate3, root2);
        }
    }

    /**
     * Builds the row text for one day; a null summary or a missing sleep day returns the
     * all-default item, which bind shows as an empty row with no time block.
     */
    public final DayItem toDayItem(SleepSummary sleepSummary) {
        String str2;
        DayItem dayItem = new DayItem(null, false, false, null, null, 0, null, null, 255, null);
        if (sleepSummary != null) {
            MFSleepDay sleepDay = sleepSummary.getSleepDay();
            if (sleepDay != null) {
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull((Object) instance, "calendar");
                instance.setTime(sleepDay.getDate());
                int i = instance.get(Calendar.DAY_OF_WEEK);
                Boolean isToday = DateHelper.isToday(instance.getTime());
                Intrinsics.checkExpressionValueIsNotNull((Object) isToday, "DateHelper.isToday(calendar.time)");
                // Today gets the fixed today label; any other day gets a label chosen from the
                // Calendar weekday number.
                if (isToday.booleanValue()) {
                    String string = LanguageHelper.getString(this.app, 2131820904);
                    Intrinsics.checkExpressionValueIsNotNull((Object) string, "LanguageHelper.getString\u2026n_SleepToday_Text__Today)");
                    dayItem.setDayOfWeek(string);
                } else {
                    dayItem.setDayOfWeek(DisplayTextHelper.INSTANCE.getStepsTodayDayLabel(i));
                }
                dayItem.setDate(instance.getTime());
                dayItem.setDayOfMonth(String.valueOf(instance.get(Calendar.DAY_OF_MONTH)));
                int sleepMinutes = sleepDay.getSleepMinutes();
                // Any positive total counts as recorded sleep, even with no session list; zero or
                // less takes the no-record branch at the bottom.
                if (sleepMinutes > 0) {
                    dayItem.setDailyValue(sleepMinutes);
                    dayItem.setDailyUnit("");
                    List<MFSleepSession> sleepSessions = sleepSummary.getSleepSessions();
                    // With a null or empty session list the start and end line stays empty, while
                    // the minutes and goal check still apply.
                    if (!(sleepSessions == null || sleepSessions.isEmpty())) {
                        MFSleepSession mFSleepSession = sleepSessions.get(0);
                        // Session times are scaled by 1000 in long arithmetic, so large start or
                        // end values cannot overflow int when multiplied.
                        long j = (long) 1000;
                        String formatTimeWithOffset = DateHelper.formatTimeWithOffset(((long) mFSleepSession.getStartTime()) * j, mFSleepSession.getTimezoneOffset());
                        Intrinsics.checkExpressionValueIsNotNull((Object) formatTimeWithOffset, "DateHelper.formatTimeOfD\u2026, session.timezoneOffset)");
                        String localizeAmPm = DisplayTextHelper.INSTANCE.localizeTimeSuffix(formatTimeWithOffset);
                        DisplayTextHelper displayTextHelper = DisplayTextHelper.INSTANCE;
                        String formatTimeWithOffset2 = DateHelper.formatTimeWithOffset(((long) mFSleepSession.getEndTime()) * j, mFSleepSession.getTimezoneOffset());
                        Intrinsics.checkExpressionValueIsNotNull((Object) formatTimeWithOffset2, "DateHelper.formatTimeOfD\u2026, session.timezoneOffset)");
                        String localizeAmPm2 = displayTextHelper.localizeTimeSuffix(formatTimeWithOffset2);
                        String string2 = LanguageHelper.getString(this.app, 2131821674);
                        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "LanguageHelper.getString\u2026ing.sleep_start_end_time)");
                        // The format string takes the start time first and the end time second,
                        // both already given localized suffixes.
                        String format = String.format(string2, Arrays.copyOf(new Object[]{localizeAmPm, localizeAmPm2}, 2));
                        Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                        if (sleepSessions.size() > 1) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(format);
                            sb.append("\n");
                            String string3 = LanguageHelper.getString(this.app, 2131820894);
                            Intrinsics.checkExpressionValueIsNotNull((Object) string3, "LanguageHelper.getString\u2026ltiple_Label__NumberMore)");
                            // The count passed is the number of other sessions, so three sessions
                            // give 2 on the second line.
                            String format2 = String.format(string3, Arrays.copyOf(new Object[]{Integer.valueOf(sleepSessions.size() - 1)}, 1));
                            Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(format, *args)");
                            sb.append(format2);
                            str2 = sb.toString();
                        } else {
                            str2 = format;
                        }
                        dayItem.setDailyEst(str2);
                    }
                    boolean z = false;
                    // A goal of zero or less never marks the day as selected; for example 420
                    // minutes against a 480 goal stays unselected, and 480 or more is selected.
                    if (sleepDay.getGoalMinutes() > 0) {
                        if (sleepMinutes >= sleepDay.getGoalMinutes()) {
                            z = true;
                        }
                        dayItem.setSelected(z);
                    } else {
                        dayItem.setSelected(false);
                    }
                } else {
                    String string4 = LanguageHelper.getString(this.app, 2131820902);
                    Intrinsics.checkExpressionValueIsNotNull((Object) string4, "LanguageHelper.getString\u2026leepToday_Text__NoRecord)");
                    dayItem.setDailyUnit(string4);
                    dayItem.setHighlighted(true);
                }
            }
        }
        return dayItem;
    }

    /**
     * Covers the seven days that end on the summary date: end date first, then the calendar moves
     * back six days for the start date; a null summary returns null dates and empty strings.
     */
    public final WeekItem toWeekItem(SleepSummary sleepSummary) {
        double d;
        String str;
        WeekItem weekItem = new WeekItem(null, null, null, null, 15, null);
        if (sleepSummary != null) {
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull((Object) instance, "calendar");
            instance.setTime(sleepSummary.getDate());
            Boolean isToday = DateHelper.isToday(instance.getTime());
            // MONTH is zero-based. The fields are read before
            // the calendar moves back to the start day.
            int i = instance.get(Calendar.DAY_OF_MONTH);
            int i2 = instance.get(Calendar.MONTH);
            String monthName = DateHelper.getMonthName(i2);
            int i3 = instance.get(Calendar.YEAR);
            weekItem.setEndDate(instance.getTime());
            instance.add(Calendar.DAY_OF_MONTH, -6);
            int i4 = instance.get(Calendar.DAY_OF_MONTH);
            int i5 = instance.get(Calendar.MONTH);
            String monthName2 = DateHelper.getMonthName(i5);
            int i6 = instance.get(Calendar.YEAR);
            weekItem.setStartDate(instance.getTime());
            Intrinsics.checkExpressionValueIsNotNull((Object) isToday, "isToday");
            // The today case always uses the fixed this-week text, whatever months the span
            // crosses.
            if (isToday.booleanValue()) {
                String string = LanguageHelper.getString(this.app, 2131820906);
                Intrinsics.checkExpressionValueIsNotNull((Object) string, "LanguageHelper.getString\u2026eepToday_Title__ThisWeek)");
                str = string;
            } else if (i5 != i2) {
                // Years can only differ when months differ too, which is why the year check sits
                // inside this branch; for example an end early in a month moves the start into the
                // month before, and an end early in a year moves it into the year before.
                if (i6 == i3) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(monthName2);
                    sb.append(' ');
                    sb.append(i4);
                    sb.append(" - ");
                    sb.append(monthName);
                    sb.append(' ');
                    sb.append(i);
                    str = sb.toString();
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(monthName2);
                    sb2.append(' ');
                    sb2.append(i4);
                    sb2.append(", ");
                    sb2.append(i6);
                    sb2.append(" - ");
                    sb2.append(monthName);
                    sb2.append(' ');
                    sb2.append(i);
                    sb2.append(", ");
                    sb2.append(i3);
                    str = sb2.toString();
                }
            } else {
                // Start and end share a month here, so monthName2 stands for both sides.
                StringBuilder sb3 = new StringBuilder();
                sb3.append(monthName2);
                sb3.append(' ');
                sb3.append(i4);
                sb3.append(" - ");
                sb3.append(monthName2);
                sb3.append(' ');
                sb3.append(i);
                str = sb3.toString();
            }
            weekItem.setWeekly(str);
            MFSleepDay sleepDay = sleepSummary.getSleepDay();
            Double averageSleepOfWeek;
            // A missing sleep day or a null average counts as 0, which leaves the weekly value
            // empty.
            if (sleepDay == null || (averageSleepOfWeek = sleepDay.getAverageSleepOfWeek()) == null) {
                d = 0.0d;
            } else {
                d = averageSleepOfWeek;
            }
            if (d <= 0.0d) {
                weekItem.setWeeklyValue("");
            } else {
                // Treats the average as minutes and truncates both parts when cast to int; for
                // example 450.7 gives 7 hours (450.7 / 60 is about 7.51) and 30 minutes (450.7 %
                // 60 is 30.7).
                double d2 = d / ((double) 60);
                double d3 = d % ((double) 60);
                String string2 = LanguageHelper.getString(this.app, 2131820903);
                Intrinsics.checkExpressionValueIsNotNull((Object) string2, "LanguageHelper.getString\u2026xt__NumberHrNumberMinAvg)");
                String format = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf((int) d2), Integer.valueOf((int) d3)}, 2));
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                weekItem.setWeeklyValue(format);
            }
        }
        return weekItem;
    }
}
