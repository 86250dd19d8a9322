/*
 * Onboarding screen where the user picks height and weight on two ruler pickers, each with a
 * metric/imperial tab row, and then continues, goes next or skips. onCreateView inflates the
 * binding and onViewCreated wires the rulers, tabs and buttons. Ruler listeners turn the picked
 * position into a whole centimetre or gram value before calling the presenter, and the presenter
 * calls back showDistanceUnit and showWeightUnit to redraw a ruler in a unit. setPresenter must
 * run before the fragment resumes, because onResume and onPause start and stop the presenter and
 * every listener reaches it through getPresenter.
 */
package com.solrerio;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.ProfileFormatter;
import com.portfolio.platform.enums.Unit;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity;
import com.portfolio.platform.view.ruler.RulerValuePicker;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingHeightWeightFragment extends BaseFragment implements UnitSettingView {
    /**
     * Set once in the static block from the class's simple name; used both as the log tag and as
     * the screen name.
     */
    public static final String TAG;
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until onCreateView runs; each method that reads it throws
     * UninitializedPropertyAccessException in that case, and a null get() makes most of them
     * return without touching any view.
     */
    public AutoClearedValue<OnboardingHeightWeightBinding> mBinding;
    /**
     * Set only through setPresenter; read directly or through getPresenter, and both paths throw
     * rather than hand out null.
     */
    public HeightWeightPresenter mPresenter;
    /**
     * Emptied by clearViewCache when the view is destroyed; a null map is tolerated.
     */
    public HashMap viewCache;

    /**
     * Sends the height ruler's position to the presenter in centimetres, reading the ruler's unit
     * on every change, so a unit switch needs no new listener.
     */
    public static final class HeightPickerListener implements SettingsListener {
        public final OnboardingHeightWeightBinding binding;
        public final OnboardingHeightWeightFragment fragment;

        public HeightPickerListener(OnboardingHeightWeightBinding onboardingHeightWeightBinding, OnboardingHeightWeightFragment onboardingHeightWeightFragment) {
            this.binding = onboardingHeightWeightBinding;
            this.fragment = onboardingHeightWeightFragment;
        }

        @Override
        public void onCount(int i) {
        }

        @Override
        public void onProgress(int i) {
            // In metric the ruler position already is the height in centimetres, matching the
            // range showDistanceUnit sets, so it passes through unchanged.
            if (this.binding.rulerPickerHeight.getUnit() == Unit.METRIC) {
                OnboardingHeightWeightFragment.getPresenter(this.fragment).onHeightChanged(i);
                return;
            }
            // The imperial ruler counts inches
            int feet = i / 12;
            OnboardingHeightWeightFragment.getPresenter(this.fragment).onHeightChanged(Math.round(UnitConverter.feetInchesToCm(feet, ((float) i) % 12.0f)));
        }

        /**
         * Passes the negation to setSubTabsEnabled, so the unit tabs receive false while the ruler
         * reports active and true once it stops.
         */
        @Override
        public void onToggle(boolean isActive) {
            TabLayout tabLayout = this.binding.tlHeightUnit;
            Intrinsics.checkExpressionValueIsNotNull((Object) tabLayout, "it.tlHeightUnit");
            ViewExtensionsKt.setSubTabsEnabled(tabLayout, !isActive);
        }
    }

    /**
     * Sends the weight ruler's position to the presenter as a whole number on the gram scale that
     * showWeightUnit divides back down.
     */
    public static final class WeightPickerListener implements SettingsListener {
        public final OnboardingHeightWeightBinding binding;
        public final OnboardingHeightWeightFragment fragment;

        public WeightPickerListener(OnboardingHeightWeightBinding onboardingHeightWeightBinding, OnboardingHeightWeightFragment onboardingHeightWeightFragment) {
            this.binding = onboardingHeightWeightBinding;
            this.fragment = onboardingHeightWeightFragment;
        }

        @Override
        public void onCount(int i) {
        }

        @Override
        public void onProgress(int i) {
            // The ruler holds tenths of the shown unit
            if (this.binding.rulerPickerWeight.getUnit() == Unit.METRIC) {
                // Metric: 725 means 72.5 kg, and 72.5 × 1000 rounds to 72500, the value
                // showWeightUnit divides by 1000 on the way back.
                OnboardingHeightWeightFragment.getPresenter(this.fragment).onWeightChanged(Math.round(((float) i) / 10.0f * 1000.0f));
                return;
            }
            // Imperial: 1543 becomes 154.3 pounds before poundsToGrams, and the rounded result
            // goes to the presenter.
            OnboardingHeightWeightFragment.getPresenter(this.fragment).onWeightChanged(Math.round(UnitConverter.poundsToGrams(((float) i) / 10.0f)));
        }

        @Override
        public void onToggle(boolean isActive) {
            TabLayout tabLayout = this.binding.tlWeightUnit;
            Intrinsics.checkExpressionValueIsNotNull((Object) tabLayout, "it.tlWeightUnit");
            ViewExtensionsKt.setSubTabsEnabled(tabLayout, !isActive);
        }
    }

    static {
        // Checked for null so TAG can never be null; a null here would throw NullPointerException
        // while the class initialises.
        String simpleName = OnboardingHeightWeightFragment.class.getSimpleName();
        if (simpleName == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "OnboardingHeightWeightFr\u2026::class.java.simpleName!!");
        TAG = simpleName;
    }

    /**
     * Static accessor the nested listeners use to reach the presenter; throws
     * UninitializedPropertyAccessException if setPresenter was never called.
     */
    public static final HeightWeightPresenter getPresenter(OnboardingHeightWeightFragment onboardingHeightWeightFragment) {
        HeightWeightPresenter heightWeightPresenter = onboardingHeightWeightFragment.mPresenter;
        if (heightWeightPresenter != null) {
            return heightWeightPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    public static final String getTagValue() {
        return TAG;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public String getScreenName() {
        return TAG;
    }

    /**
     * The screen as a whole is never skippable; the skip button instead completes onboarding with
     * false.
     */
    public boolean isSkippable() {
        return false;
    }

    /**
     * Starts the pairing instructions activity with true and false, then finishes the host
     * activity; nothing happens when the fragment has no activity. The continue button calls this.
     */
    @Override
    public void hideLoading() {
        Activity activity = getActivity();
        if (activity != null) {
            PairingInstructionsActivity.Companion companion = PairingInstructionsActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "it");
            PairingInstructionsActivity.Companion.start$default(companion, activity, true, false, 4, null);
            activity.finish();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflates through data binding with attachToParent false, since the returned root is
        // attached by the fragment host; the binding is wrapped in an AutoClearedValue tied to
        // this fragment.
        this.mBinding = new AutoClearedValue<>(this, (OnboardingHeightWeightBinding) DataBindingUtil.inflate(layoutInflater, 2131558565, viewGroup, false, getBindingComponent()));
        AutoClearedValue<OnboardingHeightWeightBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            OnboardingHeightWeightBinding onboardingHeightWeightBinding = autoClearedValue.get();
            if (onboardingHeightWeightBinding != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) onboardingHeightWeightBinding, "mBinding.get()!!");
                return onboardingHeightWeightBinding.getRoot();
            }
            // A binding that reads back as null right after inflation throws NullPointerException
            // instead of returning a null view.
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Stops the presenter on every pause and restarts it in onResume, so the presenter runs
        // only while the fragment is resumed; both need setPresenter first.
        HeightWeightPresenter heightWeightPresenter = this.mPresenter;
        if (heightWeightPresenter != null) {
            heightWeightPresenter.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        HeightWeightPresenter heightWeightPresenter = this.mPresenter;
        if (heightWeightPresenter != null) {
            heightWeightPresenter.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        AutoClearedValue<OnboardingHeightWeightBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            OnboardingHeightWeightBinding onboardingHeightWeightBinding = autoClearedValue.get();
            if (onboardingHeightWeightBinding != null) {
                // Each ruler gets its own listener holding this binding and fragment, so callbacks
                // act on the views created here.
                onboardingHeightWeightBinding.rulerPickerHeight.setValuePickerListener(new HeightPickerListener(onboardingHeightWeightBinding, this));
                onboardingHeightWeightBinding.tlHeightUnit.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        Intrinsics.checkParameterIsNotNull(tab, "tab");
                    }

                    // When tab.getText() equals string resource 2131821156, height switches to IMPERIAL.
                    // Any other tab switches it to METRIC.
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        Object obj;
                        Intrinsics.checkParameterIsNotNull(tab, "tab");
                        // The unit is chosen by matching the tab's shown text, not its position,
                        // and the string is fetched from the application instance on each
                        // selection.
                        if (Intrinsics.areEqual((Object) tab.getText(), (Object) ((Application) PortfolioApp.Companion.getInstance()).getString(2131821156))) {
                            obj = Unit.IMPERIAL;
                        } else {
                            obj = Unit.METRIC;
                        }
                        OnboardingHeightWeightFragment.getPresenter(OnboardingHeightWeightFragment.this).onUnitHeightChanged((Unit) obj);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        Intrinsics.checkParameterIsNotNull(tab, "tab");
                    }
                });
                onboardingHeightWeightBinding.rulerPickerWeight.setValuePickerListener(new WeightPickerListener(onboardingHeightWeightBinding, this));
                onboardingHeightWeightBinding.tlWeightUnit.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        Intrinsics.checkParameterIsNotNull(tab, "tab");
                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        Object obj;
                        Intrinsics.checkParameterIsNotNull(tab, "tab");
                        // Same rule as the height tabs with its own string resource: a match means
                        // IMPERIAL, anything else METRIC, and the result goes to
                        // onUnitWeightChanged.
                        if (Intrinsics.areEqual((Object) tab.getText(), (Object) ((Application) PortfolioApp.Companion.getInstance()).getString(2131821158))) {
                            obj = Unit.IMPERIAL;
                        } else {
                            obj = Unit.METRIC;
                        }
                        OnboardingHeightWeightFragment.getPresenter(OnboardingHeightWeightFragment.this).onUnitWeightChanged((Unit) obj);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        Intrinsics.checkParameterIsNotNull(tab, "tab");
                    }
                });
                // Continue leaves for pairing through hideLoading, while next and skip ask the
                // presenter to complete onboarding with true and false.
                onboardingHeightWeightBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OnboardingHeightWeightFragment.this.hideLoading();
                    }
                });
                onboardingHeightWeightBinding.btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OnboardingHeightWeightFragment.getPresenter(OnboardingHeightWeightFragment.this).completeOnboarding(true);
                    }
                });
                onboardingHeightWeightBinding.btnSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OnboardingHeightWeightFragment.getPresenter(OnboardingHeightWeightFragment.this).completeOnboarding(false);
                    }
                });
                return;
            }
            // With a cleared binding no listeners are installed and the method returns quietly.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void setPresenter(HeightWeightPresenter heightWeightPresenter) {
        Intrinsics.checkParameterIsNotNull(heightWeightPresenter, "presenter");
        this.mPresenter = heightWeightPresenter;
    }

    /**
     * Redraws the height ruler from a height in centimetres; a unit other than METRIC or IMPERIAL
     * matches neither branch and changes nothing.
     */
    @Override
    public void showDistanceUnit(int i, Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        if (unit == Unit.METRIC) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String str = TAG;
            local.d(str, "updateData height=" + i + " metric");
            AutoClearedValue<OnboardingHeightWeightBinding> autoClearedValue = this.mBinding;
            if (autoClearedValue != null) {
                OnboardingHeightWeightBinding onboardingHeightWeightBinding = autoClearedValue.get();
                if (onboardingHeightWeightBinding != null) {
                    // Tab 0 is the metric tab and tab 1 the imperial one; select() can fire the
                    // tab listener from onViewCreated, which reports the unit back to the
                    // presenter.
                    TabLayout.Tab tab = onboardingHeightWeightBinding.tlHeightUnit.getTabAt(0);
                    if (tab != null) {
                        tab.select();
                    }
                    // The unit is set before the range, so the ruler and its listener already read
                    // METRIC; the centimetre value is passed as is, with 100 and 251 as the range
                    // bounds.
                    onboardingHeightWeightBinding.rulerPickerHeight.setUnit(Unit.METRIC);
                    onboardingHeightWeightBinding.rulerPickerHeight.setFormatter(new ProfileFormatter(-1));
                    onboardingHeightWeightBinding.rulerPickerHeight.setRangeAndValue(100, 251, i);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (unit == Unit.IMPERIAL) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String str = TAG;
            local.d(str, "updateData height=" + i + " imperial");
            AutoClearedValue<OnboardingHeightWeightBinding> autoClearedValue = this.mBinding;
            if (autoClearedValue != null) {
                OnboardingHeightWeightBinding onboardingHeightWeightBinding = autoClearedValue.get();
                if (onboardingHeightWeightBinding != null) {
                    TabLayout.Tab tab = onboardingHeightWeightBinding.tlHeightUnit.getTabAt(1);
                    if (tab != null) {
                        tab.select();
                    }
                    // Converts centimetres to a feet/inches pair and adds feetToInches(feet) to
                    // the inches, giving the total inch count that HeightPickerListener later
                    // splits again by 12; the range bounds are 40 and 99.
                    Pair currentHeightInFeetAndInches = UnitConverter.cmToFeetAndInches(i);
                    onboardingHeightWeightBinding.rulerPickerHeight.setUnit(Unit.IMPERIAL);
                    onboardingHeightWeightBinding.rulerPickerHeight.setFormatter(new ProfileFormatter(3));
                    RulerValuePicker rulerValuePicker = onboardingHeightWeightBinding.rulerPickerHeight;
                    Object first = currentHeightInFeetAndInches.getFirst();
                    Intrinsics.checkExpressionValueIsNotNull(first, "currentHeightInFeetAndInches.first");
                    int inches = UnitConverter.feetToInches(((Number) first).intValue());
                    Object second = currentHeightInFeetAndInches.getSecond();
                    Intrinsics.checkExpressionValueIsNotNull(second, "currentHeightInFeetAndInches.second");
                    rulerValuePicker.setRangeAndValue(40, 99, inches + ((Number) second).intValue());
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Animates the dash bar with 500L when both the binding and its dash bar exist; otherwise
     * nothing happens.
     */
    @Override
    public void showLoading() {
        DashBar dashBar;
        AutoClearedValue<OnboardingHeightWeightBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            OnboardingHeightWeightBinding onboardingHeightWeightBinding = autoClearedValue.get();
            if (!(onboardingHeightWeightBinding == null || (dashBar = onboardingHeightWeightBinding.dashBar) == null)) {
                DashBarAnimator.Companion companion = DashBarAnimator.Companion;
                Intrinsics.checkExpressionValueIsNotNull((Object) dashBar, "this");
                companion.animateDefault(dashBar, 500L);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Redraws the weight ruler from a weight in grams; other units match neither branch. Both
     * branches store ruler values in tenths of the shown unit.
     */
    @Override
    public void showWeightUnit(int i, Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        if (unit == Unit.METRIC) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String str = TAG;
            local.d(str, "updateData weight=" + i + " metric");
            AutoClearedValue<OnboardingHeightWeightBinding> autoClearedValue = this.mBinding;
            if (autoClearedValue != null) {
                OnboardingHeightWeightBinding onboardingHeightWeightBinding = autoClearedValue.get();
                if (onboardingHeightWeightBinding != null) {
                    TabLayout.Tab tab = onboardingHeightWeightBinding.tlWeightUnit.getTabAt(0);
                    if (tab != null) {
                        tab.select();
                    }
                    // 72500 grams gives 72.5 kg, stored as 725 on a ruler bounded by 350 and 2001.
                    float kilograms = ((float) i) / 1000.0f;
                    onboardingHeightWeightBinding.rulerPickerWeight.setUnit(Unit.METRIC);
                    onboardingHeightWeightBinding.rulerPickerWeight.setFormatter(new ProfileFormatter(4));
                    onboardingHeightWeightBinding.rulerPickerWeight.setRangeAndValue(350, 2001, Math.round(kilograms * 10.0f));
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (unit == Unit.IMPERIAL) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String str = TAG;
            local.d(str, "updateData weight=" + i + " imperial");
            AutoClearedValue<OnboardingHeightWeightBinding> autoClearedValue = this.mBinding;
            if (autoClearedValue != null) {
                OnboardingHeightWeightBinding onboardingHeightWeightBinding = autoClearedValue.get();
                if (onboardingHeightWeightBinding != null) {
                    TabLayout.Tab tab = onboardingHeightWeightBinding.tlWeightUnit.getTabAt(1);
                    if (tab != null) {
                        tab.select();
                    }
                    // The pound value is stored in tenths, so 154.3 pounds becomes 1543, bounded
                    // by 780 and 4401.
                    float pounds = UnitConverter.gramsToPounds(i);
                    onboardingHeightWeightBinding.rulerPickerWeight.setUnit(Unit.IMPERIAL);
                    onboardingHeightWeightBinding.rulerPickerWeight.setFormatter(new ProfileFormatter(4));
                    onboardingHeightWeightBinding.rulerPickerWeight.setRangeAndValue(780, 4401, Math.round(pounds * 10.0f));
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Gives callers the tag and a new fragment; the marker constructor only forwards to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getTAG() {
            return OnboardingHeightWeightFragment.getTagValue();
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with no arguments; setPresenter must still be called before it
         * resumes.
         */
        public final OnboardingHeightWeightFragment newInstance() {
            return new OnboardingHeightWeightFragment();
        }
    }
}
