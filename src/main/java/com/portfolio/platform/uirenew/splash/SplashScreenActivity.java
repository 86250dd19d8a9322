/*
 * Shows the splash screen by hosting a SplashFragment, reusing a restored one, and wiring a splash
 * subcomponent around it to inject this activity. The device service stays bound only while the
 * activity is started, from onStart to onStop.
 */
package com.portfolio.platform.uirenew.splash;

import android.os.Bundle;

import com.solrerio.SplashFragment;
import com.solrerio.ViewContainer;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.service.MFDeviceService;
import com.portfolio.platform.ui.BaseActivity;

public final class SplashScreenActivity extends BaseActivity {
    public SplashPresenter presenter;

    /**
     * There is no super call, so back presses are ignored here.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        SplashFragment splashFragment = (SplashFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        SplashFragment fragment = splashFragment;
        if (splashFragment == null) {
            fragment = SplashFragment.factory.create();
            addFragment(fragment, com.google.android.libraries.places.R.id.content);
        }
        PortfolioApp.get.instance().getAppComponent().plusSplashComponent(new ViewContainer(fragment)).inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unbind in onStop, so each start adds one binding and each stop removes
        // it.
        bindServices(new Class[]{MFDeviceService.class});
    }

    @Override
    public void onStop() {
        super.onStop();
        unbindServices(new Class[]{MFDeviceService.class});
    }
}
