/*
 * Shows the home screen by hosting one HomeFragment and wiring it to a HomePresenter through
 * injection in onCreate. Launcher.start opens it as the root of a fresh task. The dashboard tab is
 * set from saved state or, on a first launch, from an intent extra, and onSaveInstanceState writes
 * a value back under the same key. Device and button services stay bound while the activity is
 * started.
 */
package com.portfolio.platform.uirenew.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.HomeFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.HomeModule;
import com.evlaria.frameworks.buttonservice.ButtonService;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.ui.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HomeActivity extends BaseActivity {
    /**
     * Shared launcher instance, so callers write HomeActivity.Companion.start(context).
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Set by the inject call in onCreate; each use checks it and throws an uninitialized-property
     * error if injection has not run.
     */
    public HomePresenter mPresenter;

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Ignores its argument and just delegates to the no-argument constructor.
         */
        public Launcher(DefaultConstructorMarker er) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, HomeActivity.class);
            // NEW_TASK lets a non-activity context start it, and together with CLEAR_TASK it wipes
            // the existing task so home becomes its only activity and Back leaves the app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Forwards every result to the presenter after the base class has handled it, so the
        // presenter decides what each request code means.
        super.onActivityResult(i, i2, intent);
        HomePresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.onActivityResult(i, i2, intent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        // After recreation the fragment manager has already restored the fragment in the content
        // container, so a new one is added only when none is found, which avoids two stacked
        // copies.
        if (homeFragment == null) {
            homeFragment = HomeFragment.Companion.newInstance();
            addFragment(homeFragment, com.google.android.libraries.places.R.id.content);
        }
        // Injection must follow the fragment lookup because HomeModule is built from that exact
        // fragment, and must precede the tab code below, which reads mPresenter.
        PortfolioApp.Companion.getInstance().getApplicationComponent().plus(new HomeModule(homeFragment)).inject(this);
        // Saved state wins over the intent: after rotation the extra is still present, but the
        // user may have switched tabs since.
        if (bundle != null) {
            HomePresenter presenter = this.mPresenter;
            if (presenter != null) {
                // A missing key yields tab 0.
                presenter.setTab(bundle.getInt("OUT_STATE_DASHBOARD_CURRENT_TAB", 0));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            Intent intent = getIntent();
            if (intent == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Bundle extras = intent.getExtras();
            if (extras == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The tab to open may also be passed in as an intent extra
            if (extras.containsKey("OUT_STATE_DASHBOARD_CURRENT_TAB")) {
                HomePresenter presenter2 = this.mPresenter;
                if (presenter2 != null) {
                    Intent intent2 = getIntent();
                    if (intent2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Bundle extras2 = intent2.getExtras();
                    if (extras2 != null) {
                        presenter2.setTab(extras2.getInt("OUT_STATE_DASHBOARD_CURRENT_TAB", 0));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        HomePresenter presenter = this.mPresenter;
        if (presenter != null) {
            bundle.putInt("OUT_STATE_DASHBOARD_CURRENT_TAB", presenter.getBadgeCount());
            super.onSaveInstanceState(bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unbindServices in onStop, so keep both class lists identical.
        bindServices(MFDeviceService.class, ButtonService.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinds the same two services bound in onStart, so no binding outlives the started
        // period.
        unbindServices(MFDeviceService.class, ButtonService.class);
    }
}
