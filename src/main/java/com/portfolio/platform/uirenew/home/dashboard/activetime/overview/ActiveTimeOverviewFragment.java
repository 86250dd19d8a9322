/*
 * Shows an active-time overview with three tabs (today, 7 days, month), each backed by a child
 * fragment shown as a page in a horizontal RecyclerView that the user cannot swipe. onCreateView
 * inflates the binding, restores the selected tab and wraps the binding in a lifecycle holder. It
 * then calls initUI, which sets up the pages, dependency injection and click listeners, and
 * applyThemeColors, which takes colors from ThemeManager chosen by the day presenter's device
 * type. selectTab is the one path that changes tabs: it marks the chosen label, scrolls to its
 * page and recolors the labels with the colors applyThemeColors stored. The tab code lives in
 * currentTab and is saved in the instance state under "CURRENT_TAB".
 */
package com.portfolio.platform.uirenew.home.dashboard.activetime.overview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrerio.ActiveTimeOverviewBinding;
import com.solrerio.ActiveTimeOverviewDayFragment;
import com.solrerio.ActiveTimeOverviewModule;
import com.solrerio.ActiveTimeOverviewMonthFragment;
import com.solrerio.ActiveTimeWeekFragment;
import com.solrerio.ApplicationComponent;
import com.solrerio.BaseFragment;
import com.solrerio.DashboardPagerAdapter;
import com.solrerio.FragmentLifecycleHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.core.view.ViewCompat;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveTimeOverviewFragment extends BaseFragment {

    /**
     * Only applyThemeColors reads this field, and it throws if the field is still null, so the
     * field must be set by the time onCreateView calls applyThemeColors, right after initUI's
     * inject call.
     */
    public ActiveTimeOverviewDayPresenter dayPresenter;
    public ActiveTimeOverviewDayFragment dayFragment;
    /**
     * Tab code: 7 selects the first page (today), 4 the second and 2 the third. selectTab shows
     * any other value like 7 but stores it as given. It starts at 7 and is overwritten from saved
     * state.
     */
    public int currentTab = 7;
    public ActiveTimeOverviewWeekPresenter weekPresenter;
    public ActiveTimeWeekFragment weekFragment;
    public ActiveTimeOverviewMonthPresenter monthPresenter;
    public ActiveTimeOverviewMonthFragment monthFragment;
    /**
     * selectTab, applyThemeColors and the click listeners all reach the binding through this
     * holder. Each use checks both the holder and its get() result for null and skips the view
     * work when either is null.
     */
    public FragmentLifecycleHolder<ActiveTimeOverviewBinding> binding;
    /**
     * Theme color strings that applyThemeColors sets and selectTab reads. Label text colors are
     * applied only when both strings are non-empty.
     */
    public String inactiveColor;
    public String activeColor;
    public HashMap _$_findViewCache;

    /**
     * Static bridges that let the anonymous click listeners reach the binding holder and
     * selectTab.
     */
    public static final FragmentLifecycleHolder access$getBinding$p(ActiveTimeOverviewFragment activeTimeOverviewFragment) {
        return activeTimeOverviewFragment.binding;
    }

    public static final void access$selectTab(ActiveTimeOverviewFragment activeTimeOverviewFragment, int i, ActiveTimeOverviewBinding activeTimeOverviewBinding) {
        activeTimeOverviewFragment.selectTab(i, activeTimeOverviewBinding);
    }

    @Override
    public void clearViewCache() {
        // The cache may be null; clearing is skipped in that case.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * With a null binding, as the click listeners pass when the holder yields none, it does
     * nothing and does not even update currentTab. Otherwise it clears the selected state and
     * paint flags of all three labels, selects the label and page for code i, then recolors the
     * labels.
     */
    public final void selectTab(int i, ActiveTimeOverviewBinding activeTimeOverviewBinding) {
        if (activeTimeOverviewBinding != null) {
            this.currentTab = i;
            TextView flexibleTextView = activeTimeOverviewBinding.ftvToday;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView, "it.ftvToday");
            flexibleTextView.setSelected(false);
            TextView flexibleTextView2 = activeTimeOverviewBinding.ftv7Days;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView2, "it.ftv7Days");
            flexibleTextView2.setSelected(false);
            TextView flexibleTextView3 = activeTimeOverviewBinding.ftvMonth;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView3, "it.ftvMonth");
            flexibleTextView3.setSelected(false);
            TextView flexibleTextView4 = activeTimeOverviewBinding.ftvToday;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView4, "it.ftvToday");
            flexibleTextView4.setPaintFlags(0);
            TextView flexibleTextView5 = activeTimeOverviewBinding.ftv7Days;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView5, "it.ftv7Days");
            flexibleTextView5.setPaintFlags(0);
            TextView flexibleTextView6 = activeTimeOverviewBinding.ftvMonth;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView6, "it.ftvMonth");
            flexibleTextView6.setPaintFlags(0);
            // Example: i = 2 selects the month label and page 2, and i = 4 selects the 7-days
            // label and page 1. i = 7, or any other value such as 5, selects the today label and
            // page 0.
            if (i != 2) {
                if (i != 4) {
                    if (i != 7) {
                        // Fallback for codes other than 2, 4 and 7: it shows the today tab, yet
                        // currentTab keeps the unknown value and onSaveInstanceState saves it that
                        // way.
                        TextView flexibleTextView7 = activeTimeOverviewBinding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView7, "it.ftvToday");
                        flexibleTextView7.setSelected(true);
                        TextView flexibleTextView8 = activeTimeOverviewBinding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView8, "it.ftvToday");
                        TextView flexibleTextView9 = activeTimeOverviewBinding.ftv7Days;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView9, "it.ftv7Days");
                        // Adds flags 8 and 1 to the flags read from the 7-days label, which were
                        // zeroed above, so the today label ends up with exactly 9.
                        flexibleTextView8.setPaintFlags(flexibleTextView9.getPaintFlags() | 8 | 1);
                        // In every branch, the page change is skipped when this.binding is not yet
                        // assigned. onCreateView assigns it before calling initUI.
                        FragmentLifecycleHolder<ActiveTimeOverviewBinding> fragmentLifecycleHolder = this.binding;
                        if (fragmentLifecycleHolder != null) {
                            ActiveTimeOverviewBinding activeTimeOverviewBinding2 = fragmentLifecycleHolder.get();
                            if (activeTimeOverviewBinding2 != null) {
                                androidx.recyclerview.widget.RecyclerView recyclerView = activeTimeOverviewBinding2.rvTabs;
                                if (recyclerView != null) {
                                    // Page 0 is the day fragment, the first item initUI put in the
                                    // adapter list.
                                    recyclerView.scrollToPosition(0);
                                }
                            }
                        }
                    } else {
                        // Code 7, the default, takes the same steps as the fallback above.
                        TextView flexibleTextView7 = activeTimeOverviewBinding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView7, "it.ftvToday");
                        flexibleTextView7.setSelected(true);
                        TextView flexibleTextView8 = activeTimeOverviewBinding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView8, "it.ftvToday");
                        TextView flexibleTextView9 = activeTimeOverviewBinding.ftv7Days;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView9, "it.ftv7Days");
                        flexibleTextView8.setPaintFlags(flexibleTextView9.getPaintFlags() | 8 | 1);
                        FragmentLifecycleHolder<ActiveTimeOverviewBinding> fragmentLifecycleHolder = this.binding;
                        if (fragmentLifecycleHolder != null) {
                            ActiveTimeOverviewBinding activeTimeOverviewBinding2 = fragmentLifecycleHolder.get();
                            if (activeTimeOverviewBinding2 != null) {
                                androidx.recyclerview.widget.RecyclerView recyclerView = activeTimeOverviewBinding2.rvTabs;
                                if (recyclerView != null) {
                                    recyclerView.scrollToPosition(0);
                                }
                            }
                        }
                    }
                } else {
                    // Code 4 reads the flags from the 7-days label itself, which were also zeroed
                    // above, so this label likewise gets 9.
                    TextView flexibleTextView10 = activeTimeOverviewBinding.ftv7Days;
                    Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView10, "it.ftv7Days");
                    flexibleTextView10.setSelected(true);
                    TextView flexibleTextView11 = activeTimeOverviewBinding.ftv7Days;
                    Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView11, "it.ftv7Days");
                    TextView flexibleTextView12 = activeTimeOverviewBinding.ftv7Days;
                    Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView12, "it.ftv7Days");
                    flexibleTextView11.setPaintFlags(flexibleTextView12.getPaintFlags() | 8 | 1);
                    FragmentLifecycleHolder<ActiveTimeOverviewBinding> fragmentLifecycleHolder3 = this.binding;
                    if (fragmentLifecycleHolder3 != null) {
                        ActiveTimeOverviewBinding activeTimeOverviewBinding3 = fragmentLifecycleHolder3.get();
                        if (activeTimeOverviewBinding3 != null) {
                            androidx.recyclerview.widget.RecyclerView recyclerView3 = activeTimeOverviewBinding3.rvTabs;
                            if (recyclerView3 != null) {
                                // Page 1 is the week fragment, second in initUI's list.
                                recyclerView3.scrollToPosition(1);
                            }
                        }
                    }
                }
            } else {
                TextView flexibleTextView13 = activeTimeOverviewBinding.ftvMonth;
                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView13, "it.ftvMonth");
                flexibleTextView13.setSelected(true);
                TextView flexibleTextView14 = activeTimeOverviewBinding.ftvMonth;
                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView14, "it.ftvMonth");
                TextView flexibleTextView15 = activeTimeOverviewBinding.ftv7Days;
                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView15, "it.ftv7Days");
                flexibleTextView14.setPaintFlags(flexibleTextView15.getPaintFlags() | 8 | 1);
                FragmentLifecycleHolder<ActiveTimeOverviewBinding> fragmentLifecycleHolder4 = this.binding;
                if (fragmentLifecycleHolder4 != null) {
                    ActiveTimeOverviewBinding activeTimeOverviewBinding4 = fragmentLifecycleHolder4.get();
                    if (activeTimeOverviewBinding4 != null) {
                        androidx.recyclerview.widget.RecyclerView recyclerView4 = activeTimeOverviewBinding4.rvTabs;
                        if (recyclerView4 != null) {
                            // Page 2 is the month fragment, third in initUI's list.
                            recyclerView4.scrollToPosition(2);
                        }
                    }
                }
            }
            // On the first view creation, initUI calls selectTab before applyThemeColors has
            // stored these colors, so this step is skipped then and applyThemeColors colors the
            // labels itself. Color.parseColor throws IllegalArgumentException for a non-empty
            // string it cannot parse.
            if (!android.text.TextUtils.isEmpty(this.inactiveColor) && !android.text.TextUtils.isEmpty(this.activeColor)) {
                FragmentLifecycleHolder<ActiveTimeOverviewBinding> fragmentLifecycleHolder5 = this.binding;
                if (fragmentLifecycleHolder5 != null) {
                    ActiveTimeOverviewBinding activeTimeOverviewBinding5 = fragmentLifecycleHolder5.get();
                    if (activeTimeOverviewBinding5 != null) {
                        TextView flexibleTextView16 = activeTimeOverviewBinding5.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView16, "it.ftvToday");
                        // Exactly one label is selected at this point, since all three were
                        // cleared and one was set above, so only the label chosen for i gets
                        // activeColor.
                        if (flexibleTextView16.isSelected()) {
                            activeTimeOverviewBinding5.ftvToday.setTextColor(android.graphics.Color.parseColor(this.activeColor));
                        } else {
                            activeTimeOverviewBinding5.ftvToday.setTextColor(android.graphics.Color.parseColor(this.inactiveColor));
                        }
                        TextView flexibleTextView17 = activeTimeOverviewBinding5.ftv7Days;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView17, "it.ftv7Days");
                        if (flexibleTextView17.isSelected()) {
                            activeTimeOverviewBinding5.ftv7Days.setTextColor(android.graphics.Color.parseColor(this.activeColor));
                        } else {
                            activeTimeOverviewBinding5.ftv7Days.setTextColor(android.graphics.Color.parseColor(this.inactiveColor));
                        }
                        TextView flexibleTextView18 = activeTimeOverviewBinding5.ftvMonth;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView18, "it.ftvMonth");
                        if (flexibleTextView18.isSelected()) {
                            activeTimeOverviewBinding5.ftvMonth.setTextColor(android.graphics.Color.parseColor(this.activeColor));
                            // Returns early only because the month label is the last one to color.
                            return;
                        }
                        activeTimeOverviewBinding5.ftvMonth.setTextColor(android.graphics.Color.parseColor(this.inactiveColor));
                    }
                }
            }
        }
    }

    /**
     * The order inside matters: the adapter and layout manager are set before selectTab scrolls,
     * and injection comes after the page fragments exist because the module is built from them.
     */
    public final void initUI(ActiveTimeOverviewBinding activeTimeOverviewBinding) {
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewFragment", "initUI");
        // Fragments that the child manager already holds under these tags, for example after
        // restoring from saved state, are reused; only missing ones are created.
        this.dayFragment = (ActiveTimeOverviewDayFragment) getChildFragmentManager().findFragmentByTag("ActiveTimeOverviewDayFragment");
        this.weekFragment = (ActiveTimeWeekFragment) getChildFragmentManager().findFragmentByTag("ActiveTimeOverviewWeekFragment");
        this.monthFragment = (ActiveTimeOverviewMonthFragment) getChildFragmentManager().findFragmentByTag("ActiveTimeOverviewMonthFragment");
        if (this.dayFragment == null) {
            this.dayFragment = new ActiveTimeOverviewDayFragment();
        }
        if (this.weekFragment == null) {
            this.weekFragment = new ActiveTimeWeekFragment();
        }
        if (this.monthFragment == null) {
            this.monthFragment = new ActiveTimeOverviewMonthFragment();
        }
        // The list order fixes the page positions that selectTab scrolls to: day at 0, week at 1,
        // month at 2.
        ArrayList arrayList = new ArrayList();
        ActiveTimeOverviewDayFragment activeTimeOverviewDayFragment = this.dayFragment;
        if (activeTimeOverviewDayFragment != null) {
            arrayList.add(activeTimeOverviewDayFragment);
            ActiveTimeWeekFragment activeTimeWeekFragment = this.weekFragment;
            if (activeTimeWeekFragment != null) {
                arrayList.add(activeTimeWeekFragment);
                ActiveTimeOverviewMonthFragment activeTimeOverviewMonthFragment = this.monthFragment;
                if (activeTimeOverviewMonthFragment != null) {
                    arrayList.add(activeTimeOverviewMonthFragment);
                    androidx.recyclerview.widget.RecyclerView recyclerView = activeTimeOverviewBinding.rvTabs;
                    recyclerView.setAdapter(new DashboardPagerAdapter(getChildFragmentManager(), arrayList));
                    // A cache size of 3 matches the page count, so the views of all three pages
                    // fit in the cache.
                    recyclerView.setItemViewCacheSize(3);
                    // Horizontal list whose scrolling is disabled; tabs switch pages instead of swipes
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
                    // Applies the restored or default tab before the presenters are injected;
                    // selectTab touches only views, so this order works.
                    selectTab(this.currentTab, activeTimeOverviewBinding);
                    ApplicationComponent appComponent = PortfolioApp.companion.getInstance().getAppComponent();
                    ActiveTimeOverviewDayFragment activeTimeOverviewDayFragment2 = this.dayFragment;
                    if (activeTimeOverviewDayFragment2 != null) {
                        ActiveTimeWeekFragment activeTimeWeekFragment2 = this.weekFragment;
                        if (activeTimeWeekFragment2 != null) {
                            ActiveTimeOverviewMonthFragment activeTimeOverviewMonthFragment2 = this.monthFragment;
                            if (activeTimeOverviewMonthFragment2 != null) {
                                // The module is built from the three page fragments.
                                // applyThemeColors, which onCreateView runs next, throws if
                                // dayPresenter is still null after this call.
                                appComponent.plus(new ActiveTimeOverviewModule(activeTimeOverviewDayFragment2, activeTimeWeekFragment2, activeTimeOverviewMonthFragment2)).inject(this);
                                // Each listener fetches the binding from the holder at click time
                                // instead of capturing this one. When none is available it passes
                                // null, and selectTab then ignores the click. Today sends code 7,
                                // 7 days code 4, month code 2.
                                activeTimeOverviewBinding.ftvToday.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        ActiveTimeOverviewFragment fragment = ActiveTimeOverviewFragment.this;
                                        FragmentLifecycleHolder holder = ActiveTimeOverviewFragment.access$getBinding$p(fragment);
                                        ActiveTimeOverviewBinding currentBinding;
                                        if (holder != null) {
                                            currentBinding = (ActiveTimeOverviewBinding) holder.get();
                                        } else {
                                            currentBinding = null;
                                        }
                                        ActiveTimeOverviewFragment.access$selectTab(fragment, 7, currentBinding);
                                    }
                                });
                                activeTimeOverviewBinding.ftv7Days.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        ActiveTimeOverviewFragment fragment = ActiveTimeOverviewFragment.this;
                                        FragmentLifecycleHolder holder = ActiveTimeOverviewFragment.access$getBinding$p(fragment);
                                        ActiveTimeOverviewBinding currentBinding;
                                        if (holder != null) {
                                            currentBinding = (ActiveTimeOverviewBinding) holder.get();
                                        } else {
                                            currentBinding = null;
                                        }
                                        ActiveTimeOverviewFragment.access$selectTab(fragment, 4, currentBinding);
                                    }
                                });
                                activeTimeOverviewBinding.ftvMonth.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        ActiveTimeOverviewFragment fragment = ActiveTimeOverviewFragment.this;
                                        FragmentLifecycleHolder holder = ActiveTimeOverviewFragment.access$getBinding$p(fragment);
                                        ActiveTimeOverviewBinding currentBinding;
                                        if (holder != null) {
                                            currentBinding = (ActiveTimeOverviewBinding) holder.get();
                                        } else {
                                            currentBinding = null;
                                        }
                                        ActiveTimeOverviewFragment.access$selectTab(fragment, 2, currentBinding);
                                    }
                                });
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

    @Override
    public String getFragmentTag() {
        return "ActiveTimeOverviewFragment";
    }

    @Override
    public boolean handleBackPressed() {
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewFragment", "onActivityBackPressed");
        return false;
    }

    /**
     * Picks theme color keys by the day presenter's device type: DIANA uses the diana keys, any
     * other type the hybrid keys. It throws an uninitialized-property exception if dayPresenter is
     * null. A null theme color is skipped, but a non-null string that Color.parseColor cannot read
     * makes it throw.
     */
    public final void applyThemeColors() {
        ActiveTimeOverviewDayPresenter activeTimeOverviewDayPresenter = this.dayPresenter;
        if (activeTimeOverviewDayPresenter != null) {
            String str = null;
            if (activeTimeOverviewDayPresenter.getCurrentDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                str = ThemeManager.Companion.getInstance().getColor("dianaActiveMinutesTab");
            } else {
                str = ThemeManager.Companion.getInstance().getColor("hybridActiveMinutesTab");
            }
            ActiveTimeOverviewDayPresenter activeTimeOverviewDayPresenter2 = this.dayPresenter;
            if (activeTimeOverviewDayPresenter2 != null) {
                String str2 = null;
                if (activeTimeOverviewDayPresenter2.getCurrentDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    str2 = ThemeManager.Companion.getInstance().getColor("onDianaActiveMinutesTab");
                } else {
                    str2 = ThemeManager.Companion.getInstance().getColor("onHybridActiveMinutesTab");
                }
                // str colors the header and tab backgrounds, and str2 colors the title text.
                if (str != null) {
                    FragmentLifecycleHolder<ActiveTimeOverviewBinding> fragmentLifecycleHolder = this.binding;
                    if (fragmentLifecycleHolder != null) {
                        ActiveTimeOverviewBinding activeTimeOverviewBinding = fragmentLifecycleHolder.get();
                        if (activeTimeOverviewBinding != null) {
                            activeTimeOverviewBinding.headerBackground.setBackgroundColor(android.graphics.Color.parseColor(str));
                            activeTimeOverviewBinding.tabsBackground.setBackgroundColor(android.graphics.Color.parseColor(str));
                        }
                    }
                }
                if (str2 != null) {
                    FragmentLifecycleHolder<ActiveTimeOverviewBinding> fragmentLifecycleHolder2 = this.binding;
                    if (fragmentLifecycleHolder2 != null) {
                        ActiveTimeOverviewBinding activeTimeOverviewBinding2 = fragmentLifecycleHolder2.get();
                        if (activeTimeOverviewBinding2 != null) {
                            activeTimeOverviewBinding2.ftvTitle.setTextColor(android.graphics.Color.parseColor(str2));
                        }
                    }
                }
                ActiveTimeOverviewDayPresenter activeTimeOverviewDayPresenter3 = this.dayPresenter;
                if (activeTimeOverviewDayPresenter3 != null) {
                    String str3 = null;
                    if (activeTimeOverviewDayPresenter3.getCurrentDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                        str3 = ThemeManager.Companion.getInstance().getColor("onDianaInactiveTab");
                    } else {
                        str3 = ThemeManager.Companion.getInstance().getColor("onHybridInactiveTab");
                    }
                    // Stored for later selectTab calls. activeColor comes from the shared
                    // primaryText key whatever the device type.
                    this.inactiveColor = str3;
                    String b = ThemeManager.Companion.getInstance().getColor("surface");
                    this.activeColor = ThemeManager.Companion.getInstance().getColor("primaryText");
                    if (b != null) {
                        FragmentLifecycleHolder<ActiveTimeOverviewBinding> fragmentLifecycleHolder3 = this.binding;
                        if (fragmentLifecycleHolder3 != null) {
                            ActiveTimeOverviewBinding activeTimeOverviewBinding3 = fragmentLifecycleHolder3.get();
                            if (activeTimeOverviewBinding3 != null) {
                                activeTimeOverviewBinding3.clRoot.setBackgroundColor(android.graphics.Color.parseColor(b));
                            }
                        }
                    }
                    // Same label coloring as the end of selectTab. It is needed here because the
                    // selectTab call in initUI ran before these colors were set.
                    if (!android.text.TextUtils.isEmpty(this.inactiveColor) && !android.text.TextUtils.isEmpty(this.activeColor)) {
                        FragmentLifecycleHolder<ActiveTimeOverviewBinding> fragmentLifecycleHolder4 = this.binding;
                        if (fragmentLifecycleHolder4 != null) {
                            ActiveTimeOverviewBinding activeTimeOverviewBinding4 = fragmentLifecycleHolder4.get();
                            if (activeTimeOverviewBinding4 != null) {
                                TextView flexibleTextView = activeTimeOverviewBinding4.ftvToday;
                                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView, "it.ftvToday");
                                if (flexibleTextView.isSelected()) {
                                    activeTimeOverviewBinding4.ftvToday.setTextColor(android.graphics.Color.parseColor(this.activeColor));
                                } else {
                                    activeTimeOverviewBinding4.ftvToday.setTextColor(android.graphics.Color.parseColor(this.inactiveColor));
                                }
                                TextView flexibleTextView2 = activeTimeOverviewBinding4.ftv7Days;
                                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView2, "it.ftv7Days");
                                if (flexibleTextView2.isSelected()) {
                                    activeTimeOverviewBinding4.ftv7Days.setTextColor(android.graphics.Color.parseColor(this.activeColor));
                                } else {
                                    activeTimeOverviewBinding4.ftv7Days.setTextColor(android.graphics.Color.parseColor(this.inactiveColor));
                                }
                                TextView flexibleTextView3 = activeTimeOverviewBinding4.ftvMonth;
                                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView3, "it.ftvMonth");
                                if (flexibleTextView3.isSelected()) {
                                    activeTimeOverviewBinding4.ftvMonth.setTextColor(android.graphics.Color.parseColor(this.activeColor));
                                    return;
                                }
                                activeTimeOverviewBinding4.ftvMonth.setTextColor(android.graphics.Color.parseColor(this.inactiveColor));
                            }
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActiveTimeOverviewDayPresenter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mActiveTimeOverviewDayPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mActiveTimeOverviewDayPresenter");
            throw null;
        }
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("ActiveTimeOverviewFragment", "onCreateView");
        // Inflated without attaching to viewGroup; the root is returned at the end of this method
        // for the fragment to use as its view.
        ActiveTimeOverviewBinding activeTimeOverviewBinding = (ActiveTimeOverviewBinding) DataBindingUtil.inflate(layoutInflater, 2131558485, viewGroup, false, getBindingComponent());
        ViewCompat.setNestedScrollingEnabled(activeTimeOverviewBinding.rvTabs, false);
        // Restores the tab code saved by onSaveInstanceState, or 7 (today) if the key is absent.
        // Without saved state the field keeps its current value.
        if (bundle != null) {
            this.currentTab = bundle.getInt("CURRENT_TAB", 7);
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) activeTimeOverviewBinding, "binding");
        // applyThemeColors and the click listeners reach views only through this holder, so it
        // must be set before applyThemeColors runs. It is set before initUI so that selectTab
        // inside it can change the page.
        this.binding = new FragmentLifecycleHolder<>(this, activeTimeOverviewBinding);
        // initUI must run before applyThemeColors, because it performs the inject step that
        // applyThemeColors relies on through dayPresenter.
        initUI(activeTimeOverviewBinding);
        applyThemeColors();
        // Returns null only if the holder yields no binding, in which case the fragment has no
        // view.
        FragmentLifecycleHolder<ActiveTimeOverviewBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            ActiveTimeOverviewBinding activeTimeOverviewBinding2 = fragmentLifecycleHolder.get();
            if (activeTimeOverviewBinding2 != null) {
                return activeTimeOverviewBinding2.getRoot();
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache once the view is gone, so entries from the destroyed view are not
        // kept.
        clearViewCache();
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Saved under the same key that onCreateView reads, so the selected tab survives
        // recreation.
        bundle.putInt("CURRENT_TAB", this.currentTab);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewFragment.Companion(null);
    }
}
