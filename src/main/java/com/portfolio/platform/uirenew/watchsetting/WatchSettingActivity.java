/*
 * Opens watch settings for one device serial. start puts the serial in the intent, and onCreate
 * hosts a WatchSettingFragment under its tag and hands the serial to it as fragment arguments. It
 * checks two sources in order: the saved-state bundle, then the launch intent. The intent step
 * runs whenever an intent exists and replaces the arguments, so the intent's serial wins when both
 * are present, even when it is null.
 */
package com.portfolio.platform.uirenew.watchsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.WatchSettingFragment;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.ui.BaseActivity;

public final class WatchSettingActivity extends BaseActivity {
    public static final String TAG;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            return WatchSettingActivity.access$getTAG$cp();
        }

        /**
         * Both arguments must be non-null, and the serial goes in as the SERIAL extra. SINGLE_TOP
         * lets an instance already on top receive the launch instead of a new one being stacked.
         */
        public final void start(Context context, String serial) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(serial, "serial");
            Intent intent = new Intent(context, WatchSettingActivity.class);
            intent.putExtra("SERIAL", serial);
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = getTAG();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("start with ");
            stringBuilder.append(serial);
            local.d(tag, stringBuilder.toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    static {
        String simpleName = WatchSettingActivity.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "WatchSettingActivity::class.java.simpleName");
        TAG = simpleName;
    }

    public static final String access$getTAG$cp() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558439);
        Fragment fragment = (WatchSettingFragment) getSupportFragmentManager().findFragmentById(com.google.android.libraries.places.R.id.content);
        Fragment fragment2 = fragment;
        if (fragment == null) {
            fragment2 = WatchSettingFragment.Companion.newInstance();
            // The fragment is added under its own tag, unlike the other screens, so it can be
            // looked up by that tag later.
            addFragmentWithTag(fragment2, WatchSettingFragment.Companion.getTAG(), com.google.android.libraries.places.R.id.content);
        }
        // Only a recreated activity has a bundle. A SERIAL entry there is passed on only when its
        // value is non-null.
        if (bundle != null) {
            if (bundle.containsKey("SERIAL")) {
                String string = bundle.getString("SERIAL");
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                String tag = getTag();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("retrieve serial from savedInstanceState ");
                stringBuilder.append(string);
                local.d(tag, stringBuilder.toString());
                if (string != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("SERIAL", string);
                    fragment2.setArguments(bundle2);
                }
            }
        }
        // Runs after the saved-state step and builds a fresh bundle, so it overrides it. For
        // example, saved "A" and intent "B" give the fragment "B". A missing extra puts a null
        // SERIAL entry.
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("SERIAL");
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            String tag2 = getTag();
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("retrieve serial from intent ");
            stringBuilder2.append(stringExtra);
            local2.d(tag2, stringBuilder2.toString());
            Bundle bundle3 = new Bundle();
            bundle3.putString("SERIAL", stringExtra);
            fragment2.setArguments(bundle3);
        }
    }
}
