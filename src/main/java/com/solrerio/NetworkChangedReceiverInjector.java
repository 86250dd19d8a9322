package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.receiver.NetworkChangedReceiver;

import dagger.MembersInjector;

public final class NetworkChangedReceiverInjector {
    /**
     * Assigns the field directly, so mUserRepository must stay accessible here; null is stored as
     * given.
     */
    public static void injectUserRepository(NetworkChangedReceiver instance, UserRepository userRepository) {
        instance.mUserRepository = userRepository;
    }
}
