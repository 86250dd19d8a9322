package com.solrerio;

/**
 * Base class of DefaultHandler; its users call no member of it.
 */
public class BaseHandler {
}
