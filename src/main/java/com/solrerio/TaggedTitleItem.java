package com.solrerio;

/**
 * A debug list item shown with a switch; enabled is the switch's state.
 */
public final class TaggedTitleItem extends TitledTag {
    public boolean enabled;

    public TaggedTitleItem(String tagName, String title, boolean enabled) {
        super(tagName, title);
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
