/*
 * Shows a three-page calories dashboard (today, seven days, month) in a horizontal RecyclerView,
 * where pages change only when one of three tab labels is tapped. onCreateView inflates the data
 * binding, restores the selected tab code from saved state and passes the binding to initUI.
 * initUI finds or creates the three child page fragments, builds the pager, runs the application
 * component's injection for this fragment and attaches the tab click listeners. The binding is
 * then wrapped in a FragmentLifecycleHolder, and highlightTab and applyTheme reach the views only
 * through that holder. currentTab is shared by the click handlers, highlightTab and the saved
 * state, while the label colours stored by applyTheme are reused by every later highlightTab call.
 */
package com.portfolio.platform.uirenew.home.dashboard.calories.overview;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.ApplicationComponent;
import com.solrerio.BaseFragment;
import com.solrerio.CaloriesOverviewDayFragment;
import com.solrerio.CaloriesOverviewFragmentBinding;
import com.solrerio.CaloriesOverviewModule;
import com.solrerio.CaloriesOverviewMonthFragment;
import com.solrerio.CaloriesOverviewWeekFragment;
import com.solrerio.DashboardPagerAdapter;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.FragmentLifecycleHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.core.view.ViewCompat;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class CaloriesOverviewFragment extends BaseFragment {

    static {
        // Builds one Companion when the class loads and keeps no reference to it; Companion
        // declares only constructors.
        new Companion(null);
    }

    /**
     * Selected tab code. 2 is month, 4 is seven days, and 7 (the default) or any other value is
     * today. It is written to the saved state under CURRENT_TAB and read back when the view is
     * recreated.
     */
    public int currentTab = 7;
    /**
     * No statement in this class assigns the presenters. applyTheme reads the device type from the
     * day presenter and throws Kotlin's uninitialized-property exception if that field is still
     * null.
     */
    public CaloriesOverviewDayPresenter mCaloriesOverviewDayPresenter;
    public CaloriesOverviewWeekPresenter mCaloriesOverviewWeekPresenter;
    public CaloriesOverviewMonthPresenter mCaloriesOverviewMonthPresenter;
    /**
     * Wraps the inflated binding together with this fragment. It is assigned only after initUI
     * returns, so on a first creation initUI and its own highlightTab call still see null here.
     */
    public FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> binding;
    /**
     * Page fragments for pager positions 0, 1 and 2. They are taken from the child fragment
     * manager by tag when it already holds them, and created new otherwise.
     */
    public CaloriesOverviewDayFragment mCaloriesOverviewDayFragment;
    public CaloriesOverviewWeekFragment mCaloriesOverviewWeekFragment;
    public CaloriesOverviewMonthFragment mCaloriesOverviewMonthFragment;
    /**
     * Never filled in this class; clearViewCache only empties it when it exists.
     */
    public HashMap _$_findViewCache;
    /**
     * Theme colour strings for unselected and selected tab labels, set in applyTheme. Until both
     * are non-empty, highlightTab and applyTheme leave label text colours untouched.
     */
    public String inactiveColor;
    public String selectedColor;

    @Override
    public String getFragmentName() {
        // Fixed name; the same string is used as the log tag throughout the class.
        return "CaloriesOverviewFragment";
    }

    @Override
    public boolean onActivityBackPressed() {
        // Only logs; it returns false in every case.
        FLogger.INSTANCE.getLocal().d("CaloriesOverviewFragment", "onActivityBackPressed");
        return false;
    }

    /**
     * Apply theme
     */
    public final void applyTheme() {
        String activeTextColor;
        String nonActiveTextColor;
        // The day presenter's device type chooses between the DIANA and hybrid theme keys. Each of
        // the three reads of the field below throws if it is null, so this must run after the
        // presenter is available.
        CaloriesOverviewDayPresenter caloriesOverviewDayPresenter = this.mCaloriesOverviewDayPresenter;
        if (caloriesOverviewDayPresenter != null) {
            // Only DIANA selects the Diana key; every other device type, null included, falls to
            // the hybrid key.
            String activeTab = caloriesOverviewDayPresenter.getCurrentDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA ? ThemeManager.Companion.getInstance().getColor("dianaActiveCaloriesTab") : ThemeManager.Companion.getInstance().getColor("hybridActiveCaloriesTab");
            CaloriesOverviewDayPresenter caloriesOverviewDayPresenter2 = this.mCaloriesOverviewDayPresenter;
            if (caloriesOverviewDayPresenter2 != null) {
                if (caloriesOverviewDayPresenter2.getCurrentDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    activeTextColor = ThemeManager.Companion.getInstance().getColor("onDianaActiveCaloriesTab");
                } else {
                    activeTextColor = ThemeManager.Companion.getInstance().getColor("onHybridActiveCaloriesTab");
                }
                // Theme lookups can return null, so each colour is applied only when present.
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                if (activeTab != null) {
                    FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> fragmentLifecycleHolder = this.binding;
                    if (fragmentLifecycleHolder != null) {
                        CaloriesOverviewFragmentBinding value = fragmentLifecycleHolder.getValue();
                        if (value != null) {
                            // The header and the indicator bar share the active-tab colour.
                            value.headerBar.setBackgroundColor(Color.parseColor(activeTab));
                            value.indicatorBar.setBackgroundColor(Color.parseColor(activeTab));
                        }
                    }
                }
                if (activeTextColor != null) {
                    FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> fragmentLifecycleHolder2 = this.binding;
                    if (fragmentLifecycleHolder2 != null) {
                        CaloriesOverviewFragmentBinding value2 = fragmentLifecycleHolder2.getValue();
                        if (value2 != null) {
                            ((TextView) value2.ftvActiveCalories).setTextColor(Color.parseColor(activeTextColor));
                        }
                    }
                }
                CaloriesOverviewDayPresenter caloriesOverviewDayPresenter3 = this.mCaloriesOverviewDayPresenter;
                if (caloriesOverviewDayPresenter3 != null) {
                    if (caloriesOverviewDayPresenter3.getCurrentDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                        nonActiveTextColor = ThemeManager.Companion.getInstance().getColor("onDianaInactiveTab");
                    } else {
                        nonActiveTextColor = ThemeManager.Companion.getInstance().getColor("onHybridInactiveTab");
                    }
                    // Kept in fields instead of being applied once, because highlightTab recolours
                    // the labels again after every tab change.
                    this.inactiveColor = nonActiveTextColor;
                    this.selectedColor = ThemeManager.Companion.getInstance().getColor("primaryText");
                    // The surface colour becomes the container background and is skipped when the
                    // theme has no entry for it.
                    String background = ThemeManager.Companion.getInstance().getColor("surface");
                    if (background != null) {
                        FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> fragmentLifecycleHolder3 = this.binding;
                        if (fragmentLifecycleHolder3 != null) {
                            CaloriesOverviewFragmentBinding value3 = fragmentLifecycleHolder3.getValue();
                            if (value3 != null) {
                                ((ViewGroup) value3.container).setBackgroundColor(Color.parseColor(background));
                            }
                        }
                    }
                    // Recolours the labels from their current selected state, so a theme applied
                    // after highlightTab still marks the right tab. For example, with currentTab 4
                    // only ftv7Days is selected: it gets primaryText and the other two get the
                    // inactive colour.
                    if (!TextUtils.isEmpty(this.inactiveColor) && !TextUtils.isEmpty(this.selectedColor)) {
                        FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> fragmentLifecycleHolder4 = this.binding;
                        if (fragmentLifecycleHolder4 != null) {
                            CaloriesOverviewFragmentBinding value4 = fragmentLifecycleHolder4.getValue();
                            if (value4 != null) {
                                TextView flexibleTextView = value4.ftvToday;
                                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView, "it.ftvToday");
                                if (flexibleTextView.isSelected()) {
                                    value4.ftvToday.setTextColor(Color.parseColor(this.selectedColor));
                                } else {
                                    value4.ftvToday.setTextColor(Color.parseColor(this.inactiveColor));
                                }
                                TextView flexibleTextView2 = value4.ftv7Days;
                                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView2, "it.ftv7Days");
                                if (flexibleTextView2.isSelected()) {
                                    value4.ftv7Days.setTextColor(Color.parseColor(this.selectedColor));
                                } else {
                                    value4.ftv7Days.setTextColor(Color.parseColor(this.inactiveColor));
                                }
                                TextView flexibleTextView3 = value4.ftvMonth;
                                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView3, "it.ftvMonth");
                                if (flexibleTextView3.isSelected()) {
                                    value4.ftvMonth.setTextColor(Color.parseColor(this.selectedColor));
                                } else {
                                    value4.ftvMonth.setTextColor(Color.parseColor(this.inactiveColor));
                                }
                            }
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mCaloriesOverviewDayPresenter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCaloriesOverviewDayPresenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mCaloriesOverviewDayPresenter");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        FLogger.INSTANCE.getLocal().d("CaloriesOverviewFragment", "onCreateView");
        // Inflated with attachToParent false; the container only supplies layout parameters, and
        // the root is returned from this method instead.
        CaloriesOverviewFragmentBinding caloriesOverviewFragmentBinding = (CaloriesOverviewFragmentBinding) DataBindingUtil.inflate(inflater, 2131558500, container, false, getBindingComponent());
        // Turns off nested scrolling on the pager so it does not send nested scroll events to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(caloriesOverviewFragmentBinding.rvCalories, false);
        // Restored before initUI so that every later highlightTab call and the next saved-state
        // write use the restored code. A missing key falls back to 7 (today).
        if (savedInstanceState != null) {
            this.currentTab = savedInstanceState.getInt("CURRENT_TAB", 7);
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) caloriesOverviewFragmentBinding, "binding");
        initUI(caloriesOverviewFragmentBinding);
        // Created only now, after initUI has finished, which is why initUI's own highlightTab call
        // cannot scroll the pager.
        this.binding = new FragmentLifecycleHolder<>(this, caloriesOverviewFragmentBinding);
        // Again now that the holder is set, so a restored tab also scrolls the pager to its page.
        highlightTab(this.currentTab, caloriesOverviewFragmentBinding);
        // Runs after initUI has performed the injection; if the day presenter is still null at
        // this point, applyTheme throws.
        applyTheme();
        FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            // Returns the binding's root view through the holder, or null when the holder yields
            // no value.
            CaloriesOverviewFragmentBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                return value.getRoot();
            }
            return null;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache map so it is rebuilt for the next view.
        clearViewCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        // Written under the same key and read back in onCreateView, so the selected tab survives
        // recreation.
        outState.putInt("CURRENT_TAB", this.currentTab);
    }

    // type 2 selects the month tab, 4 the seven days tab, anything else the today tab
    public final void highlightTab(int type, CaloriesOverviewFragmentBinding caloriesOverviewFragmentBinding) {
        // Stored even when the binding is null, so onSaveInstanceState still records a tab tapped
        // while no views are reachable.
        this.currentTab = type;
        if (caloriesOverviewFragmentBinding != null) {
            // Clears the selected state on all three labels first, so only the chosen one ends up
            // selected.
            TextView flexibleTextView = caloriesOverviewFragmentBinding.ftvToday;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView, "it.ftvToday");
            flexibleTextView.setSelected(false);
            TextView flexibleTextView2 = caloriesOverviewFragmentBinding.ftv7Days;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView2, "it.ftv7Days");
            flexibleTextView2.setSelected(false);
            TextView flexibleTextView3 = caloriesOverviewFragmentBinding.ftvMonth;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView3, "it.ftvMonth");
            flexibleTextView3.setSelected(false);
            // Setting paint flags to 0 drops the underline and anti-alias flags left by an earlier
            // call, so only the new tab stays underlined.
            TextView flexibleTextView4 = caloriesOverviewFragmentBinding.ftvToday;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView4, "it.ftvToday");
            flexibleTextView4.setPaintFlags(0);
            TextView flexibleTextView5 = caloriesOverviewFragmentBinding.ftv7Days;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView5, "it.ftv7Days");
            flexibleTextView5.setPaintFlags(0);
            TextView flexibleTextView6 = caloriesOverviewFragmentBinding.ftvMonth;
            Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView6, "it.ftvMonth");
            flexibleTextView6.setPaintFlags(0);
            if (type != 2) {
                if (type != 4) {
                    // Code 7 and any unrecognised code take the same path: today is selected and
                    // the pager goes to page 0.
                    if (type != 7) {
                        TextView flexibleTextView7 = caloriesOverviewFragmentBinding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView7, "it.ftvToday");
                        flexibleTextView7.setSelected(true);
                        TextView flexibleTextView8 = caloriesOverviewFragmentBinding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView8, "it.ftvToday");
                        TextView flexibleTextView9 = caloriesOverviewFragmentBinding.ftv7Days;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView9, "it.ftv7Days");
                        // 8 is Paint's underline flag and 1 its anti-alias flag. ftv7Days was just
                        // reset to 0, so today ends up with 0 | 8 | 1 = 9.
                        flexibleTextView8.setPaintFlags(flexibleTextView9.getPaintFlags() | 8 | 1);
                        // The scroll goes through the holder. During initUI's call on a first
                        // creation the holder is null, so only the labels change.
                        FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> fragmentLifecycleHolder = this.binding;
                        if (fragmentLifecycleHolder != null) {
                            CaloriesOverviewFragmentBinding value = fragmentLifecycleHolder.getValue();
                            if (value != null) {
                                RecyclerView recyclerView = value.rvCalories;
                                if (recyclerView != null) {
                                    // Page 0 is the day fragment, first in initUI's adapter list.
                                    recyclerView.scrollToPosition(0);
                                }
                            }
                        }
                    } else {
                        TextView flexibleTextView10 = caloriesOverviewFragmentBinding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView10, "it.ftvToday");
                        flexibleTextView10.setSelected(true);
                        TextView flexibleTextView11 = caloriesOverviewFragmentBinding.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView11, "it.ftvToday");
                        TextView flexibleTextView12 = caloriesOverviewFragmentBinding.ftv7Days;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView12, "it.ftv7Days");
                        flexibleTextView11.setPaintFlags(flexibleTextView12.getPaintFlags() | 8 | 1);
                        FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> fragmentLifecycleHolder2 = this.binding;
                        if (fragmentLifecycleHolder2 != null) {
                            CaloriesOverviewFragmentBinding value2 = fragmentLifecycleHolder2.getValue();
                            if (value2 != null) {
                                RecyclerView recyclerView2 = value2.rvCalories;
                                if (recyclerView2 != null) {
                                    recyclerView2.scrollToPosition(0);
                                }
                            }
                        }
                    }
                } else {
                    TextView flexibleTextView13 = caloriesOverviewFragmentBinding.ftv7Days;
                    Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView13, "it.ftv7Days");
                    flexibleTextView13.setSelected(true);
                    TextView flexibleTextView14 = caloriesOverviewFragmentBinding.ftv7Days;
                    Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView14, "it.ftv7Days");
                    TextView flexibleTextView15 = caloriesOverviewFragmentBinding.ftv7Days;
                    Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView15, "it.ftv7Days");
                    // The seven days label gets the same combined flags: its own reset value 0
                    // with underline and anti-alias, which is 9.
                    flexibleTextView14.setPaintFlags(flexibleTextView15.getPaintFlags() | 8 | 1);
                    FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> fragmentLifecycleHolder3 = this.binding;
                    if (fragmentLifecycleHolder3 != null) {
                        CaloriesOverviewFragmentBinding value3 = fragmentLifecycleHolder3.getValue();
                        if (value3 != null) {
                            RecyclerView recyclerView3 = value3.rvCalories;
                            if (recyclerView3 != null) {
                                // Page 1 is the week fragment.
                                recyclerView3.scrollToPosition(1);
                            }
                        }
                    }
                }
            } else {
                TextView flexibleTextView16 = caloriesOverviewFragmentBinding.ftvMonth;
                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView16, "it.ftvMonth");
                flexibleTextView16.setSelected(true);
                TextView flexibleTextView17 = caloriesOverviewFragmentBinding.ftvMonth;
                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView17, "it.ftvMonth");
                TextView flexibleTextView18 = caloriesOverviewFragmentBinding.ftv7Days;
                Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView18, "it.ftv7Days");
                // The month label also reads ftv7Days's flags, which are 0 after the reset, so it
                // ends up with 9 like the other cases.
                flexibleTextView17.setPaintFlags(flexibleTextView18.getPaintFlags() | 8 | 1);
                FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> fragmentLifecycleHolder4 = this.binding;
                if (fragmentLifecycleHolder4 != null) {
                    CaloriesOverviewFragmentBinding value4 = fragmentLifecycleHolder4.getValue();
                    if (value4 != null) {
                        RecyclerView recyclerView4 = value4.rvCalories;
                        if (recyclerView4 != null) {
                            // Page 2 is the month fragment, last in the adapter list.
                            recyclerView4.scrollToPosition(2);
                        }
                    }
                }
            }
            // Recolours the labels for the new selection only once applyTheme has stored both
            // colours. Before that, the labels keep whatever text colour they already had.
            if (!TextUtils.isEmpty(this.inactiveColor) && !TextUtils.isEmpty(this.selectedColor)) {
                FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> fragmentLifecycleHolder5 = this.binding;
                if (fragmentLifecycleHolder5 != null) {
                    CaloriesOverviewFragmentBinding value5 = fragmentLifecycleHolder5.getValue();
                    if (value5 != null) {
                        TextView flexibleTextView19 = value5.ftvToday;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView19, "it.ftvToday");
                        if (flexibleTextView19.isSelected()) {
                            value5.ftvToday.setTextColor(Color.parseColor(this.selectedColor));
                        } else {
                            value5.ftvToday.setTextColor(Color.parseColor(this.inactiveColor));
                        }
                        TextView flexibleTextView20 = value5.ftv7Days;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView20, "it.ftv7Days");
                        if (flexibleTextView20.isSelected()) {
                            value5.ftv7Days.setTextColor(Color.parseColor(this.selectedColor));
                        } else {
                            value5.ftv7Days.setTextColor(Color.parseColor(this.inactiveColor));
                        }
                        TextView flexibleTextView21 = value5.ftvMonth;
                        Intrinsics.checkExpressionValueIsNotNull((Object) flexibleTextView21, "it.ftvMonth");
                        if (flexibleTextView21.isSelected()) {
                            value5.ftvMonth.setTextColor(Color.parseColor(this.selectedColor));
                        } else {
                            value5.ftvMonth.setTextColor(Color.parseColor(this.inactiveColor));
                        }
                    }
                }
            }
        }
    }

    public final void initUI(CaloriesOverviewFragmentBinding binding) {
        FLogger.INSTANCE.getLocal().d("CaloriesOverviewFragment", "initUI");
        // Tag lookups reuse page fragments that the child fragment manager already holds, such as
        // after recreation. New instances are built only for tags that return nothing.
        this.mCaloriesOverviewDayFragment = (CaloriesOverviewDayFragment) getChildFragmentManager().findFragmentByTag("CaloriesOverviewDayFragment");
        this.mCaloriesOverviewWeekFragment = (CaloriesOverviewWeekFragment) getChildFragmentManager().findFragmentByTag("CaloriesOverviewWeekFragment");
        this.mCaloriesOverviewMonthFragment = (CaloriesOverviewMonthFragment) getChildFragmentManager().findFragmentByTag("CaloriesOverviewMonthFragment");
        // Each field is replaced only when its lookup found nothing, so existing page instances
        // are never swapped out.
        if (this.mCaloriesOverviewDayFragment == null) {
            this.mCaloriesOverviewDayFragment = new CaloriesOverviewDayFragment();
        }
        if (this.mCaloriesOverviewWeekFragment == null) {
            this.mCaloriesOverviewWeekFragment = new CaloriesOverviewWeekFragment();
        }
        if (this.mCaloriesOverviewMonthFragment == null) {
            this.mCaloriesOverviewMonthFragment = new CaloriesOverviewMonthFragment();
        }
        // List order fixes the page positions: day at 0, week at 1 and month at 2, matching the
        // scrollToPosition targets in highlightTab.
        ArrayList<Fragment> arrayList = new ArrayList<>();
        CaloriesOverviewDayFragment caloriesOverviewDayFragment = this.mCaloriesOverviewDayFragment;
        if (caloriesOverviewDayFragment != null) {
            arrayList.add(caloriesOverviewDayFragment);
            CaloriesOverviewWeekFragment caloriesOverviewWeekFragment = this.mCaloriesOverviewWeekFragment;
            if (caloriesOverviewWeekFragment != null) {
                arrayList.add(caloriesOverviewWeekFragment);
                CaloriesOverviewMonthFragment caloriesOverviewMonthFragment = this.mCaloriesOverviewMonthFragment;
                if (caloriesOverviewMonthFragment != null) {
                    arrayList.add(caloriesOverviewMonthFragment);
                    RecyclerView recyclerView = binding.rvCalories;
                    Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "it");
                    // The adapter receives the child fragment manager and the three-page list.
                    recyclerView.setAdapter(new DashboardPagerAdapter(getChildFragmentManager(), arrayList));
                    // The view cache size equals the page count, 3, so up to every page's view can
                    // stay cached when another page is shown.
                    recyclerView.setItemViewCacheSize(arrayList.size());
                    // Orientation 0 is horizontal. This layout manager refuses touch scrolling, so
                    // pages change only through scrollToPosition calls from highlightTab.
                    recyclerView.setLayoutManager(new CaloriesOverviewPagerLayoutManager(getContext(), 0, false, this, arrayList));
                    // The snap helper lines the list up on a whole page whenever it settles.
                    new PagerSnapHelper().attachToRecyclerView(recyclerView);
                    // Marks the labels for the restored or default tab. On a first creation
                    // this.binding is still null here, so no pager scroll happens yet.
                    highlightTab(this.currentTab, binding);
                    ApplicationComponent appComponent = PortfolioApp.Companion.getInstance().getAppComponent();
                    CaloriesOverviewDayFragment caloriesOverviewDayFragment2 = this.mCaloriesOverviewDayFragment;
                    if (caloriesOverviewDayFragment2 != null) {
                        CaloriesOverviewWeekFragment caloriesOverviewWeekFragment2 = this.mCaloriesOverviewWeekFragment;
                        if (caloriesOverviewWeekFragment2 != null) {
                            CaloriesOverviewMonthFragment caloriesOverviewMonthFragment2 = this.mCaloriesOverviewMonthFragment;
                            if (caloriesOverviewMonthFragment2 != null) {
                                // The page fragments are passed into the injection through
                                // CaloriesOverviewModule, and the resulting component injects this
                                // fragment.
                                appComponent.plus(new CaloriesOverviewModule(caloriesOverviewDayFragment2, caloriesOverviewWeekFragment2, caloriesOverviewMonthFragment2)).inject(this);
                                ((TextView) binding.ftvToday).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> holder = CaloriesOverviewFragment.this.binding;
                                        // When no holder is set this passes null, so highlightTab
                                        // then changes only currentTab.
                                        CaloriesOverviewFragmentBinding value = holder != null ? holder.getValue() : null;
                                        CaloriesOverviewFragment.this.highlightTab(7, value);
                                    }
                                });
                                ((TextView) binding.ftv7Days).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> holder = CaloriesOverviewFragment.this.binding;
                                        CaloriesOverviewFragmentBinding value = holder != null ? holder.getValue() : null;
                                        CaloriesOverviewFragment.this.highlightTab(4, value);
                                    }
                                });
                                ((TextView) binding.ftvMonth).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        FragmentLifecycleHolder<CaloriesOverviewFragmentBinding> holder = CaloriesOverviewFragment.this.binding;
                                        CaloriesOverviewFragmentBinding value = holder != null ? holder.getValue() : null;
                                        CaloriesOverviewFragment.this.highlightTab(2, value);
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
    public void clearViewCache() {
        // Does nothing when the cache map was never created.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the marker parameter is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
