/*
 * Shows the sleep dashboard's day, last-7-days and month overview pages as child fragments in a
 * horizontal RecyclerView that moves only when one of three tab labels is tapped. onCreateView
 * inflates the binding and restores the saved tab code. It then has initUI build the pages,
 * injection and click listeners, wraps the binding in a FragmentLifecycleHolder, selects the tab
 * and applies theme colors. Apart from that restore, currentTab changes only in selectTabFor,
 * which marks and underlines one label, scrolls the pager and recolors the labels with the colors
 * applyTheme stored. currentTab is written to the saved state so the chosen tab survives
 * recreation.
 */
package com.portfolio.platform.uirenew.home.dashboard.sleep.overview;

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
import com.solrerio.BaseFragment;
import com.solrerio.DashboardPagerAdapter;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.FragmentLifecycleHolder;
import com.solrerio.FragmentSleepOverviewBinding;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.SleepOverviewDayFragment;
import com.solrerio.SleepOverviewMonthFragment;
import com.solrerio.SleepOverviewPresenterModule;
import com.solrerio.SleepOverviewWeekFragment;
import androidx.recyclerview.widget.SnapHelper;
import androidx.core.view.ViewCompat;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class SleepOverviewFragment extends BaseFragment {
    /**
     * applyTheme asks this presenter for the device type to choose between DIANA and hybrid theme
     * keys. It throws UninitializedPropertyAccessException while this field is null.
     */
    public SleepOverviewDayPresenter mSleepOverviewDayPresenter;
    public SleepOverviewWeekPresenter mSleepOverviewWeekPresenter;
    public SleepOverviewMonthPresenter mSleepOverviewMonthPresenter;
    /**
     * Child pages, reused from the child FragmentManager by tag when it already holds them and
     * otherwise created in initUI; the adapter gets them in the order day, week, month.
     */
    public SleepOverviewDayFragment sleepOverviewDayFragment;
    public SleepOverviewWeekFragment sleepOverviewWeekFragment;
    public SleepOverviewMonthFragment sleepOverviewMonthFragment;
    /**
     * Assigned in onCreateView only after initUI returns, so code run from initUI sees the
     * previous value, which is null on first creation.
     */
    public FragmentLifecycleHolder<FragmentSleepOverviewBinding> bindingHolder;
    /**
     * Holds a tab code, not a pager position; selectTabFor maps 7 to position 0, 4 to 1 and 2 to
     * 2, and onSaveInstanceState stores it under CURRENT_TAB.
     */
    public int currentTab = 7;
    /**
     * Theme color strings for unselected and selected labels, written by applyTheme; while either
     * is null or empty, selectTabFor leaves label text colors untouched.
     */
    public String inactiveTabColor;
    public String selectedTabColor;
    public HashMap viewCache;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void clearViewCache() {
        // Does nothing while viewCache is null; onDestroyView calls this on every view teardown.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, viewGroup, savedInstanceState);
        FLogger.INSTANCE.getLocal().d("SleepOverviewFragment", "onCreateView");
        // The binding is inflated without attaching to viewGroup (attachToParent is false); its
        // root is returned from this method instead.
        FragmentSleepOverviewBinding binding = DataBindingUtil.inflate(inflater, 2131558587, viewGroup, false, getDataBindingComponent());
        // Nested scrolling is off so the pager does not join a parent's nested scroll.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
        // On recreation, the tab saved by onSaveInstanceState comes back here; a missing key falls
        // back to 7, today.
        if (savedInstanceState != null) {
            this.currentTab = savedInstanceState.getInt("CURRENT_TAB", 7);
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) binding, "binding");
        // Must run before applyTheme, because initUI performs the component injection. Its own
        // selectTabFor call comes before bindingHolder is set for this view, so on first creation
        // it marks the labels but cannot scroll.
        initUI(binding);
        this.bindingHolder = new FragmentLifecycleHolder<>(this, binding);
        // Again now that the holder is set, so a restored tab also scrolls the pager to its page.
        selectTabFor(this.currentTab, binding);
        // Runs after selectTabFor so label colors match the selected state just set; it also
        // stores the two label colors that later tab clicks reuse. It throws if
        // mSleepOverviewDayPresenter is still null.
        applyTheme();
        FragmentLifecycleHolder<FragmentSleepOverviewBinding> fragmentLifecycleHolder = this.bindingHolder;
        if (fragmentLifecycleHolder != null) {
            // The returned view is the root of the binding held by the holder; null comes back
            // only when the holder yields no binding.
            FragmentSleepOverviewBinding rootBinding = (FragmentSleepOverviewBinding) fragmentLifecycleHolder.getValue();
            if (rootBinding != null) {
                return rootBinding.getRoot();
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // bindingHolder and currentTab are not cleared here, so a view created later on the same
        // instance starts from the same tab.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public String getFragmentName() {
        return "SleepOverviewFragment";
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Stores the tab code rather than the pager position; onCreateView reads it back with 7 as
        // the default.
        bundle.putInt("CURRENT_TAB", this.currentTab);
    }

    @Override
    public boolean onActivityBackPressed() {
        FLogger.INSTANCE.getLocal().d("SleepOverviewFragment", "onActivityBackPressed");
        return false;
    }

    /**
     * Picks theme keys by the day presenter's device type: DIANA keys for that type and hybrid
     * keys for every other type. Order: both tab backgrounds and the title, then the container
     * with "surface", then the three labels by their selected state. A null color skips only its
     * own step, but a string Color.parseColor cannot read throws IllegalArgumentException.
     */
    public final void applyTheme() {
        String str;
        SleepOverviewDayPresenter sleepOverviewDayPresenter = this.mSleepOverviewDayPresenter;
        String str2 = null;
        if (sleepOverviewDayPresenter != null) {
            if (sleepOverviewDayPresenter.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                str = ThemeManager.Companion.getInstance().getColor("dianaSleepTab");
            } else {
                str = ThemeManager.Companion.getInstance().getColor("hybridSleepTab");
            }
            SleepOverviewDayPresenter sleepOverviewDayPresenter2 = this.mSleepOverviewDayPresenter;
            if (sleepOverviewDayPresenter2 != null) {
                if (sleepOverviewDayPresenter2.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    str2 = ThemeManager.Companion.getInstance().getColor("onDianaSleepTab");
                } else {
                    str2 = ThemeManager.Companion.getInstance().getColor("onHybridSleepTab");
                }
                if (str != null) {
                    FragmentLifecycleHolder<FragmentSleepOverviewBinding> fragmentLifecycleHolder = this.bindingHolder;
                    if (fragmentLifecycleHolder != null) {
                        FragmentSleepOverviewBinding binding = fragmentLifecycleHolder.getValue();
                        if (binding != null) {
                            // Both tab background views share the one tab color.
                            binding.tabBackground.setBackgroundColor(Color.parseColor(str));
                            binding.tabBackgroundSecondary.setBackgroundColor(Color.parseColor(str));
                        }
                    }
                }
                if (str2 != null) {
                    FragmentLifecycleHolder<FragmentSleepOverviewBinding> fragmentLifecycleHolder2 = this.bindingHolder;
                    if (fragmentLifecycleHolder2 != null) {
                        FragmentSleepOverviewBinding binding = fragmentLifecycleHolder2.getValue();
                        if (binding != null) {
                            binding.tabTitle.setTextColor(Color.parseColor(str2));
                        }
                    }
                }
                // The label colors go into fields because selectTabFor repaints the labels with
                // them on every later tab change.
                SleepOverviewDayPresenter sleepOverviewDayPresenter3 = this.mSleepOverviewDayPresenter;
                if (sleepOverviewDayPresenter3 != null) {
                    if (sleepOverviewDayPresenter3.getDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                        this.inactiveTabColor = ThemeManager.Companion.getInstance().getColor("onDianaInactiveTab");
                    } else {
                        this.inactiveTabColor = ThemeManager.Companion.getInstance().getColor("onHybridInactiveTab");
                    }
                    String surfaceColor = ThemeManager.Companion.getInstance().getColor("surface");
                    // The selected label color is "primaryText" for both device types; only the
                    // inactive color depends on the type.
                    this.selectedTabColor = ThemeManager.Companion.getInstance().getColor("primaryText");
                    if (surfaceColor != null) {
                        FragmentLifecycleHolder<FragmentSleepOverviewBinding> fragmentLifecycleHolder3 = this.bindingHolder;
                        if (fragmentLifecycleHolder3 != null) {
                            FragmentSleepOverviewBinding binding = fragmentLifecycleHolder3.getValue();
                            if (binding != null) {
                                binding.container.setBackgroundColor(Color.parseColor(surfaceColor));
                            }
                        }
                    }
                    // Same label recoloring as at the end of selectTabFor. It is needed here
                    // because on first creation selectTabFor ran while these colors were still
                    // null and skipped it.
                    if (!TextUtils.isEmpty(this.inactiveTabColor) && !TextUtils.isEmpty(this.selectedTabColor)) {
                        FragmentLifecycleHolder<FragmentSleepOverviewBinding> fragmentLifecycleHolder4 = this.bindingHolder;
                        if (fragmentLifecycleHolder4 != null) {
                            FragmentSleepOverviewBinding binding = fragmentLifecycleHolder4.getValue();
                            if (binding != null) {
                                TextView textView2 = binding.ftvToday;
                                Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "it.ftvToday");
                                if (textView2.isSelected()) {
                                    binding.ftvToday.setTextColor(Color.parseColor(this.selectedTabColor));
                                } else {
                                    binding.ftvToday.setTextColor(Color.parseColor(this.inactiveTabColor));
                                }
                                TextView textView3 = binding.ftv7Days;
                                Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "it.ftv7Days");
                                if (textView3.isSelected()) {
                                    binding.ftv7Days.setTextColor(Color.parseColor(this.selectedTabColor));
                                } else {
                                    binding.ftv7Days.setTextColor(Color.parseColor(this.inactiveTabColor));
                                }
                                TextView textView4 = binding.ftvMonth;
                                Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "it.ftvMonth");
                                if (textView4.isSelected()) {
                                    binding.ftvMonth.setTextColor(Color.parseColor(this.selectedTabColor));
                                } else {
                                    binding.ftvMonth.setTextColor(Color.parseColor(this.inactiveTabColor));
                                }
                            }
                        }
                    }
                } else {
                    // Reached when mSleepOverviewDayPresenter is null at any of its three reads;
                    // the method throws instead of falling back to default colors.
                    Intrinsics.throwUninitializedPropertyAccessException("mSleepOverviewDayPresenter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mSleepOverviewDayPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mSleepOverviewDayPresenter");
            throw null;
        }
    }

    public final void initUI(FragmentSleepOverviewBinding binding) {
        FLogger.INSTANCE.getLocal().d("SleepOverviewFragment", "initUI");
        // Looking up pages by tag first lets the pager reuse fragments the child FragmentManager
        // restored, instead of creating second copies beside them.
        this.sleepOverviewDayFragment = (SleepOverviewDayFragment) getChildFragmentManager().findFragmentByTag("SleepOverviewDayFragment");
        this.sleepOverviewWeekFragment = (SleepOverviewWeekFragment) getChildFragmentManager().findFragmentByTag("SleepOverviewWeekFragment");
        this.sleepOverviewMonthFragment = (SleepOverviewMonthFragment) getChildFragmentManager().findFragmentByTag("SleepOverviewMonthFragment");
        if (this.sleepOverviewDayFragment == null) {
            this.sleepOverviewDayFragment = new SleepOverviewDayFragment();
        }
        if (this.sleepOverviewWeekFragment == null) {
            this.sleepOverviewWeekFragment = new SleepOverviewWeekFragment();
        }
        if (this.sleepOverviewMonthFragment == null) {
            this.sleepOverviewMonthFragment = new SleepOverviewMonthFragment();
        }
        // The order of this list fixes the positions selectTabFor scrolls to: 0 day, 1 week, 2
        // month.
        ArrayList<Fragment> arrayList = new ArrayList<>();
        SleepOverviewDayFragment sleepOverviewDayFragment = this.sleepOverviewDayFragment;
        if (sleepOverviewDayFragment != null) {
            arrayList.add(sleepOverviewDayFragment);
            SleepOverviewWeekFragment sleepOverviewWeekFragment = this.sleepOverviewWeekFragment;
            if (sleepOverviewWeekFragment != null) {
                arrayList.add(sleepOverviewWeekFragment);
                SleepOverviewMonthFragment sleepOverviewMonthFragment = this.sleepOverviewMonthFragment;
                if (sleepOverviewMonthFragment != null) {
                    arrayList.add(sleepOverviewMonthFragment);
                    RecyclerView recyclerView = binding.recyclerView;
                    Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "it");
                    recyclerView.setAdapter(new DashboardPagerAdapter(getChildFragmentManager(), arrayList));
                    // A cache size of 3 covers all three pages, so a page's view can be kept when
                    // it leaves the screen.
                    recyclerView.setItemViewCacheSize(3);
                    // Pages change only through the tab buttons, never by scrolling
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false) {

                        // Returning false from both blocks drags and flings. scrollToPosition
                        // still moves the list, since it sets the target position and relays out
                        // without asking these methods.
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
                    // First tab selection for this view. On first creation bindingHolder is unset
                    // and both label colors are null, so only the selected state and underline are
                    // applied here.
                    selectTabFor(this.currentTab, binding);
                    ApplicationComponent appComponent = PortfolioApp.Companion.getInstance().getAppComponent();
                    SleepOverviewDayFragment sleepOverviewDayFragment2 = this.sleepOverviewDayFragment;
                    if (sleepOverviewDayFragment2 != null) {
                        SleepOverviewWeekFragment sleepOverviewWeekFragment2 = this.sleepOverviewWeekFragment;
                        if (sleepOverviewWeekFragment2 != null) {
                            SleepOverviewMonthFragment sleepOverviewMonthFragment2 = this.sleepOverviewMonthFragment;
                            if (sleepOverviewMonthFragment2 != null) {
                                // The presenter module is built from the three page fragments, so
                                // the pages must exist before this injection into the fragment.
                                appComponent.plus(new SleepOverviewPresenterModule(sleepOverviewDayFragment2, sleepOverviewWeekFragment2, sleepOverviewMonthFragment2)).inject(this);
                                // Each listener reads the binding through bindingHolder at click
                                // time instead of capturing the binding argument. With no holder
                                // it passes null, and selectTabFor then only records the tab code.
                                binding.ftvToday.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        FragmentLifecycleHolder<FragmentSleepOverviewBinding> holder = SleepOverviewFragment.this.bindingHolder;
                                        SleepOverviewFragment.this.selectTabFor(7, holder != null ? holder.getValue() : null);
                                    }
                                });
                                binding.ftv7Days.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        FragmentLifecycleHolder<FragmentSleepOverviewBinding> holder = SleepOverviewFragment.this.bindingHolder;
                                        SleepOverviewFragment.this.selectTabFor(4, holder != null ? holder.getValue() : null);
                                    }
                                });
                                binding.ftvMonth.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        FragmentLifecycleHolder<FragmentSleepOverviewBinding> holder = SleepOverviewFragment.this.bindingHolder;
                                        SleepOverviewFragment.this.selectTabFor(2, holder != null ? holder.getValue() : null);
                                    }
                                });
                                return;
                            }
                            // Throws NullPointerException if a page field is null when read again
                            // here.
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

    // Tabs: 7 = today (also the fallback), 4 = last 7 days, 2 = month
    public final void selectTabFor(int tab, FragmentSleepOverviewBinding binding) {
        this.currentTab = tab;
        if (binding != null) {
            TextView textView = binding.ftvToday;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.ftvToday");
            // All three labels lose their selected state and paint flags first, so only the chosen
            // one ends up selected and underlined.
            textView.setSelected(false);
            TextView textView2 = binding.ftv7Days;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "it.ftv7Days");
            textView2.setSelected(false);
            TextView textView3 = binding.ftvMonth;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "it.ftvMonth");
            textView3.setSelected(false);
            TextView textView4 = binding.ftvToday;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "it.ftvToday");
            textView4.setPaintFlags(0);
            TextView textView5 = binding.ftv7Days;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView5, "it.ftv7Days");
            textView5.setPaintFlags(0);
            TextView textView6 = binding.ftvMonth;
            Intrinsics.checkExpressionValueIsNotNull((Object) textView6, "it.ftvMonth");
            textView6.setPaintFlags(0);
            // A code other than 2, 4 or 7 takes the same path as 7: today is selected and the
            // pager goes to position 0. currentTab keeps the unknown code, so for example 5 is
            // what onSaveInstanceState stores.
            if (tab != 2) {
                if (tab != 4) {
                    if (tab != 7) {
                        TextView textView7 = binding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) textView7, "it.ftvToday");
                        textView7.setSelected(true);
                        TextView textView8 = binding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) textView8, "it.ftvToday");
                        TextView textView9 = binding.ftv7Days;
                        Intrinsics.checkExpressionValueIsNotNull((Object) textView9, "it.ftv7Days");
                        // Flags 8 and 1 are Paint.UNDERLINE_TEXT_FLAG and ANTI_ALIAS_FLAG. They
                        // are ORed onto ftv7Days's flags, which were just reset to 0, giving 0 | 8
                        // | 1 = 9.
                        textView8.setPaintFlags(textView9.getPaintFlags() | 8 | 1);
                        // Scrolling goes through bindingHolder's binding, not the binding
                        // argument, so it is skipped while the holder is unset, as during initUI
                        // on first creation.
                        FragmentLifecycleHolder<FragmentSleepOverviewBinding> fragmentLifecycleHolder = this.bindingHolder;
                        if (fragmentLifecycleHolder != null) {
                            FragmentSleepOverviewBinding currentBinding = fragmentLifecycleHolder.getValue();
                            if (currentBinding != null) {
                                RecyclerView recyclerView = currentBinding.recyclerView;
                                if (recyclerView != null) {
                                    recyclerView.scrollToPosition(0);
                                }
                            }
                        }
                    } else {
                        TextView textView10 = binding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) textView10, "it.ftvToday");
                        textView10.setSelected(true);
                        TextView textView11 = binding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) textView11, "it.ftvToday");
                        TextView textView12 = binding.ftv7Days;
                        Intrinsics.checkExpressionValueIsNotNull((Object) textView12, "it.ftv7Days");
                        // The 7 branch applies the same label flags and position 0 as the fallback
                        // above.
                        textView11.setPaintFlags(textView12.getPaintFlags() | 8 | 1);
                        FragmentLifecycleHolder<FragmentSleepOverviewBinding> fragmentLifecycleHolder2 = this.bindingHolder;
                        if (fragmentLifecycleHolder2 != null) {
                            FragmentSleepOverviewBinding currentBinding = fragmentLifecycleHolder2.getValue();
                            if (currentBinding != null) {
                                RecyclerView recyclerView2 = currentBinding.recyclerView;
                                if (recyclerView2 != null) {
                                    recyclerView2.scrollToPosition(0);
                                }
                            }
                        }
                    }
                } else {
                    TextView textView13 = binding.ftv7Days;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView13, "it.ftv7Days");
                    textView13.setSelected(true);
                    TextView textView14 = binding.ftv7Days;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView14, "it.ftv7Days");
                    TextView textView15 = binding.ftv7Days;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView15, "it.ftv7Days");
                    // The week label ORs onto its own flags, which were also reset to 0 above, so
                    // the result is again 9.
                    textView14.setPaintFlags(textView15.getPaintFlags() | 8 | 1);
                    FragmentLifecycleHolder<FragmentSleepOverviewBinding> fragmentLifecycleHolder3 = this.bindingHolder;
                    if (fragmentLifecycleHolder3 != null) {
                        FragmentSleepOverviewBinding currentBinding = fragmentLifecycleHolder3.getValue();
                        if (currentBinding != null) {
                            RecyclerView recyclerView3 = currentBinding.recyclerView;
                            if (recyclerView3 != null) {
                                // Position 1 is the week page, the second entry of the adapter's
                                // list.
                                recyclerView3.scrollToPosition(1);
                            }
                        }
                    }
                }
            } else {
                TextView textView16 = binding.ftvMonth;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView16, "it.ftvMonth");
                textView16.setSelected(true);
                TextView textView17 = binding.ftvMonth;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView17, "it.ftvMonth");
                TextView textView18 = binding.ftv7Days;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView18, "it.ftv7Days");
                // As with today, the underline flags come from ftv7Days's cleared value, so the
                // month label also gets 9.
                textView17.setPaintFlags(textView18.getPaintFlags() | 8 | 1);
                FragmentLifecycleHolder<FragmentSleepOverviewBinding> fragmentLifecycleHolder4 = this.bindingHolder;
                if (fragmentLifecycleHolder4 != null) {
                    FragmentSleepOverviewBinding currentBinding = fragmentLifecycleHolder4.getValue();
                    if (currentBinding != null) {
                        RecyclerView recyclerView4 = currentBinding.recyclerView;
                        if (recyclerView4 != null) {
                            // Position 2 is the month page, the last of the three.
                            recyclerView4.scrollToPosition(2);
                        }
                    }
                }
            }
            // Labels are recolored to match the selected state set above: selectedTabColor for the
            // chosen label and inactiveTabColor for the other two. This is skipped until
            // applyTheme has stored both colors.
            if (!TextUtils.isEmpty(this.inactiveTabColor) && !TextUtils.isEmpty(this.selectedTabColor)) {
                FragmentLifecycleHolder<FragmentSleepOverviewBinding> fragmentLifecycleHolder5 = this.bindingHolder;
                if (fragmentLifecycleHolder5 != null) {
                    FragmentSleepOverviewBinding currentBinding = fragmentLifecycleHolder5.getValue();
                    if (currentBinding != null) {
                        TextView todayView = currentBinding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) todayView, "it.ftvToday");
                        if (todayView.isSelected()) {
                            currentBinding.ftvToday.setTextColor(Color.parseColor(this.selectedTabColor));
                        } else {
                            currentBinding.ftvToday.setTextColor(Color.parseColor(this.inactiveTabColor));
                        }
                        TextView sevenDaysView = currentBinding.ftv7Days;
                        Intrinsics.checkExpressionValueIsNotNull((Object) sevenDaysView, "it.ftv7Days");
                        if (sevenDaysView.isSelected()) {
                            currentBinding.ftv7Days.setTextColor(Color.parseColor(this.selectedTabColor));
                        } else {
                            currentBinding.ftv7Days.setTextColor(Color.parseColor(this.inactiveTabColor));
                        }
                        TextView monthView = currentBinding.ftvMonth;
                        Intrinsics.checkExpressionValueIsNotNull((Object) monthView, "it.ftvMonth");
                        if (monthView.isSelected()) {
                            currentBinding.ftvMonth.setTextColor(Color.parseColor(this.selectedTabColor));
                        } else {
                            currentBinding.ftvMonth.setTextColor(Color.parseColor(this.inactiveTabColor));
                        }
                    }
                }
            }
        }
    }
}
