/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.solrerio;

public final class UnusedHolder {
}
