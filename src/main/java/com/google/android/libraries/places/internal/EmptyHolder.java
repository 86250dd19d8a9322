/*
 * Declares an empty final class with no members.
 */
package com.google.android.libraries.places.internal;

public final class EmptyHolder {

}
