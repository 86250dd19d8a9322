package com.solrerio;

/** The parser of a message type. */
public interface Parser<MessageType> extends TypedMessage<MessageType> {
}
