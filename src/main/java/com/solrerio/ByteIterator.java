/*
 * Iterator over bytes that adds nextByte, which returns each element as a primitive byte.
 */
package com.solrerio;

import java.util.Iterator;

public interface ByteIterator extends Iterator<Byte> {
    byte nextByte();
}
