package com.solrerio;

/**
 * Base type of ExtendedInterface; its users call no member of it.
 */
public interface BaseInterface {
}
