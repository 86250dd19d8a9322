/*
 * Shows the profile opt-in screen. onCreateView inflates the layout, fills the description with
 * the brand name, and wires a close button and two switches, one for anonymous usage data and one
 * for email. Each switch click logs a profile_optin analytics event, updates the analytics
 * helper's matching opt-in setting and forwards the new state to the presenter. The presenter must
 * be injected through setPresenter before onResume or onPause, which start and stop it; until then
 * those calls throw. The overridden view methods let callers set the switches, show or hide
 * loading, and show errors.
 */
package com.solrerio;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.google.common.base.Preconditions;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInPresenter;

import androidx.databinding.DataBindingUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileOptInFragment extends BaseFragment implements ProfileOptInView {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onCreateView runs; the switch setters throw while it is null, and do nothing when
     * the wrapper's get() returns null.
     */
    public AutoClearedValue<FragmentProfileOptInBinding> binding;
    public ProfileOptInPresenter presenter;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final ProfileOptInFragment newInstance() {
            return new ProfileOptInFragment();
        }
    }

    static {
        // Evaluates and null-checks the class's simple name at load time; the result is not
        // stored.
        Intrinsics.checkExpressionValueIsNotNull((Object) ProfileOptInFragment.class.getSimpleName(), "ProfileOptInFragment::class.java.simpleName");
    }

    public final AnalyticsHelper getAnalyticsHelper() {
        return AnalyticsHelper.Companion.getOrCreateInstance();
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when setPresenter has
     * not been called yet.
     */
    public final ProfileOptInPresenter getPresenter() {
        ProfileOptInPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    /**
     * Sends one profile_optin event whose Item is the given label and whose Optin is Yes or No;
     * for example trackOptIn("Emails", true) logs {Item=Emails, Optin=Yes}.
     */
    public final void trackOptIn(String item, boolean optIn) {
        Map<String, String> map = new HashMap<>();
        map.put("Item", item);
        map.put("Optin", optIn ? "Yes" : "No");
        getAnalyticsHelper().logEventWithParams("profile_optin", map);
    }

    @Override
    public void setAnonymousSwitchChecked(boolean checked) {
        FragmentProfileOptInBinding current;
        SwitchCompat switchCompat;
        // A null field means onCreateView has not run yet and throws; a null binding inside the
        // wrapper or a null switch is skipped silently.
        AutoClearedValue<FragmentProfileOptInBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            if ((current = autoClearedValue.get()) != null && (switchCompat = current.anonymousSwitch) != null) {
                switchCompat.setChecked(checked);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void setPresenter(ProfileOptInPresenter presenter) {
        // Null is rejected by three checks before the field is set, so once this returns,
        // getPresenter and the lifecycle methods find a non-null presenter.
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        Preconditions.checkNotNull(presenter);
        Intrinsics.checkExpressionValueIsNotNull((Object) presenter, "checkNotNull(presenter)");
        this.presenter = presenter;
    }

    public void closeActivity() {
        Activity activity = getActivity();
        // getActivity returns null while the fragment is detached, in which case nothing is
        // finished.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void finishScreen() {
        // Shows a loading dialog with a localized text; hideLoading is what dismisses it.
        String string = getString(2131821124);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.Onboa\u2026ggingIn_Text__PleaseWait)");
        showLoadingDialog(string);
    }

    @Override
    public void setSwitchChecked(boolean checked) {
        FragmentProfileOptInBinding current;
        SwitchCompat switchCompat;
        AutoClearedValue<FragmentProfileOptInBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            if ((current = autoClearedValue.get()) != null && (switchCompat = current.scSubcribeEmail) != null) {
                switchCompat.setChecked(checked);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void showError(int errorCode, String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The dialog is shown only while isActive reports true, and goes on the child fragment
        // manager so it belongs to this fragment.
        if (isActive()) {
            DialogUtils errorDialog = DialogUtils.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
            errorDialog.showErrorForResponseCode(errorCode, message, childFragmentManager);
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflates with an inflater made from getContext rather than the one passed in, with no
        // parent and without attaching.
        final FragmentProfileOptInBinding binding = (FragmentProfileOptInBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131558566, (ViewGroup) null, false);
        // Closing finishes the whole host activity, not just this fragment.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                closeActivity();
            }
        });
        TextView textView = binding.ftvDescriptionSubcribeEmail;
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "binding.ftvDescriptionSubcribeEmail");
        String template = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821409);
        Intrinsics.checkExpressionValueIsNotNull((Object) template, "LanguageHelper.getString\u2026_GetTipsAboutBrandsTools)");
        // The template takes one argument, the brand name; Arrays.copyOf only copies that
        // one-element array into the varargs.
        String format = String.format(template, Arrays.copyOf(new Object[]{PortfolioApp.Companion.getInstance().getBrandName()}, 1));
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
        textView.setText(format);
        // A switch toggles its checked state before its click listener runs, so isChecked reads
        // the new value; the analytics event and setting are updated before the presenter is told.
        binding.anonymousSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                trackOptIn("Usage_Data", binding.anonymousSwitch.isChecked());
                getAnalyticsHelper().setOptinUsage(binding.anonymousSwitch.isChecked());
                getPresenter().setAnonymousDataEnabled(binding.anonymousSwitch.isChecked());
            }
        });
        // Same three steps as the usage switch, applied to the email subscription.
        binding.scSubcribeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                trackOptIn("Emails", binding.scSubcribeEmail.isChecked());
                getAnalyticsHelper().setOptinEmails(binding.scSubcribeEmail.isChecked());
                getPresenter().setEmailSubscribed(binding.scSubcribeEmail.isChecked());
            }
        });
        // Stored only after all listeners are set; the listeners capture the local binding, so
        // they do not depend on this field.
        this.binding = new AutoClearedValue<>(this, binding);
        Intrinsics.checkExpressionValueIsNotNull((Object) binding, "binding");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on every pause and starting on every resume keeps the presenter running only
        // while the fragment is resumed.
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }
}
