/*
 * Opens a goal tracking detail screen for one day. Companion.start puts the Date's epoch
 * milliseconds into the intent under "KEY_LONG_TIME", and onCreate turns them back into a Date.
 * onCreate reuses an attached GoalTrackingDetailFragment or creates one for that day. Injection
 * runs last, through a module that wraps the fragment.
 */
package com.portfolio.platform.uirenew.home.details.goaltracking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.GoalTrackingDetailFragment;
import com.solrerio.GoalTrackingDetailModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class GoalTrackingDetailActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public Date date = new Date();
    public GoalTrackingDetailPresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments are checked for null before an intent is built, failing fast with an
         * exception that names the bad parameter.
         */
        public final void start(Date date, Context context) {
            Intrinsics.checkParameterIsNotNull(date, "date");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, GoalTrackingDetailActivity.class);
            intent.putExtra("KEY_LONG_TIME", date.getTime());
            // With this flag, an instance already at the top of the task receives the intent
            // instead of a new instance being created. In that case onCreate does not run again.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        GoalTrackingDetailFragment fragment = (GoalTrackingDetailFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        Intent intent = getIntent();
        if (intent != null) {
            // A Date of 1000 ms arrives as 1000L and becomes new Date(1000). When the key is
            // absent, the current time is used.
            this.date = new Date(intent.getLongExtra("KEY_LONG_TIME", new Date().getTime()));
        }
        if (fragment == null) {
            fragment = GoalTrackingDetailFragment.Companion.newInstance(this.date);
            addFragment(fragment, com.google.android.libraries.places.R.id.content);
        }
        PortfolioApp.get.instance().getAppComponent().plus(new GoalTrackingDetailModule(fragment)).inject(this);
    }
}
