/*
 * Shows a heart-rate overview screen whose three text tabs switch a horizontal, non-swipeable
 * RecyclerView between day, week and month child fragments. onCreateView inflates the binding,
 * restores the tab code saved under CURRENT_TAB, and calls initUI, which builds the pager, runs
 * dependency injection and wires the tab click listeners. It then wraps the binding in a
 * FragmentLifecycleHolder, selects the tab again and applies theme colors. selectTab turns a tab
 * code (7, 4 or 2) into a selected, underlined tab, a pager position (0, 1 or 2) and tab text
 * colors. initTheme must run after a tab is selected, because it colors tabs by their selected
 * state and stores the two colors that later selectTab calls reuse.
 */
package com.portfolio.platform.uirenew.home.dashboard.heartrate.overview;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.ApplicationComponent;
import com.solrerio.BaseFragment;
import com.solrerio.DashboardPagerAdapter;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.FragmentHeartRateOverviewBinding;
import com.solrerio.FragmentLifecycleHolder;
import com.solrerio.HeartRateOverviewDayFragment;
import com.solrerio.HeartRateOverviewModule;
import com.solrerio.HeartRateOverviewMonthFragment;
import com.solrerio.HeartRateOverviewWeekFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.PagerSnapHelper;
import com.evlaria.frameworks.common.log.MFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class HeartRateOverviewFragment extends BaseFragment {
    /**
     * Null until onCreateView assigns it after initUI has run, so readers null-check both the
     * holder and its value before touching any view.
     */
    public FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> binding;
    public HeartRateOverviewDayPresenter presenter;
    public HeartRateOverviewWeekPresenter weekPresenter;
    public HeartRateOverviewMonthPresenter monthPresenter;
    /**
     * Set by initUI either to the child fragment already registered under its class-name tag or to
     * a new instance. The week and month fields follow the same rule, and all three are passed to
     * HeartRateOverviewModule for injection.
     */
    public HeartRateOverviewDayFragment dayFragment;
    public HeartRateOverviewWeekFragment weekFragment;
    public HeartRateOverviewMonthFragment monthFragment;
    // 7: today, 4: seven days, 2: month
    public int currentTab = 7;
    /**
     * Text color string for unselected tabs, read from the theme key onHybridInactiveTab by
     * initTheme. selectTab and initTheme recolor tabs only when this field and activeTabColor are
     * both non-empty.
     */
    public String inactiveTabColor;
    /**
     * Text color string for the selected tab, read from the theme key primaryText by initTheme.
     */
    public String activeTabColor;
    /**
     * Only clearViewCache touches this map here, emptying it when the view is destroyed; a null
     * map is skipped.
     */
    public HashMap viewCache;

    static {
        // Builds and discards a Companion instance when the class loads; Companion has no members
        // beyond its two constructors.
        new Companion(null);
    }

    /**
     * Handles taps on the today tab by passing code 7 through the static bridge. The week and
     * month listeners below differ only in the code they pass.
     */
    public final class TodayTabClickListener implements View.OnClickListener {
        public final HeartRateOverviewFragment fragment;

        public TodayTabClickListener(HeartRateOverviewFragment heartRateOverviewFragment) {
            this.fragment = heartRateOverviewFragment;
        }

        @Override
        public final void onClick(View view) {
            HeartRateOverviewFragment heartRateOverviewFragment = this.fragment;
            // Reads the holder at tap time instead of keeping a binding. If the holder or its
            // value is null, null is passed and selectTab does nothing.
            FragmentLifecycleHolder holder = HeartRateOverviewFragment.getBinding(heartRateOverviewFragment);
            HeartRateOverviewFragment.selectTab(heartRateOverviewFragment, 7, holder != null ? (FragmentHeartRateOverviewBinding) holder.getValue() : null);
        }
    }

    public final class WeekTabClickListener implements View.OnClickListener {
        public final HeartRateOverviewFragment fragment;

        public WeekTabClickListener(HeartRateOverviewFragment heartRateOverviewFragment) {
            this.fragment = heartRateOverviewFragment;
        }

        @Override
        public final void onClick(View view) {
            HeartRateOverviewFragment heartRateOverviewFragment = this.fragment;
            FragmentLifecycleHolder holder = HeartRateOverviewFragment.getBinding(heartRateOverviewFragment);
            // Code 4 maps to the 7-day tab and to pager position 1.
            HeartRateOverviewFragment.selectTab(heartRateOverviewFragment, 4, holder != null ? (FragmentHeartRateOverviewBinding) holder.getValue() : null);
        }
    }

    public final class MonthTabClickListener implements View.OnClickListener {
        public final HeartRateOverviewFragment fragment;

        public MonthTabClickListener(HeartRateOverviewFragment heartRateOverviewFragment) {
            this.fragment = heartRateOverviewFragment;
        }

        @Override
        public final void onClick(View view) {
            HeartRateOverviewFragment heartRateOverviewFragment = this.fragment;
            FragmentLifecycleHolder holder = HeartRateOverviewFragment.getBinding(heartRateOverviewFragment);
            // Code 2 maps to the month tab and to pager position 2.
            HeartRateOverviewFragment.selectTab(heartRateOverviewFragment, 2, holder != null ? (FragmentHeartRateOverviewBinding) holder.getValue() : null);
        }
    }

    /**
     * Static bridge that gives the inner listener classes access to the holder field.
     */
    public static final FragmentLifecycleHolder getBinding(HeartRateOverviewFragment heartRateOverviewFragment) {
        return heartRateOverviewFragment.binding;
    }

    /**
     * Static bridge the listeners call; it forwards both arguments unchanged to the instance
     * selectTab.
     */
    public static final void selectTab(HeartRateOverviewFragment heartRateOverviewFragment, int tab, FragmentHeartRateOverviewBinding viewBinding) {
        heartRateOverviewFragment.selectTab(tab, viewBinding);
    }

    /**
     * Called from onDestroyView after the base class has finished its own view teardown.
     */
    @Override // com.solrerio.BaseFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Clears selection and paint flags on all three tabs, then marks exactly one as selected and
     * underlined. Does nothing when viewBinding is null; otherwise it also stores tab in
     * currentTab.
     */
    public final void selectTab(int tab, FragmentHeartRateOverviewBinding viewBinding) {
        // A null binding also leaves currentTab unchanged, so a tap that arrives with no view is
        // not remembered for onSaveInstanceState.
        if (viewBinding != null) {
            this.currentTab = tab;
            TextView today = viewBinding.ftvToday;
            Intrinsics.checkExpressionValueIsNotNull(today, "it.ftvToday");
            // All three tabs are cleared first. After each call exactly one tab carries the
            // selected state, and the coloring step at the end reads that state.
            today.setSelected(false);
            TextView sevenDays = viewBinding.ftv7Days;
            Intrinsics.checkExpressionValueIsNotNull(sevenDays, "it.ftv7Days");
            sevenDays.setSelected(false);
            TextView month = viewBinding.ftvMonth;
            Intrinsics.checkExpressionValueIsNotNull(month, "it.ftvMonth");
            month.setSelected(false);
            TextView todayFlags = viewBinding.ftvToday;
            Intrinsics.checkExpressionValueIsNotNull(todayFlags, "it.ftvToday");
            // Resetting paint flags to 0 removes underline and anti-aliasing from every tab,
            // including the one that is styled again below.
            todayFlags.setPaintFlags(0);
            TextView sevenDaysFlags = viewBinding.ftv7Days;
            Intrinsics.checkExpressionValueIsNotNull(sevenDaysFlags, "it.ftv7Days");
            sevenDaysFlags.setPaintFlags(0);
            TextView monthFlags = viewBinding.ftvMonth;
            Intrinsics.checkExpressionValueIsNotNull(monthFlags, "it.ftvMonth");
            monthFlags.setPaintFlags(0);
            // Codes map to positions as follows: 2 goes to the month page at 2, 4 to the 7-day
            // page at 1, and 7 or any other value to the today page at 0.
            if (tab == 2) {
                TextView selectedMonth = viewBinding.ftvMonth;
                Intrinsics.checkExpressionValueIsNotNull(selectedMonth, "it.ftvMonth");
                selectedMonth.setSelected(true);
                TextView styledMonth = viewBinding.ftvMonth;
                Intrinsics.checkExpressionValueIsNotNull(styledMonth, "it.ftvMonth");
                TextView flagSource = viewBinding.ftv7Days;
                Intrinsics.checkExpressionValueIsNotNull(flagSource, "it.ftv7Days");
                // The new flags are copied from ftv7Days, whose flags were reset to 0 above. The
                // result is 0 | 8 | 1 = 9, which is Paint.UNDERLINE_TEXT_FLAG plus
                // Paint.ANTI_ALIAS_FLAG.
                styledMonth.setPaintFlags(flagSource.getPaintFlags() | 8 | 1);
                // scroll the pager to the selected page
                FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> holder = this.binding;
                // Uses this.binding rather than the viewBinding argument, so the scroll takes
                // effect only once the holder wraps a binding.
                if (holder != null) {
                    FragmentHeartRateOverviewBinding current = holder.getValue();
                    if (current != null) {
                        RecyclerView recyclerView = current.rvTabs;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(2);
                        }
                    }
                }
            } else if (tab == 4) {
                TextView selectedSevenDays = viewBinding.ftv7Days;
                Intrinsics.checkExpressionValueIsNotNull(selectedSevenDays, "it.ftv7Days");
                selectedSevenDays.setSelected(true);
                TextView styledSevenDays = viewBinding.ftv7Days;
                Intrinsics.checkExpressionValueIsNotNull(styledSevenDays, "it.ftv7Days");
                TextView flagSource = viewBinding.ftv7Days;
                Intrinsics.checkExpressionValueIsNotNull(flagSource, "it.ftv7Days");
                // Yields the same 9 as for the month tab: ftv7Days reads its own flags, which are
                // still 0 from the reset.
                styledSevenDays.setPaintFlags(flagSource.getPaintFlags() | 8 | 1);
                FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> holder = this.binding;
                if (holder != null) {
                    FragmentHeartRateOverviewBinding current = holder.getValue();
                    if (current != null) {
                        RecyclerView recyclerView = current.rvTabs;
                        if (recyclerView != null) {
                            // Position 1 holds the week fragment, the second item initUI adds to
                            // the adapter list.
                            recyclerView.scrollToPosition(1);
                        }
                    }
                }
            } else if (tab != 7) {
                TextView selectedToday = viewBinding.ftvToday;
                Intrinsics.checkExpressionValueIsNotNull(selectedToday, "it.ftvToday");
                selectedToday.setSelected(true);
                TextView styledToday = viewBinding.ftvToday;
                Intrinsics.checkExpressionValueIsNotNull(styledToday, "it.ftvToday");
                TextView flagSource = viewBinding.ftv7Days;
                Intrinsics.checkExpressionValueIsNotNull(flagSource, "it.ftv7Days");
                styledToday.setPaintFlags(flagSource.getPaintFlags() | 8 | 1);
                FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> holder = this.binding;
                if (holder != null) {
                    FragmentHeartRateOverviewBinding current = holder.getValue();
                    if (current != null) {
                        RecyclerView recyclerView = current.rvTabs;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                }
            } else {
                // Code 7, the default, selects the today tab and page 0, doing the same work as
                // the branch above.
                TextView selectedToday = viewBinding.ftvToday;
                Intrinsics.checkExpressionValueIsNotNull(selectedToday, "it.ftvToday");
                selectedToday.setSelected(true);
                TextView styledToday = viewBinding.ftvToday;
                Intrinsics.checkExpressionValueIsNotNull(styledToday, "it.ftvToday");
                TextView flagSource = viewBinding.ftv7Days;
                Intrinsics.checkExpressionValueIsNotNull(flagSource, "it.ftv7Days");
                styledToday.setPaintFlags(flagSource.getPaintFlags() | 8 | 1);
                FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> holder = this.binding;
                if (holder != null) {
                    FragmentHeartRateOverviewBinding current = holder.getValue();
                    if (current != null) {
                        RecyclerView recyclerView = current.rvTabs;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                }
            }
            // Skipped until initTheme has filled both colors. On first creation both fields are
            // still null here, TextUtils.isEmpty treats null as empty, and the coloring is left to
            // initTheme.
            if (!TextUtils.isEmpty(this.inactiveTabColor) && !TextUtils.isEmpty(this.activeTabColor)) {
                FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> holder = this.binding;
                if (holder != null) {
                    FragmentHeartRateOverviewBinding value = holder.getValue();
                    if (value != null) {
                        TextView todayState = value.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull(todayState, "it.ftvToday");
                        // The color follows the selected state set above, so the selected tab gets
                        // activeTabColor and the other two get inactiveTabColor. Color.parseColor
                        // throws IllegalArgumentException for a string it cannot parse.
                        if (todayState.isSelected()) {
                            value.ftvToday.setTextColor(Color.parseColor(this.activeTabColor));
                        } else {
                            value.ftvToday.setTextColor(Color.parseColor(this.inactiveTabColor));
                        }
                        TextView sevenDaysState = value.ftv7Days;
                        Intrinsics.checkExpressionValueIsNotNull(sevenDaysState, "it.ftv7Days");
                        if (sevenDaysState.isSelected()) {
                            value.ftv7Days.setTextColor(Color.parseColor(this.activeTabColor));
                        } else {
                            value.ftv7Days.setTextColor(Color.parseColor(this.inactiveTabColor));
                        }
                        TextView monthState = value.ftvMonth;
                        Intrinsics.checkExpressionValueIsNotNull(monthState, "it.ftvMonth");
                        if (monthState.isSelected()) {
                            value.ftvMonth.setTextColor(Color.parseColor(this.activeTabColor));
                        } else {
                            value.ftvMonth.setTextColor(Color.parseColor(this.inactiveTabColor));
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads named colors from the ThemeManager singleton and paints the header, tab strip, title
     * and container with them. Any color the theme returns as null is skipped.
     */
    public final void initTheme() {
        String tabColor = ThemeManager.Companion.getInstance().getColor("dianaHeartRateTab");
        String onTabColor = ThemeManager.Companion.getInstance().getColor("onDianaHeartRateTab");
        // The same tab color fills both the header and the tab strip.
        if (tabColor != null) {
            FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> holder = this.binding;
            if (holder != null) {
                FragmentHeartRateOverviewBinding value = holder.getValue();
                if (value != null) {
                    value.headerBackground.setBackgroundColor(Color.parseColor(tabColor));
                    value.tabsBackground.setBackgroundColor(Color.parseColor(tabColor));
                }
            }
        }
        if (onTabColor != null) {
            FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> holder2 = this.binding;
            if (holder2 != null) {
                FragmentHeartRateOverviewBinding value2 = holder2.getValue();
                if (value2 != null) {
                    value2.ftvTitle.setTextColor(Color.parseColor(onTabColor));
                }
            }
        }
        // Both tab color fields are stored even when null or empty, and later selectTab calls read
        // them. The emptiness check below keeps an empty value from reaching Color.parseColor.
        this.inactiveTabColor = ThemeManager.Companion.getInstance().getColor("onHybridInactiveTab");
        String surfaceColor = ThemeManager.Companion.getInstance().getColor("surface");
        this.activeTabColor = ThemeManager.Companion.getInstance().getColor("primaryText");
        if (surfaceColor != null) {
            FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> holder3 = this.binding;
            if (holder3 != null) {
                FragmentHeartRateOverviewBinding value3 = holder3.getValue();
                if (value3 != null) {
                    value3.container.setBackgroundColor(Color.parseColor(surfaceColor));
                }
            }
        }
        // Repeats the coloring pass from selectTab, because selectTab ran before these colors were
        // known. It depends on a tab already being selected, which onCreateView ensures by calling
        // selectTab first.
        if (!TextUtils.isEmpty(this.inactiveTabColor) && !TextUtils.isEmpty(this.activeTabColor)) {
            FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> holder4 = this.binding;
            if (holder4 != null) {
                FragmentHeartRateOverviewBinding value4 = holder4.getValue();
                if (value4 != null) {
                    TextView todayState = value4.ftvToday;
                    Intrinsics.checkExpressionValueIsNotNull(todayState, "it.ftvToday");
                    if (todayState.isSelected()) {
                        value4.ftvToday.setTextColor(Color.parseColor(this.activeTabColor));
                    } else {
                        value4.ftvToday.setTextColor(Color.parseColor(this.inactiveTabColor));
                    }
                    TextView sevenDaysState = value4.ftv7Days;
                    Intrinsics.checkExpressionValueIsNotNull(sevenDaysState, "it.ftv7Days");
                    if (sevenDaysState.isSelected()) {
                        value4.ftv7Days.setTextColor(Color.parseColor(this.activeTabColor));
                    } else {
                        value4.ftv7Days.setTextColor(Color.parseColor(this.inactiveTabColor));
                    }
                    TextView monthState = value4.ftvMonth;
                    Intrinsics.checkExpressionValueIsNotNull(monthState, "it.ftvMonth");
                    if (monthState.isSelected()) {
                        value4.ftvMonth.setTextColor(Color.parseColor(this.activeTabColor));
                    } else {
                        value4.ftvMonth.setTextColor(Color.parseColor(this.inactiveTabColor));
                    }
                }
            }
        }
    }

    /**
     * Takes the freshly inflated binding as an argument, because when onCreateView calls this the
     * holder field does not yet wrap that binding.
     */
    public final void initUI(FragmentHeartRateOverviewBinding viewBinding) {
        MFLogger.d("HeartRateOverviewFragment", "initUI");
        // Looks up each child by tag first, so instances the child fragment manager already holds
        // are reused and only absent ones are created below.
        this.dayFragment = (HeartRateOverviewDayFragment) getChildFragmentManager().findFragmentByTag("HeartRateOverviewDayFragment");
        this.weekFragment = (HeartRateOverviewWeekFragment) getChildFragmentManager().findFragmentByTag("HeartRateOverviewWeekFragment");
        this.monthFragment = (HeartRateOverviewMonthFragment) getChildFragmentManager().findFragmentByTag("HeartRateOverviewMonthFragment");
        if (this.dayFragment == null) {
            this.dayFragment = new HeartRateOverviewDayFragment();
        }
        if (this.weekFragment == null) {
            this.weekFragment = new HeartRateOverviewWeekFragment();
        }
        if (this.monthFragment == null) {
            this.monthFragment = new HeartRateOverviewMonthFragment();
        }
        // List order fixes the pager positions as day 0, week 1 and month 2, which matches the
        // scrollToPosition values in selectTab.
        ArrayList fragments = new ArrayList();
        HeartRateOverviewDayFragment heartRateOverviewDayFragment = this.dayFragment;
        if (heartRateOverviewDayFragment != null) {
            fragments.add(heartRateOverviewDayFragment);
            HeartRateOverviewWeekFragment heartRateOverviewWeekFragment = this.weekFragment;
            if (heartRateOverviewWeekFragment != null) {
                fragments.add(heartRateOverviewWeekFragment);
                HeartRateOverviewMonthFragment heartRateOverviewMonthFragment = this.monthFragment;
                if (heartRateOverviewMonthFragment != null) {
                    fragments.add(heartRateOverviewMonthFragment);
                    RecyclerView recyclerView = viewBinding.rvTabs;
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "it");
                    recyclerView.setAdapter(new DashboardPagerAdapter(getChildFragmentManager(), fragments));
                    // A cache size of 3 keeps up to three off-screen item views out of the
                    // recycled pool, enough for every page.
                    recyclerView.setItemViewCacheSize(3);
                    // pages change only through the tab buttons, never by user scrolling
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false) {

                        // Orientation 0 above is LinearLayoutManager.HORIZONTAL without reversed
                        // layout. Overriding both scroll checks to return false blocks drag and
                        // fling in either direction.
                        @Override // androidx.recyclerview.widget.LinearLayoutManager
                        public boolean canScrollHorizontally() {
                            // scrollToPosition still changes the page, because the layout manager
                            // lays out again at the target position instead of asking whether it
                            // can scroll.
                            return false;
                        }

                        @Override // androidx.recyclerview.widget.LinearLayoutManager
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    // PagerSnapHelper makes the list settle on one whole page whenever scrolling
                    // comes to rest.
                    new PagerSnapHelper().attachToRecyclerView(recyclerView);
                    // On first creation the holder field is still null, so this call only styles
                    // the tabs and stores currentTab, without scrolling.
                    selectTab(this.currentTab, viewBinding);
                    ApplicationComponent appComponent = PortfolioApp.Companion.getInstance().getAppComponent();
                    HeartRateOverviewDayFragment dayView = this.dayFragment;
                    if (dayView != null) {
                        HeartRateOverviewWeekFragment weekView = this.weekFragment;
                        if (weekView != null) {
                            HeartRateOverviewMonthFragment monthView = this.monthFragment;
                            if (monthView != null) {
                                // Injects into this fragment through a subcomponent built from the
                                // three child fragments. This must follow their creation above,
                                // because the module takes them as constructor arguments.
                                appComponent.plus(new HeartRateOverviewModule(dayView, weekView, monthView)).inject(this);
                                // Each tab gets its own listener holding this fragment; the
                                // listeners read the holder only when tapped.
                                viewBinding.ftvToday.setOnClickListener(new TodayTabClickListener(this));
                                viewBinding.ftv7Days.setOnClickListener(new WeekTabClickListener(this));
                                viewBinding.ftvMonth.setOnClickListener(new MonthTabClickListener(this));
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override // com.solrerio.BaseFragment
    public String getFragmentTag() {
        return "HeartRateOverviewFragment";
    }

    @Override // com.solrerio.BaseFragment
    public boolean onActivityBackPressed() {
        MFLogger.d("HeartRateOverviewFragment", "onActivityBackPressed");
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        MFLogger.d("HeartRateOverviewFragment", "onCreateView");
        // Inflates through DataBindingUtil with the base fragment's binding component. The view is
        // not attached to the parent, because the framework attaches the view that onCreateView
        // returns.
        FragmentHeartRateOverviewBinding viewBinding = (FragmentHeartRateOverviewBinding) DataBindingUtil.inflate(layoutInflater, 2131558536, viewGroup, false, getBindingComponent());
        // Turns off nested scrolling on the page list so that it passes no scroll events to an
        // enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(viewBinding.rvTabs, false);
        if (bundle != null) {
            // Restores the saved tab code; a bundle without the key falls back to 7, the today
            // tab.
            this.currentTab = bundle.getInt("CURRENT_TAB", 7);
        }
        Intrinsics.checkExpressionValueIsNotNull(viewBinding, "binding");
        // initUI receives the raw binding because the holder is assigned only on the next line.
        initUI(viewBinding);
        this.binding = new FragmentLifecycleHolder<>(this, viewBinding);
        // Again now that the holder is set, so a restored tab also scrolls the pager to its page.
        selectTab(this.currentTab, viewBinding);
        // Theme colors are applied after both selectTab calls, so the selected state they depend
        // on is already set.
        initTheme();
        // Returns the root view through the holder just created; null is returned only if the
        // holder yields no value.
        FragmentLifecycleHolder<FragmentHeartRateOverviewBinding> holder = this.binding;
        if (holder != null) {
            FragmentHeartRateOverviewBinding value = holder.getValue();
            if (value != null) {
                return value.getRoot();
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // Base cleanup runs first, then the view cache map is emptied.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Stores the current tab code, which may be any int selectTab received, for onCreateView
        // to read back under the same key.
        bundle.putInt("CURRENT_TAB", this.currentTab);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
