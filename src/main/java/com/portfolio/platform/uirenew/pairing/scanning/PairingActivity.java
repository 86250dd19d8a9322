/*
 * Runs the device pairing screen. start passes the onboarding flag in the intent. onCreate hosts a
 * PairingFragment, reusing a restored one, then extends the app component with a PairingModule
 * around that fragment and injects this activity. The presenter's scan-started flag is written
 * into the saved state and read back on recreation, so it survives rotation and process restore.
 * Each onStart asks the device and button services to run in the foreground.
 */
package com.portfolio.platform.uirenew.pairing.scanning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.PairingFragment;
import com.solrerio.PairingModule;
import com.solrerio.ServiceUtils;
import com.evlaria.frameworks.buttonservice.ButtonService;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.ui.BaseActivity;

public final class PairingActivity extends BaseActivity {
    /**
     * Set once in the static block to the class's simple name and used as the log tag.
     */
    public static final String TAG;
    public static final Companion Companion = new Companion(null);
    public PairingPresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Reads TAG through the outer class's static accessor.
         */
        public final String getTAG() {
            return PairingActivity.access$getTAG$cp();
        }

        public final void start(Context context, boolean isOnboarding) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = getTAG();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("start isOnboarding=");
            stringBuilder.append(isOnboarding);
            local.d(tag, stringBuilder.toString());
            Intent intent = new Intent(context, PairingActivity.class);
            Bundle bundle = new Bundle();
            // onCreate reads this back, and an absent extra means false.
            bundle.putBoolean("IS_ONBOARDING_FLOW", isOnboarding);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    static {
        String simpleName = PairingActivity.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "PairingActivity::class.java.simpleName");
        TAG = simpleName;
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        PairingFragment pairingFragment = (PairingFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        Intent intent = getIntent();
        boolean booleanExtra = intent != null ? intent.getBooleanExtra("IS_ONBOARDING_FLOW", false) : false;
        PairingFragment fragment = pairingFragment;
        if (pairingFragment == null) {
            fragment = PairingFragment.Companion.newInstance(booleanExtra);
            addFragment(fragment, com.google.android.libraries.places.R.id.content);
        }
        PortfolioApp.get.instance().getAppComponent().plus(new PairingModule(fragment)).inject(this);
        // A non-null bundle means the activity is being recreated, and only then is the saved scan
        // flag restored. The presenter must already be set by the injection above, or this throws.
        if (bundle != null) {
            PairingPresenter pairingPresenter = this.presenter;
            if (pairingPresenter != null) {
                // Uses the same key that onSaveInstanceState writes, so the value round-trips: a
                // saved true restores as true.
                pairingPresenter.setScanStarted(bundle.getBoolean("KEY_IS_PAIR_DEVICE_FAIL_POPUP"));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        PairingPresenter pairingPresenter = this.presenter;
        if (pairingPresenter != null) {
            // The flag is stored before super runs. If the presenter was never set, this method
            // throws instead.
            bundle.putBoolean("KEY_IS_PAIR_DEVICE_FAIL_POPUP", pairingPresenter.isScanStarted());
            super.onSaveInstanceState(bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, not only on first creation.
        startForegroundServices();
    }

    public final void startForegroundServices() {
        ServiceUtils.Companion serviceUtils = ServiceUtils.Companion;
        PairingActivity pairingActivity = this;
        // Both services get the same action string, and the device service is started first.
        serviceUtils.startForegroundService(pairingActivity, MFDeviceService.class, "START_FOREGROUND_ACTION");
        serviceUtils.startForegroundService(pairingActivity, ButtonService.class, "START_FOREGROUND_ACTION");
    }
}
