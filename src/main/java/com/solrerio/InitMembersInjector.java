/*
 * Calls init on the given ComplicationPresenter; nothing else is injected.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class InitMembersInjector {
    public static void injectInit(ComplicationPresenter complicationPresenter) {
        complicationPresenter.init();
    }
}
