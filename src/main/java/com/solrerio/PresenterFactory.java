/*
 * Dagger factory whose shared INSTANCE builds a new LoginModule on each get call.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<LoginModule> {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    /**
     * Returns the singleton; the factory holds no state of its own.
     */
    public static PresenterFactory create() {
        return INSTANCE;
    }

    public static LoginModule newInstance() {
        return new LoginModule();
    }

    @Override
    public LoginModule get() {
        return newInstance();
    }
}
