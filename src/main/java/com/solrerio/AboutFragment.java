/*
 * Shows an about screen. Its back button finishes the host activity, and its privacy policy, terms
 * of use and licenses buttons each build a web address from the current locale's language and open
 * it through a VIEW intent. onCreateView inflates and stores the binding, onViewCreated wires the
 * four click listeners onto it, and onResume and onPause start and stop the presenter.
 * setPresenter must be called before the fragment resumes or pauses, because both of those methods
 * throw when no presenter is set.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.ui.BaseActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends BaseFragment implements AboutView, AlertDialogFragment.DialogListener {
    /**
     * A shared instance built through the marker constructor; its newInstance returns a fresh
     * fragment with no arguments.
     */
    public static final Companion Companion = new Companion(null);
    public AutoClearedValue<AboutScreenBinding> binding;
    public AboutBasePresenter presenter;
    public HashMap viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AboutFragment newInstance() {
            return new AboutFragment();
        }
    }

    /**
     * Static bridge that the anonymous click listeners call to reach the instance method openUrl.
     */
    public static final void openUrlFrom(AboutFragment aboutFragment, String str) {
        aboutFragment.openUrl(str);
    }

    /**
     * Parses the string into a Uri and wraps it in an ACTION_VIEW intent. That intent and
     * HelpFragment's tag go to launchActivity, so any app that can view the address may handle it.
     */
    public final void openUrl(String str) {
        launchActivity(
                new Intent("android.intent.action.VIEW", Uri.parse(str)), HelpFragment.Companion.getTAG());
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setPresenter(AboutBasePresenter aboutPresenter2) {
        // The presenter is null-checked twice, once by Kotlin and once by Preconditions, before it
        // is stored; a null argument fails at the first check.
        Intrinsics.checkParameterIsNotNull(aboutPresenter2, "presenter");
        Preconditions.checkNotNull(aboutPresenter2);
        Intrinsics.checkExpressionValueIsNotNull(
                aboutPresenter2, "Preconditions.checkNotNull(presenter)");
        this.presenter = (AboutBasePresenter) aboutPresenter2;
    }

    /**
     * Logs the tag and forwards the result only when the host activity is a BaseActivity. Any
     * other host, or a detached fragment, drops the result silently.
     */
    @Override
    public void onDialogFragmentResult(String str, int i, Intent intent) {
        FragmentActivity activity;
        Intrinsics.checkParameterIsNotNull(str, "tag");
        FLogger.INSTANCE
                .getLocal()
                .d(
                        "AboutFragment",
                        "Inside .onDialogFragmentResult with TAG=" + str);
        activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            activity = null;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        if (baseActivity != null) {
            baseActivity.onDialogFragmentResult(str, i, intent);
        }
    }

    /**
     * Does nothing when the fragment is not attached, because getActivity then returns null.
     */
    public void dismissActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Inflates through a LayoutInflater built from getContext() rather than through the inflater
     * that is passed in, with a null parent and attachToRoot false. The binding is stored before
     * the root is returned, so onViewCreated can read it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        AboutScreenBinding aboutScreenBinding =
                (AboutScreenBinding)
                        DataBindingUtil.inflate(
                                LayoutInflater.from(getContext()),
                                2131558483,
                                null,
                                false,
                                getDataBindingComponent());
        this.binding = new AutoClearedValue<>(this, aboutScreenBinding);
        Intrinsics.checkExpressionValueIsNotNull(
                aboutScreenBinding, "binding");
        return aboutScreenBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fails with an uninitialized-property error when setPresenter was never called.
        AboutBasePresenter aboutPresenter2 = this.presenter;
        if (aboutPresenter2 != null) {
            aboutPresenter2.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same rule as onPause: a missing presenter throws instead of being skipped.
        AboutBasePresenter aboutPresenter2 = this.presenter;
        if (aboutPresenter2 != null) {
            aboutPresenter2.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Needs the binding that onCreateView stored, and throws when that field was never set. If
        // the binding has already been cleared, no listeners are attached.
        AutoClearedValue<AboutScreenBinding> autoClearedValue = this.binding;
        if (autoClearedValue != null) {
            AboutScreenBinding aboutScreenBinding = autoClearedValue.get();
            if (aboutScreenBinding != null) {
                aboutScreenBinding.backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        AboutFragment.this.dismissActivity();
                    }
                });
                aboutScreenBinding.privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The address takes only the language code. For example, with a French
                        // locale getLanguage gives "fr", so the %s in the path becomes "fr".
                        Object[] args = new Object[1];
                        Locale locale = LanguageHelper.getLocale();
                        Intrinsics.checkExpressionValueIsNotNull(locale, "LanguageHelper.getLocale()");
                        args[0] = locale.getLanguage();
                        String url = String.format("https://docs.vendor.example/hc/%s/articles/210312606",
                                Arrays.copyOf(args, args.length));
                        FLogger.INSTANCE.getLocal().d("AboutFragment", "Privacy Policy URL = " + url);
                        AboutFragment.openUrlFrom(AboutFragment.this, url);
                    }
                });
                aboutScreenBinding.termsOfUseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Object[] args = new Object[1];
                        Locale locale = LanguageHelper.getLocale();
                        Intrinsics.checkExpressionValueIsNotNull(locale, "LanguageHelper.getLocale()");
                        args[0] = locale.getLanguage();
                        // Same pattern as the privacy policy button, using a different article
                        // number in the path.
                        String url = String.format("https://docs.vendor.example/hc/%s/articles/210312186",
                                Arrays.copyOf(args, args.length));
                        FLogger.INSTANCE.getLocal().d("AboutFragment", "Term Of Use URL = " + url);
                        AboutFragment.openUrlFrom(AboutFragment.this, url);
                    }
                });
                aboutScreenBinding.licensesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Object[] args = new Object[1];
                        Locale locale = LanguageHelper.getLocale();
                        Intrinsics.checkExpressionValueIsNotNull(locale, "LanguageHelper.getLocale()");
                        args[0] = locale.getLanguage();
                        // Here the language goes into a locale query parameter instead of the
                        // path. With "fr" the address ends in "?locale=fr".
                        String url = String.format("https://web.vendor.example/web/open-source-licenses?locale=%s",
                                Arrays.copyOf(args, args.length));
                        FLogger.INSTANCE.getLocal().d("AboutFragment", "Open Source Licenses URL = " + url);
                        AboutFragment.openUrlFrom(AboutFragment.this, url);
                    }
                });
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
