/*
 * Final class with no members, so it carries no state.
 */
package com.solrerio;

public final class EmptyHolder5 {
}
