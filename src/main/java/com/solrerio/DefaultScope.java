/*
 * Concrete subclass of ScopeBase that adds nothing, so the scope can be instantiated directly.
 */
package com.solrerio;

public class DefaultScope extends ScopeBase {
}
