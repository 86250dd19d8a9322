package com.solrerio;

import com.portfolio.platform.service.fcm.FossilFirebaseInstanceIDService;

/**
 * Sets FossilFirebaseInstanceIDService's injected members; the overload is picked by the value's type.
 */
public final class FossilFirebaseInstanceIDService_MembersInjector {
    private FossilFirebaseInstanceIDService_MembersInjector() {
    }

    public static void inject(FossilFirebaseInstanceIDService target, SharedPreferencesManager value) {
        target.mSharedPrefs = value;
    }
}
