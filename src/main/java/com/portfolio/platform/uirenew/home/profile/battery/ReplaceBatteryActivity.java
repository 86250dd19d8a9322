/*
 * Hosts the replace battery screen. Companion.start opens it with a plain intent. onCreate
 * attaches a ReplaceBatteryFragment from newInstance only when none exists, then injects through a
 * ModuleProvider wrapping that fragment.
 */
package com.portfolio.platform.uirenew.home.profile.battery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.ModuleProvider;
import com.solrerio.ReplaceBatteryFragment;
import com.solrerio.ReplaceBatteryPresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReplaceBatteryActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * This field is not assigned in this class; the inject call in onCreate is what is expected to
     * set it.
     */
    public ReplaceBatteryPresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The context is null-checked before use. SINGLE_TOP reuses an instance already at the top
         * instead of stacking another one.
         */
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, ReplaceBatteryActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        ReplaceBatteryFragment fragment = (ReplaceBatteryFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        // A fragment restored after recreation is kept as is, so only a first start creates and
        // adds one.
        if (fragment == null) {
            fragment = ReplaceBatteryFragment.Companion.newInstance();
            addFragment(fragment, com.google.android.libraries.places.R.id.content);
        }
        // The module takes the fragment, so this must follow the block above that guarantees one
        // exists.
        PortfolioApp.get.instance().getAppComponent().plus(new ModuleProvider(fragment)).inject(this);
    }
}
