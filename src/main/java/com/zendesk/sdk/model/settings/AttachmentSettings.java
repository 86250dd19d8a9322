package com.zendesk.sdk.model.settings;

/**
 * Attachment Settings model coming from mobile endpoint
 */
public class AttachmentSettings {
    /**
     * When not set, enabled stays false and maxAttachmentSize stays 0.
     */
    public boolean enabled;
    public long maxAttachmentSize;

    public long getMaxAttachmentSize() {
        return maxAttachmentSize;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
