/*
 * Drives the firmware-update screen: it inflates a data-binding layout into a lifecycle-bound
 * holder, and a presenter moves it between states through view callbacks such as
 * showUpdatingFirmware, updateOTAProgress, onUpdateFirmwareFinished and showContinueButton.
 * Companion.newInstance stores the onboarding flag in the arguments, and onViewCreated reads it
 * back and forwards it to the presenter. The presenter is started in onResume and stopped in
 * onPause, and results from the network-error and troubleshooting dialogs come back to
 * onDialogFragmentResult. setPresenter must run before onResume (and before onViewCreated when
 * arguments exist), because reading an unset presenter, binding holder or adapter throws an
 * uninitialized-property exception.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.Explore;
import com.portfolio.platform.ui.view.DashBar;
import com.portfolio.platform.uirenew.home.HomeActivity;
import com.portfolio.platform.uirenew.home.profile.help.HelpActivity;
import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchActivity;
import com.portfolio.platform.uirenew.troubleshooting.TroubleshootingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFirmwareFragment extends BaseFragment implements ExploreView, AlertDialogFragment.DialogListener {
    /**
     * Only way shown to build the fragment, through newInstance, so that the onboarding argument
     * is always present.
     */
    public static final Companion FACTORY = new Companion(null);
    public ExploreTutorialAdapter adapter;
    /**
     * Filled from the arguments in onViewCreated, and passed to the progress animation in
     * showLoading; onUpdateFirmwareFinished asks the presenter for its flag instead.
     */
    public boolean isOnboardingFlow;
    public OnboardingUpdateFirmwareBasePresenter presenter;
    /**
     * Null until onCreateView; methods that find it null throw an uninitialized-property exception
     * naming mBinding. Its getValue can return null, and most view updates then do nothing.
     */
    public FragmentLifecycleHolder<UpdateFirmwareBinding> binding;
    /**
     * Cleared in onDestroyView through clearViewCache, which does nothing while the map is null.
     */
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, a missing binding value or progress bar here ends in throwNpe rather
        // than being skipped.
        FragmentLifecycleHolder<UpdateFirmwareBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            UpdateFirmwareBinding value = fragmentLifecycleHolder.getValue();
            View progressBar = value != null ? value.progressBar : null;
            if (progressBar != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "mBinding.get()?.progressBar!!");
                progressBar.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDialogFragmentResult(String tag, int buttonId, Intent intent) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        // The hash comparisons only narrow the choice, and equals then confirms the exact tag; any
        // tag other than the two handled ones returns without effect.
        int hashCode = tag.hashCode();
        if (hashCode != -879828873) {
            if (hashCode != 927511079) {
                return;
            }
            if (tag.equals("UPDATE_FIRMWARE_FAIL_TROUBLESHOOTING")) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                local.d("UpdateFirmwareFragment", "Update firmware fail isOnboardingFlow " + this.isOnboardingFlow);
                // Troubleshooting dialog: the first button checked retries the update, the next
                // one opens help, and the last one finishes the flow and closes the activity.
                if (buttonId == 2131362186) {
                    OnboardingUpdateFirmwareBasePresenter explorePresenter2 = this.presenter;
                    if (explorePresenter2 != null) {
                        explorePresenter2.retryUpdateFirmware();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
                // Buttons other than these three are ignored.
                if (buttonId != 2131362263) {
                    if (buttonId != 2131362495) {
                        return;
                    }
                    OnboardingUpdateFirmwareBasePresenter explorePresenter2 = this.presenter;
                    if (explorePresenter2 != null) {
                        // The presenter finishes the flow before the activity is closed.
                        explorePresenter2.finishUpdateFlow();
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
                // Help is opened only while the fragment is attached to an activity; otherwise the
                // click is dropped.
                if (getActivity() != null) {
                    HelpActivity.HelpActivityLauncher helpActivityLauncher = HelpActivity.launcher;
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
                        helpActivityLauncher.start(activity);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else if (tag.equals("NETWORK_ERROR")) {
            // The network-error dialog has a single button (the one added in showNetworkError),
            // and only that button notifies the presenter.
            if (buttonId != 2131363047) {
                return;
            }
            OnboardingUpdateFirmwareBasePresenter explorePresenter2 = this.presenter;
            if (explorePresenter2 != null) {
                explorePresenter2.onNetworkErrorConfirmed();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void updateOTAProgress(int progress) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        local.d("UpdateFirmwareFragment", "updateOTAProgress progress=" + progress);
        FragmentLifecycleHolder<UpdateFirmwareBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            UpdateFirmwareBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                ProgressBar progressBar = value.progressUpdate;
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onUpdateFirmwareFinished(boolean isSuccess) {
        // While isActive() is false, the result is ignored and the screen stays as it was.
        if (!isActive()) {
            return;
        }
        FragmentLifecycleHolder<UpdateFirmwareBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            UpdateFirmwareBinding updateFirmwareBinding = fragmentLifecycleHolder.getValue();
            if (updateFirmwareBinding != null) {
                OnboardingUpdateFirmwareBasePresenter explorePresenter2 = this.presenter;
                if (explorePresenter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
                // Branches on the presenter's onboarding flag. During onboarding the result
                // changes this screen; outside onboarding it hands off to another activity.
                if (explorePresenter2.isOnboardingFlow()) {
                    if (isSuccess) {
                        // Success state: the fail layout is hidden, the updating layout and the
                        // continue button are shown, and the bar is filled.
                        ViewGroup failLayout = updateFirmwareBinding.clUpdateFwFail;
                        Intrinsics.checkExpressionValueIsNotNull((Object) failLayout, "it.clUpdateFwFail");
                        failLayout.setVisibility(View.GONE);
                        ViewGroup updatingLayout = updateFirmwareBinding.clUpdatingFw;
                        Intrinsics.checkExpressionValueIsNotNull((Object) updatingLayout, "it.clUpdatingFw");
                        updatingLayout.setVisibility(View.VISIBLE);
                        Button button = updateFirmwareBinding.fbContinue;
                        Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.fbContinue");
                        button.setVisibility(View.VISIBLE);
                        TextView warningText = updateFirmwareBinding.ftvUpdateWarning;
                        Intrinsics.checkExpressionValueIsNotNull((Object) warningText, "it.ftvUpdateWarning");
                        // INVISIBLE keeps the warning's space so the layout does
                        // not shift.
                        warningText.setVisibility(View.INVISIBLE);
                        ProgressBar progressBar = updateFirmwareBinding.progressUpdate;
                        Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "it.progressUpdate");
                        // 1000 equals the maximum set in onViewCreated, so the bar is shown full.
                        progressBar.setProgress(1000);
                        TextView updateText = updateFirmwareBinding.ftvUpdate;
                        Intrinsics.checkExpressionValueIsNotNull((Object) updateText, "it.ftvUpdate");
                        updateText.setText(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821244));
                        return;
                    }
                    // Failure during onboarding swaps to the fail layout, where the retry and
                    // troubleshoot controls wired in onViewCreated are reached.
                    ViewGroup failLayout = updateFirmwareBinding.clUpdateFwFail;
                    Intrinsics.checkExpressionValueIsNotNull((Object) failLayout, "it.clUpdateFwFail");
                    failLayout.setVisibility(View.VISIBLE);
                    ViewGroup updatingLayout = updateFirmwareBinding.clUpdatingFw;
                    Intrinsics.checkExpressionValueIsNotNull((Object) updatingLayout, "it.clUpdatingFw");
                    updatingLayout.setVisibility(View.GONE);
                    return;
                }
                // Outside onboarding nothing happens unless the fragment is attached to an
                // activity.
                if (getActivity() != null) {
                    if (isSuccess) {
                        // On success the presenter finishes the flow before the home screen opens.
                        OnboardingUpdateFirmwareBasePresenter currentPresenter = this.presenter;
                        if (currentPresenter != null) {
                            currentPresenter.finishUpdateFlow();
                            navigateToHome();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                        throw null;
                    }
                    // On failure the troubleshooting screen opens with the current device serial;
                    // a null context here throws, even though the activity was checked.
                    TroubleshootingActivity.Companion companion = TroubleshootingActivity.Companion;
                    Context context = getContext();
                    if (context != null) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) context, "context!!");
                        companion.startWithSerial(context, PortfolioApp.Companion.getInstance().getDeviceSerial(), false);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The layout is inflated with the fragment's binding component and is not attached to the
        // container; the fragment manager adds the returned root.
        UpdateFirmwareBinding binding = (UpdateFirmwareBinding) DataBindingUtil.inflate(layoutInflater, 2131558596, viewGroup, false, getBindingComponent());
        this.binding = new FragmentLifecycleHolder<>(this, binding);
        Intrinsics.checkExpressionValueIsNotNull((Object) binding, "binding");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views after the superclass has torn down the view.
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with start in onResume, so the presenter runs only while the fragment is resumed;
        // an unset presenter throws.
        OnboardingUpdateFirmwareBasePresenter explorePresenter2 = this.presenter;
        if (explorePresenter2 != null) {
            explorePresenter2.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OnboardingUpdateFirmwareBasePresenter explorePresenter2 = this.presenter;
        if (explorePresenter2 != null) {
            explorePresenter2.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Bundle.getBoolean returns false for a missing key. With no arguments at all, the flag
        // keeps its default of false and the presenter is not told.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.isOnboardingFlow = arguments.getBoolean("IS_ONBOARDING_FLOW");
            OnboardingUpdateFirmwareBasePresenter explorePresenter2 = this.presenter;
            if (explorePresenter2 != null) {
                explorePresenter2.setOnboardingFlow(this.isOnboardingFlow);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
        // The adapter starts empty and is created before the binding is set up, so setAdapter
        // below finds it; showExploreData fills it later.
        this.adapter = new ExploreTutorialAdapter(new ArrayList<>());
        FragmentLifecycleHolder<UpdateFirmwareBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            UpdateFirmwareBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                UpdateFirmwareBinding updateFirmwareBinding = value;
                // Initial state: updating layout shown, fail layout hidden, bar range 0 to 1000,
                // continue hidden, warning visible.
                ViewGroup failLayout = updateFirmwareBinding.clUpdateFwFail;
                Intrinsics.checkExpressionValueIsNotNull((Object) failLayout, "binding.clUpdateFwFail");
                failLayout.setVisibility(View.GONE);
                ViewGroup updatingLayout = updateFirmwareBinding.clUpdatingFw;
                Intrinsics.checkExpressionValueIsNotNull((Object) updatingLayout, "binding.clUpdatingFw");
                updatingLayout.setVisibility(View.VISIBLE);
                ProgressBar progressBar = updateFirmwareBinding.progressUpdate;
                Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "binding.progressUpdate");
                progressBar.setMax(1000);
                Button button = updateFirmwareBinding.fbContinue;
                Intrinsics.checkExpressionValueIsNotNull((Object) button, "binding.fbContinue");
                button.setVisibility(View.GONE);
                TextView textView = updateFirmwareBinding.ftvUpdateWarning;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "binding.ftvUpdateWarning");
                textView.setVisibility(View.VISIBLE);
                ((Button) updateFirmwareBinding.fbContinue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // The presenter is read when the click happens, through getPresenter,
                        // which throws if it is unset at that time.
                        UpdateFirmwareFragment.this.getPresenter().onContinueClicked();
                    }
                });
                RecyclerView recyclerView = updateFirmwareBinding.rvpTutorial;
                Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "binding.rvpTutorial");
                // Orientation 0 is LinearLayoutManager's horizontal value, so the tutorial pages
                // scroll sideways; the layout is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
                RecyclerView tutorialView = updateFirmwareBinding.rvpTutorial;
                Intrinsics.checkExpressionValueIsNotNull((Object) tutorialView, "binding.rvpTutorial");
                ExploreTutorialAdapter exploreTutorialAdapter = this.adapter;
                if (exploreTutorialAdapter != null) {
                    tutorialView.setAdapter(exploreTutorialAdapter);
                    // Binds the indicator to the tutorial list starting at position 0 and attaches
                    // a page-change listener.
                    updateFirmwareBinding.indicator.setRecyclerView(updateFirmwareBinding.rvpTutorial, 0);
                    updateFirmwareBinding.indicator.setOnPageChangeListener(new PageChangeListener());
                    ((Button) updateFirmwareBinding.fbRetry).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            // Retry goes to the same presenter call as the retry button of the
                            // troubleshooting dialog.
                            UpdateFirmwareFragment.this.getPresenter().retryUpdateFirmware();
                        }
                    });
                    ((TextView) updateFirmwareBinding.ftvTroubleshoot).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View clickedView) {
                            FragmentActivity activity = UpdateFirmwareFragment.this.getActivity();
                            // The troubleshoot link does nothing while the fragment is detached
                            // from its activity.
                            if (activity != null) {
                                TroubleshootingActivity.Companion companion = TroubleshootingActivity.Companion;
                                Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
                                companion.startWithSerial(activity, PortfolioApp.Companion.getInstance().getDeviceSerial(), false);
                            }
                        }
                    });
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterUpdateFirmware");
                throw null;
            }
            // With no binding value, all setup is skipped, including attaching the adapter and the
            // click listeners.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the flag under the same key that onViewCreated reads.
         */
        public final UpdateFirmwareFragment newInstance(boolean isOnboardingFlow) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_ONBOARDING_FLOW", isOnboardingFlow);
            UpdateFirmwareFragment fragment = new UpdateFirmwareFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void setPresenter(OnboardingUpdateFirmwareBasePresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        // Must be called before the lifecycle callbacks that read the presenter; the parameter is
        // checked for null first.
        this.presenter = presenter;
    }

    @Override
    public void showNetworkError() {
        // Shown only while the fragment is added. The dialog cannot be cancelled, so the user must
        // press its one button, and the "NETWORK_ERROR" tag routes that press back to
        // onDialogFragmentResult.
        if (isAdded()) {
            AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(2131558475);
            // Text is set on three views of the dialog layout; only the last one is also made a
            // button.
            dialogBuilder.setText(2131363070, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821013));
            dialogBuilder.setText(2131362990, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821012));
            dialogBuilder.setText(2131363047, LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821015));
            dialogBuilder.addButton(2131363047);
            dialogBuilder.setCancelable(false);
            dialogBuilder.show(getChildFragmentManager(), "NETWORK_ERROR");
        }
    }

    /**
     * Used by the click listeners; throws instead of returning null when no presenter is set.
     */
    public final OnboardingUpdateFirmwareBasePresenter getPresenter() {
        OnboardingUpdateFirmwareBasePresenter explorePresenter2 = this.presenter;
        if (explorePresenter2 != null) {
            return explorePresenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void showExploreData(List<? extends Explore> list) {
        // The update text is set only when the binding value exists, while the adapter data is
        // always replaced; the adapter must already exist, so this must follow onViewCreated.
        Intrinsics.checkParameterIsNotNull(list, "data");
        FragmentLifecycleHolder<UpdateFirmwareBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            UpdateFirmwareBinding updateFirmwareBinding = fragmentLifecycleHolder.getValue();
            if (updateFirmwareBinding != null) {
                if (FossilDeviceSerialPatternUtil.isDianaDevice(PortfolioApp.Companion.getInstance().getDeviceSerial())) {
                    TextView textView = updateFirmwareBinding.ftvUpdate;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.ftvUpdate");
                    textView.setText(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821234));
                } else {
                    TextView textView = updateFirmwareBinding.ftvUpdate;
                    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "it.ftvUpdate");
                    textView.setText(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821234));
                }
            }
            ExploreTutorialAdapter exploreTutorialAdapter = this.adapter;
            if (exploreTutorialAdapter != null) {
                exploreTutorialAdapter.replaceData(list);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterUpdateFirmware");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void showUpdatingFirmware() {
        // Returns to the updating layout from the fail layout, for example after a retry; it is
        // ignored while the fragment is inactive.
        if (!isActive()) {
            return;
        }
        FragmentLifecycleHolder<UpdateFirmwareBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            UpdateFirmwareBinding updateFirmwareBinding = fragmentLifecycleHolder.getValue();
            if (updateFirmwareBinding != null) {
                ViewGroup failLayout = updateFirmwareBinding.clUpdateFwFail;
                Intrinsics.checkExpressionValueIsNotNull((Object) failLayout, "it.clUpdateFwFail");
                failLayout.setVisibility(View.GONE);
                ViewGroup updatingLayout = updateFirmwareBinding.clUpdatingFw;
                Intrinsics.checkExpressionValueIsNotNull((Object) updatingLayout, "it.clUpdatingFw");
                updatingLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void navigateToExploreWatch() {
        // Passes the presenter's onboarding flag to the next screen, and does nothing when
        // detached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ExploreWatchActivity.Companion companion = ExploreWatchActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
            OnboardingUpdateFirmwareBasePresenter explorePresenter2 = this.presenter;
            if (explorePresenter2 != null) {
                companion.start(activity, explorePresenter2.isOnboardingFlow());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void showContinueButton() {
        // Like the onboarding success state, except that the progress bar and the countdown are
        // hidden instead of the bar being filled, and a different text is shown.
        if (!isActive()) {
            return;
        }
        FragmentLifecycleHolder<UpdateFirmwareBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            UpdateFirmwareBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                ViewGroup failLayout = value.clUpdateFwFail;
                Intrinsics.checkExpressionValueIsNotNull((Object) failLayout, "it.clUpdateFwFail");
                failLayout.setVisibility(View.GONE);
                ViewGroup updatingLayout = value.clUpdatingFw;
                Intrinsics.checkExpressionValueIsNotNull((Object) updatingLayout, "it.clUpdatingFw");
                updatingLayout.setVisibility(View.VISIBLE);
                Button button = value.fbContinue;
                Intrinsics.checkExpressionValueIsNotNull((Object) button, "it.fbContinue");
                button.setVisibility(View.VISIBLE);
                TextView warningText = value.ftvUpdateWarning;
                Intrinsics.checkExpressionValueIsNotNull((Object) warningText, "it.ftvUpdateWarning");
                // INVISIBLE keeps the warning's space reserved so the views below stay in place.
                warningText.setVisibility(View.INVISIBLE);
                ProgressBar progressBar = value.progressUpdate;
                Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "it.progressUpdate");
                progressBar.setVisibility(View.GONE);
                TextView countdownText = value.ftvCountdownTime;
                Intrinsics.checkExpressionValueIsNotNull((Object) countdownText, "it.ftvCountdownTime");
                countdownText.setVisibility(View.GONE);
                TextView updateText = value.ftvUpdate;
                Intrinsics.checkExpressionValueIsNotNull((Object) updateText, "it.ftvUpdate");
                updateText.setText(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821001));
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void showLoading() {
        // The DashBar is read from the binding once for the animation and again to make it
        // visible. A missing binding value or bar on the first read is skipped, but a missing bar
        // on the second read throws.
        FragmentLifecycleHolder<UpdateFirmwareBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            UpdateFirmwareBinding value = fragmentLifecycleHolder.getValue();
            if (value != null) {
                DashBar progressBar = value.progressBar;
                if (progressBar != null) {
                    FragmentLifecycleHolder<UpdateFirmwareBinding> currentHolder = this.binding;
                    if (currentHolder != null) {
                        UpdateFirmwareBinding currentValue = currentHolder.getValue();
                        View currentProgressBar = currentValue != null ? currentValue.progressBar : null;
                        if (currentProgressBar != null) {
                            Intrinsics.checkExpressionValueIsNotNull((Object) currentProgressBar, "mBinding.get()?.progressBar!!");
                            currentProgressBar.setVisibility(View.VISIBLE);
                            DashBarAnimator.Companion companion = DashBarAnimator.Companion;
                            Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "this");
                            // The animation receives the fragment's onboarding flag and the
                            // constant 500L.
                            companion.animateByState(progressBar, this.isOnboardingFlow, 500L);
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void navigateToHome() {
        // Only opens the home screen while the fragment is attached to an activity; otherwise
        // nothing happens.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            HomeActivity.Launcher companion = HomeActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "it");
            companion.start(activity);
        }
    }
}
