/*
 * Declares a subclass of TransformingIterator that adds no members of its own.
 */
package com.solrerio;

public final class DeviceRequestStub extends TransformingIterator {
}
