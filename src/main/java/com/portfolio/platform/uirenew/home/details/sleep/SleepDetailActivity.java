/*
 * Displays sleep details for one day. Companion.start stores the Date as epoch milliseconds in the
 * launching intent, and onCreate rebuilds the Date from them. onCreate then attaches a
 * SleepDetailFragment for that day unless one is already present. Last, it injects through a
 * SleepDetailActivityModule built from that fragment.
 */
package com.portfolio.platform.uirenew.home.details.sleep;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.SleepDetailFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.SleepDetailActivityModule;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class SleepDetailActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public Date date = new Date();
    public SleepDetailPresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The date and context must be non-null; each is checked before the intent is built.
         */
        public final void start(Date date, Context context) {
            Intrinsics.checkParameterIsNotNull(date, "date");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, SleepDetailActivity.class);
            intent.putExtra("KEY_LONG_TIME", date.getTime());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        SleepDetailFragment fragment = (SleepDetailFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        Intent intent = getIntent();
        if (intent != null) {
            // Example: an extra of 86400000L yields new Date(86400000). A missing extra falls back
            // to the current time.
            this.date = new Date(intent.getLongExtra("KEY_LONG_TIME", new Date().getTime()));
        }
        if (fragment == null) {
            fragment = SleepDetailFragment.Companion.newInstance(this.date);
            addFragment(fragment, com.google.android.libraries.places.R.id.content);
        }
        // This depends on fragment being non-null, which is why it runs after the lookup-or-create
        // step above. The presenter field is expected to be set by this call.
        PortfolioApp.get.instance().getAppComponent().plus(new SleepDetailActivityModule(fragment)).inject(this);
    }
}
