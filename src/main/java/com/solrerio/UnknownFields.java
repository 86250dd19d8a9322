package com.solrerio;

/** The fields of a message that its schema does not know, printed after its known fields. */
public abstract class UnknownFields {
    /** Adds one "number: value" line per field, indented by indent spaces. */
    public abstract void appendTo(StringBuilder sb, int indent);
}
