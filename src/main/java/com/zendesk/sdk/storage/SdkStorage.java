package com.zendesk.sdk.storage;

import java.util.Set;

/** Keeps the user storages, so that all of a user's data can be cleared at once. */
public interface SdkStorage {

    /** A store that holds data of the current user. */
    interface UserStorage {
        /** Names the data's place; a replaced storage with another key has its data cleared. */
        String getCacheKey();

        void clearUserData();
    }

    void clearUserData();

    void registerUserStorage(UserStorage userStorage);

    Set<UserStorage> getUserStorage();
}
