package com.zendesk.sdk.model.settings;

import com.zendesk.sdk.model.access.AuthenticationType;

import java.io.Serializable;
import java.util.Date;

/**
 * Model that represents the SDK settings from the mobile endpoint
 */
public class SdkSettings implements Serializable {

    /**
     * Kept as the raw string. getAuthentication converts it through AuthenticationType.getAuthType
     * on every call.
     */
    public String authentication;
    public HelpCenterSettings helpCenter;
    public ContactUsSettings contactUs;
    public TicketFormSettings ticketForms;
    public BlipsSettings blips;
    public ConversationsSettings conversations;
    public Date updatedAt;

    public AuthenticationType getAuthentication() {
        return AuthenticationType.getAuthType(authentication);
    }

    public HelpCenterSettings getHelpCenterSettings() {
        return helpCenter;
    }

    public TicketFormSettings getTicketFormSettings() {
        return ticketForms;
    }

    public BlipsSettings getBlipsSettings() {
        return blips;
    }

    public ConversationsSettings getConversationsSettings() {
        return conversations;
    }

    /**
     * Retrieves the contact us settings for this product, if any
     *
     * @return the contact us settings for this product, if any
     */
    public ContactUsSettings getContactUsSettings() {
        return contactUs;
    }

    /**
     * Returns updatedAt in the mobile settings
     *
     * @return When this setting was last updated
     */
    public Date getUpdatedAt() {
        // Returns a copy, so changing the returned Date leaves the stored value unchanged. A null
        // value stays null.
        return (updatedAt == null) ? null : new Date(updatedAt.getTime());
    }
}
