/*
 * Holds the category, action, label and value map of a user action, and creates it only through
 * the nested Builder because the constructor is private. Equality, hashing and the text form all
 * use exactly these four fields, so two actions built from equal inputs compare equal and hash
 * alike.
 */
package com.zendesk.sdk.network.impl;

import java.util.Map;

/**
 * This is the model for the fields required in the userAction portion of a blips request.
 *
 */
public class BlipsUserAction {
    public String category;
    public String action;
    public String label;
    public Map<String, Object> value;

    /**
     * Copies the builder's current fields. No field is required, so any field left unset stays
     * null.
     */
    private BlipsUserAction(Builder builder) {
        this.category = builder.category;
        this.action = builder.action;
        this.label = builder.label;
        this.value = builder.value;
    }

    public String getAction() {
        return action;
    }

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public Map<String, Object> getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of a subclass never equals a plain
        // BlipsUserAction.
        if (o == null || BlipsUserAction.class != o.getClass()) return false;

        BlipsUserAction that = (BlipsUserAction) o;

        // Each field is compared null-safely: two nulls match, but a null and a non-null do not.
        if (category != null ? !category.equals(that.category) : that.category != null)
            return false;
        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        // The value maps are compared with Map.equals, so their entries decide the result, not
        // their identity.
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the 31 multiplier in the same order that equals checks
        // them, counting nulls as 0. With all four fields null the result is 0.
        int result = category != null ? category.hashCode() : 0;
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("BlipsUserAction{");
        sb.append("category='").append(category).append('\'');
        sb.append(", action='").append(action).append('\'');
        sb.append(", label='").append(label).append('\'');
        sb.append(", value='").append(value).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public static class Builder {
        public String category;
        public String action;
        public String label;
        public Map<String, Object> value;

        /**
         * Copies references, so the new builder shares the source's value map rather than a copy.
         * Later changes to that map show in both.
         */
        public Builder from(BlipsUserAction userAction) {
            this.category = userAction.category;
            this.action = userAction.action;
            this.label = userAction.label;
            this.value = userAction.value;

            return this;
        }

        public Builder withCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder withAction(String action) {
            this.action = action;
            return this;
        }

        public Builder withLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder withValue(Map<String, Object> value) {
            this.value = value;
            return this;
        }

        /**
         * Nothing is validated here, so an empty builder yields an action whose fields are all
         * null.
         */
        public BlipsUserAction build() {
            return new BlipsUserAction(this);
        }
    }
}
