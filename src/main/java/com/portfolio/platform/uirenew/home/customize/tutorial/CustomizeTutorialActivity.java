/*
 * Hosts one WatchAppDetailFragment for the watch app id passed in the launching intent.
 * Companion.start builds that intent, and onCreate reads the id back under the same
 * "EXTRA_WATCHAPP_ID" key.
 */
package com.portfolio.platform.uirenew.home.customize.tutorial;

import com.solrerio.WatchAppDetailFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.portfolio.platform.ui.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizeTutorialActivity extends BaseActivity {

    public static final CustomizeTutorialActivity.Companion Companion = new CustomizeTutorialActivity.Companion(null);

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        super.setContentView(2131558439);
        // The fragment is added only when the container is empty, so an activity recreated with
        // its fragment already restored does not get a second copy.
        if ((WatchAppDetailFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content) == null) {
            String stringExtra = getIntent().getStringExtra("EXTRA_WATCHAPP_ID");
            WatchAppDetailFragment.Companion companion = WatchAppDetailFragment.Companion;
            // Throws if the launching intent carries no id under this key.
            Intrinsics.checkExpressionValueIsNotNull((Object) stringExtra, "watchAppId");
            super.addFragment(companion.newInstance(stringExtra), "CustomizeTutorialFragment", com.google.android.libraries.places.R.id.content);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(android.content.Context context, String str) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(str, "watchAppId");
            android.content.Intent intent = new android.content.Intent(context, com.portfolio.platform.uirenew.home.customize.tutorial.CustomizeTutorialActivity.class);
            // This is the same key that onCreate reads; renaming one without the other makes
            // onCreate throw.
            intent.putExtra("EXTRA_WATCHAPP_ID", str);
            context.startActivity(intent);
        }
    }
}
