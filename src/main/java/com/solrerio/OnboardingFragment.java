/*
 * Fragment that shows a data-bound screen with a back button and a dash bar, driven by a
 * BasePairingPresenter supplied through setPresenter. FACTORY.newInstance stores the
 * IS_ONBOARDING_FLOW flag in the arguments; onCreateView inflates and keeps the binding, and
 * onViewCreated wires the back button to step 1 of the presenter and animates the dash bar with
 * that flag. When the fragment leaves, onCreateAnimation supplies an exit animation whose listener
 * starts animations on two text views.
 */
package com.solrerio;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.portfolio.platform.ui.view.DashBar;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFragment extends CachedViewFragment implements OnboardingView {
    public static final FragmentFactory FACTORY = new FragmentFactory(null);
    /**
     * Null until onCreateView runs; onViewCreated reads it to reach the back button and dash bar.
     */
    public AutoClearedValue<DashBoardBinding> binding;
    public BasePairingPresenter presenter;
    public HashMap viewCache4;

    /**
     * If setPresenter has not run, this never returns. It reports the field name through Intrinsics.throwUninitializedPropertyAccessException and
     * then throws.
     */
    public static final BasePairingPresenter getPresenter(OnboardingFragment onboardingFragment) {
        BasePairingPresenter pairingPresenter2 = onboardingFragment.presenter;
        if (pairingPresenter2 != null) {
            return pairingPresenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override // com.solrerio.CachedViewFragment
    public void clearViewCache() {
        HashMap hashMap = this.viewCache4;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setPresenter(BasePairingPresenter pairingPresenter2) {
        Intrinsics.checkParameterIsNotNull(pairingPresenter2, "presenter");
        this.presenter = pairingPresenter2;
    }

    @Override
    public Animation onCreateAnimation(int i, boolean z, int i2) {
        Animation animation = null;
        // z is the enter flag, so only exit transitions get an animation from here; entering
        // returns null.
        if (!z) {
            FragmentActivity activity = getActivity();
            // Without an attached activity nothing is loaded and null is returned.
            Animation loadAnimation = activity != null ? AnimationUtils.loadAnimation(activity, 2130771997) : null;
            if (loadAnimation != null) {
                loadAnimation.setAnimationListener(new OnboardingAnimationListener(activity));
            }
            animation = loadAnimation;
        }
        return animation;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        DashBoardBinding dataBinding = (DashBoardBinding) DataBindingUtil.inflate(layoutInflater, 2131558571, viewGroup, false, getDataBindingComponent());
        // The binding is kept so onViewCreated can reach its views after inflation.
        this.binding = new AutoClearedValue<>(this, dataBinding);
        Intrinsics.checkExpressionValueIsNotNull((Object) dataBinding, "binding");
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        AutoClearedValue<DashBoardBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            DashBoardBinding value = autoClearedValue.getValue();
            if (value != null) {
                ImageView backButton = value.backButton;
                if (backButton != null) {
                    backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            // The presenter is fetched when the click happens, so setPresenter
                            // only has to run before the first click; otherwise getPresenter
                            // throws.
                            OnboardingFragment.getPresenter(OnboardingFragment.this).setStep(1);
                        }
                    });
                }
            }
            // Without arguments the dash bar is left unanimated and the method returns.
            Bundle arguments = getArguments();
            if (arguments != null) {
                boolean z = arguments.getBoolean("IS_ONBOARDING_FLOW");
                AutoClearedValue<DashBoardBinding> autoClearedValue2 = this.binding;
                if (autoClearedValue2 != null) {
                    DashBoardBinding value2 = autoClearedValue2.getValue();
                    if (value2 != null) {
                        DashBar dashBar = value2.dashBar;
                        if (dashBar != null) {
                            DashBarAnimator.Companion companion = DashBarAnimator.Companion;
                            Intrinsics.checkExpressionValueIsNotNull((Object) dashBar, "this");
                            // animateMedium receives the dash bar, the onboarding flag read above
                            // and 500L.
                            companion.animateMedium(dashBar, z, 500L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            return;
        }
        // Reached only if onCreateView did not set binding;
        // throwUninitializedPropertyAccessException throws, so throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public static final class FragmentFactory {
        public FragmentFactory() {
        }

        public FragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final OnboardingFragment newInstance(boolean z) {
            Bundle bundle = new Bundle();
            // onViewCreated reads this flag back; getBoolean would yield false if it were missing.
            bundle.putBoolean("IS_ONBOARDING_FLOW", z);
            OnboardingFragment onboardingFragment = new OnboardingFragment();
            onboardingFragment.setArguments(bundle);
            return onboardingFragment;
        }
    }
}
