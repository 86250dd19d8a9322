/*
 * Runs the firmware-update screen. Its launcher logs the request and starts the activity with a
 * boolean extra saying whether the user is in the onboarding flow. onCreate reads that flag,
 * builds an UpdateFirmwareFragment with it only when none already exists, and then injects the
 * activity through a LoginRequest built from the fragment. The class-wide tag is set once in the
 * static initializer and used for logging. Back presses do nothing here.
 */
package com.portfolio.platform.uirenew.ota;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.LoginRequest;
import com.solrerio.UpdateFirmwareFragment;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;
import com.portfolio.platform.uirenew.onboarding.ota.UpdateFirmwarePresenter;

public final class UpdateFirmwareActivity extends BaseActivity {
    public static final UpdateFirmwareActivityLauncher launcher = new UpdateFirmwareActivityLauncher(null);
    /**
     * Set once by the static block below to the class's simple name, UpdateFirmwareActivity.
     */
    public static final String tag;
    public UpdateFirmwarePresenter presenter;

    public static final class UpdateFirmwareActivityLauncher {
        public UpdateFirmwareActivityLauncher() {
        }

        public UpdateFirmwareActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            // Delegates to the static accessor, so the launcher and the activity share one tag
            // value.
            return UpdateFirmwareActivity.getTagName();
        }

        public final void startForOnboarding(Context context, boolean isOnboarding) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = getTag();
            // Logs the flag under the shared tag before the activity is started.
            local.d(tag, "start isOnboarding=" + isOnboarding);
            Intent intent = new Intent(context, UpdateFirmwareActivity.class);
            // onCreate reads this key back, defaulting to false when it is absent.
            intent.putExtra("IS_ONBOARDING_FLOW", isOnboarding);
            context.startActivity(intent);
        }
    }

    static {
        String simpleName = UpdateFirmwareActivity.class.getSimpleName();
        if (simpleName == null) {
            // Throws when getSimpleName returns null; a named class like this one yields a
            // non-null name, so tag is assigned.
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "UpdateFirmwareActivity::class.java.simpleName!!");
        tag = simpleName;
    }

    public static final String getTagName() {
        return tag;
    }

    // Back presses are ignored on this screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        UpdateFirmwareFragment updateFirmwareFragment = (UpdateFirmwareFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        Intent intent = getIntent();
        // Stays false when there is no intent or no such extra.
        boolean isOnboarding = false;
        if (intent != null) {
            isOnboarding = intent.getBooleanExtra("IS_ONBOARDING_FLOW", false);
        }
        // Only a newly created fragment receives the flag; a restored one keeps what it was built
        // with.
        if (updateFirmwareFragment == null) {
            updateFirmwareFragment = UpdateFirmwareFragment.FACTORY.newInstance(isOnboarding);
            addFragment(updateFirmwareFragment, com.google.android.libraries.places.R.id.content);
        }
        // Runs on every creation, so the LoginRequest module wraps whichever fragment is actually
        // displayed.
        PortfolioApp.Companion.getInstance().getApplicationComponent().plus(new LoginRequest(updateFirmwareFragment)).inject(this);
    }
}
