/*
 * Keeps one SecretKeyHolder per device address in a shared table. A secret key or a pair of random
 * numbers set for an address therefore lands on the same holder that later lookups for that
 * address return.
 */
package com.solrerio;

import java.util.Hashtable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BleSessionRegistry {
    public static final BleSessionRegistry INSTANCE = new BleSessionRegistry();
    public static final Hashtable<String, SecretKeyHolder> sessions = new Hashtable<>();

    // Returns the holder for the address, creating one if none exists.
    public static SecretKeyHolder getSession(String macAddress) {
        Intrinsics.checkParameterIsNotNull(macAddress, "macAddress");
        SecretKeyHolder secretKeyHolder;
        // The lock makes the lookup, the creation and the put one step, so two threads asking for
        // a new address get the same holder. Putting back a holder that already exists changes
        // nothing.
        synchronized (sessions) {
            secretKeyHolder = sessions.get(macAddress);
            if (secretKeyHolder == null) {
                secretKeyHolder = new SecretKeyHolder();
            }
            sessions.put(macAddress, secretKeyHolder);
        }
        return secretKeyHolder;
    }

    public static void setEncryptionKey(String macAddress, byte[] secretKey) {
        Intrinsics.checkParameterIsNotNull(macAddress, "macAddress");
        // getSession takes the same monitor again, which Java allows for a thread that already
        // holds it.
        synchronized (sessions) {
            INSTANCE.getSession(macAddress).setSecretKey(secretKey);
            Unit unit = Unit.INSTANCE;
        }
    }

    public static void setRandomNumbers(String macAddress, byte[] phoneRandomNumber, byte[] deviceRandomNumber) {
        Intrinsics.checkParameterIsNotNull(macAddress, "macAddress");
        Intrinsics.checkParameterIsNotNull(phoneRandomNumber, "phoneRandomNumber");
        Intrinsics.checkParameterIsNotNull(deviceRandomNumber, "deviceRandomNumber");
        synchronized (sessions) {
            INSTANCE.getSession(macAddress).setRandomNumbers(phoneRandomNumber, deviceRandomNumber);
            Unit unit = Unit.INSTANCE;
        }
    }
}
