/*
 * Final class with no members, usable only as a distinct type.
 */
package com.solrerio;

public final class EmptyHolder8 {
}
