/*
 * Describes byte[] for ArrayTypeAdapter: an array's size is its length, and newArray allocates a
 * fresh zero-filled array of the requested length.
 */
package com.solrerio;

public final class ByteArrayPool implements ArrayTypeAdapter<byte[]> {
  @Override
  public String getTag() {
    return "ByteArrayPool";
  }

  @Override
  public int getMaxSize() {
    return 1;
  }

  @Override
  public int getSize(byte[] array) {
    return array.length;
  }

  @Override
  public byte[] newArray(int length) {
    return new byte[length];
  }
}
