/*
 * Hosts a PreferredUnitFragment in the content container and injects this activity through a
 * ViewWrapper built from that fragment. The static launcher starts it single-top from any context.
 * The fragment is looked up or created first, because the injection module takes it as its
 * argument. Every resume passes false to setLoading.
 */
package com.portfolio.platform.uirenew.home.profile.unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.PreferredUnitFragment;
import com.solrerio.PreferredUnitPresenter;
import com.solrerio.ViewWrapper;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

public final class PreferredUnitActivity extends BaseActivity {
    public static final PreferredUnitActivityLauncher launcher = new PreferredUnitActivityLauncher(null);
    /**
     * Public and not assigned in this class; the injection in onCreate is the only step shown that
     * can fill it.
     */
    public PreferredUnitPresenter presenter;

    public static final class PreferredUnitActivityLauncher {
        public PreferredUnitActivityLauncher() {
        }

        public PreferredUnitActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            // Throws at once when context is null.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, PreferredUnitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // SINGLE_TOP, so a start while on top reuses this
            // instance.
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        PreferredUnitFragment preferredUnitFragment = (PreferredUnitFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        // A fragment restored after recreation is reused; only an empty container gets a new
        // instance, so no duplicate is added.
        if (preferredUnitFragment == null) {
            preferredUnitFragment = PreferredUnitFragment.Companion.newInstance();
            addFragment(preferredUnitFragment, com.google.android.libraries.places.R.id.content);
        }
        // ViewWrapper is the module passed to plus here; injection runs on every creation, whether
        // the fragment is new or restored.
        PortfolioApp.Companion.getInstance().getApplicationComponent().plus(new ViewWrapper(preferredUnitFragment)).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setLoading(false);
    }
}
