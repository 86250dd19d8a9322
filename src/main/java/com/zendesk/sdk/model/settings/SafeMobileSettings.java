/*
 * Wraps a MobileSettings that may be null and answers setting queries by walking its chain of
 * nested objects, checking each link for null and falling back to a default: false for flags, 0
 * for the attachment size, an empty string for the locale, null for the authentication type and a
 * new empty list for tags. The private lookups for authentication, attachments and conversations,
 * and the public getHelpCenterSettings, return null when a link is missing, and the public checks
 * turn that null into their default.
 */
package com.zendesk.sdk.model.settings;

import com.solrerio.ZendeskCollectionUtils;
import com.zendesk.sdk.model.access.AuthenticationType;

import java.util.ArrayList;
import java.util.List;

public class SafeMobileSettings {

    /**
     * May be null; every accessor except getMobileSettings checks it before reading through it.
     */
    public final MobileSettings mobileSettings;

    public SafeMobileSettings(final MobileSettings mobileSettings) {
        this.mobileSettings = mobileSettings;
    }

    /**
     * Delegates to the private lookup, so the result is null when mobile settings are absent or
     * getAuthentication yields null.
     */
    public AuthenticationType getAuthenticationType() {
        return getAuthenticationTypeSetting();
    }

    /**
     * Returns the configured tags only when the whole chain is present and
     * ZendeskCollectionUtils.isNotEmpty accepts them.
     * Otherwise it returns a new empty list, never null.
     */
    public List<String> getContactZendeskTags() {
        final List<String> returnTags;
        if (mobileSettings != null && mobileSettings.getSdkSettings() != null && mobileSettings.getSdkSettings().getContactUsSettings() != null
                && ZendeskCollectionUtils.isNotEmpty(mobileSettings.getSdkSettings().getContactUsSettings().getTags())) {
            // getTags runs again here, so the list returned comes from a second copyOf call, not
            // the one checked above.
            returnTags = mobileSettings.getSdkSettings().getContactUsSettings().getTags();
        } else {
            returnTags = new ArrayList<>();
        }

        return returnTags;
    }

    /**
     * Falls back to 0 when any link to the attachment settings is missing.
     */
    public long getMaxAttachmentSize() {
        final AttachmentSettings attachmentSettings = getAttachmentSettings();

        final long returnedValue;

        if (attachmentSettings != null) {
            returnedValue = attachmentSettings.getMaxAttachmentSize();
        } else {
            returnedValue = 0;
        }

        return returnedValue;
    }

    public boolean isAttachmentsEnabled() {
        final boolean isAttachmentsEnabled;
        final AttachmentSettings attachmentSettings = getAttachmentSettings();

        if (attachmentSettings != null) {
            isAttachmentsEnabled = attachmentSettings.isEnabled();
        } else {
            isAttachmentsEnabled = false;
        }

        return isAttachmentsEnabled;
    }

    public boolean isConversationsEnabled() {
        final boolean isConversationsEnabled;
        final ConversationsSettings conversationsSettings = getConversationsSettings();

        if (conversationsSettings != null) {
            isConversationsEnabled = conversationsSettings.isEnabled();
        } else {
            isConversationsEnabled = false;
        }

        return isConversationsEnabled;
    }

    public boolean isPathfinderEnabled() {
        // Omits the getSdkSettings null check made elsewhere; MobileSettings.getSdkSettings
        // substitutes a new empty SdkSettings for null, so the chain cannot break there.
        return mobileSettings != null
                && mobileSettings.getSdkSettings().getBlipsSettings() != null
                && mobileSettings.getSdkSettings().getBlipsSettings().getBlipsPermissions() != null
                && mobileSettings.getSdkSettings().getBlipsSettings().getBlipsPermissions().isPathfinder();
    }

    /**
     * True whenever help center settings exist, even when their enabled flag is false;
     * isHelpCenterEnabled reads that flag.
     */
    public boolean hasHelpCenterSettings() {
        return getHelpCenterSettings() != null;
    }

    public boolean isHelpCenterEnabled() {
        final boolean isHelpCenterEnabled;
        final HelpCenterSettings helpCenterSettings = getHelpCenterSettings();

        if (helpCenterSettings != null) {
            isHelpCenterEnabled = helpCenterSettings.isEnabled();
        } else {
            isHelpCenterEnabled = false;
        }

        return isHelpCenterEnabled;
    }

    /**
     * True only when ticket form settings exist and their available flag is set.
     */
    public boolean isTicketFormSupportAvailable() {
        return mobileSettings != null
                && mobileSettings.getSdkSettings() != null
                && mobileSettings.getSdkSettings().getTicketFormSettings() != null
                && mobileSettings.getSdkSettings().getTicketFormSettings().isAvailable();
    }

    public String getHelpCenterLocale() {
        final String returnedLocale;
        final HelpCenterSettings helpCenterSettings = getHelpCenterSettings();

        // Settings that exist but carry a null locale also fall back to the empty string.
        if (helpCenterSettings != null && helpCenterSettings.getLocale() != null) {
            returnedLocale = helpCenterSettings.getLocale();
        } else {
            returnedLocale = "";
        }

        return returnedLocale;
    }

    private AuthenticationType getAuthenticationTypeSetting() {
        final AuthenticationType authenticationType;

        // getAuthentication maps the raw string each time it is called, so the mapping runs once
        // for the check and again for the result.
        if (mobileSettings != null && mobileSettings.getSdkSettings() != null && mobileSettings.getSdkSettings().getAuthentication() != null) {
            authenticationType = mobileSettings.getSdkSettings().getAuthentication();
        } else {
            authenticationType = null;
        }

        return authenticationType;
    }

    private AttachmentSettings getAttachmentSettings() {
        final AttachmentSettings attachmentSettings;

        // Attachment settings hang off the account settings, not the SDK settings, so this chain
        // goes through getAccountSettings.
        final boolean settingsExist = mobileSettings != null && mobileSettings.getAccountSettings() != null
                && mobileSettings.getAccountSettings().getAttachmentSettings() != null;

        if (settingsExist) {
            attachmentSettings = mobileSettings.getAccountSettings().getAttachmentSettings();
        } else {
            attachmentSettings = null;
        }

        return attachmentSettings;
    }

    private ConversationsSettings getConversationsSettings() {
        final ConversationsSettings conversationsSettings;

        final boolean settingsExist = mobileSettings != null && mobileSettings.getSdkSettings() != null
                && mobileSettings.getSdkSettings().getConversationsSettings() != null;

        if (settingsExist) {
            conversationsSettings = mobileSettings.getSdkSettings().getConversationsSettings();
        } else {
            conversationsSettings = null;
        }

        return conversationsSettings;
    }

    /**
     * Unlike the other lookups this one is public; its null result on a missing link is what
     * hasHelpCenterSettings tests.
     */
    public HelpCenterSettings getHelpCenterSettings() {
        final HelpCenterSettings helpCenterSettings;

        final boolean settingsExist = mobileSettings != null && mobileSettings.getSdkSettings() != null
                && mobileSettings.getSdkSettings().getHelpCenterSettings() != null;

        if (settingsExist) {
            helpCenterSettings = mobileSettings.getSdkSettings().getHelpCenterSettings();
        } else {
            helpCenterSettings = null;
        }

        return helpCenterSettings;
    }

    public MobileSettings getMobileSettings() {
        return mobileSettings;
    }
}
