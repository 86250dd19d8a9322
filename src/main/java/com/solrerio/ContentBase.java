/*
 * Subclasses AbstractContent without adding or overriding any members.
 */
package com.solrerio;

public class ContentBase extends AbstractContent {
}
