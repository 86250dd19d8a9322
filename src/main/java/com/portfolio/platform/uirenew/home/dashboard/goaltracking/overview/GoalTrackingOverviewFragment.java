/*
 * Hosts a goal-tracking overview with three child pages (day, week, month) in a horizontal
 * RecyclerView that the user cannot swipe, and switches pages only through three tab labels.
 * onCreateView inflates the binding and restores the saved tab code. It then calls initUi, which
 * builds the pager, injects dependencies and wires the tab clicks. Next it stores the binding,
 * runs updateTabs again so the pager actually scrolls, and finally applyTheme colors the header
 * and tabs. The shared state is currentTab, the binding holder and the two tab colors, and later
 * tab switches read all three.
 */
package com.portfolio.platform.uirenew.home.dashboard.goaltracking.overview;

import androidx.recyclerview.widget.PagerSnapHelper;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.ApplicationComponent;
import com.solrerio.AutoClearedValue;
import com.solrerio.BaseFlexBinding;
import com.solrerio.BaseFragment;
import com.solrerio.DashboardPagerAdapter;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.GoalTrackingOverviewDayFragment;
import com.solrerio.GoalTrackingOverviewModule;
import com.solrerio.GoalTrackingOverviewMonthFragment;
import com.solrerio.GoalTrackingOverviewWeekFragment;
import androidx.recyclerview.widget.SnapHelper;
import androidx.core.view.ViewCompat;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class GoalTrackingOverviewFragment extends BaseFragment {

    public GoalTrackingOverviewDayPresenter dayPresenter;

    public GoalTrackingOverviewWeekPresenter weekPresenter;

    public GoalTrackingOverviewMonthPresenter monthPresenter;

    /**
     * Assigned in onCreateView only after initUi returns, so anything that reads it during the
     * first initUi sees null; click handlers read it at click time instead.
     */
    public AutoClearedValue<BaseFlexBinding> binding;

    public GoalTrackingOverviewDayFragment dayFragment;

    public GoalTrackingOverviewWeekFragment weekFragment;
    public GoalTrackingOverviewMonthFragment monthFragment;
    /**
     * Tab code, not a page index: 7 means today, 4 the last 7 days and 2 the month; 7 is also the
     * fallback when no saved state exists.
     */
    public int currentTab = 7;

    /**
     * Both colors stay null until applyTheme runs; while either is empty, updateTabs and
     * applyTheme leave the tab text colors untouched.
     */
    public String inactiveTabColor;
    public String activeTabColor;
    public HashMap viewCache;

    @Override // com.solrerio.BaseFragment
    public String getFragmentName() {
        return "GoalTrackingOverviewFragment";
    }

    @Override // com.solrerio.BaseFragment
    public boolean onActivityBackPressed() {
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewFragment", "onActivityBackPressed");
        return false;
    }

    @Override
    public void onDestroyView() {
        // The view cache is cleared after the base teardown so no cached views outlive the
        // destroyed layout.
        super.onDestroyView();
        clearViewCache();
    }

    @Override // com.solrerio.BaseFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Does nothing when the binding argument is null, which is what a click produces once the
     * stored binding is gone. Otherwise it records the code, clears the selection and paint flags
     * on all three labels, then marks one label and scrolls to its page: 2 goes to position 2, 4
     * to position 1, and 7 or any other value to position 0 with the today label selected.
     */
    public final void updateTabs(int i, BaseFlexBinding baseFlexBinding) {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        RecyclerView recyclerView3;
        if (baseFlexBinding != null) {
            // currentTab keeps the raw code even when it is not 2, 4 or 7, so such a value is
            // saved as is and still shows today.
            this.currentTab = i;
            TextView textView = baseFlexBinding.ftvToday;
            textView.setSelected(false);
            TextView textView2 = baseFlexBinding.ftv7Days;
            textView2.setSelected(false);
            TextView textView3 = baseFlexBinding.ftvMonth;
            textView3.setSelected(false);
            TextView textView4 = baseFlexBinding.ftvToday;
            textView4.setPaintFlags(0);
            TextView textView5 = baseFlexBinding.ftv7Days;
            textView5.setPaintFlags(0);
            TextView textView6 = baseFlexBinding.ftvMonth;
            textView6.setPaintFlags(0);
            // The selected tab gets paint flags 8 | 1 (underline, anti-alias) and the pager moves to its page.
            if (i == 2) {
                TextView textView7 = baseFlexBinding.ftvMonth;
                textView7.setSelected(true);
                TextView textView8 = baseFlexBinding.ftvMonth;
                TextView textView9 = baseFlexBinding.ftv7Days;
                // Every label's flags were reset to 0 just above, so this OR gives 9 whichever
                // view's flags it reads.
                textView8.setPaintFlags(textView9.getPaintFlags() | 8 | 1);
                AutoClearedValue<BaseFlexBinding> autoClearedValue = this.binding;
                // Scrolls through the stored binding, not the argument. On the first onCreateView
                // the binding field is still unassigned when initUi calls this, so the page scroll
                // is skipped. onCreateView calls this again once the binding is set.
                if (!(autoClearedValue == null || (baseFlexBinding = autoClearedValue.get()) == null || (recyclerView3 = baseFlexBinding.rvOverview) == null)) {
                    recyclerView3.scrollToPosition(2);
                }
            } else if (i != 4) {
                if (i != 7) {
                    TextView textView10 = baseFlexBinding.ftvToday;
                    textView10.setSelected(true);
                    TextView textView11 = baseFlexBinding.ftvToday;
                    TextView textView12 = baseFlexBinding.ftv7Days;
                    textView11.setPaintFlags(textView12.getPaintFlags() | 8 | 1);
                    AutoClearedValue<BaseFlexBinding> autoClearedValue2 = this.binding;
                    if (!(autoClearedValue2 == null || (baseFlexBinding = autoClearedValue2.get()) == null || (recyclerView = baseFlexBinding.rvOverview) == null)) {
                        recyclerView.scrollToPosition(0);
                    }
                } else {
                    TextView textView13 = baseFlexBinding.ftvToday;
                    textView13.setSelected(true);
                    TextView textView14 = baseFlexBinding.ftvToday;
                    TextView textView15 = baseFlexBinding.ftv7Days;
                    textView14.setPaintFlags(textView15.getPaintFlags() | 8 | 1);
                    AutoClearedValue<BaseFlexBinding> autoClearedValue3 = this.binding;
                    if (!(autoClearedValue3 == null || (baseFlexBinding = autoClearedValue3.get()) == null || (recyclerView2 = baseFlexBinding.rvOverview) == null)) {
                        recyclerView2.scrollToPosition(0);
                    }
                }
            } else {
                TextView textView16 = baseFlexBinding.ftv7Days;
                textView16.setSelected(true);
                TextView textView17 = baseFlexBinding.ftv7Days;
                TextView textView18 = baseFlexBinding.ftv7Days;
                textView17.setPaintFlags(textView18.getPaintFlags() | 8 | 1);
                AutoClearedValue<BaseFlexBinding> autoClearedValue4 = this.binding;
                if (!(autoClearedValue4 == null || (baseFlexBinding = autoClearedValue4.get()) == null || (recyclerView = baseFlexBinding.rvOverview) == null)) {
                    recyclerView.scrollToPosition(1);
                }
            }
            // Recolors every label from its selected state just set, so exactly one label gets the
            // active color; Color.parseColor throws if a stored value is not a valid color string.
            if (!TextUtils.isEmpty(this.inactiveTabColor) && !TextUtils.isEmpty(this.activeTabColor)) {
                AutoClearedValue<BaseFlexBinding> autoClearedValue5 = this.binding;
                if (!(autoClearedValue5 == null || (baseFlexBinding = autoClearedValue5.get()) == null)) {
                    TextView textView19 = baseFlexBinding.ftvToday;
                    if (textView19.isSelected()) {
                        baseFlexBinding.ftvToday.setTextColor(Color.parseColor(this.activeTabColor));
                    } else {
                        baseFlexBinding.ftvToday.setTextColor(Color.parseColor(this.inactiveTabColor));
                    }
                    TextView textView20 = baseFlexBinding.ftv7Days;
                    if (textView20.isSelected()) {
                        baseFlexBinding.ftv7Days.setTextColor(Color.parseColor(this.activeTabColor));
                    } else {
                        baseFlexBinding.ftv7Days.setTextColor(Color.parseColor(this.inactiveTabColor));
                    }
                    TextView textView21 = baseFlexBinding.ftvMonth;
                    if (textView21.isSelected()) {
                        baseFlexBinding.ftvMonth.setTextColor(Color.parseColor(this.activeTabColor));
                    } else {
                        baseFlexBinding.ftvMonth.setTextColor(Color.parseColor(this.inactiveTabColor));
                    }
                }
            }
        }
    }

    /**
     * Reuses child fragments already registered under these tags, for example ones the fragment
     * manager restored after recreation, and creates new ones only when a lookup returns null, so
     * no duplicate pages are added.
     */
    public final void initUi(BaseFlexBinding baseFlexBinding) {
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewFragment", "initUI");
        this.dayFragment = (GoalTrackingOverviewDayFragment) getChildFragmentManager().findFragmentByTag("GoalTrackingOverviewDayFragment");
        this.weekFragment = (GoalTrackingOverviewWeekFragment) getChildFragmentManager().findFragmentByTag("GoalTrackingOverviewWeekFragment");
        this.monthFragment = (GoalTrackingOverviewMonthFragment) getChildFragmentManager().findFragmentByTag("GoalTrackingOverviewMonthFragment");
        if (this.dayFragment == null) {
            this.dayFragment = new GoalTrackingOverviewDayFragment();
        }
        if (this.weekFragment == null) {
            this.weekFragment = new GoalTrackingOverviewWeekFragment();
        }
        if (this.monthFragment == null) {
            this.monthFragment = new GoalTrackingOverviewMonthFragment();
        }
        // List order fixes the page positions that updateTabs scrolls to: day at 0, week at 1,
        // month at 2.
        ArrayList<Fragment> arrayList = new ArrayList<>();
        arrayList.add(this.dayFragment);
        arrayList.add(this.weekFragment);
        arrayList.add(this.monthFragment);
        RecyclerView recyclerView = baseFlexBinding.rvOverview;
        DashboardPagerAdapter dashboardPagerAdapter = new DashboardPagerAdapter(getChildFragmentManager(), arrayList);
        recyclerView.setAdapter(dashboardPagerAdapter);
        // With a view cache of 3, all three pages can stay built while the user switches tabs.
        recyclerView.setItemViewCacheSize(3);
        // Orientation 0 makes the list horizontal. Both canScroll methods return false, so touch
        // input cannot move the pages, and only scrollToPosition calls from updateTabs change the
        // visible page.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false) {

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Applies the saved tab selection to the new labels right away. The page scroll inside
        // updateTabs depends on the stored binding, which is not yet set at this point on first
        // creation.
        updateTabs(this.currentTab, baseFlexBinding);
        ApplicationComponent appComponent = PortfolioApp.Companion.getInstance().getAppComponent();
        // Runs after the three child fragments exist, because the module is built from those
        // instances.
        appComponent.plus(new GoalTrackingOverviewModule(this.dayFragment, this.weekFragment, this.monthFragment)).inject(this);
        // Tab codes: 7 = today, 4 = last 7 days, 2 = month.
        baseFlexBinding.ftvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoalTrackingOverviewFragment fragment = GoalTrackingOverviewFragment.this;
                AutoClearedValue autoClearedValue = GoalTrackingOverviewFragment.access$getBinding$p(fragment);
                BaseFlexBinding flexBinding = autoClearedValue != null ? (BaseFlexBinding) autoClearedValue.get() : null;
                GoalTrackingOverviewFragment.access$selectTab(fragment, 7, flexBinding);
            }
        });
        baseFlexBinding.ftv7Days.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoalTrackingOverviewFragment fragment = GoalTrackingOverviewFragment.this;
                AutoClearedValue autoClearedValue = GoalTrackingOverviewFragment.access$getBinding$p(fragment);
                BaseFlexBinding flexBinding = autoClearedValue != null ? (BaseFlexBinding) autoClearedValue.get() : null;
                GoalTrackingOverviewFragment.access$selectTab(fragment, 4, flexBinding);
            }
        });
        baseFlexBinding.ftvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoalTrackingOverviewFragment fragment = GoalTrackingOverviewFragment.this;
                AutoClearedValue autoClearedValue = GoalTrackingOverviewFragment.access$getBinding$p(fragment);
                BaseFlexBinding flexBinding = autoClearedValue != null ? (BaseFlexBinding) autoClearedValue.get() : null;
                GoalTrackingOverviewFragment.access$selectTab(fragment, 2, flexBinding);
            }
        });
    }

    /**
     * Reads named style values from the theme manager: the same value colors both the header and
     * the tab bar, another colors the title, and "surface" colors the root layout. It also stores
     * the inactive and active tab colors that updateTabs uses for every later switch.
     */
    public final void applyTheme() {
        String styleValue = ThemeManager.Companion.getInstance().getStyleValue("hybridGoalTrackingTab");
        String styleValue2 = ThemeManager.Companion.getInstance().getStyleValue("onHybridGoalTrackingTab");
        // Only null is excluded here, unlike the isEmpty checks below, so an empty style value
        // would reach Color.parseColor, which throws on it.
        if (styleValue != null) {
            AutoClearedValue<BaseFlexBinding> autoClearedValue = this.binding;
            BaseFlexBinding flexBinding = autoClearedValue != null ? autoClearedValue.get() : null;
            if (flexBinding != null) {
                flexBinding.headerBackground.setBackgroundColor(Color.parseColor(styleValue));
                flexBinding.tabBarBackground.setBackgroundColor(Color.parseColor(styleValue));
            }
        }
        if (styleValue2 != null) {
            AutoClearedValue<BaseFlexBinding> autoClearedValue2 = this.binding;
            BaseFlexBinding flexBinding2 = autoClearedValue2 != null ? autoClearedValue2.get() : null;
            if (flexBinding2 != null) {
                flexBinding2.tvTitle.setTextColor(Color.parseColor(styleValue2));
            }
        }
        this.inactiveTabColor = ThemeManager.Companion.getInstance().getStyleValue("onHybridInactiveTab");
        String styleValue3 = ThemeManager.Companion.getInstance().getStyleValue("surface");
        this.activeTabColor = ThemeManager.Companion.getInstance().getStyleValue("primaryText");
        if (!TextUtils.isEmpty(styleValue3)) {
            AutoClearedValue<BaseFlexBinding> autoClearedValue3 = this.binding;
            BaseFlexBinding flexBinding3 = autoClearedValue3 != null ? autoClearedValue3.get() : null;
            if (flexBinding3 != null) {
                flexBinding3.rootLayout.setBackgroundColor(Color.parseColor(styleValue3));
            }
        }
        // Same recoloring rule as at the end of updateTabs. It is repeated here because the first
        // updateTabs calls ran before these colors were loaded and so skipped coloring.
        if (!TextUtils.isEmpty(this.inactiveTabColor) && !TextUtils.isEmpty(this.activeTabColor)) {
            AutoClearedValue<BaseFlexBinding> autoClearedValue4 = this.binding;
            BaseFlexBinding flexBinding4 = autoClearedValue4 != null ? autoClearedValue4.get() : null;
            if (flexBinding4 != null) {
                TextView textView = flexBinding4.ftvToday;
                if (textView.isSelected()) {
                    flexBinding4.ftvToday.setTextColor(Color.parseColor(this.activeTabColor));
                } else {
                    flexBinding4.ftvToday.setTextColor(Color.parseColor(this.inactiveTabColor));
                }
                TextView textView2 = flexBinding4.ftv7Days;
                if (textView2.isSelected()) {
                    flexBinding4.ftv7Days.setTextColor(Color.parseColor(this.activeTabColor));
                } else {
                    flexBinding4.ftv7Days.setTextColor(Color.parseColor(this.inactiveTabColor));
                }
                TextView textView3 = flexBinding4.ftvMonth;
                if (textView3.isSelected()) {
                    flexBinding4.ftvMonth.setTextColor(Color.parseColor(this.activeTabColor));
                } else {
                    flexBinding4.ftvMonth.setTextColor(Color.parseColor(this.inactiveTabColor));
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("GoalTrackingOverviewFragment", "onCreateView");
        BaseFlexBinding flexBinding = (BaseFlexBinding) DataBindingUtil.inflate(layoutInflater, 2131558531, viewGroup, false, getDataBindingComponent());
        // Nested scrolling is turned off on the pager list, so it does not take part in nested
        // scroll handling with its parent.
        ViewCompat.setNestedScrollingEnabled(flexBinding.rvOverview, false);
        if (bundle != null) {
            // Restores the tab written by onSaveInstanceState; a bundle without the key falls back
            // to 7 (today).
            this.currentTab = bundle.getInt("CURRENT_TAB", 7);
        }
        // initUi runs before the binding holder is created, so its own updateTabs call can select
        // labels but cannot scroll the pager.
        initUi(flexBinding);
        this.binding = new AutoClearedValue<>(this, flexBinding);
        // The second call runs with the binding now stored, so the pager scrolls to the restored
        // tab's page.
        updateTabs(this.currentTab, flexBinding);
        // Theme colors are applied after the tab selection is settled, so the selected label is
        // the one that gets the active color.
        applyTheme();
        AutoClearedValue<BaseFlexBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            BaseFlexBinding rootBinding = autoClearedValue.get();
            if (rootBinding != null) {
                return rootBinding.getRoot();
            }
        }
        // Reached only if the holder returns no binding right after it was created from a non-null
        // one.
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Persists the tab code so that a recreated view reopens on the same page.
        bundle.putInt("CURRENT_TAB", this.currentTab);
    }

    /**
     * Static bridge that the anonymous click listeners use to read the binding holder at click
     * time.
     */
    public static final /* synthetic */ AutoClearedValue access$getBinding$p(GoalTrackingOverviewFragment goalTrackingOverviewFragment) {
        return goalTrackingOverviewFragment.binding;
    }

    /**
     * Static bridge from the click listeners to updateTabs; a null binding passed through here
     * makes the call a no-op.
     */
    public static final /* synthetic */ void access$selectTab(GoalTrackingOverviewFragment goalTrackingOverviewFragment, int i, BaseFlexBinding baseFlexBinding) {
        goalTrackingOverviewFragment.updateTabs(i, baseFlexBinding);
    }

    public static final class Companion {

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
