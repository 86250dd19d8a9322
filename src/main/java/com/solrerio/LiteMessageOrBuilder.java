package com.solrerio;

/** MessageLiteOrBuilder under another name. */
public interface LiteMessageOrBuilder extends MessageLiteOrBuilder {
}
