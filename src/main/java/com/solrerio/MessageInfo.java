package com.solrerio;

/** What the runtime knows of a message class: its syntax, wire format and default instance. */
public interface MessageInfo {
    int getSyntax();

    boolean isMessageSetWireFormat();

    MessageLite getDefaultInstance();
}
