/*
 * Hosts a DeleteAccountFragment in this activity's content container and injects the activity
 * through a module built from that fragment. The static launcher starts it from any context and,
 * unlike most launchers beside it, sets no intent flags. Injection follows the fragment lookup, so
 * the module gets whichever fragment is really displayed.
 */
package com.portfolio.platform.uirenew.home.profile.help.deleteaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.DeleteAccountFragment;
import com.solrerio.DeleteAccountModule;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

public final class DeleteAccountActivity extends BaseActivity {
    public static final DeleteAccountActivityLauncher launcher = new DeleteAccountActivityLauncher(null);
    public DeleteAccountPresenter presenter;

    public static final class DeleteAccountActivityLauncher {
        public DeleteAccountActivityLauncher() {
        }

        public DeleteAccountActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // No flags are set here, so launch behaviour is the activity's default rather than
            // single-top.
            context.startActivity(new Intent(context, DeleteAccountActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        // A fragment restored by the fragment manager is reused; only on a first creation is a new
        // one added.
        if (deleteAccountFragment == null) {
            deleteAccountFragment = DeleteAccountFragment.Companion.newInstance();
            addFragment(deleteAccountFragment, com.google.android.libraries.places.R.id.content);
        }
        // The injection target is this activity, whose only declared instance field is presenter.
        PortfolioApp.Companion.getInstance().getApplicationComponent().plus(new DeleteAccountModule(deleteAccountFragment)).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes false to the inherited setLoading each time the screen resumes, including right
        // after onCreate.
        setLoading(false);
    }
}
