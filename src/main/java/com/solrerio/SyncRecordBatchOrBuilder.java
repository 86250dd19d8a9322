package com.solrerio;

/** MessageLiteOrBuilder under another name. */
public interface SyncRecordBatchOrBuilder extends MessageLiteOrBuilder {
}
