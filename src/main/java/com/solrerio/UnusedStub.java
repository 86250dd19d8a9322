/*
 * Final class with an empty body; it carries no state or behavior.
 */
package com.solrerio;

public final class UnusedStub {
}
