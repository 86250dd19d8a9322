/*
 * Shows watch calibration by hosting a CalibrationFragment, reusing one the fragment manager
 * restored. It extends the app component with a CalibrationModule around that fragment to inject
 * this activity. start launches it with no extras.
 */
package com.portfolio.platform.uirenew.watchsetting.calibration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.ActivityUseCase;
import com.solrerio.CalibrationFragment;
import com.solrerio.CalibrationModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

public final class CalibrationActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public ActivityUseCase presenter;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, CalibrationActivity.class);
            // If this screen is already on top, the launch reuses that instance rather than
            // stacking a second.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        CalibrationFragment fragment = (CalibrationFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        CalibrationFragment fragment2 = fragment;
        // Only a first launch creates the fragment, so the module always wraps the fragment
        // actually shown, whether new or restored.
        if (fragment == null) {
            fragment2 = CalibrationFragment.Companion.newInstance();
            addFragment(fragment2, com.google.android.libraries.places.R.id.content);
        }
        PortfolioApp.get.instance().getAppComponent().bindCalibration(new CalibrationModule(fragment2)).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super on every resume, each time with false.
        updateResumeState(false);
    }
}
