/*
 * Hosts a ProfileChangePasswordFragment in the content container and injects this activity through
 * a ProfileChangePasswordModule built from that fragment. The presenter field is typed as
 * ChangePasswordPresenter from another package. The launcher opens the screen single-top. The
 * fragment has to be found or created before injection, since the module wraps it.
 */
package com.portfolio.platform.uirenew.home.profile.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.ProfileChangePasswordFragment;
import com.solrerio.ProfileChangePasswordModule;
import com.solrerio.ChangePasswordPresenter;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

public final class ProfileChangePasswordActivity extends BaseActivity {
    public static final ProfileChangePasswordActivityLauncher launcher = new ProfileChangePasswordActivityLauncher(null);
    /**
     * Public and not set anywhere in this class; it is left for the injection call in onCreate to
     * fill.
     */
    public ChangePasswordPresenter presenter;

    public static final class ProfileChangePasswordActivityLauncher {
        public ProfileChangePasswordActivityLauncher() {
        }

        public ProfileChangePasswordActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            // Throws at once when context is null.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, ProfileChangePasswordActivity.class);
            // SINGLE_TOP, so repeated starts while on top do not
            // stack copies.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        ProfileChangePasswordFragment profileChangePasswordFragment = (ProfileChangePasswordFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        // On recreation the fragment manager brings back the earlier fragment; only when the
        // lookup returns null is a fresh one created and added, which keeps exactly one in the
        // container.
        if (profileChangePasswordFragment == null) {
            profileChangePasswordFragment = ProfileChangePasswordFragment.Companion.newInstance();
            addFragment(profileChangePasswordFragment, com.google.android.libraries.places.R.id.content);
        }
        // Runs on each creation, so after a restore the module wraps the restored fragment, not a
        // new one.
        PortfolioApp.Companion.getInstance().getApplicationComponent().plus(new ProfileChangePasswordModule(profileChangePasswordFragment)).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes false to setLoading on every resume, including the first.
        setLoading(false);
    }
}
