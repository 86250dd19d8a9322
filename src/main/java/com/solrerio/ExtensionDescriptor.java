package com.solrerio;

/** Describes an extension field; descriptors order by field number. */
public interface ExtensionDescriptor<T extends ExtensionDescriptor<T>> extends Comparable<T> {
}
