/*
 * Final class with no members beyond the implicit public constructor.
 */
package com.solrerio;

public final class EmptyUtil {
}
