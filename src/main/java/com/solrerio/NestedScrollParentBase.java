package com.solrerio;

/**
 * The base nested-scrolling parent contract: AndroidX's NestedScrollingParent.
 */
public interface NestedScrollParentBase extends androidx.core.view.NestedScrollingParent {
}
