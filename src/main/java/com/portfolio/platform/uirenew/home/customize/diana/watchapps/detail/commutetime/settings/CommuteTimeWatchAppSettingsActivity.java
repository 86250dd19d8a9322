/*
 * Opens the commute-time watch-app settings screen for request code 106, passing a settings string
 * through the "settings" extra. Nothing is injected here; the string goes straight into
 * CommuteTimeSettingsFragment.newInstance when the fragment is first added.
 */
package com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrerio.CommuteTimeSettingsFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.CommuteTimeComplicationSettingsFragment;
import com.portfolio.platform.ui.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CommuteTimeWatchAppSettingsActivity extends BaseActivity {
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker er) {
            this();
        }

        public final void start(Fragment fragment, String str) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            Intrinsics.checkParameterIsNotNull(str, "setting");
            Intent intent = new Intent(fragment.getContext(), CommuteTimeWatchAppSettingsActivity.class);
            intent.putExtra("settings", str);
            // Reuses an existing instance and clears activities above it rather than stacking
            // another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivityForResult(intent, 106);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558428);
        // The string is read only when no fragment exists yet; a fragment restored after
        // recreation keeps the value it was created with.
        if ((CommuteTimeSettingsFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content) == null) {
            String str = "";
            if (getIntent() != null) {
                String stringExtra = getIntent().getStringExtra("settings");
                // Throws if the extra is missing rather than handing null to the fragment.
                Intrinsics.checkExpressionValueIsNotNull((Object) stringExtra, "intent.getStringExtra(Constants.JSON_KEY_SETTINGS)");
                str = stringExtra;
            }
            addFragment(CommuteTimeSettingsFragment.companion.newInstance(str),
                    CommuteTimeComplicationSettingsFragment.Companion.getLogTag(),
                    com.google.android.libraries.places.R.id.content);
        }
    }
}
