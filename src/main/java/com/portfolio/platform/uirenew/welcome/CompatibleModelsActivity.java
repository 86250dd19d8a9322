/*
 * Opens a screen that shows a close-button fragment. start launches it with a bare intent.
 * onCreate sets the layout and adds the fragment to the content container only when the container
 * is empty, so a fragment restored after recreation is reused and not duplicated.
 */
package com.portfolio.platform.uirenew.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.CloseButtonFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.ui.BaseActivity;

public final class CompatibleModelsActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The intent has no extras or flags, so this screen needs no input from the caller.
         */
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, CompatibleModelsActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558428);
        if (((CloseButtonFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content)) == null) {
            addFragment(new CloseButtonFragment(), "CompatibleModelsFragment",
                    com.google.android.libraries.places.R.id.content);
        }
    }
}
