/*
 * Opens a pairing-instructions screen. The companion's start builds an explicit intent that
 * carries the onboarding flag and one task flag. onCreate reads that flag back and creates a
 * WearOsOnboardingFragment in the content container. On recreation it reuses the fragment the
 * fragment manager already holds, so the flag only matters on a first launch. Once the fragment is
 * settled, the app component is extended with a PairingInstructionsHolder wrapping that fragment
 * and injects this activity.
 */
package com.portfolio.platform.uirenew.pairing.instructions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.PairingInstructionsPresenter;
import com.solrerio.PairingInstructionsHolder;
import com.solrerio.WearOsOnboardingFragment;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

public final class PairingInstructionsActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public PairingInstructionsPresenter presenter;

    static {
        // Null check on the class's simple name; the value itself is not kept
        Intrinsics.checkExpressionValueIsNotNull((Object) PairingInstructionsActivity.class.getSimpleName(),
                "PairingInstructionsActivity::class.java.simpleName");
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Fills defaults by bit: bit 2 forces isOnboarding to false and bit 4 forces isClearTop to
         * false. For example, mask 6 calls start(context, false, false) whatever values were
         * passed. handler is never read.
         */
        public static /* synthetic */ void start$default(Companion companion, Context context, boolean isOnboarding, boolean isClearTop, int mask, Object handler) {
            if ((mask & 2) != 0) {
                isOnboarding = false;
            }
            if ((mask & 4) != 0) {
                isClearTop = false;
            }
            companion.start(context, isOnboarding, isClearTop);
        }

        public final void start(Context context, boolean isOnboarding, boolean isClearTop) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("start isOnboarding=");
            stringBuilder.append(isOnboarding);
            stringBuilder.append(", isClearTop=");
            stringBuilder.append(isClearTop);
            local.d("", stringBuilder.toString());
            Intent intent = new Intent(context, PairingInstructionsActivity.class);
            Bundle bundle = new Bundle();
            // This key must match the one onCreate reads, where a missing extra reads as false.
            bundle.putBoolean("IS_ONBOARDING_FLOW", isOnboarding);
            intent.putExtras(bundle);
            // setFlags replaces every flag, so exactly one is set: SINGLE_TOP reuses an instance
            // already on top, and CLEAR_TOP pops the activities above an existing instance.
            if (!isClearTop) {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The body has no super call, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        WearOsOnboardingFragment wearOsOnboardingFragment = (WearOsOnboardingFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        Intent intent = getIntent();
        // A null intent or a missing extra both count as not onboarding.
        boolean booleanExtra = intent != null ? intent.getBooleanExtra("IS_ONBOARDING_FLOW", false) : false;
        WearOsOnboardingFragment fragment = wearOsOnboardingFragment;
        // Only a first launch finds the container empty. After a configuration change the manager
        // restores the old fragment, and adding another would stack a duplicate.
        if (wearOsOnboardingFragment == null) {
            fragment = WearOsOnboardingFragment.FACTORY.newInstance(booleanExtra);
            addFragment(fragment, com.google.android.libraries.places.R.id.content);
        }
        PortfolioApp.get.instance().getAppComponent().plus(new PairingInstructionsHolder(fragment)).inject(this);
    }
}
