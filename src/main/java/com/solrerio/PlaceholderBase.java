/*
 * Empty public base class that declares no fields or methods.
 */
package com.solrerio;

public class PlaceholderBase {
}
