/*
 * Opens a map picker for a result: the launcher puts latitude, longitude and address into an
 * intent and starts this activity from a fragment. On first creation onCreate reads those extras
 * back, using 0.0, 0.0 and an empty address for anything missing, and hands them to a new
 * MapPickerFragment. The result goes back to the starting fragment under request code 100.
 */
package com.portfolio.platform.uirenew.mappicker;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.MapPickerFragment;
import com.portfolio.platform.ui.BaseActivity;

public final class MapPickerActivity extends BaseActivity {
    public static final MapPickerActivityLauncher launcher = new MapPickerActivityLauncher(null);

    public static final class MapPickerActivityLauncher {
        public MapPickerActivityLauncher() {
        }

        public MapPickerActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        // Bits in mask mark the arguments that fall back to their defaults.
        public static void startForResult$default(MapPickerActivityLauncher mapPickerActivityLauncher, Fragment fragment, double latitude, double longitude, String address, int mask, Object unused) {
            // Bit 2 defaults latitude, bit 4 longitude, bit 8 address; bit 1 is never tested, so
            // the fragment always passes through. For example, mask 14 starts with 0.0, 0.0 and
            // "", while mask 8 keeps both coordinates and clears only address.
            if ((mask & 2) != 0) {
                latitude = 0.0d;
            }
            if ((mask & 4) != 0) {
                longitude = 0.0d;
            }
            if ((mask & 8) != 0) {
                address = "";
            }
            mapPickerActivityLauncher.startForResult(fragment, latitude, longitude, address);
        }

        public final void startForResult(Fragment context, double latitude, double longitude, String address) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // address must be non-null; callers without one can go through startForResult$default
            // with bit 8 set to get "".
            Intrinsics.checkParameterIsNotNull(address, "address");
            // The intent is built from the fragment's own context.
            Intent intent = new Intent(context.getContext(), MapPickerActivity.class);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("address", address);
            // Starting from the fragment, not its activity, sends the result to the fragment's
            // onActivityResult with request code 100.
            context.startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        String address;
        double latitude;
        double longitude;
        super.onCreate(bundle);
        setContentView(2131558439);
        // Extras are read only when no fragment exists; a restored fragment keeps its own state
        // and ignores the intent.
        if (((MapPickerFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content)) == null) {
            MapPickerFragment.Companion companion = MapPickerFragment.COMPANION;
            Intent intent = getIntent();
            if (intent != null) {
                // A missing extra yields 0.0, the same default the launcher uses.
                latitude = intent.hasExtra("latitude") ? intent.getDoubleExtra("latitude", 0.0d) : 0.0d;
                longitude = intent.hasExtra("longitude") ? intent.getDoubleExtra("longitude", 0.0d) : 0.0d;
                address = "";
                if (intent.hasExtra("address")) {
                    address = intent.getStringExtra("address");
                    // getStringExtra can return null, such as when the extra holds a null or a
                    // non-string value, so address falls back to "".
                    if (address == null) {
                        address = "";
                    }
                }
            } else {
                // With no intent at all, the same 0.0, 0.0 and "" defaults apply.
                address = "";
                latitude = 0.0d;
                longitude = 0.0d;
            }
            // Adding with the tag "MapPickerFragment" also lets the fragment be found by tag, not
            // only by container id.
            addFragment(companion.newInstance(latitude, longitude, address), "MapPickerFragment", com.google.android.libraries.places.R.id.content);
        }
    }
}
