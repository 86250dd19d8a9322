/*
 * Declares per-user storage for a single push registration response: store it, read it back, check
 * whether one is held, and remove it.
 */
package com.zendesk.sdk.storage;

import com.zendesk.sdk.model.push.PushRegistrationResponse;

/**
 * Stores the push registration response.
 */
public interface PushRegistrationResponseStorage extends SdkStorage.UserStorage {

    void storePushRegistrationResponse(PushRegistrationResponse pushRegistrationResponse);
    PushRegistrationResponse getPushRegistrationResponse();

    boolean hasStoredPushRegistrationResponse();

    void removePushRegistrationResponse();
}
