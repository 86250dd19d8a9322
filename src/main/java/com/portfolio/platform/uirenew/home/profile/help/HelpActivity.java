/*
 * Shows a help screen by hosting one help fragment in this activity's content container, then
 * injecting the activity through a module built around that fragment. Other screens open it
 * through the static launcher. The fragment lookup or creation must come before injection, because
 * the module is built from the fragment.
 */
package com.portfolio.platform.uirenew.home.profile.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.HelpFragment;
import com.solrerio.HelpModule;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.ui.BaseActivity;

public final class HelpActivity extends BaseActivity {
    /**
     * Shared launcher; the null argument is ignored by the constructor it goes to, which just
     * delegates to the no-argument one.
     */
    public static final HelpActivityLauncher launcher = new HelpActivityLauncher(null);
    public HelpPresenter presenter;

    public static final class HelpActivityLauncher {
        public HelpActivityLauncher() {
        }

        public HelpActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            // Throws at once when context is null, before any intent is built.
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, HelpActivity.class);
            // SINGLE_TOP, so a start while this screen is on top
            // reuses it.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        HelpFragment helpFragment = (HelpFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        // After a recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none is found, which avoids two copies in the container.
        if (helpFragment == null) {
            helpFragment = HelpFragment.Companion.newInstance();
            addFragment(helpFragment, com.google.android.libraries.places.R.id.content);
        }
        // Runs on every creation, including after a restore, so the module always wraps the
        // fragment actually shown.
        PortfolioApp.Companion.getInstance().getApplicationComponent().plus(new HelpModule(helpFragment)).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setLoading(false);
    }
}
