/*
 * Hosts the about screen in a single AboutFragment. Companion.start launches it with no extras.
 * onCreate reuses a fragment already attached, for instance after recreation, or creates and adds
 * one, then runs injection through a ViewModelHolder built around that fragment. onResume switches
 * full-screen mode off whenever the activity comes to the foreground.
 */
package com.portfolio.platform.uirenew.home.profile.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.AboutFragment;
import com.solrerio.AboutPresenter;
import com.solrerio.ViewModelHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AboutActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public AboutPresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, AboutActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        AboutFragment fragment = (AboutFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        if (fragment == null) {
            fragment = AboutFragment.Companion.newInstance();
            addFragment(fragment, com.google.android.libraries.places.R.id.content);
        }
        // This runs after the fragment is resolved because the holder is constructed from it.
        // Nothing else in the class assigns presenter.
        PortfolioApp.get.instance().getAppComponent().plus(new ViewModelHolder(fragment)).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only after creation, so the setting is applied again when
        // the user returns from another screen.
        setFullScreen(false);
    }
}
