/*
 * Hosts a find-device screen for a single device serial. The companion's start helper puts the
 * serial into the launching intent as the SERIAL extra. onCreate reuses or adds the screen's
 * fragment, injects the presenter through a module built from that fragment, and then passes the
 * serial to the presenter. onSaveInstanceState copies the presenter's serial into the saved
 * bundle. The presenter must be injected before any serial is set or read.
 */
package com.portfolio.platform.uirenew.watchsetting.finddevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.FindDeviceFragment;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.FindDeviceModule;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

public final class FindDeviceActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Set by the inject call in onCreate. Every read below checks it for null and throws an
     * uninitialized-property error, so nothing may use it before injection.
     */
    public FindDevicePresenter presenter;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments are checked for null before the intent is built, and the serial is
         * carried as the SERIAL extra that onCreate reads back.
         */
        public final void start(Context context, String str) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(str, "serial");
            Intent intent = new Intent(context, FindDeviceActivity.class);
            intent.putExtra("SERIAL", str);
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.d("FindDeviceActivity", "start with " + str);
            // SINGLE_TOP, so starting it while already on top does not stack
            // a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        // After recreation the fragment manager restores the fragment already in the content
        // container, so a new one is added only when none is found.
        FindDeviceFragment findDeviceFragment = (FindDeviceFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        if (findDeviceFragment == null) {
            findDeviceFragment = FindDeviceFragment.Companion.newInstance();
            addFragment(findDeviceFragment, "FindDeviceFragment", com.google.android.libraries.places.R.id.content);
        }
        // Injection has to follow the fragment lookup, because the module is built from that
        // fragment instance. It also has to come before any presenter access below.
        PortfolioApp.companion.getInstance().getAppComponent().plus(new FindDeviceModule(findDeviceFragment)).inject(this);
        // The restored serial is applied first. The intent value below runs afterwards and
        // replaces it.
        if (bundle != null && bundle.containsKey("SERIAL")) {
            String string = bundle.getString("SERIAL");
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String f = getTag();
            local.d(f, "retrieve serial from savedInstanceState " + string);
            if (string != null) {
                FindDevicePresenter findDevicePresenter = this.presenter;
                if (findDevicePresenter != null) {
                    findDevicePresenter.setSerial(string);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            }
        }
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("SERIAL");
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            String f2 = getTag();
            local2.d(f2, "retrieve serial from intent " + stringExtra);
            FindDevicePresenter findDevicePresenter2 = this.presenter;
            if (findDevicePresenter2 != null) {
                // Throws if the intent carries no SERIAL extra.
                Intrinsics.checkExpressionValueIsNotNull((Object) stringExtra, "serial");
                findDevicePresenter2.setSerial(stringExtra);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        FindDevicePresenter findDevicePresenter = this.presenter;
        if (findDevicePresenter != null) {
            // The serial is stored before super is called, so the bundle handed to the framework
            // already holds it for the next onCreate.
            bundle.putString("SERIAL", findDevicePresenter.getSerial());
            super.onSaveInstanceState(bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }
}
