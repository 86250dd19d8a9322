/*
 * Shows activity for today, the last seven days and the month as three pages of a horizontal
 * RecyclerView that can't be swiped, so only the three tab labels change the page. onCreateView
 * inflates the binding, restores the tab code from saved state and calls initUI, which reuses or
 * creates the three child fragments, sets up the pager, runs the injection that fills the
 * presenters, and wires the tab clicks. highlightTab marks one label as selected and underlined;
 * once the binding holder exists, it also scrolls to that page and recolours the labels.
 * applyThemeColors picks colours from the theme by device type and needs the presenters injected
 * by initUI, so onCreateView calls it after initUI.
 */
package com.portfolio.platform.uirenew.home.dashboard.activity.overview;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrerio.ActivityOverviewComponentBinder;
import com.solrerio.ActivityOverviewDayFragment;
import com.solrerio.ActivityOverviewMonthFragment;
import com.solrerio.ActivityOverviewWeekFragment;
import com.solrerio.ApplicationComponent;
import com.solrerio.AutoClearedValue;
import com.solrerio.BaseFragment;
import com.solrerio.DashboardPagerAdapter;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.FragmentActivityOverviewBinding;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.core.view.ViewCompat;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.UninitializedPropertyAccessException;

public final class ActivityOverviewFragment extends BaseFragment {

    static {
        // Creates a Companion when the class loads; Companion has only constructors and holds no
        // state.
        new Companion(null);
    }

    /**
     * The three presenters are set by the component injection in initUI; applyThemeColors throws
     * UninitializedPropertyAccessException if dayPresenter is still null when it runs.
     */
    @Inject
    public ActivityOverviewDayPresenter dayPresenter;
    @Inject
    public ActivityOverviewWeekPresenter weekPresenter;
    @Inject
    public ActivityOverviewMonthPresenter monthPresenter;
    /**
     * Assigned in onCreateView only after initUI returns, so it is still null during initUI on
     * first creation; highlightTab scrolls the pager and recolours labels only through this
     * holder, never through its parameter.
     */
    public AutoClearedValue<FragmentActivityOverviewBinding> binding;
    /**
     * The three page fragments in pager order: day, week, month. initUI either finds them by tag
     * in the child fragment manager or creates them.
     */
    public ActivityOverviewDayFragment dayFragment;
    public ActivityOverviewWeekFragment weekFragment;
    public ActivityOverviewMonthFragment monthFragment;
    /**
     * Selected tab code: 7 is today (page 0), 4 is seven days (page 1), 2 is month (page 2); any
     * other value shows today. It is saved and restored under "CURRENT_TAB".
     */
    public int currentTab = 7;
    /**
     * Colour strings for unselected and selected labels, set by applyThemeColors and parsed with
     * Color.parseColor; labels are recoloured only when both are non-empty.
     */
    public String inactiveTabColor;
    public String activeTabColor;
    public HashMap viewCache;

    /**
     * Static accessors the anonymous click listeners in initUI use to read the binding holder and
     * call highlightTab.
     */
    public static final AutoClearedValue getBinding(ActivityOverviewFragment activityOverviewFragment) {
        return activityOverviewFragment.binding;
    }

    public static final void selectTab(ActivityOverviewFragment activityOverviewFragment, int i, FragmentActivityOverviewBinding fragmentActivityOverviewBinding) {
        activityOverviewFragment.highlightTab(i, fragmentActivityOverviewBinding);
    }

