package com.solrerio;

import java.security.SecureRandom;

/**
 * Random strings of letters and digits, such as the state value a sign-in request carries and
 * its answer must return.
 */
public final class StringGenerator {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        private final SecureRandom random = new SecureRandom();

        private Companion() {
        }

        public final String generate(int length) {
            StringBuilder builder = new StringBuilder(length);
            for (int i = 0; i < length; i++) {
                builder.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
            }
            return builder.toString();
        }
    }
}
