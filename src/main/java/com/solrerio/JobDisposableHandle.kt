/*
 * Base handle bound to a job that always reports itself active and listless, and on dispose passes
 * itself to the job's b.
 */
package com.solrerio

import kotlinx.coroutines.Job

internal abstract class JobDisposableHandle<J : Job>(
    @JvmField val job: J,
) : JobHandlerBase(), DisposableHandleWrapper, ActiveStatus {

    override val isActive: Boolean
        get() = true

    override fun dispose() {
        (job as JobSupport).b(this)
    }

    override val list: ListHead?
        get() = null
}
