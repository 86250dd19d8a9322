/*
 * Groups fixed strings for OAuth token requests: a bearer authorization pattern, two content types
 * and two grant types, each read through getValue. It also holds a two-day expiry span in
 * milliseconds, computed once in the static initializer and read through
 * Companion.getExpiryMillis.
 */
package com.portfolio.platform.underamour;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.concurrent.TimeUnit;

public final class UAValues {
    public static final Companion Companion = new Companion(null);
    public static final long expiryMillis;

    public enum Authorization {
        /**
         * The value is a format pattern with one %s slot for the token.
         */
        BEARER("Bearer %s");

        public final String value;

        Authorization(String str2) {
            this.value = str2;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public enum ContentType {
        X_WWW_FORM_URLENCODED("application/x-www-form-urlencoded"),
        JSON("application/json");

        public final String value;

        ContentType(String str2) {
            this.value = str2;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public enum GrantType {
        /**
         * These match the standard OAuth 2.0 grant_type values.
         */
        AUTHORIZATION_CODE("authorization_code"),
        REFRESH_TOKEN("refresh_token");

        public final String value;

        GrantType(String str2) {
            this.value = str2;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final long getExpiryMillis() {
            return UAValues.expiryMillis;
        }
    }

    static {
        // 2 days = 2 × 24 × 3600 × 1000 = 172,800,000 ms.
        expiryMillis = TimeUnit.DAYS.toMillis(2L);
    }
}
