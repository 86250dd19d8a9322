/*
 * Screen offering battery replacement actions. onCreateView inflates the binding and wraps it in
 * an AutoClearedValue. onViewCreated then wires three controls: two buttons build a web address,
 * log it and open it through openUrl, and the back button finishes the hosting activity. The
 * binding must be set before onViewCreated runs, or that method throws for an uninitialized
 * property.
 */
package com.solrerio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ReplaceBatteryFragment extends BaseFragment implements ProvidedModel {
    /**
     * Factory holder; newInstance creates the fragment with no arguments.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once from the simple class name and passed along when launching the view intent.
     */
    public static final String TAG;
    /**
     * View cache emptied by clearViewCache; while it is null, clearing does nothing.
     */
    public HashMap mHashMap;
    /**
     * Holds the binding for the current view; onViewCreated skips wiring when its value is null.
     */
    public AutoClearedValue<FragmentReplaceBatteryBinding> mBinding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ReplaceBatteryFragment newInstance() {
            return new ReplaceBatteryFragment();
        }

        public Companion() {
        }
    }

    static {
        // getSimpleName never returns null, so the NPE branch is not reached in practice.
        String simpleName = ReplaceBatteryFragment.class.getSimpleName();
        if (simpleName != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "ReplaceBatteryFragment::class.java.simpleName!!");
            TAG = simpleName;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Static bridge that lets the anonymous click listeners call openUrl on the outer fragment.
     */
    public static final void access$openUrlFrom(ReplaceBatteryFragment replaceBatteryFragment, String str) {
        replaceBatteryFragment.openUrl(str);
    }

    public final void openUrl(String str) {
        // Opens the URL with a VIEW intent. TAG is passed to launchActivity along with it.
        launchActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)), TAG);
    }

    @Override // com.solrerio.BaseFragment
    public void clearViewCache() {
        HashMap hashMap = this.mHashMap;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // com.solrerio.ProvidedModel
    public void setPresenter(AbstractSleepBase abstractSleepBase) {
        // Only checks that the presenter is non-null; this method does not keep it.
        Intrinsics.checkParameterIsNotNull(abstractSleepBase, "presenter");
        Preconditions.checkNotNull(abstractSleepBase);
        Intrinsics.checkExpressionValueIsNotNull((Object) abstractSleepBase, "Preconditions.checkNotNull(presenter)");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflates with a null parent and attachToParent false, so the returned root is handed
        // back to the fragment machinery unattached.
        FragmentReplaceBatteryBinding binding = (FragmentReplaceBatteryBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131558581, (ViewGroup) null, false, getBindingComponent());
        // Must be assigned here, because onViewCreated reads mBinding next.
        this.mBinding = new AutoClearedValue<>(this, binding);
        Intrinsics.checkExpressionValueIsNotNull((Object) binding, "binding");
        return binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Base teardown runs first, then the cached views are cleared.
        super.onDestroyView();
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        AutoClearedValue<FragmentReplaceBatteryBinding> autoClearedValue = this.mBinding;
        if (autoClearedValue != null) {
            FragmentReplaceBatteryBinding value = autoClearedValue.getValue();
            if (value != null) {
                ((Button) value.purchaseButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Object[] args = new Object[1];
                        // The language of the app's selected locale is the single format argument
                        // for the address.
                        Locale locale = LanguageHelper.getLocale();
                        Intrinsics.checkExpressionValueIsNotNull((Object) locale, "LanguageHelper.getLocale()");
                        args[0] = locale.getLanguage();
                        String url = String.format("https://c.vendor.example/web/shop_battery", Arrays.copyOf(args, args.length));
                        Intrinsics.checkExpressionValueIsNotNull((Object) url, "java.lang.String.format(format, *args)");
                        ILocalFLogger local = FLogger.INSTANCE.getLocal();
                        local.d("AboutFragment", "Purchase Battery URL = " + url);
                        // Goes through the static bridge to launch a VIEW intent for the address.
                        ReplaceBatteryFragment.access$openUrlFrom(ReplaceBatteryFragment.this, url);
                    }
                });
                ((Button) value.needHelpButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Same steps as the purchase listener, with a different address and log
                        // label.
                        Object[] args = new Object[1];
                        Locale locale = LanguageHelper.getLocale();
                        Intrinsics.checkExpressionValueIsNotNull((Object) locale, "LanguageHelper.getLocale()");
                        args[0] = locale.getLanguage();
                        String url = String.format("https://c.vendor.example/web/low_battery", Arrays.copyOf(args, args.length));
                        Intrinsics.checkExpressionValueIsNotNull((Object) url, "java.lang.String.format(format, *args)");
                        ILocalFLogger local = FLogger.INSTANCE.getLocal();
                        local.d("AboutFragment", "Need Help URL = " + url);
                        ReplaceBatteryFragment.access$openUrlFrom(ReplaceBatteryFragment.this, url);
                    }
                });
                ((ImageView) value.backButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // getActivity() is null when the fragment is detached, and then the click
                        // does nothing.
                        Activity activity = ReplaceBatteryFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
                return;
            }
            // A null binding value leaves all three controls without listeners.
            return;
        }
        // Reached only when mBinding was never assigned, meaning onCreateView had not run.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
