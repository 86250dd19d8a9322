/*
 * Shows the connected-apps screen, with two switches and a close button, as the view for a
 * UiCallback presenter set through setPresenter. onCreateView inflates the layout into a binding
 * held by an AutoClearedValue, onViewCreated sends user presses on the switches to the presenter,
 * and onResume/onPause start and stop the presenter and tracer. The presenter drives the screen
 * back through setActive and setConnected (switch states), setProgress (error dialog for a
 * response code), setTitle (opens the web login for an authorization URL) and showError
 * (connection resolution). Login and resolution results return through onActivityResult to the
 * presenter.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.google.android.gms.common.ConnectionResult;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.underamour.UAWebViewActivity;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedAppsFragment extends BaseFragment implements ConnectedAppsView {
    /**
     * Holds the TAG accessor and the factory; the marker constructor only chains to the no-arg
     * one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in the static block to the class's simple name and used as the log tag.
     */
    public static final String TAG;
    /**
     * Null until onCreateView; setActive, setConnected and onViewCreated throw an
     * uninitialized-property exception naming mBinding if they find it null.
     */
    public AutoClearedValue<FragmentConnectedAppsBinding> binding;
    /**
     * Assigned only by setPresenter; onPause, onResume, the switch listeners and the
     * onActivityResult branches that reach it throw an uninitialized-property exception while it
     * is still null.
     */
    public UiCallback presenter;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return ConnectedAppsFragment.access$getTAG$cp();
        }

        /**
         * Returns a fragment with no arguments; setPresenter must still run before onResume or the
         * presenter access there throws.
         */
        public final ConnectedAppsFragment newInstance() {
            return new ConnectedAppsFragment();
        }
    }

    static {
        String simpleName = ConnectedAppsFragment.class.getSimpleName();
        if (simpleName == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "ConnectedAppsFragment::class.java.simpleName!!");
        TAG = simpleName;
    }

    /**
     * Lets the listeners reach the presenter; it throws rather than returning null when
     * setPresenter has not run.
     */
    public static final UiCallback access$getPresenter$p(ConnectedAppsFragment connectedAppsFragment) {
        UiCallback uiCallback = connectedAppsFragment.presenter;
        if (uiCallback != null) {
            return uiCallback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    public boolean shouldTrackScreen() {
        return false;
    }

    /**
     * Puts the Google Fit state on its switch; does nothing while the fragment is not active or
     * when the binding value is null. This setChecked is not a press, so the listener's isPressed
     * check keeps it from calling back into the presenter.
     */
    @Override
    public void setActive(boolean z) {
        if (!isActive()) {
            return;
        }
        AutoClearedValue<FragmentConnectedAppsBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            FragmentConnectedAppsBinding value = autoClearedValue.getValue();
            if (value != null) {
                SwitchCompat switchCompat = value.cbGooglefit;
                Intrinsics.checkExpressionValueIsNotNull((Object) switchCompat, "it.cbGooglefit");
                switchCompat.setChecked(z);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Same as setActive, but for the Under Armour switch.
     */
    @Override
    public void setConnected(boolean z) {
        if (!isActive()) {
            return;
        }
        AutoClearedValue<FragmentConnectedAppsBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            FragmentConnectedAppsBinding value = autoClearedValue.getValue();
            if (value != null) {
                SwitchCompat switchCompat = value.cbUnderArmour;
                Intrinsics.checkExpressionValueIsNotNull((Object) switchCompat, "it.cbUnderArmour");
                switchCompat.setChecked(z);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void setPresenter(UiCallback uiCallback) {
        Intrinsics.checkParameterIsNotNull(uiCallback, "presenter");
        this.presenter = uiCallback;
    }

    /**
     * Shows the error dialog DialogUtils picks for response code i, hosted in the child fragment
     * manager; skipped while the fragment is not active.
     */
    @Override
    public void setProgress(int i) {
        if (!isActive()) {
            return;
        }
        DialogUtils cropErrorDialog = DialogUtils.INSTANCE;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
        cropErrorDialog.showErrorForResponseCode(i, "", childFragmentManager);
    }

    /**
     * Opens UAWebViewActivity for the authorization URL; throws NullPointerException when the
     * fragment has no activity.
     */
    @Override
    public void setTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "authorizationUrl");
        UAWebViewActivity.Companion companion = UAWebViewActivity.Companion;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
            companion.start(activity, str);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Starts the resolution carried by connectionResult with request code 1, the code
     * onActivityResult maps to presenter.onDismiss on RESULT_OK. If the intent cannot be sent it
     * is only logged, and the presenter gets no callback.
     */
    @Override
    public void showError(ConnectionResult connectionResult) {
        Intrinsics.checkParameterIsNotNull(connectionResult, "connectionResult");
        try {
            connectionResult.startResolutionForResult(getActivity(), 1);
        } catch (IntentSender.SendIntentException e) {
            FLogger.INSTANCE.getLocal().e(TAG, "Could not start the connection resolution");
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // 3534: result of the Under Armour login; 1: result of a connection resolution
        if (i == 3534) {
            String str = null;
            // -1 is Activity.RESULT_OK; any other result, including a cancel, ends the UA flow
            // with only a log line.
            if (i2 != -1) {
                FLogger.INSTANCE.getLocal().e(TAG, "Something went wrong with UA login");
                return;
            }
            if (intent != null) {
                str = intent.getStringExtra("code");
            }
            // A successful result with no intent or no "code" extra is dropped silently; only a
            // present code reaches presenter.onText.
            if (str != null) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String str2 = TAG;
                local.d(str2, "We got a UA code!");
                UiCallback uiCallback = this.presenter;
                if (uiCallback != null) {
                    uiCallback.onText(str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            }
        } else if (i == 1 && i2 == -1) {
            UiCallback uiCallback2 = this.presenter;
            if (uiCallback2 != null) {
                uiCallback2.onDismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
    }

    /**
     * The binding must be created here, before onViewCreated and the presenter's view calls read
     * it. attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.binding = new AutoClearedValue<>(this, (FragmentConnectedAppsBinding) DataBindingUtil.inflate(layoutInflater, 2131558511, viewGroup, false, getBindingComponent()));
        AutoClearedValue<FragmentConnectedAppsBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            FragmentConnectedAppsBinding value = autoClearedValue.getValue();
            if (value != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object) value, "mBinding.get()!!");
                return value.getRoot();
            }
            // A null binding value throws NullPointerException here instead of returning a null
            // view.
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Stops the presenter, then the tracer, which is skipped when getTracer returns null; onResume
     * starts them in the same order.
     */
    @Override
    public void onPause() {
        super.onPause();
        BasePresenter basePresenter3 = this.presenter;
        if (basePresenter3 != null) {
            basePresenter3.stop();
            Tracer tracer = getTracer();
            if (tracer != null) {
                tracer.stop("");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BasePresenter basePresenter3 = this.presenter;
        if (basePresenter3 != null) {
            basePresenter3.start();
            Tracer tracer = getTracer();
            if (tracer != null) {
                tracer.start();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        AutoClearedValue<FragmentConnectedAppsBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            FragmentConnectedAppsBinding value = autoClearedValue.getValue();
            if (value != null) {
                // Only user presses reach the presenter, not programmatic setChecked calls
                value.cbGooglefit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        Intrinsics.checkParameterIsNotNull(button, "button");
                        if (button.isPressed()) {
                            ConnectedAppsFragment.access$getPresenter$p(ConnectedAppsFragment.this).onGoogleFitToggled();
                        }
                    }
                });
                // Same press check as above, so setConnected's setChecked does not loop back into
                // onUnderArmourToggled.
                SwitchCompat switchCompat = value.cbUnderArmour;
                switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        Intrinsics.checkParameterIsNotNull(button, "button");
                        if (button.isPressed()) {
                            ConnectedAppsFragment.access$getPresenter$p(ConnectedAppsFragment.this).onUnderArmourToggled();
                        }
                    }
                });
                // Close finishes the host activity; with no activity attached the click does
                // nothing.
                value.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        if (ConnectedAppsFragment.this.getActivity() != null) {
                            Activity activity = ConnectedAppsFragment.this.getActivity();
                            if (activity != null) {
                                activity.finish();
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                });
            }
            // Runs whether or not the binding value was null.
            initTracer("connected_app_view");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
