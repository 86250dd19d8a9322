package com.solrerio;

/** MessageLiteOrBuilder under another name. */
public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
