package com.solrerio

import com.solrerio.blesdk.obfuscated.BleChannel
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.RequestCategory

/**
 * The device's pool of request resources: each RequestCategory can be held by at most its limit
 * of phases at a time, and a category without a limit by none. A phase gets all the resources it
 * requires or none of them.
 */
class ResourceManager private constructor(private val limits: Map<RequestCategory, Int>) {
    private val holders = HashMap<RequestCategory, MutableSet<Phase>>()

    @Synchronized
    fun allocateResource(phase: Phase): Boolean {
        // A sub-phase runs under its parent's phase UUID and shares what the parent holds.
        val required = phase.getRequiredResources().filter { category ->
            holders[category]?.any { it == phase || it.phaseUuid == phase.phaseUuid } != true
        }
        if (required.any { (holders[it]?.size ?: 0) >= (limits[it] ?: 0) }) {
            return false
        }
        required.forEach { holders.getOrPut(it) { HashSet() }.add(phase) }
        return true
    }

    @Synchronized
    fun releaseResource(phase: Phase) {
        holders.values.forEach { it.remove(phase) }
    }

    /** Starts with one phase at a time on DEVICE_INFORMATION, enough to connect the device. */
    class Builder {
        private val limits = hashMapOf(RequestCategory.DEVICE_INFORMATION to 1)

        fun putLimit(category: RequestCategory, limit: Int): Builder {
            limits[category] = limit
            return this
        }

        /** Opens the category whose requests go through the given characteristic. */
        fun putCharacteristicLimit(characteristic: BleChannel.TransferState, limit: Int): Builder {
            categoryOf(characteristic)?.let { limits[it] = limit }
            return this
        }

        fun build(): ResourceManager = ResourceManager(HashMap(limits))

        private fun categoryOf(characteristic: BleChannel.TransferState): RequestCategory? = when (characteristic) {
            BleChannel.TransferState.DC -> RequestCategory.DEVICE_CONFIG
            BleChannel.TransferState.FTC -> RequestCategory.FILE_CONFIG
            BleChannel.TransferState.FTD, BleChannel.TransferState.FTD_1 -> RequestCategory.TRANSFER_DATA
            BleChannel.TransferState.AUTHENTICATION -> RequestCategory.AUTHENTICATION
            BleChannel.TransferState.ASYNC -> RequestCategory.ASYNC
            else -> null
        }
    }
}
