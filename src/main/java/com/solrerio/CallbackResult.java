package com.solrerio;

/**
 * The result a DataCallback or CallbackResultListener is handed; its callers read no members of it.
 */
public class CallbackResult {
}
