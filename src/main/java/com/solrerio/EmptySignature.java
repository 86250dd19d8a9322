package com.solrerio;

import java.security.MessageDigest;

/**
 * Signature with no content. obtain always returns the one shared INSTANCE.
 */
public final class EmptySignature implements hp {
    public static final EmptySignature INSTANCE = new EmptySignature();

    public static EmptySignature obtain() {
        return INSTANCE;
    }

    // Contributes nothing to the digest.
    @Override
    public void a(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
