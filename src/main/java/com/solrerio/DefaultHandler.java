/*
 * Concrete subclass of BaseHandler that adds no members or overrides.
 */
package com.solrerio;

public class DefaultHandler extends BaseHandler {
}
