package com.zendesk.sdk.storage;

import com.zendesk.logger.Logger;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Zendesk implementation for storage of information about types.
 * <p>
 * Synchronized {@link Set} implementation that preserves insertion order
 */
public class ZendeskSdkStorage implements SdkStorage {

    public final Set<SdkStorage.UserStorage> mUserStorage;
    public static final String LOG_TAG  = "ZendeskSdkStorage";

    public ZendeskSdkStorage() {
        // Insertion order is kept, so clearUserData clears storages in registration order.
        mUserStorage = Collections.synchronizedSet(new LinkedHashSet<UserStorage>());
    }

    @Override
    public void clearUserData() {
        if (mUserStorage == null) {
            Logger.d(LOG_TAG, "Additional user storage is null, returning...");
            return;
        }

        // Objects should implement clearing their own user data
        synchronized (mUserStorage) {
            for (SdkStorage.UserStorage userStorage : mUserStorage) {
                if (userStorage != null) {
                    userStorage.clearUserData();
                }
            }
        }

        // Registrations are dropped after clearing, so each storage must register again.
        mUserStorage.clear();
    }

    @Override
    public void registerUserStorage(SdkStorage.UserStorage userStorage) {
        if (mUserStorage == null) {
            Logger.b(LOG_TAG, "Additional storage set is null, returning...");
            return;
        }

        if (userStorage == null) {
            Logger.b(LOG_TAG, "Supplied UserStorage is null, returning...");
            return;
        }

        synchronized (mUserStorage) {
            // NOTE: We need to clean up existing user storage that is of the same class
            // To prevent having two versions of the same user storage type
            // This means that we can make sure we are not clearing more than we should
            boolean foundSameClass = false;
            Iterator<SdkStorage.UserStorage> iterator = mUserStorage.iterator();
            // At most one instance per class is kept, so the loop stops at the first match.
            while (iterator.hasNext() && !foundSameClass) {

                SdkStorage.UserStorage existingStorage = iterator.next();

                if (existingStorage != null && existingStorage.getClass().equals(userStorage.getClass())) {

                    // Similar user storage exists, don't register duplicates
                    Logger.a(LOG_TAG, "There is already an instance of %s registered, will not add a duplicate", userStorage.getClass().getSimpleName());
                    foundSameClass = true;

                    // Clear the existing one's data if it uses a different cache key
                    if (!existingStorage.getCacheKey().equals(userStorage.getCacheKey())) {
                        existingStorage.clearUserData();
                    }

                    // Remove the old object from the list
                    iterator.remove();
                }
            }

        }

        // The new instance is always added, replacing any of the same class, and goes to the end
        // of the order.
        boolean added = mUserStorage.add(userStorage);
        Logger.a(LOG_TAG, "Additional user storage size %s, modified %s", mUserStorage.size(), added);
    }

    @Override
    public Set<UserStorage> getUserStorage() {
        // A read-only view backed by the live set, so it reflects later registrations.
        return Collections.unmodifiableSet(mUserStorage);
    }
}