    @Override
    public void clearViewCache() {
        // Does nothing if the map was never created; onDestroyView calls this after the base
        // teardown.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Highlights the selected tab and scrolls the pager to its page
     */
    public final void highlightTab(int i, FragmentActivityOverviewBinding fragmentActivityOverviewBinding) {
        // With a null binding the whole call does nothing, and currentTab keeps its old value too.
        if (fragmentActivityOverviewBinding != null) {
            this.currentTab = i;
            // Every label is first deselected and its paint flags reset to 0, so exactly one label
            // ends up marked no matter which was marked before.
            TextView textView = fragmentActivityOverviewBinding.ftvToday;
            textView.setSelected(false);
            TextView textView2 = fragmentActivityOverviewBinding.ftv7Days;
            textView2.setSelected(false);
            TextView textView3 = fragmentActivityOverviewBinding.ftvMonth;
            textView3.setSelected(false);
            TextView textView4 = fragmentActivityOverviewBinding.ftvToday;
            textView4.setPaintFlags(0);
            TextView textView5 = fragmentActivityOverviewBinding.ftv7Days;
            textView5.setPaintFlags(0);
            TextView textView6 = fragmentActivityOverviewBinding.ftvMonth;
            textView6.setPaintFlags(0);
            // Code 2 selects the month label and shows pager position 2.
            if (i == 2) {
                TextView textView7 = fragmentActivityOverviewBinding.ftvMonth;
                textView7.setSelected(true);
                TextView textView8 = fragmentActivityOverviewBinding.ftvMonth;
                TextView textView9 = fragmentActivityOverviewBinding.ftv7Days;
                // The flags are read from ftv7Days, which was reset to 0 a few lines above, so the
                // label gets 0 | 8 | 1 = 9: the Paint underline and anti-alias flags. Every branch
                // comes out the same way.
                textView8.setPaintFlags(textView9.getPaintFlags() | 8 | 1);
                // The scroll goes through the holder field, so it is skipped while the holder or
                // its value is null, as during initUI on first creation.
                AutoClearedValue<FragmentActivityOverviewBinding> bindingHolder = this.binding;
                if (bindingHolder != null) {
                    FragmentActivityOverviewBinding currentBinding = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                    if (currentBinding != null) {
                        RecyclerView recyclerView = currentBinding.rvTabs;
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(2);
                        }
                    }
                }
            } else if (i == 4) {
                TextView textView10 = fragmentActivityOverviewBinding.ftv7Days;
                textView10.setSelected(true);
                TextView textView11 = fragmentActivityOverviewBinding.ftv7Days;
                TextView textView12 = fragmentActivityOverviewBinding.ftv7Days;
                // The source label here is the same one, also just reset to 0, so its flags again
                // become 9.
                textView11.setPaintFlags(textView12.getPaintFlags() | 8 | 1);
                AutoClearedValue<FragmentActivityOverviewBinding> bindingHolder = this.binding;
                if (bindingHolder != null) {
                    FragmentActivityOverviewBinding currentBinding = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                    if (currentBinding != null) {
                        RecyclerView recyclerView2 = currentBinding.rvTabs;
                        if (recyclerView2 != null) {
                            recyclerView2.scrollToPosition(1);
                        }
                    }
                }
            } else if (i != 7) {
                // Any other value falls back to the "today" tab
                TextView textView13 = fragmentActivityOverviewBinding.ftvToday;
                textView13.setSelected(true);
                TextView textView14 = fragmentActivityOverviewBinding.ftvToday;
                TextView textView15 = fragmentActivityOverviewBinding.ftv7Days;
                textView14.setPaintFlags(textView15.getPaintFlags() | 8 | 1);
                AutoClearedValue<FragmentActivityOverviewBinding> bindingHolder = this.binding;
                if (bindingHolder != null) {
                    FragmentActivityOverviewBinding currentBinding = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                    if (currentBinding != null) {
                        RecyclerView recyclerView3 = currentBinding.rvTabs;
                        if (recyclerView3 != null) {
                            recyclerView3.scrollToPosition(0);
                        }
                    }
                }
            } else {
                // Code 7, the default, selects today and position 0.
                TextView textView16 = fragmentActivityOverviewBinding.ftvToday;
                textView16.setSelected(true);
                TextView textView17 = fragmentActivityOverviewBinding.ftvToday;
                TextView textView18 = fragmentActivityOverviewBinding.ftv7Days;
                textView17.setPaintFlags(textView18.getPaintFlags() | 8 | 1);
                AutoClearedValue<FragmentActivityOverviewBinding> bindingHolder = this.binding;
                if (bindingHolder != null) {
                    FragmentActivityOverviewBinding currentBinding = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                    if (currentBinding != null) {
                        RecyclerView recyclerView4 = currentBinding.rvTabs;
                        if (recyclerView4 != null) {
                            recyclerView4.scrollToPosition(0);
                        }
                    }
                }
            }
            // On first creation this is skipped, because highlightTab runs before applyThemeColors
            // has set the colours, and applyThemeColors then colours the labels itself; after
            // that, each click recolours the labels here.
            if (!TextUtils.isEmpty(this.inactiveTabColor) && !TextUtils.isEmpty(this.activeTabColor)) {
                AutoClearedValue<FragmentActivityOverviewBinding> bindingHolder = this.binding;
                if (bindingHolder != null) {
                    FragmentActivityOverviewBinding fragmentActivityOverviewBinding2 = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                    if (fragmentActivityOverviewBinding2 != null) {
                        TextView textView19 = fragmentActivityOverviewBinding2.ftvToday;
                        // The selected label gets the active colour and the other two the inactive
                        // one, based on the selection made just above.
                        if (textView19.isSelected()) {
                            ((TextView) fragmentActivityOverviewBinding2.ftvToday).setTextColor(Color.parseColor(this.activeTabColor));
                        } else {
                            ((TextView) fragmentActivityOverviewBinding2.ftvToday).setTextColor(Color.parseColor(this.inactiveTabColor));
                        }
                        TextView textView20 = fragmentActivityOverviewBinding2.ftv7Days;
                        if (textView20.isSelected()) {
                            ((TextView) fragmentActivityOverviewBinding2.ftv7Days).setTextColor(Color.parseColor(this.activeTabColor));
                        } else {
                            ((TextView) fragmentActivityOverviewBinding2.ftv7Days).setTextColor(Color.parseColor(this.inactiveTabColor));
                        }
                        TextView textView21 = fragmentActivityOverviewBinding2.ftvMonth;
                        if (textView21.isSelected()) {
                            ((TextView) fragmentActivityOverviewBinding2.ftvMonth).setTextColor(Color.parseColor(this.activeTabColor));
                        } else {
                            ((TextView) fragmentActivityOverviewBinding2.ftvMonth).setTextColor(Color.parseColor(this.inactiveTabColor));
                        }
                    }
                }
            }
        }
    }

