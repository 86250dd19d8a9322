package com.solrerio;

/**
 * Base class of ValueTable; its users call no member of it.
 */
public class ValueTableBase {
}
