/*
 * Holds phases waiting for resources in activePhases and phases that have been granted them in
 * pendingPhases. addPhase queues a phase with its callback, and processPhases moves each one that
 * tryStartPhase accepts into pendingPhases, calls its callback, and hooks onPhaseDone so the queue
 * is checked again whenever a phase finishes. The lock is taken only by the resourcePool setter
 * and the snapshot getters; the add, remove and complete methods change the lists without it.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.ResourceManager
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode
import java.util.Hashtable

class PhaseScheduler(resourcePool: ResourceManager) {
    /**
     * Both comparators order by executionMode ordinal, lowest first.
     */
    private val activePhases = SortedCopyOnWriteList<Phase>(PhaseOrderComparator)
    private val pendingPhases = SortedCopyOnWriteList<Phase>(PhasePriorityComparator)

    /**
     * Dropped when processPhases finds the phase completed or when removePhase runs; a started
     * phase keeps its entry.
     */
    private var allocationCallbacks = Hashtable<Phase, AllocationCallback>()

    var resourcePool: ResourceManager = resourcePool
        set(resourceManager) {
            val lock = this.lock
            synchronized(lock) {
                field = resourceManager
            }
        }

    // an object to synchronize
    private val lock = Object()

    /**
     * Called once the phase has its resources and has moved into pendingPhases.
     */
    interface AllocationCallback {
        fun onAllocated()
    }

    /**
     * Stops and removes only the phases in pendingPhases whose phaseId is not among exceptionIds.
     */
    fun completeActiveExcept(resultCode: ResultCode, vararg exceptionIds: RequestType) {
        this.completeMatchingPending(resultCode) { phase ->
            !exceptionIds.contains(phase.phaseId)
        }
    }

    /**
     * Applies the same exclusion to both lists.
     */
    fun completePendingExcept(resultCode: ResultCode, vararg exceptionIds: RequestType) {
        this.completeMatchingAll(resultCode) { phase ->
            !exceptionIds.contains(phase.phaseId)
        }
    }

    /**
     * addIfAbsent keeps a phase from being queued twice, but a repeat call replaces its callback;
     * processPhases may start the phase before this returns.
     */
    fun addPhase(phase: Phase, resourceAllocationCallback: AllocationCallback) {
        this.activePhases.addIfAbsent(phase)
        this.allocationCallbacks[phase] = resourceAllocationCallback
        this.processPhases()
    }

    /**
     * Releases the phase's resources and forgets it without stopping it.
     */
    fun removePhase(phase: Phase) {
        this.resourcePool.releaseResource(phase)
        this.activePhases.removeAll { otherPhase -> phase == otherPhase }
        this.pendingPhases.removeAll { otherPhase -> phase == otherPhase }
        this.allocationCallbacks.remove(phase)
    }

    fun completeMatchingAll(resultCode: ResultCode, condition: (Phase) -> Boolean) {
        // Phases that have started are stopped before those still waiting.
        completeMatchingPending(resultCode, condition)
        completeMatchingActive(resultCode, condition)
    }

    fun completeMatchingPending(resultCode: ResultCode, predicate: (Phase) -> Boolean) {
        for (phase in this.pendingPhases) {
            if (predicate(phase)) {
                phase.stopWithResultCode(resultCode)
                // Removes every entry equal to phase, which is the phase just stopped.
                this.pendingPhases.removeAll { otherPhase ->
                    if (phase == otherPhase) {
                        return@removeAll true
                    }
                    return@removeAll false
                }
            }
        }
    }

    fun completeMatchingActive(resultCode: ResultCode, predicate: (Phase) -> Boolean) {
        for (phase in this.activePhases) {
            if (predicate(phase)) {
                phase.stopWithResultCode(resultCode)
                this.activePhases.removeAll { otherPhase ->
                    if (phase == otherPhase) {
                        return@removeAll true
                    }
                    return@removeAll false
                }
            }
        }
    }

    /**
     * Returns a copy, so callers can iterate it while the lists change.
     */
    fun getActivePhaseArray(): Array<Phase> {
        val lock = this.lock
        synchronized(lock) {
            val cloneActivePhases = this.activePhases.toTypedArray()
            return cloneActivePhases
        }
    }

    fun getPendingPhaseArray(): Array<Phase> {
        val lock = this.lock
        synchronized(lock) {
            val clonePendingPhases = this.pendingPhases.toTypedArray()
            return clonePendingPhases
        }
    }

    /**
     * Returns true only when resources were allocated. For a transfer phase, each started transfer
     * phase with a lower executionMode ordinal is interrupted, and any interruption makes this
     * call return false; e.g. a running phase at ordinal 0 is stopped for a new one at ordinal 1,
     * which starts on a later processPhases call. A started phase whose isConflictingPhase(phase)
     * is false also blocks the start.
     */
    fun tryStartPhase(phase: Phase): Boolean {
        var arePendingFileSyncPhasesInterrupted = false
        if (phase.getRequiredResources().contains(RequestCategory.TRANSFER_DATA)) {
            var canAllocateTransferResources = true
            for (pendingPhase in this.pendingPhases) {
                if (pendingPhase.getRequiredResources().contains(RequestCategory.TRANSFER_DATA) && pendingPhase.executionMode.compareTo(phase.executionMode) < 0) {
                    pendingPhase.stopWithResultCode(ResultCode.INTERRUPTED)
                    arePendingFileSyncPhasesInterrupted = true
                }
                if (!pendingPhase.isConflictingPhase(phase)) {
                    canAllocateTransferResources = false
                }
            }
            // The flag is reused to hold the start decision; allocateResource is called only when
            // nothing blocked, because && short-circuits.
            arePendingFileSyncPhasesInterrupted = !arePendingFileSyncPhasesInterrupted &&
                    canAllocateTransferResources &&
                    this.resourcePool.allocateResource(phase)
        } else {
            // Non-transfer phases interrupt nothing; the same isConflictingPhase test alone
            // decides whether allocation is attempted.
            val isConflicted = this.pendingPhases.firstOrNull { pendingPhase -> !pendingPhase.isConflictingPhase(phase) } != null
            arePendingFileSyncPhasesInterrupted = !isConflicted &&
                    this.resourcePool.allocateResource(phase)
        }
        return arePendingFileSyncPhasesInterrupted
    }

    fun processPhases() {
        for (phase in this.activePhases) {
            // Phases that finished before starting are dropped without calling their callback.
            if (phase.isCompleted) {
                this.activePhases.removeAll { otherPhase ->
                    if (phase == otherPhase) {
                        return@removeAll true
                    }
                    return@removeAll false
                }
                this.allocationCallbacks.remove(phase)
            } else if (this.tryStartPhase(phase)) {
                this.activePhases.removeAll { otherPhase ->
                    if (phase == otherPhase) {
                        return@removeAll true
                    }
                    return@removeAll false
                }
                this.pendingPhases.addIfAbsent(phase)
                // Each finishing phase runs this loop again, so waiting phases get another try
                // once resources are freed.
                phase.onPhaseDone { this.processPhases() }
                val resourceAllocationCallback = this.allocationCallbacks[phase]
                resourceAllocationCallback?.onAllocated()
            }
        }
    }

    /**
     * Waiting phases come first in the result, then started ones.
     */
    fun getAllPhases(): ArrayList<Phase> {
        val allPhases: ArrayList<Phase>
        val lock = this.lock
        synchronized(lock) {
            allPhases = ArrayList<Phase>()
            allPhases.addAll(this.activePhases)
            allPhases.addAll(this.pendingPhases)
        }
        return allPhases
    }

    private object PhasePriorityComparator : Comparator<Phase> {

        override fun compare(phase1: Phase, phase2: Phase): Int {
            // Ordinals are small and non-negative, so the subtraction cannot overflow.
            return phase1.executionMode.ordinal - phase2.executionMode.ordinal
        }
    }

    private object PhaseOrderComparator : Comparator<Phase> {

        override fun compare(phase1: Phase, phase2: Phase): Int {
            return phase1.executionMode.ordinal - phase2.executionMode.ordinal
        }
    }
}
