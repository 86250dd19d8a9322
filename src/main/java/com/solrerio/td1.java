package com.solrerio;

/** Parser under its short name. */
public interface td1<MessageType> extends Parser<MessageType> {
}
