package com.zendesk.sdk.storage;

import com.zendesk.sdk.model.access.AccessToken;
import com.zendesk.sdk.model.access.Identity;

/**
 * Stores the user's identity, access token and user id.
 */
public interface IdentityStorage extends SdkStorage.UserStorage {

    /**
     * Stores the current identity.
     *
     * @param identity the current identity to store.
     */
    void storeIdentity(Identity identity);

    /**
     * Gets the stored identity if present, {@code null} otherwise.
     *
     * @return the stored identity if present, {@code null} otherwise.
     */
    Identity getIdentity();

    /**
     * Gets the stored UUID if present.
     *
     * @return The UUID as a String, or {@code null}.
     */
    String getUUID();

    /**
     * Stores the access token.
     *
     * @param token The token to be stored.
     */
    void storeAccessToken(AccessToken token);

    /**
     * Gets the stored token if present, {@code null} otherwise.
     *
     * @return the stored token if present, {@code null} otherwise.
     */
    AccessToken getStoredAccessToken();

    /**
     * Gets the stored access token formatted as a bearer token if present.
     *
     * @return The bearer token as a String, or {@code null}.
     */
    String getStoredAccessTokenAsBearerToken();

    /**
     * Stores the user id.
     *
     * @param id the user id to be stored.
     */
    void storeUserId(Long id);

    /**
     * Gets the stored user id if present, {@code null} otherwise.
     *
     * @return the stored user id if present, {@code null} otherwise.
     */
    Long getUserId();

    /**
     * Anonymises the stored identity and returns it.
     *
     * @return An anonymised identity.
     */
    @Deprecated()
    Identity anonymiseIdentity();

}