    /**
     * Init UI for this fragment
     */
    public final void initUI(FragmentActivityOverviewBinding fragmentActivityOverviewBinding) {
        FLogger.INSTANCE.getLocal().d("ActivityOverviewFragment", "initUI");
        // Looking up by tag first reuses child fragments the child fragment manager already holds,
        // so a new instance is created only for a missing one.
        this.dayFragment = (ActivityOverviewDayFragment) getChildFragmentManager().findFragmentByTag("ActivityOverviewDayFragment");
        this.weekFragment = (ActivityOverviewWeekFragment) getChildFragmentManager().findFragmentByTag("ActivityOverviewWeekFragment");
        this.monthFragment = (ActivityOverviewMonthFragment) getChildFragmentManager().findFragmentByTag("ActivityOverviewMonthFragment");
        if (this.dayFragment == null) {
            this.dayFragment = new ActivityOverviewDayFragment();
        }
        if (this.weekFragment == null) {
            this.weekFragment = new ActivityOverviewWeekFragment();
        }
        if (this.monthFragment == null) {
            this.monthFragment = new ActivityOverviewMonthFragment();
        }
        // List order fixes the page positions (day 0, week 1, month 2), which must match the
        // scrollToPosition values in highlightTab.
        ArrayList arrayList = new ArrayList();
        ActivityOverviewDayFragment activityOverviewDayFragment = this.dayFragment;
        if (activityOverviewDayFragment != null) {
            arrayList.add(activityOverviewDayFragment);
            ActivityOverviewWeekFragment activityOverviewWeekFragment = this.weekFragment;
            if (activityOverviewWeekFragment != null) {
                arrayList.add(activityOverviewWeekFragment);
                ActivityOverviewMonthFragment activityOverviewMonthFragment = this.monthFragment;
                if (activityOverviewMonthFragment != null) {
                    arrayList.add(activityOverviewMonthFragment);
                    RecyclerView recyclerView = fragmentActivityOverviewBinding.rvTabs;
                    recyclerView.setAdapter(new DashboardPagerAdapter(getChildFragmentManager(), arrayList));
                    // Lets the RecyclerView keep up to three off-screen page views instead of
                    // recycling them, which covers all three pages.
                    recyclerView.setItemViewCacheSize(3);
                    // Pages change only through the tabs, never by swiping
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
                    // The snap helper keeps pages aligned to whole positions; the actual page
                    // changes come from scrollToPosition in highlightTab.
                    new PagerSnapHelper().attachToRecyclerView(recyclerView);
                    // Marks the current tab now; the pager scroll and label colours are skipped
                    // here on first creation and done later in onCreateView.
                    highlightTab(this.currentTab, fragmentActivityOverviewBinding);
                    // The injection must happen before applyThemeColors in onCreateView, which
                    // reads dayPresenter; the component binder receives the three page fragments.
                    ApplicationComponent appComponent = PortfolioApp.Companion.getInstance().getAppComponent();
                    ActivityOverviewDayFragment activityOverviewDayFragment2 = this.dayFragment;
                    if (activityOverviewDayFragment2 != null) {
                        ActivityOverviewWeekFragment activityOverviewWeekFragment2 = this.weekFragment;
                        if (activityOverviewWeekFragment2 != null) {
                            ActivityOverviewMonthFragment activityOverviewMonthFragment2 = this.monthFragment;
                            if (activityOverviewMonthFragment2 != null) {
                                appComponent.plus(new ActivityOverviewComponentBinder(activityOverviewDayFragment2, activityOverviewWeekFragment2, activityOverviewMonthFragment2)).inject(this);
                                TextView textView = fragmentActivityOverviewBinding.ftvToday;
                                // Each listener reads the binding through the holder when clicked
                                // instead of capturing this method's parameter; if the holder is
                                // null it passes null, and highlightTab then does nothing. Today
                                // sends code 7.
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        FragmentActivityOverviewBinding fragmentActivityOverviewBinding;
                                        ActivityOverviewFragment activityOverviewFragment = ActivityOverviewFragment.this;
                                        AutoClearedValue bindingHolder = getBinding(activityOverviewFragment);
                                        if (bindingHolder != null) {
                                            fragmentActivityOverviewBinding = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                                        } else {
                                            fragmentActivityOverviewBinding = null;
                                        }
                                        selectTab(activityOverviewFragment, 7, fragmentActivityOverviewBinding);
                                    }
                                });
                                TextView textView2 = fragmentActivityOverviewBinding.ftv7Days;
                                // The seven-day label sends code 4.
                                textView2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        FragmentActivityOverviewBinding fragmentActivityOverviewBinding;
                                        ActivityOverviewFragment activityOverviewFragment = ActivityOverviewFragment.this;
                                        AutoClearedValue bindingHolder = getBinding(activityOverviewFragment);
                                        if (bindingHolder != null) {
                                            fragmentActivityOverviewBinding = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                                        } else {
                                            fragmentActivityOverviewBinding = null;
                                        }
                                        selectTab(activityOverviewFragment, 4, fragmentActivityOverviewBinding);
                                    }
                                });
                                TextView textView3 = fragmentActivityOverviewBinding.ftvMonth;
                                // The month label sends code 2.
                                textView3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        FragmentActivityOverviewBinding fragmentActivityOverviewBinding;
                                        ActivityOverviewFragment activityOverviewFragment = ActivityOverviewFragment.this;
                                        AutoClearedValue bindingHolder = getBinding(activityOverviewFragment);
                                        if (bindingHolder != null) {
                                            fragmentActivityOverviewBinding = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                                        } else {
                                            fragmentActivityOverviewBinding = null;
                                        }
                                        selectTab(activityOverviewFragment, 2, fragmentActivityOverviewBinding);
                                    }
                                });
                                // Normal exit; the throws below run only if one of the three
                                // fragment fields is null at its check.
                                return;
                            }
                            throw new NullPointerException();
                        }
                        throw new NullPointerException();
                    }
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    @Override
    public String getFragmentName() {
        return "ActivityOverviewFragment";
    }

    @Override
    public boolean onActivityBackPressed() {
        FLogger.INSTANCE.getLocal().d("ActivityOverviewFragment", "onActivityBackPressed");
        return false;
    }

    public final void applyThemeColors() {
        // Every read of dayPresenter in this method throws UninitializedPropertyAccessException
        // when it is null, so this must run after the injection in initUI. Device type DIANA
        // selects the "diana" style keys; any other type selects the "hybrid" keys.
        ActivityOverviewDayPresenter activityOverviewDayPresenter = this.dayPresenter;
        if (activityOverviewDayPresenter != null) {
            String str;
            String str2;
            String str3;
            if (activityOverviewDayPresenter.getCurrentDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                str = ThemeManager.Companion.getInstance().getStyleValue("dianaStepsTab");
            } else {
                str = ThemeManager.Companion.getInstance().getStyleValue("hybridStepsTab");
            }
            ActivityOverviewDayPresenter activityOverviewDayPresenter2 = this.dayPresenter;
            if (activityOverviewDayPresenter2 != null) {
                if (activityOverviewDayPresenter2.getCurrentDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                    str2 = ThemeManager.Companion.getInstance().getStyleValue("onDianaStepsTab");
                } else {
                    str2 = ThemeManager.Companion.getInstance().getStyleValue("onHybridStepsTab");
                }
                // Only null is screened for these two values, unlike the TextUtils.isEmpty checks
                // further down; with null, the tab strip ends and the title keep their layout
                // colours.
                if (str != null) {
                    AutoClearedValue<FragmentActivityOverviewBinding> bindingHolder = this.binding;
                    if (bindingHolder != null) {
                        FragmentActivityOverviewBinding it = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                        if (it != null) {
                            it.tabBackgroundStart.setBackgroundColor(Color.parseColor(str));
                            it.tabBackgroundEnd.setBackgroundColor(Color.parseColor(str));
                        }
                    }
                }
                if (str2 != null) {
                    AutoClearedValue<FragmentActivityOverviewBinding> bindingHolder = this.binding;
                    if (bindingHolder != null) {
                        FragmentActivityOverviewBinding it = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                        if (it != null) {
                            ((TextView) it.ftvTitle).setTextColor(Color.parseColor(str2));
                        }
                    }
                }
                ActivityOverviewDayPresenter activityOverviewDayPresenter3 = this.dayPresenter;
                if (activityOverviewDayPresenter3 != null) {
                    if (activityOverviewDayPresenter3.getCurrentDeviceType() == FossilDeviceSerialPatternUtil.DEVICE.DIANA) {
                        str3 = ThemeManager.Companion.getInstance().getStyleValue("onDianaInactiveTab");
                    } else {
                        str3 = ThemeManager.Companion.getInstance().getStyleValue("onHybridInactiveTab");
                    }
                    // Stored on the fragment rather than on the view, so later highlightTab calls
                    // from clicks reuse these colours.
                    this.inactiveTabColor = str3;
                    String styleValue = ThemeManager.Companion.getInstance().getStyleValue("surface");
                    // Only the inactive colour depends on device type; the active colour always
                    // comes from "primaryText".
                    this.activeTabColor = ThemeManager.Companion.getInstance().getStyleValue("primaryText");
                    // The surface colour fills the tab container; a null or empty value leaves the
                    // layout's own background.
                    if (!TextUtils.isEmpty(styleValue)) {
                        AutoClearedValue<FragmentActivityOverviewBinding> bindingHolder = this.binding;
                        if (bindingHolder != null) {
                            FragmentActivityOverviewBinding it2 = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                            if (it2 != null) {
                                ((ViewGroup) it2.tabContainer).setBackgroundColor(Color.parseColor(styleValue));
                            }
                        }
                    }
                    // Repeats the recolouring at the end of highlightTab, because on first
                    // creation highlightTab ran before these colours were set.
                    if (!TextUtils.isEmpty(this.inactiveTabColor) && !TextUtils.isEmpty(this.activeTabColor)) {
                        AutoClearedValue<FragmentActivityOverviewBinding> bindingHolder = this.binding;
                        if (bindingHolder != null) {
                            FragmentActivityOverviewBinding it3 = (FragmentActivityOverviewBinding) bindingHolder.getValue();
                            if (it3 != null) {
                                TextView textView = it3.ftvToday;
                                if (textView.isSelected()) {
                                    ((TextView) it3.ftvToday).setTextColor(Color.parseColor(this.activeTabColor));
                                } else {
                                    ((TextView) it3.ftvToday).setTextColor(Color.parseColor(this.inactiveTabColor));
                                }
                                TextView textView2 = it3.ftv7Days;
                                if (textView2.isSelected()) {
                                    ((TextView) it3.ftv7Days).setTextColor(Color.parseColor(this.activeTabColor));
                                } else {
                                    ((TextView) it3.ftv7Days).setTextColor(Color.parseColor(this.inactiveTabColor));
                                }
                                TextView textView3 = it3.ftvMonth;
                                if (textView3.isSelected()) {
                                    ((TextView) it3.ftvMonth).setTextColor(Color.parseColor(this.activeTabColor));
                                } else {
                                    ((TextView) it3.ftvMonth).setTextColor(Color.parseColor(this.inactiveTabColor));
                                }
                            }
                        }
                    }
                } else {
                    throw new UninitializedPropertyAccessException("mActivityOverviewDayPresenter");
                }
            } else {
                throw new UninitializedPropertyAccessException("mActivityOverviewDayPresenter");
            }
        } else {
            throw new UninitializedPropertyAccessException("mActivityOverviewDayPresenter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        FLogger.INSTANCE.getLocal().d("ActivityOverviewFragment", "onCreateView");
        // Inflated with the base fragment's data binding component and not attached to the parent,
        // since the fragment system adds the returned root view itself.
        FragmentActivityOverviewBinding binding = (FragmentActivityOverviewBinding) DataBindingUtil.inflate(layoutInflater, 2131558490, viewGroup, false, ((BaseFragment) this).getDataBindingComponent());
        // Turns off nested scrolling for the pager so it takes no part in a parent's nested
        // scroll.
        ViewCompat.setNestedScrollingEnabled(binding.rvTabs, false);
        if (bundle != null) {
            // Restores the code saved by onSaveInstanceState, or today (7) if none was saved.
            this.currentTab = bundle.getInt("CURRENT_TAB", 7);
        }
        // initUI runs before the holder exists, so its highlightTab call only sets selection and
        // underline.
        initUI(binding);
        this.binding = new AutoClearedValue<>(this, binding);
        // Again now that the holder is set, so a restored tab also scrolls the pager to its page.
        highlightTab(this.currentTab, binding);
        // Runs after the injection in initUI and after the second highlightTab, so the colours
        // follow the final selection.
        applyThemeColors();
        AutoClearedValue<FragmentActivityOverviewBinding> bindingHolder = this.binding;
        if (bindingHolder != null) {
            FragmentActivityOverviewBinding fragmentActivityOverviewBinding = (FragmentActivityOverviewBinding) bindingHolder.getValue();
            if (fragmentActivityOverviewBinding != null) {
                return fragmentActivityOverviewBinding.getRoot();
            }
        }
        // Reached only when the holder has no binding value.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the raw code, including any value other than 2, 4 or 7 that was passed to
        // highlightTab.
        bundle.putInt("CURRENT_TAB", this.currentTab);
    }

    /**
     * Has no members besides its constructors; the marker constructor just calls the no-argument
     * one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
