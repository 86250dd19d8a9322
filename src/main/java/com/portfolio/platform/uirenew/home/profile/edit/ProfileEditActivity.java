/*
 * Hosts the profile editing screen. Companion.start launches it with no extras. onCreate adds a
 * ProfileEditFragment from Companion.create only when no fragment is attached yet. onResume
 * switches full-screen mode off each time the activity returns to the foreground. No injection
 * step runs here, and the class holds no presenter.
 */
package com.portfolio.platform.uirenew.home.profile.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solrerio.ProfileEditFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.portfolio.platform.ui.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        // The marker argument is unused; it only distinguishes this constructor.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, ProfileEditActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        ProfileEditFragment fragment = (ProfileEditFragment) getSupportFragmentManager()
                .findFragmentById(com.google.android.libraries.places.R.id.content);
        // A fragment restored by the fragment manager after recreation is found by this id, so a
        // second copy is not added over it.
        if (fragment == null) {
            addFragment(ProfileEditFragment.Companion.create(), com.google.android.libraries.places.R.id.content);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is reapplied on each resume, so it also takes effect after coming back from another
        // activity.
        setFullScreen(false);
    }
}
