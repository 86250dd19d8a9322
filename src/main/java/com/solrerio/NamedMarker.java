package com.solrerio;

/** A unique marker object compared by identity, printed as its name in angle brackets. */
public final class NamedMarker {
    public final String name;

    public NamedMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + this.name + ">";
    }
}
