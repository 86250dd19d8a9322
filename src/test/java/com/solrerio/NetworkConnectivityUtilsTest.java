/*
 * Checks that NetworkConnectivityUtils reports Robolectric's default phone as online when SDK_INT
 * is forced to API 22, so the branch for phones below API 23 runs; the real SDK level is restored
 * afterwards.
 */
package com.solrerio;

import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** A phone with a connection counts as online. */
@RunWith(RobolectricTestRunner.class)
public class NetworkConnectivityUtilsTest {

    @Test
    public void aConnectedPhoneBelowApi23IsOnline() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            // Robolectric's phone has a connected mobile network, not roaming.
            assertTrue(NetworkConnectivityUtils.isNetworkConnectedDefault(NetworkConnectivityUtils.INSTANCE, RuntimeEnvironment.getApplication(), false, 2, null));
        } finally {
            // The finally restores SDK_INT even when the assertion fails, so later tests in the
            // same JVM see the real level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
