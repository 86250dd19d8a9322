/*
 * Opens the commute-time address detail screen for a request code the caller chooses.
 * Launcher.start wraps a caller bundle under one extra, and onCreate unpacks the selected address,
 * the address list and the map-result flag from it to build the detail fragment.
 */
package com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.commutetime.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrerio.CommuteTimeSettingsDetailFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.portfolio.platform.data.model.diana.commutetime.AddressWrapper;
import com.portfolio.platform.ui.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CommuteTimeSettingsDetailActivity extends BaseActivity {
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker er) {
            this();
        }

        /**
         * The request code i comes back with the result to the calling fragment's
         * onActivityResult.
         */
        public final void start(Fragment fragment, Bundle bundle, int i) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            Intent intent = new Intent(fragment.getContext(), CommuteTimeSettingsDetailActivity.class);
            // The whole bundle travels as one extra, and its inner keys are read back in onCreate.
            intent.putExtra("KEY_BUNDLE_SETTING_ADDRESS", bundle);
            fragment.startActivityForResult(intent, i);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558428);
        // Only a first creation builds the fragment; after recreation the restored fragment keeps
        // the arguments it was given, so the extra is not read again.
        if ((CommuteTimeSettingsDetailFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content) == null) {
            // Expects the bundle put by Launcher.start; absent inner keys give a null address, a
            // null list or false.
            Bundle bundleExtra = getIntent().getBundleExtra("KEY_BUNDLE_SETTING_ADDRESS");
            addFragment(CommuteTimeSettingsDetailFragment.Companion.newInstance(
                    (AddressWrapper) bundleExtra.getParcelable("KEY_SELECTED_ADDRESS"),
                    bundleExtra.getStringArrayList("KEY_LIST_ADDRESS"), bundleExtra.getBoolean("KEY_HAVING_MAP_RESULT")),
                    CommuteTimeSettingsDetailFragment.Companion.getTAG(),
                    com.google.android.libraries.places.R.id.content);
        }
    }
}
