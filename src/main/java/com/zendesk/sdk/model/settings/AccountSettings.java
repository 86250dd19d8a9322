package com.zendesk.sdk.model.settings;

/**
 * Account model from the mobile endpoint
 */
public class AccountSettings {
    public AttachmentSettings attachments;

    /**
     * May return null. The fallback instance from MobileSettings has no attachment settings.
     */
    public AttachmentSettings getAttachmentSettings() {
        return attachments;
    }
}
