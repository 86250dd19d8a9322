package com.solrerio;

/** How a scheduled coroutine task runs: without blocking, or possibly blocking its thread. */
public enum TaskMode {
    NON_BLOCKING,
    PROBABLY_BLOCKING
}
