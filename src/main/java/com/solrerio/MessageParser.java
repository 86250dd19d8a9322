package com.solrerio;

/** Parser under another name. */
public interface MessageParser<MessageType> extends Parser<MessageType> {
}
