/*
 * Shows a calories detail screen for one chosen day. Companion.start writes the Date into the
 * launch intent as epoch milliseconds. onCreate reads it back and adds a CaloriesDetailFragment
 * built for that day, but only if no fragment is attached yet. It then runs injection with a
 * module built from that fragment, so the fragment has to be looked up or created first.
 */
package com.portfolio.platform.uirenew.home.details.calories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.CaloriesDetailFragment;
import com.solrerio.CaloriesDetailModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class CaloriesDetailActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public Date date = new Date();
    public CaloriesDetailPresenter presenter;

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
            Intent intent = new Intent(context, CaloriesDetailActivity.class);
            // The day is sent as a long. For example, a Date of 1000 ms becomes the extra 1000L,
            // and onCreate turns it back into new Date(1000).
            intent.putExtra("KEY_LONG_TIME", date.getTime());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        CaloriesDetailFragment fragment = (CaloriesDetailFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, the current time is used. If the intent is null, date keeps
            // the value set when the activity was constructed.
            this.date = new Date(intent.getLongExtra("KEY_LONG_TIME", new Date().getTime()));
        }
        // After recreation, the fragment manager has already restored the fragment under this id.
        // In that case newInstance and addFragment are skipped, and the restored fragment keeps
        // its own date.
        if (fragment == null) {
            fragment = CaloriesDetailFragment.Companion.newInstance(this.date);
            addFragment(fragment, com.google.android.libraries.places.R.id.content);
        }
        PortfolioApp.get.instance().getAppComponent().plus(new CaloriesDetailModule(fragment)).inject(this);
    }
}
