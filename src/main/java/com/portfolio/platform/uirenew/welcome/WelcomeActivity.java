/*
 * Shows the welcome screen through a fragment placed in the content container. A presenter is then
 * injected through a module built from that fragment. Two static helpers open the screen, one
 * keeping the current back stack and one replacing it. Each time the activity starts, it asks two
 * device-related services to handle a foreground-stop action.
 */
package com.portfolio.platform.uirenew.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.ServiceUtils;
import com.solrerio.WelcomeModule;
import com.solrerio.WelcomeFragment;
import com.solrerio.WelcomePresenter;
import com.evlaria.frameworks.buttonservice.ButtonService;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.ui.BaseActivity;

public final class WelcomeActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    public WelcomePresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A plain launch keeps the existing back stack. startClearTask is the variant that empties
         * it.
         */
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, WelcomeActivity.class));
        }

        /**
         * CLEAR_TASK only takes effect together with NEW_TASK, and NEW_TASK also allows launching
         * from a context that is not an activity.
         */
        public final void startClearTask(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, WelcomeActivity.class);
            // With CLEAR_TASK, earlier activities in the
            // task are removed, so Back cannot return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558428);
        WelcomeFragment welcomeFragment = (WelcomeFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        if (welcomeFragment == null) {
            welcomeFragment = new WelcomeFragment();
            addFragment(welcomeFragment, "WelcomeFragment", com.google.android.libraries.places.R.id.content);
        }
        // The module receives whichever fragment instance is in the container, restored or new, so
        // injection matches the fragment actually on screen.
        PortfolioApp.companion.getInstance().getAppComponent().plus(new WelcomeModule(welcomeFragment)).inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, including a return from the background, so both services
        // get this action each time the screen becomes visible.
        ServiceUtils.Companion.startForegroundService(this, MFDeviceService.class, "STOP_FOREGROUND_ACTION");
        ServiceUtils.Companion.startForegroundService(this, ButtonService.class, "STOP_FOREGROUND_ACTION");
    }
}
