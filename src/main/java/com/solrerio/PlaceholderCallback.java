/*
 * Declares an empty interface with no methods or behavior.
 */
package com.solrerio;

public interface PlaceholderCallback {}
