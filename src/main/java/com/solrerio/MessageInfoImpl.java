/*
 * Message metadata for a ClearcutMessage, backed by a RawMessageInfo built from the message's
 * class, an info string and an object array. Most getters delegate to static accessors of
 * RawMessageInfo. Syntax and the message-set format are read from the two lowest bits of the raw
 * flags.
 */
package com.solrerio;

public final class MessageInfoImpl implements MessageInfo {
    public final ClearcutMessage defaultInstance;
    public final RawMessageInfo info;

    public MessageInfoImpl(ClearcutMessage clearcutMessage, String infoString, Object[] objects) {
        this.defaultInstance = clearcutMessage;
        // RawMessageInfo receives only the class of the default instance; the instance itself is
        // kept for getDefaultInstance.
        this.info = new RawMessageInfo(clearcutMessage.getClass(), infoString, objects);
    }

    @Override
    public final ClearcutMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    public final int getFlags() {
        return RawMessageInfo.getFlags(this.info);
    }

    public final int getReserved() {
        return RawMessageInfo.getReserved(this.info);
    }

    public final int getFieldCount() {
        return RawMessageInfo.getFieldCount(this.info);
    }

    public final int getObjectFieldCount() {
        return RawMessageInfo.getObjectFieldCount(this.info);
    }

    public final int getMessageFieldCount() {
        return RawMessageInfo.getMessageFieldCount(this.info);
    }

    public final int[] getCheckInitialized() {
        return RawMessageInfo.getCheckInitialized(this.info);
    }

    public final int getMinVersion() {
        return RawMessageInfo.getMinVersion(this.info);
    }

    public final int getMaxVersion() {
        return RawMessageInfo.getMaxVersion(this.info);
    }

    @Override
    public final int getSyntax() {
        // bit 0 of the raw flags selects the syntax
        if ((RawMessageInfo.getRawFlags(this.info) & 1) == 1) {
            // Example: raw flags 3 give PROTO2 here and true from isMessageSetWireFormat, while
            // raw flags 2 give PROTO3 and true.
            return ProtoMessage.Syntax.PROTO2;
        }
        return ProtoMessage.Syntax.PROTO3;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        // Bit 1 is tested on its own, independently of the syntax bit.
        return (RawMessageInfo.getRawFlags(this.info) & 2) == 2;
    }

    public final RawMessageInfo getInfo() {
        return this.info;
    }
}
