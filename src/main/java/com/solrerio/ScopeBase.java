package com.solrerio;

/** The base class DefaultScope extends; it adds nothing of its own. */
public class ScopeBase {
}
