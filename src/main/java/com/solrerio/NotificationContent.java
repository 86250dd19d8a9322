/*
 * Mutable holder for a notification's title and two alternative texts; getText(true) returns the
 * primary text and getText(false) the secondary one, and each is null until it is set.
 */
package com.solrerio;

public class NotificationContent {
    public CharSequence primaryText;
    public CharSequence secondaryText;
    public CharSequence title;

    public CharSequence getText(boolean z) {
        return z ? this.primaryText : this.secondaryText;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public void setPrimaryText(CharSequence charSequence) {
        this.primaryText = charSequence;
    }

    public void setSecondaryText(CharSequence charSequence) {
        this.secondaryText = charSequence;
    }

    public void setTitle(CharSequence charSequence) {
        this.title = charSequence;
    }
}
