/*
 * Holds one shared constant, VERSION, whose value is 1.
 */
package com.solrerio;

public final class FileConstants {
    public static final int VERSION = 1;
}
