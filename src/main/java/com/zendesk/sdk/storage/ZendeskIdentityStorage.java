/*
 * Persists a single user's identity, access token, user id and device UUID in a private
 * SharedPreferences file, using Gson to turn the identity and token objects into JSON.
 * storeIdentity writes the identity JSON together with a type tag, and getIdentity reads that tag
 * to choose which concrete class to rebuild, so the two keys have to be written as a pair. Each
 * method that touches storage checks the preferences handle first, so with a null Context nothing
 * is written and reads return null, 0 or a fresh UUID. clearUserData wipes every key in the file
 * at once, the UUID included.
 */
package com.zendesk.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrerio.ZendeskStringUtils;
import com.google.gson.Gson;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.access.AccessToken;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.AuthenticationType;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.access.JwtIdentity;

import java.util.Locale;
import java.util.UUID;

/**
 * Identity storage to allow persisting of identity
 */
public class ZendeskIdentityStorage implements IdentityStorage {


    public static final String LOG_TAG = "ZendeskIdentityStorage";
    public static final String PREFS_NAME = "zendesk-token";

    public static final String TOKEN_KEY = "stored_token";
    public static final String IDENTITY_KEY = "zendesk-identity";
    public static final String IDENTITY_TYPE_KEY = "zendesk-identity-type";
    public static final String UUID_KEY = "uuid";
    public static final String USER_ID_KEY = "user_id";
    public final SharedPreferences storage;
    public final Gson gson;

