/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package com.solrerio;

public final class UnusedPlaceholder2 {
}
