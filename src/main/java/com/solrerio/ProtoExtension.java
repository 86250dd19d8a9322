/*
 * Generic type with no members, parameterized by a MessageLite containing type and a value type.
 */
package com.solrerio;

public class ProtoExtension<ContainingType extends MessageLite, Type> {
}
