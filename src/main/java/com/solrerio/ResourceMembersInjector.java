/*
 * Member injector that injects no fields and only calls onFinish on the instance.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class ResourceMembersInjector implements MembersInjector<ActivityUseCase> {

    public static void finishInjection(ActivityUseCase instance) {
        // Injecting members therefore runs onFinish on the given use case, and a null instance
        // would throw.
        instance.onFinish();
    }

    @Override
    public void injectMembers(ActivityUseCase instance) {
        finishInjection(instance);
    }
}
