/*
 * Shows a troubleshooting screen built from a data-bound layout, with three buttons that close or
 * redirect the host activity. Companion.newInstance creates the fragment and sets two flags before
 * it is shown. mHideBattery removes a battery text view in onViewCreated. mIsPairingFlow decides
 * whether the continue button opens the pairing instructions or just finishes the activity.
 * onCreateView must run first, because it creates mBinding, which onViewCreated reads to wire the
 * click listeners.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.portfolio.platform.uirenew.home.profile.help.HelpActivity;
import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

public final class TroubleshootingFragment extends BaseFragment implements TroubleshootingView {
    /**
     * Simple class name, set in the static block and also returned as the fragment tag.
     */
    public static final String TAG;
    public static final Companion Companion = new Companion(null);
    /**
     * Created in onCreateView; onViewCreated reads the binding through get() and does nothing if
     * it is null.
     */
    public AutoClearedValue<FragmentTroubleshootingBinding> mBinding;
    public HashMap mHashMap;
    /**
     * Read once in onViewCreated, so changing it later has no effect on a view that already
     * exists.
     */
    public boolean mHideBattery;
    /**
     * Read on every continue click, so it chooses the route at click time.
     */
    public boolean mIsPairingFlow;

    public static final class Companion {
        public Companion() {
        }

        public final String getTAG() {
            return TroubleshootingFragment.access$getTAG$cp();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The flags are set as plain fields, not as arguments, so they must be set here before the
         * fragment is added.
         */
        public final TroubleshootingFragment newInstance(boolean hideBattery, boolean isPairingFlow) {
            TroubleshootingFragment troubleshootingFragment = new TroubleshootingFragment();
            TroubleshootingFragment.setHideBattery(troubleshootingFragment, hideBattery);
            TroubleshootingFragment.setPairingFlow(troubleshootingFragment, isPairingFlow);
            return troubleshootingFragment;
        }
    }

    static {
        String simpleName = TroubleshootingFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "TroubleshootingFragment::class.java.simpleName");
        TAG = simpleName;
    }

    // Static accessors used by the companion and the click listeners.
    public static final void setHideBattery(TroubleshootingFragment fragment, boolean hideBattery) {
        fragment.mHideBattery = hideBattery;
    }

    /**
     * Static accessor read by the continue-button listener.
     */
    public static final boolean isPairingFlow(TroubleshootingFragment fragment) {
        return fragment.mIsPairingFlow;
    }

    public static final void setPairingFlow(TroubleshootingFragment fragment, boolean isPairingFlow) {
        fragment.mIsPairingFlow = isPairingFlow;
    }

    /**
     * Static getter behind Companion.getTAG.
     */
    public static final String access$getTAG$cp() {
        return TAG;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.mHashMap;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public boolean onActivityBackPressed() {
        // Returns false for every back press, so this fragment never consumes one.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated without attaching (false), because the fragment manager adds the returned root
        // view to the container itself.
        this.mBinding = new AutoClearedValue<>(this, (FragmentTroubleshootingBinding) DataBindingUtil.inflate(layoutInflater, 2131558593, viewGroup, false, getDataBindingComponent()));
        AutoClearedValue<FragmentTroubleshootingBinding> autoClearedValue = this.mBinding;
        // mBinding was assigned just above, so this branch is taken; a null result from get()
        // throws a null-pointer exception instead of returning a view.
        if (autoClearedValue != null) {
            FragmentTroubleshootingBinding fragmentTroubleshootingBinding2 = (FragmentTroubleshootingBinding) autoClearedValue.get();
            if (fragmentTroubleshootingBinding2 != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) fragmentTroubleshootingBinding2, "mBinding.get()!!");
                return fragmentTroubleshootingBinding2.getRoot();
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Relies on onCreateView having set mBinding; otherwise the throw at the end fires.
        AutoClearedValue<FragmentTroubleshootingBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentTroubleshootingBinding binding = autoClearedValue.get();
            // If the binding has been cleared, no listeners are set and the buttons do nothing.
            if (binding != null) {
                // Looked up by resource id under troubleshootingContent, not on the binding's
                // root.
                View batteryText = binding.troubleshootingContent.findViewById(2131362586);
                if (this.mHideBattery) {
                    // Checked only when hiding, so a missing view fails here with an
                    // IllegalStateException before setVisibility is called.
                    Intrinsics.checkExpressionValueIsNotNull((Object) batteryText, "batteryText");
                    // GONE: the text is removed from the layout, not just made
                    // invisible.
                    batteryText.setVisibility(View.GONE);
                }
                binding.continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // In the pairing flow, go back to the pairing instructions; otherwise just close.
                        if (TroubleshootingFragment.isPairingFlow(TroubleshootingFragment.this)) {
                            PairingInstructionsActivity.Companion companion = PairingInstructionsActivity.Companion;
                            Context context = TroubleshootingFragment.this.getContext();
                            if (context != null) {
                                Intrinsics.checkExpressionValueIsNotNull((Object) context, "context!!");
                                // Opens the pairing instructions without finishing the current
                                // activity.
                                PairingInstructionsActivity.Companion.start$default(companion, context, false, true, 2, null);
                                return;
                            }
                            // A detached fragment has no context, so a click then throws a
                            // null-pointer exception.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Outside the pairing flow, continue behaves like the close button.
                        Activity activity = TroubleshootingFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                });
                binding.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // Throws a null-pointer exception if the fragment is detached when
                        // clicked.
                        Activity activity = TroubleshootingFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                });
                binding.helpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        HelpActivity.HelpActivityLauncher companion = HelpActivity.launcher;
                        FragmentActivity activity = TroubleshootingFragment.this.getActivity();
                        if (activity != null) {
                            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
                            // Help is started before finish, so the activity still exists when it
                            // serves as the launch context.
                            companion.start(activity);
                            Activity currentActivity = TroubleshootingFragment.this.getActivity();
                            if (currentActivity != null) {
                                currentActivity.finish();
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                });
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and does nothing while mHashMap is null.
        clearViewCache();
    }

    @Override
    public void setPresenter(TroubleshootingPresenter troubleshootingPresenter) {
        Intrinsics.checkParameterIsNotNull(troubleshootingPresenter, "presenter");
    }
}
