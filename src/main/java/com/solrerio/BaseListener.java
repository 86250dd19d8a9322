/*
 * Abstract base with no members of its own that implements Callback.
 */
package com.solrerio;

public abstract class BaseListener implements Callback {
}
