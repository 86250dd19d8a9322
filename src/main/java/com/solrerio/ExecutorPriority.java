package com.solrerio;

/**
 * Thread priority asked of an executor factory.
 */
public enum ExecutorPriority {
    DEFAULT
}
