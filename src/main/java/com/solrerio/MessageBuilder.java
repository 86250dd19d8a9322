/*
 * Abstract builder that merges input from a MessageReader, with a shallow clone and a debug
 * toString.
 */
package com.solrerio;

import java.io.IOException;

public abstract class MessageBuilder {
    public abstract MessageBuilder mergeFrom(MessageReader messageReader) throws IOException;

    @Override
    public MessageBuilder clone() throws CloneNotSupportedException {
        return (MessageBuilder) super.clone();
    }

    @Override
    public String toString() {
        return ProtoDebugPrinter.toDebugString(this);
    }
}
