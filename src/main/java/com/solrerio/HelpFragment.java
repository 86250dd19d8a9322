/*
 * Builds a help screen whose rows open support web pages, start a feedback flow, or launch account
 * deletion, and keeps a feedback presenter in step with the fragment lifecycle. onCreateView
 * inflates the layout into a binding held by the binding field, and onViewCreated reads that
 * binding to style separators, show the app version and attach one listener per row. The presenter
 * must be supplied through setPresenter before the fragment resumes, because onResume, onPause and
 * the contact result path all throw when it is unset. setConfiguration starts the contact screen
 * with request code 1000, and onActivityResult reports a successful result for that code back to
 * the presenter.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.google.common.base.Preconditions;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.manager.ThemeManager;
import com.portfolio.platform.ui.BaseActivity;
import com.portfolio.platform.uirenew.home.profile.help.deleteaccount.DeleteAccountActivity;
import com.zendesk.sdk.R;
import com.zendesk.sdk.feedback.WrappedZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class HelpFragment extends BaseFragment implements ZendeskFeedbackView, View.OnClickListener, AlertDialogFragment.DialogListener {
    /**
     * Set once in the static block to the class's simple name, "HelpFragment". It serves as the
     * log tag and as the tag passed to launchActivity.
     */
    public static final String TAG;
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned in onCreateView. onViewCreated throws an uninitialized-property exception if this
     * is still null, so view setup depends on onCreateView having run first.
     */
    public FragmentLifecycleHolder<FragmentHelpBinding> binding;

    /**
     * Set only through setPresenter. Every lifecycle use of it throws an uninitialized-property
     * exception reporting "mPresenter" when it is null, rather than skipping the call.
     */
    public FeedbackContract presenter;
    public HashMap _$_findViewCache;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(ConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            // Routes through the static accessor so that Companion callers, including the
            // anonymous listeners below, read the same TAG value.
            return HelpFragment.access$getTAG$cp();
        }

        public final HelpFragment newInstance() {
            return new HelpFragment();
        }
    }

    static {
        String simpleName = HelpFragment.class.getSimpleName();
        if (simpleName == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "HelpFragment::class.java.simpleName!!");
        TAG = simpleName;
    }

    /**
     * Lets the anonymous row listeners call openUrl on the enclosing fragment instance.
     */
    public static final void access$openUrl(HelpFragment fragment, String url) {
        fragment.openUrl(url);
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    /**
     * Parses the string into a Uri and wraps it in an ACTION_VIEW intent, so the system decides
     * which installed app opens the page. The launch itself is handed to the inherited
     * launchActivity along with TAG.
     */
    public final void openUrl(String str) {
        launchActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)), TAG);
    }

    @Override
    public void clearViewCache() {
        // Tolerates a cache that was never created, so calling this from onDestroyView is harmless
        // on a fresh fragment.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setPresenter(FeedbackContract feedbackContract) {
        // The argument is checked twice, once for Kotlin non-null and once with Guava
        // Preconditions, before it is stored; a later call simply replaces the earlier presenter.
        Intrinsics.checkParameterIsNotNull(feedbackContract, "presenter");
        Preconditions.checkNotNull(feedbackContract);
        Intrinsics.checkExpressionValueIsNotNull((Object) feedbackContract, "Preconditions.checkNotNull(presenter)");
        this.presenter = feedbackContract;
    }

    @Override
    public void onDialogFragmentResult(String str, int i, Intent intent) {
        Intrinsics.checkParameterIsNotNull(str, "tag");
        // The dialog result is logged and then forwarded only when the host activity is a
        // BaseActivity. Any other host, or no host at all, means the result is dropped.
        FLogger.INSTANCE.getLocal().d(HelpFragment.Companion.getTAG(), "Inside .onDialogFragmentResult with TAG=" + str);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            activity = null;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        if (baseActivity != null) {
            baseActivity.onDialogFragmentResult(str, i, intent);
        }
    }

    @Override
    public void setConfiguration(ZendeskFeedbackConfiguration zendeskFeedbackConfiguration) {
        Intrinsics.checkParameterIsNotNull(zendeskFeedbackConfiguration, "configuration");
        // When the fragment is detached there is no context to build the intent from, so the call
        // logs an error and returns without launching anything.
        if (getContext() == null) {
            FLogger.INSTANCE.getLocal().e("ContactZendeskActivity", "Context is null, cannot start the context.");
            return;
        }
        Intent intent = new Intent(getContext(), ContactZendeskActivity.class);
        intent.putExtra("extra_contact_configuration", new WrappedZendeskFeedbackConfiguration(zendeskFeedbackConfiguration));
        // Request code 1000 is the value onActivityResult checks to recognise the result of this
        // contact screen.
        startActivityForResult(intent, 1000);
    }

    public final FeedbackContract getPresenter() {
        FeedbackContract feedbackContract = this.presenter;
        if (feedbackContract != null) {
            return feedbackContract;
        }
        // Throws instead of returning null, so the row listeners that call getPresenter fail fast
        // if setPresenter was never called.
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    public void close() {
        Activity activity = getActivity();
        // Does nothing when the fragment has no host activity; otherwise the whole host activity
        // is finished, not just this fragment.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 1000 is handled here; all other codes go to super. For code 1000, only
        // result -1 (Activity.RESULT_OK) tells the presenter the contact was submitted, and
        // cancelled or other results are ignored without reaching super.
        if (i != 1000) {
            super.onActivityResult(i, i2, intent);
        } else if (i2 == -1) {
            FeedbackContract feedbackContract = this.presenter;
            if (feedbackContract != null) {
                feedbackContract.onContactSubmitted();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that the view cache is emptied once the view hierarchy is gone.
        clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with start in onResume, so the presenter is active only between resume and pause.
        // Each resume therefore restarts it after the matching stop.
        FeedbackContract feedbackContract = this.presenter;
        if (feedbackContract != null) {
            feedbackContract.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FeedbackContract feedbackContract = this.presenter;
        if (feedbackContract != null) {
            feedbackContract.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Read before the binding is checked, so the app instance is queried even when view setup
        // later returns early.
        String appVersion = PortfolioApp.Companion.getInstance().getAppVersion();
        FragmentLifecycleHolder<FragmentHelpBinding> fragmentLifecycleHolder = this.binding;
        if (fragmentLifecycleHolder != null) {
            FragmentHelpBinding value = fragmentLifecycleHolder.getValue();
            // A holder whose value is null makes the method skip every bit of view setup and
            // return quietly. Only a holder that was never set raises the exception further down.
            if (value != null) {
                String styleValue = ThemeManager.Companion.getInstance().getStyleValue("nonBrandSeparatorLine");
                // Separators keep their layout colour when the theme provides no value.
                // Color.parseColor throws IllegalArgumentException for a non-empty string it
                // cannot parse.
                if (!TextUtils.isEmpty(styleValue)) {
                    int parseColor = Color.parseColor(styleValue);
                    value.separatorFirst.setBackgroundColor(parseColor);
                    value.separatorSecond.setBackgroundColor(parseColor);
                }
                TextView textView = value.tvAppVersion;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "binding.tvAppVersion");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // Loads a localized format string that takes a single argument. The app version is
                // substituted into it, and the result becomes the version label.
                String versionFormat = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821301);
                Intrinsics.checkExpressionValueIsNotNull((Object) versionFormat, "LanguageHelper.getString\u2026w_Text__AppVersionNumber)");
                String format = String.format(versionFormat, Arrays.copyOf(new Object[]{appVersion}, 1));
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(format, *args)");
                textView.setText(format);
                value.ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        HelpFragment.this.close();
                    }
                });
                value.faqRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                        // The FAQ path uses only the locale's language code, so an en_US locale
                        // contributes "en" and the country part is dropped.
                        Locale locale = LanguageHelper.getLocale();
                        Intrinsics.checkExpressionValueIsNotNull(locale, "LanguageHelper.getLocale()");
                        String url = String.format("https://support.exampleco.example/hc/%s/categories/360000064626-Smartwatch-FAQ",
                                Arrays.copyOf(new Object[]{locale.getLanguage()}, 1));
                        Intrinsics.checkExpressionValueIsNotNull((Object) url, "java.lang.String.format(format, *args)");
                        FLogger.INSTANCE.getLocal().d(HelpFragment.Companion.getTAG(), "FAQ URL = " + url);
                        HelpFragment.access$openUrl(HelpFragment.this, url);
                    }
                });
                value.repairCenterRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        FLogger.INSTANCE.getLocal()
                                .d(HelpFragment.Companion.getTAG(), "Repair Center URL = https://c.exampleco.example/web/service_centers");
                        // This row uses a fixed link with no locale part, unlike the FAQ and chat
                        // rows.
                        HelpFragment.access$openUrl(HelpFragment.this, "https://c.exampleco.example/web/service_centers");
                    }
                });
                value.contactUsRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // logSendOpenFeedbackEvent runs before sendFeedback, so the presenter is prepared
                        // before the contact flow begins.
                        HelpFragment.this.getPresenter().logSendOpenFeedbackEvent();
                        // sendFeedback receives a fixed label naming the source screen and
                        // platform. The contact screen itself is opened later through
                        // setConfiguration.
                        HelpFragment.this.getPresenter().sendFeedback("Contact Us - From app [ExampleCo] - [Android]");
                    }
                });
                value.liveChatRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                        Locale locale = LanguageHelper.getLocale();
                        Intrinsics.checkExpressionValueIsNotNull(locale, "LanguageHelper.getLocale()");
                        // Built the same way as the FAQ link, from the locale's language code,
                        // plus a query flag that asks the page for the chat view.
                        String url = String.format("https://support.exampleco.example/hc/%s?wearablesChat=true",
                                Arrays.copyOf(new Object[]{locale.getLanguage()}, 1));
                        Intrinsics.checkExpressionValueIsNotNull((Object) url, "java.lang.String.format(format, *args)");
                        FLogger.INSTANCE.getLocal().d(HelpFragment.Companion.getTAG(), "Chat URL = " + url);
                        HelpFragment.access$openUrl(HelpFragment.this, url);
                    }
                });
                value.callUsRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        FLogger.INSTANCE.getLocal().d(HelpFragment.Companion.getTAG(), "Call Us URL = https://c.exampleco.example/web/call");
                        HelpFragment.access$openUrl(HelpFragment.this, "https://c.exampleco.example/web/call");
                    }
                });
                value.tvDeleteAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The launcher is started only while the fragment is attached. A detached
                        // fragment makes the tap do nothing, and the activity is read again before
                        // it is passed to the launcher.
                        if (HelpFragment.this.getActivity() != null) {
                            DeleteAccountActivity.DeleteAccountActivityLauncher companion = DeleteAccountActivity.launcher;
                            FragmentActivity activity = HelpFragment.this.getActivity();
                            if (activity != null) {
                                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                                companion.start(activity);
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                });
            }
            return;
        }
        // Reached only when onCreateView never assigned the binding holder.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        // Reacts to exactly one view id, which closes the screen; clicks from any other view are
        // ignored.
        if (view.getId() != 2131361846) {
            return;
        }
        close();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflates from the fragment's context with no parent view and without attaching to one.
        // The inherited binding component is passed so that bindings in the layout resolve through
        // it.
        FragmentHelpBinding fragmentHelpBinding = (FragmentHelpBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_help, null, false, getBindingComponent());
        // The holder is created on every onCreateView, so a recreated view replaces the previous
        // binding.
        this.binding = new FragmentLifecycleHolder<>(this, fragmentHelpBinding);
        Intrinsics.checkExpressionValueIsNotNull((Object) fragmentHelpBinding, "binding");
        return fragmentHelpBinding.getRoot();
    }
}
