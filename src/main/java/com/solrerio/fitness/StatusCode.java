/*
 * Six status constants, with SUCCESS first at ordinal 0.
 */
package com.solrerio.fitness;

public enum StatusCode
{
    SUCCESS,
    UNSUPPORT_FILE_FORMAT,
    UNSUPPORT_SPECIAL_ENTRY,
    INVALID_BINARY_FILE,
    INVALID_ENTRY,
    INVALID_HEADER;
}
