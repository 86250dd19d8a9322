/*
 * Presents heart rate details for one day. The day is carried as a long in the intent under
 * "KEY_LONG_TIME": Companion.start writes it and onCreate reads it. onCreate then adds a
 * HeartRateDetailFragment for that day if none is attached yet. It finishes by injecting through a
 * HeartRateDetailModule wrapping the fragment, which is why the fragment lookup comes first.
 */
package com.portfolio.platform.uirenew.home.details.heartrate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.HeartRateDetailFragment;
import com.solrerio.HeartRateDetailModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class HeartRateDetailActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public Date date = new Date();
    /**
     * Nothing in this class assigns presenter. It is left for the inject call at the end of
     * onCreate to fill.
     */
    public HeartRateDetailPresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Date date, Context context) {
            Intrinsics.checkParameterIsNotNull(date, "date");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, HeartRateDetailActivity.class);
            intent.putExtra("KEY_LONG_TIME", date.getTime());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        HeartRateDetailFragment fragment = (HeartRateDetailFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        Intent intent = getIntent();
        if (intent != null) {
            // getLongExtra returns the current time when the key is absent, so a bare intent opens
            // on the present moment. A null intent leaves date at its value from construction.
            this.date = new Date(intent.getLongExtra("KEY_LONG_TIME", new Date().getTime()));
        }
        // Only a first creation builds a new fragment. After recreation, the restored fragment is
        // found here and reused.
        if (fragment == null) {
            fragment = HeartRateDetailFragment.Companion.newInstance(this.date);
            addFragment(fragment, com.google.android.libraries.places.R.id.content);
        }
        PortfolioApp.get.instance().getAppComponent().plus(new HeartRateDetailModule(fragment)).inject(this);
    }
}
