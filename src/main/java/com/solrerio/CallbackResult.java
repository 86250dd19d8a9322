package com.solrerio;

/**
 * The result a DataCallback or ResultCallback2 is handed; its callers read no members of it.
 */
public class CallbackResult {
}
