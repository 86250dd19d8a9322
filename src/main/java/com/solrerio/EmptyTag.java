/*
 * Declares no members; implementing it adds no behaviour.
 */
package com.solrerio;

public interface EmptyTag {
}
