/*
 * Opens the activity detail screen for a chosen date. The companion start method stores the date's
 * epoch milliseconds in the launching intent. onCreate turns that value back into a Date, using
 * now when no intent is present. It then either finds the fragment restored in the content
 * container or creates and adds a new one for the date. Only then does it build the app component
 * with a module around that fragment and inject this activity. That ordering guarantees the module
 * never sees a null fragment.
 */
package com.portfolio.platform.uirenew.home.details.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.ActivityDetailFragment;
import com.solrerio.ActivityDetailModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

import java.util.Date;

public final class ActivityDetailActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    public Date date = new Date();
    public ActivityDetailPresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both arguments are null-checked and fail immediately. The flag makes Android reuse an
         * instance already at the top of the task rather than create a duplicate.
         */
        public final void start(Date date, Context context) {
            Intrinsics.checkParameterIsNotNull(date, "date");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, ActivityDetailActivity.class);
            intent.putExtra("KEY_LONG_TIME", date.getTime());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        ActivityDetailFragment activityDetailFragment = (ActivityDetailFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "KEY_LONG_TIME" extra falls back to the current time, so the screen opens
            // on now.
            this.date = new Date(intent.getLongExtra("KEY_LONG_TIME", new Date().getTime()));
        }
        // The fragment is created only when none was restored. This prevents a second fragment
        // from being stacked into the container after rotation.
        if (activityDetailFragment == null) {
            ActivityDetailFragment newInstance = ActivityDetailFragment.Companion.newInstance(this.date);
            addFragment(newInstance, com.google.android.libraries.places.R.id.content);
            activityDetailFragment = newInstance;
        }
        PortfolioApp.Companion.getInstance().getComponent().plus(new ActivityDetailModule(activityDetailFragment)).inject(this);
    }
}
