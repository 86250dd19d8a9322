package com.solrerio;

/** MessageLiteOrBuilder under another name. */
public interface od1 extends MessageLiteOrBuilder {
}
