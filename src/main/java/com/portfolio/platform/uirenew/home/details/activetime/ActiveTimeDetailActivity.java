/*
 * Shows an active-time detail screen for one day. The companion start method packs a date into an
 * intent as epoch milliseconds. onCreate reads that value back, falling back to the current time
 * if the intent is missing. It then reuses the fragment already in the content container or adds
 * one built from that date. Finally it injects this activity through the app component, extended
 * with a module that wraps the fragment. Injection comes last so the module always gets a non-null
 * fragment.
 */
package com.portfolio.platform.uirenew.home.details.activetime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.ActiveTimeDetailFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.ActiveTimeDetailModule;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

import java.util.Date;

public final class ActiveTimeDetailActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    public Date date = new Date();
    public ActiveTimeDetailPresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The date travels as a long under "KEY_LONG_TIME", the key onCreate reads. With
         * single-top, a launch while this activity is already on top reuses that instance instead
         * of stacking a new one.
         */
        public final void start(Date date, Context context) {
            Intrinsics.checkParameterIsNotNull(date, "date");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, ActiveTimeDetailActivity.class);
            intent.putExtra("KEY_LONG_TIME", date.getTime());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        ActiveTimeDetailFragment activeTimeDetailFragment = (ActiveTimeDetailFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        Intent intent = getIntent();
        if (intent != null) {
            // The default applies when the extra is absent, so the screen shows the current time.
            // An extra of 0 would give the epoch start instead.
            this.date = new Date(intent.getLongExtra("KEY_LONG_TIME", new Date().getTime()));
        }
        // After a configuration change, the fragment manager restores the existing fragment, so
        // only a first launch creates one.
        if (activeTimeDetailFragment == null) {
            ActiveTimeDetailFragment newInstance = ActiveTimeDetailFragment.Factory.newInstance(this.date);
            addFragment(newInstance, com.google.android.libraries.places.R.id.content);
            activeTimeDetailFragment = newInstance;
        }
        PortfolioApp.Companion.getInstance().getComponent().plus(new ActiveTimeDetailModule(activeTimeDetailFragment)).inject(this);
    }
}
