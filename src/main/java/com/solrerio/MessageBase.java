package com.solrerio;

/** MessageLiteOrBuilder under another name, as ClearcutMessage extends it. */
public interface MessageBase extends MessageLiteOrBuilder {
}
