/*
 * Shows a Wear OS onboarding screen with continue, skip and back controls and hands its logic to a
 * presenter that must be set with setPresenter before the view lifecycle runs. onCreateView
 * inflates the data binding, onViewCreated wires the buttons and reads the onboarding flag from
 * the arguments, and onResume and onPause start and stop the presenter. The onboarding flag is
 * held in two places: the fragment field read by skip and the dash bar, and the presenter queried
 * by back and pairing navigation.
 */
package com.solrerio;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.pairing.scanning.PairingActivity;
import com.portfolio.platform.view.FlexibleTextView;

import java.util.HashMap;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

public final class WearOsOnboardingFragment extends BaseFragment implements WearOsOnboardingView {
    /**
     * Use newInstance so the onboarding flag arrives through the arguments bundle.
     */
    public static final Companion FACTORY = new Companion(null);
    /**
     * Set in onCreateView; accessors throw if it is still unset and treat a null held binding as
     * no view.
     */
    public AutoClearedValue<WearOsOnboardingBinding> binding;
    /**
     * Copied from the arguments in onViewCreated; it stays false until then, or when there are no
     * arguments.
     */
    public boolean isOnboardingFlow;
    public PairingInstructionsBasePresenter presenter;
    public HashMap viewCache3;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        /**
         * The flag travels in the arguments under "IS_ONBOARDING_FLOW", so it survives fragment
         * re-creation and is read back in onViewCreated.
         */
        public final WearOsOnboardingFragment newInstance(boolean isOnboardingFlow) {
            WearOsOnboardingFragment wearOsOnboardingFragment = new WearOsOnboardingFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_ONBOARDING_FLOW", isOnboardingFlow);
            wearOsOnboardingFragment.setArguments(bundle);
            return wearOsOnboardingFragment;
        }
    }

    public static final boolean access$getIsOnboardingFlow$p(WearOsOnboardingFragment wearOsOnboardingFragment) {
        return wearOsOnboardingFragment.isOnboardingFlow;
    }

    /**
     * Lets the click listeners reach the presenter; throws the Kotlin uninitialized-property error
     * if setPresenter was never called.
     */
    public static final PairingInstructionsBasePresenter access$getMPresenter$p(WearOsOnboardingFragment wearOsOnboardingFragment) {
        PairingInstructionsBasePresenter basePresenter2 = wearOsOnboardingFragment.presenter;
        if (basePresenter2 != null) {
            return basePresenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void clearViewCache() {
        // The map may never have been created, so null is tolerated.
        HashMap hashMap = this.viewCache3;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setPresenter(PairingInstructionsBasePresenter basePresenter2) {
        Intrinsics.checkParameterIsNotNull(basePresenter2, "presenter");
        this.presenter = basePresenter2;
    }

    @Override
    public boolean onActivityBackPressed() {
        // Outside onboarding the back action closes the host activity; inside it nothing happens
        // here. Either way it returns false once a presenter is set.
        PairingInstructionsBasePresenter basePresenter2 = this.presenter;
        if (basePresenter2 != null) {
            if (!basePresenter2.isOnboardingFlow()) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void navigateToPairing() {
        // Does nothing without a host activity; otherwise it starts pairing with the presenter's
        // onboarding flag, not this fragment's field.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PairingActivity.Companion companion = PairingActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "fragmentActivity");
            PairingInstructionsBasePresenter basePresenter2 = this.presenter;
            if (basePresenter2 != null) {
                companion.start(activity, basePresenter2.isOnboardingFlow());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume so the presenter runs only while the fragment is resumed; both throw
        // if no presenter was set.
        PairingInstructionsBasePresenter basePresenter2 = this.presenter;
        if (basePresenter2 != null) {
            basePresenter2.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PairingInstructionsBasePresenter basePresenter2 = this.presenter;
        if (basePresenter2 != null) {
            basePresenter2.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void showDashBar() {
        DashBar dashBar;
        // Before onCreateView the wrapper is unset and this throws; when the wrapper holds no
        // binding or the binding has no dash bar, it quietly does nothing.
        AutoClearedValue<WearOsOnboardingBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            WearOsOnboardingBinding value = autoClearedValue.get();
            if (value != null && (dashBar = value.dashBar) != null) {
                DashBarAnimator.Companion companion = DashBarAnimator.Companion;
                companion.animateLow(dashBar, this.isOnboardingFlow, 500L);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflates with attachToRoot false, since the fragment manager attaches the returned root
        // itself.
        WearOsOnboardingBinding binding = (WearOsOnboardingBinding) DataBindingUtil.inflate(layoutInflater, 2131558570, viewGroup, false, getDataBindingComponent());
        // Wrapping ties the binding to this fragment; every later access goes through get, which
        // may return null.
        this.binding = new AutoClearedValue<>(this, binding);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The label text is resolved through LanguageHelper against the app instance before the
        // binding is touched.
        String wearOsText = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821150);
        AutoClearedValue<WearOsOnboardingBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            WearOsOnboardingBinding value = autoClearedValue.get();
            // A null binding skips all the wiring, but the arguments below are still read.
            if (value != null) {
                ((Button) value.btnContinue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // Continue is handled entirely by the presenter.
                        WearOsOnboardingFragment.access$getMPresenter$p(WearOsOnboardingFragment.this).onContinueClicked();
                    }
                });
                ((Button) value.btnSkip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        FragmentActivity activity = WearOsOnboardingFragment.this.getActivity();
                        if (activity != null) {
                            // Skip in the onboarding flow opens the home screen first; in every
                            // case it then finishes the host activity.
                            if (WearOsOnboardingFragment.access$getIsOnboardingFlow$p(WearOsOnboardingFragment.this)) {
                                HomeActivity.Launcher companion = HomeActivity.Companion;
                                companion.start(activity);
                            }
                            activity.finish();
                        }
                    }
                });
                value.ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // The back icon reuses onActivityBackPressed and ignores its result.
                        WearOsOnboardingFragment.this.onActivityBackPressed();
                    }
                });
                FlexibleTextView flexibleTextView = value.ftvWearOs;
                Intrinsics.checkExpressionValueIsNotNull(flexibleTextView, "binding.ftvWearOs");
                flexibleTextView.setText(wearOsText);
                FlexibleTextView flexibleTextView2 = value.ftvWearOs;
                Intrinsics.checkExpressionValueIsNotNull(flexibleTextView2, "binding.ftvWearOs");
                // Keeps the current font family and only switches it to bold.
                flexibleTextView2.setTypeface(flexibleTextView2.getTypeface(), Typeface.BOLD);
            }
            // The listeners read the field at click time, so setting it after attaching them still
            // takes effect.
            Bundle arguments = getArguments();
            if (arguments != null) {
                this.isOnboardingFlow = arguments.getBoolean("IS_ONBOARDING_FLOW");
                PairingInstructionsBasePresenter basePresenter2 = this.presenter;
                if (basePresenter2 != null) {
                    // The presenter gets the same flag, so back and pairing navigation agree with
                    // skip and the dash bar.
                    basePresenter2.setOnboardingFlow(this.isOnboardingFlow);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void setIconVisible(boolean visible) {
        WearOsOnboardingBinding value;
        // Ignored while the fragment is not active. Hiding uses INVISIBLE rather than GONE, so
        // the back icon keeps its space in the layout.
        if (isActive()) {
            AutoClearedValue<WearOsOnboardingBinding> autoClearedValue = this.binding;
            if (autoClearedValue != null) {
                value = autoClearedValue.get();
                if (value != null) {
                    ImageView imageView = value.ivBack;
                    if (imageView != null) {
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "it");
                        imageView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            } else {
                // This throw can only happen while the fragment is active, since an inactive
                // fragment returns before touching the binding.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }
}
