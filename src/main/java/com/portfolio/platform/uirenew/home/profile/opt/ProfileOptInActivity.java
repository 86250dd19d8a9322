/*
 * Hosts a ProfileOptInFragment in the content container and injects this activity through a
 * ShakeRequest built from that fragment. The static launcher opens it single-top. Lookup or
 * creation of the fragment comes first, because the injection module needs the instance. Every
 * resume passes false to setLoading.
 */
package com.portfolio.platform.uirenew.home.profile.opt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.ProfileOptInFragment;
import com.solrerio.ShakeRequest;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

public final class ProfileOptInActivity extends BaseActivity {
    public static final ProfileOptInActivityLauncher launcher = new ProfileOptInActivityLauncher(null);
    public ProfileOptInPresenter presenter;

    public static final class ProfileOptInActivityLauncher {
        public ProfileOptInActivityLauncher() {
        }

        public ProfileOptInActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            // Throws at once when context is null, so no intent is built for a missing context.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, ProfileOptInActivity.class);
            // SINGLE_TOP, so a start while this screen is on top
            // reuses it.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        ProfileOptInFragment profileOptInFragment = (ProfileOptInFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        // The lookup finds a fragment restored after recreation; a new instance is added only when
        // none exists, so the container never holds two.
        if (profileOptInFragment == null) {
            profileOptInFragment = ProfileOptInFragment.Companion.newInstance();
            addFragment(profileOptInFragment, com.google.android.libraries.places.R.id.content);
        }
        // ShakeRequest plays the module role here, taking the fragment as its constructor
        // argument; injection runs on every creation, restored or not.
        PortfolioApp.Companion.getInstance().getApplicationComponent().plus(new ShakeRequest(profileOptInFragment)).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setLoading(false);
    }
}
