package com.solrerio;

/**
 * Callback of a Custom Tabs session; a session made without one gets a plain instance.
 */
public class SessionCallback {
}
