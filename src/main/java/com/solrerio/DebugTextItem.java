package com.solrerio;

/**
 * A debug list item shown with a value text beside its title, such as a firmware's state.
 */
public final class DebugTextItem extends TitledTag {
    public String value;

    public DebugTextItem(String tagName, String title, String value) {
        super(tagName, title);
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
