package com.solrerio;

/** Base of the lite protocol messages that AbstractMessageBuilder builds; BuilderType is the message's own builder. */
public abstract class AbstractLiteMessage<MessageType extends AbstractLiteMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageLite {
}
