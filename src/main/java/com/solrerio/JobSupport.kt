package com.solrerio

/**
 * Job that keeps its completion handlers in a list; b removes a handler node from it.
 */
internal abstract class JobSupport {
    abstract fun b(node: JobDisposableHandle<*>)
}
