/*
 * Keeps one push registration response as Gson JSON under a single key in its own private
 * SharedPreferences file, reads it back on demand and drops it when it can no longer be parsed. A
 * null Context makes every operation a no-op, with reads returning false or null.
 */
package com.zendesk.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrerio.ZendeskStringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zendesk.sdk.model.push.PushRegistrationResponse;

/**
 * Push registration response identifier storage to allow persisting of it
 */
public class ZendeskPushRegistrationResponseStorage implements PushRegistrationResponseStorage {
    public static final String PUSH_REG_RESPONSE_IDENTIFIER = "pushRegResponseIdentifier";
    public static final String PUSH_ID_PREFS_NAME = "zendesk-push-token";
    public final SharedPreferences storage;
    public final Gson gson;

    public ZendeskPushRegistrationResponseStorage(Context context, Gson gson) {
        this.storage = context == null ? null : context.getSharedPreferences(PUSH_ID_PREFS_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCacheKey() {
        return PUSH_ID_PREFS_NAME;
    }

    @Override
    public void clearUserData() {
        // Clearing user data is the same as removing the stored response.
        removePushRegistrationResponse();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void storePushRegistrationResponse(PushRegistrationResponse pushRegistrationResponse) {
        if (pushRegistrationResponse != null && storage != null) {
            String serializedIdentifier = gson.toJson(pushRegistrationResponse);
            storage.edit().putString(PUSH_REG_RESPONSE_IDENTIFIER, serializedIdentifier).apply();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasStoredPushRegistrationResponse() {
        // Tests only whether the key is present; the stored JSON is not parsed here.
        return storage != null && storage.contains(PUSH_REG_RESPONSE_IDENTIFIER);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PushRegistrationResponse getPushRegistrationResponse() {

        if (storage != null) {
            String serializedIdentifier = storage.getString(PUSH_REG_RESPONSE_IDENTIFIER, null);
            if (ZendeskStringUtils.hasLength(serializedIdentifier)) {
                // A value that Gson cannot parse, or whose numbers are malformed, is removed so
                // later calls stop retrying it, and null is returned.
                try {
                    return gson.fromJson(serializedIdentifier, PushRegistrationResponse.class);
                } catch (JsonSyntaxException | NumberFormatException e) {
                    // Stored response can't be read, clear it
                    removePushRegistrationResponse();
                }
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removePushRegistrationResponse() {
        if (storage != null) {
            // Clears the whole preferences file, not just the response key; clearUserData relies
            // on this to wipe push data.
            storage.edit().clear().apply();
        }
    }
}
