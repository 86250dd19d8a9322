/*
 * Builds a fresh SignUpEmailOtpPresenter around the given view on every call; nothing is cached.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class ProviderFactory {
    public static SignUpEmailOtpPresenter newInstance(EmailOtpVerificationView emailOtpVerificationView) {
        return new SignUpEmailOtpPresenter(emailOtpVerificationView);
    }
}