    public ZendeskIdentityStorage(Context context, Gson gson) {
        // A null Context leaves storage null rather than throwing, and every later method tests
        // for that and falls back to doing nothing.
        this.storage = context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        if (storage == null) {
            Logger.d(LOG_TAG, "Storage was not initialised, user token will not be stored.");
        }

        this.gson = gson;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCacheKey() {
        // The preferences file name doubles as the cache key, which ZendeskSdkStorage compares on
        // registration to decide whether an older instance's data must be cleared.
        return PREFS_NAME;
    }

    @Override
    public void clearUserData() {
        if (storage != null) {
            storage.edit().clear().apply();
        }
    }

    @Override
    public void storeIdentity(Identity identity) {

        if (storage == null) {
            Logger.b(LOG_TAG, "Storage is not initialised, will not store the identity");
            return;
        }

        if (identity == null) {
            Logger.b(LOG_TAG, "identity is null, will not store the identity");
            return;
        }

        String identityJson = null;
        String authenticationType = null;
        String uuid = null;

        // Only the anonymous branch sets uuid, so storing a JWT identity leaves any previously
        // stored UUID in place. Any other Identity subclass leaves identityJson null, and nothing
        // is written.
        if (identity instanceof AnonymousIdentity) {
            Logger.a(LOG_TAG, "Storing anonymous identity");
            identityJson = gson.toJson(identity, AnonymousIdentity.class);
            authenticationType = AuthenticationType.ANONYMOUS.getAuthenticationType();
            uuid = ((AnonymousIdentity) identity).getSdkGuid();
        } else if (identity instanceof JwtIdentity) {
            Logger.a(LOG_TAG, "Storing jwt identity");
            identityJson = gson.toJson(identity, JwtIdentity.class);
            authenticationType = AuthenticationType.JWT.getAuthenticationType();
        } else {
            Logger.b(LOG_TAG, "Unknown authentication type, identity will not be stored");
        }

        // The JSON and its type tag go through one editor and one apply, so both values are
        // committed together.
        if (ZendeskStringUtils.hasLength(identityJson) && authenticationType != null) {
            SharedPreferences.Editor editor = storage.edit();
            editor
                    .putString(IDENTITY_KEY, identityJson)
                    .putString(IDENTITY_TYPE_KEY, authenticationType);

            if (ZendeskStringUtils.hasLength(uuid)) {
                editor.putString(UUID_KEY, uuid);
            }
            editor.apply();
        }
    }

    @Override
    public Identity getIdentity() {
        Identity identity = null;
        if (storage != null) {
            // Both the JSON and the type tag must be non-empty. The tag, not the JSON, picks the
            // class: a stored JWT tag makes Gson build a JwtIdentity from the JSON.
            String serializedIdentity = storage.getString(IDENTITY_KEY, null);
            String serializedIdentityType = storage.getString(IDENTITY_TYPE_KEY, null);

            if (ZendeskStringUtils.hasLength(serializedIdentity) && ZendeskStringUtils.hasLength(serializedIdentityType)) {
                AuthenticationType authType = AuthenticationType.getAuthType(serializedIdentityType);
                if (AuthenticationType.JWT == authType) {
                    Logger.a(LOG_TAG, "Loading Jwt identity");
                    identity = gson.fromJson(serializedIdentity, JwtIdentity.class);
                } else if (AuthenticationType.ANONYMOUS == authType) {
                    Logger.a(LOG_TAG, "Loading Anonymous identity");
                    identity = gson.fromJson(serializedIdentity, AnonymousIdentity.class);
                } else {
                    Logger.b(LOG_TAG, "Unknown identity type, identity will be null");
                }
            }
        }

        return identity;
    }

    @Override
    public void storeAccessToken(AccessToken token) {
        //Make sure we have somewhere to store the token and something to actually store
        if (storage != null && token != null) {
            //Serialise the token to save it
            String serializedToken = gson.toJson(token);
            //Store the serialised token
            storage.edit().putString(TOKEN_KEY, serializedToken).apply();
        }
    }

    @Override
    public AccessToken getStoredAccessToken() {
        AccessToken accessToken = null;
        if (storage != null) {
            //Fetch out the serialised token string
            String serializedToken = storage.getString(TOKEN_KEY, null);
            //If we managed to read out a string
            if (ZendeskStringUtils.hasLength(serializedToken)) {
                //Deserialize it and return the object
                accessToken = gson.fromJson(serializedToken, AccessToken.class);
            }
        }
        return accessToken;
    }

    @Override
    public String getStoredAccessTokenAsBearerToken() {
        // Builds the Authorization header value from the stored token. A token whose access string
        // is abc becomes "Bearer abc", and Locale.US keeps the formatting independent of the
        // device locale.
        AccessToken storedToken = getStoredAccessToken();

        if (storedToken == null) {
            Logger.d(LOG_TAG, "There is no stored access token, have you initialised an identity and requested an access token?");
        }

        return storedToken == null ? null : String.format(Locale.US, "Bearer %s", storedToken.getAccessToken());
    }

    @Override
    public void storeUserId(Long userId) {
        if (storage != null && userId != null) {
            storage.edit().putLong(USER_ID_KEY, userId).apply();
        }
    }

    @Override
    public Long getUserId() {
        // 0 stands for no stored id, both when nothing was written and when storage is missing.
        return storage == null ? 0L : storage.getLong(USER_ID_KEY, 0L);
    }

    @Override
    @Deprecated
    public Identity anonymiseIdentity() {
        // Returns the stored identity unchanged; no anonymising takes place.
        Identity identity = getIdentity();

        return identity;
    }

    @Override
    public String getUUID() {
        String uuid;
        // Checks for the key itself instead of reading with a default, so a stored value is
        // returned as is. Otherwise a random UUID is made and saved, and later calls return that
        // same value until clearUserData removes it. With no storage, each call yields a new
        // value.
        if (storage != null && storage.contains(UUID_KEY)) {
            Logger.a(LOG_TAG, "Fetching UUID from preferences store");
            uuid = storage.getString(UUID_KEY, "");
        } else {
            Logger.a(LOG_TAG, "Generating new UUID");
            uuid = UUID.randomUUID().toString();

            if (storage != null) {
                Logger.a(LOG_TAG, "Storing new UUID in preference store");
                storage.edit().putString(UUID_KEY, uuid).apply();
            }
        }

        return uuid;
    }
}
