package com.solrerio;

/**
 * Marker interface with no methods; MessageType is only a type tag.
 */
public interface TypedMessage<MessageType> {
}
