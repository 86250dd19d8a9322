/*
 * Empty final class with no members.
 */
package com.solrerio;

public final class Placeholder3 {
}
