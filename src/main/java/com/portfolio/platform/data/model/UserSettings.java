/*
 * User account settings: a notification switch, terms-of-service and privacy acceptance state, and
 * record identifiers with timestamps kept as raw strings. When Gson is built to honour @Expose,
 * only the marked fields take part, so acceptedPrivacies and acceptedTermsOfService are skipped.
 * Every getter and setter reads or writes its field directly without checks or copying, so the
 * list getters return the stored list itself.
 */
package com.portfolio.platform.data.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public final class UserSettings {
    public List<String> acceptedPrivacies;
    public List<String> acceptedTermsOfService;
    @Expose
    public String createdAt;
    @Expose
    public String id;
    /**
     * The primitive flags default to false when nothing sets them.
     */
    @Expose
    public boolean isEnableNotification;
    @Expose
    public boolean isLatestPrivacyAccepted;
    @Expose
    public boolean isLatestTermsOfServiceAccepted;
    @Expose
    public String latestPrivacyVersion;
    @Expose
    public String latestTermsOfServiceVersion;
    @Expose
    public String uid;
    @Expose
    public String updatedAt;

    public final List<String> getAcceptedPrivacies() {
        return this.acceptedPrivacies;
    }

    public final List<String> getAcceptedTermsOfService() {
        return this.acceptedTermsOfService;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLatestPrivacyVersion() {
        return this.latestPrivacyVersion;
    }

    public final String getLatestTermsOfServiceVersion() {
        return this.latestTermsOfServiceVersion;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final boolean isEnableNotification() {
        return this.isEnableNotification;
    }

    public final boolean isLatestPrivacyAccepted() {
        return this.isLatestPrivacyAccepted;
    }

    public final boolean isLatestTermsOfServiceAccepted() {
        return this.isLatestTermsOfServiceAccepted;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     */
    public final void setAcceptedPrivacies(List<String> acceptedPrivacies) {
        this.acceptedPrivacies = acceptedPrivacies;
    }

    public final void setAcceptedTermsOfService(List<String> acceptedTermsOfService) {
        this.acceptedTermsOfService = acceptedTermsOfService;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The setter name drops the "is" prefix that both the field and the isEnableNotification
     * getter keep.
     */
    public final void setEnableNotification(boolean isEnableNotification) {
        this.isEnableNotification = isEnableNotification;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLatestPrivacyAccepted(boolean isLatestPrivacyAccepted) {
        this.isLatestPrivacyAccepted = isLatestPrivacyAccepted;
    }

    public final void setLatestPrivacyVersion(String latestPrivacyVersion) {
        this.latestPrivacyVersion = latestPrivacyVersion;
    }

    public final void setLatestTermsOfServiceAccepted(boolean isLatestTermsOfServiceAccepted) {
        this.isLatestTermsOfServiceAccepted = isLatestTermsOfServiceAccepted;
    }

    public final void setLatestTermsOfServiceVersion(String latestTermsOfServiceVersion) {
        this.latestTermsOfServiceVersion = latestTermsOfServiceVersion;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
