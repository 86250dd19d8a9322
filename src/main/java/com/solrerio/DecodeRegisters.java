package com.solrerio;

/** The values a ProtoWireReader decode step hands back besides the new position. */
public final class DecodeRegisters {
    public int intValue;
    public long longValue;
    public Object objectValue;
}
