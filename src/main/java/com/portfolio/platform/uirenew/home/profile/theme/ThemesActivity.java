/*
 * Hosts a ThemesFragment in the content container and is opened single-top by its static launcher.
 * Unlike the similar screens, it declares no presenter and does no injection here; it only makes
 * sure one fragment is present. Each resume passes false to setLoading.
 */
package com.portfolio.platform.uirenew.home.profile.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.ThemesFragment;
import com.portfolio.platform.ui.BaseActivity;

public final class ThemesActivity extends BaseActivity {
    public static final ThemesActivityLauncher launcher = new ThemesActivityLauncher(null);

    public static final class ThemesActivityLauncher {
        public ThemesActivityLauncher() {
        }

        public ThemesActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            // Throws at once when context is null.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, ThemesActivity.class);
            // SINGLE_TOP, so a start while on top reuses this
            // instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        // The cast result is only tested for null, and a null reference casts without error, so an
        // empty container leads to creation.
        if (((ThemesFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content)) == null) {
            // The fragment is created through its factory object rather than a Companion.
            addFragment(ThemesFragment.factory.newInstance(), com.google.android.libraries.places.R.id.content);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setLoading(false);
    }
}
