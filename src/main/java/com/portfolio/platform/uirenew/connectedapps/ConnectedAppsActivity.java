package com.portfolio.platform.uirenew.connectedapps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.ConnectedAppsFragment;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.ViewPresenter;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

/**
 * Hosts ConnectedAppsFragment in the shared content container; its presenter is injected through
 * a ViewPresenter module built from that fragment.
 */
public final class ConnectedAppsActivity extends BaseActivity {
    public ConnectedAppsPresenter mPresenter;

    public static void start(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent intent = new Intent(context, ConnectedAppsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        ConnectedAppsFragment connectedAppsFragment = (ConnectedAppsFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        if (connectedAppsFragment == null) {
            connectedAppsFragment = ConnectedAppsFragment.Companion.newInstance();
            addFragment(connectedAppsFragment, com.google.android.libraries.places.R.id.content);
        }
        PortfolioApp.Companion.getInstance().getApplicationComponent().bindConnectedApps(new ViewPresenter(connectedAppsFragment)).inject(this);
    }

    /**
     * The Under Armour sign-in (3534) and the Google Fit resolution (1) are started from this
     * activity; their results go on to the fragment, which handles both codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ConnectedAppsFragment connectedAppsFragment = (ConnectedAppsFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        if (connectedAppsFragment != null) {
            connectedAppsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
