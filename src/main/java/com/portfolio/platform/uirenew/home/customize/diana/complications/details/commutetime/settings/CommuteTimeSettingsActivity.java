/*
 * Opens the commute-time complication settings screen for a result: Launcher.start passes a
 * settings string under the "settings" extra with request code 106. onCreate reuses or adds the
 * settings fragment, injects the presenter through a module built from that fragment, then gives
 * the presenter the string to parse.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrerio.CommuteTimeComplicationSettingsFragment;
import com.solrerio.CommuteTimeSettingsModule;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts CommuteTimeComplicationSettingsFragment and hands the launch "settings" string to the presenter.
 */
public final class CommuteTimeSettingsActivity extends BaseActivity {
    public static final Launcher Companion = new Launcher(null);
    /**
     * Filled by inject in onCreate before parseCommuteTimeSetting is called.
     */
    public CommuteTimeSettingsPresenter mCommuteTimeSettingsPresenter;

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker er) {
            this();
        }

        public final void start(Fragment fragment, String str) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            Intrinsics.checkParameterIsNotNull(str, "setting");
            Intent intent = new Intent(fragment.getContext(), CommuteTimeSettingsActivity.class);
            intent.putExtra("settings", str);
            // SINGLE_TOP with CLEAR_TOP brings an existing instance forward and drops activities
            // above it instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The result returns to the fragment's onActivityResult under request code 106.
            fragment.startActivityForResult(intent, 106);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558428);
        CommuteTimeComplicationSettingsFragment commuteTimeSettingsFragment = (CommuteTimeComplicationSettingsFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        // A fragment restored after recreation is reused; a new one is added with its log tag only
        // when the container is empty.
        if (commuteTimeSettingsFragment == null) {
            commuteTimeSettingsFragment = CommuteTimeComplicationSettingsFragment.Companion.newInstance();
            addFragment(commuteTimeSettingsFragment, CommuteTimeComplicationSettingsFragment.Companion.getLogTag(),
                    com.google.android.libraries.places.R.id.content);
        }
        PortfolioApp.Companion.getInstance().getApplicationComponent()
                .plus(new CommuteTimeSettingsModule(commuteTimeSettingsFragment)).inject(this);
        String str = "";
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("settings");
            // Throws when the extra is absent instead of letting null reach the presenter, so
            // callers must launch through Launcher.start.
            Intrinsics.checkExpressionValueIsNotNull((Object) stringExtra, "intent.getStringExtra(Constants.JSON_KEY_SETTINGS)");
            str = stringExtra;
        }
        CommuteTimeSettingsPresenter presenter = this.mCommuteTimeSettingsPresenter;
        if (presenter != null) {
            // Runs on every onCreate, including recreation, so the presenter parses the launch
            // string again each time.
            presenter.parseCommuteTimeSetting(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mCommuteTimeSettingsPresenter");
            throw null;
        }
    }
}
