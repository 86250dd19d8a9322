/*
 * Keeps the latest BLE result for each CommunicateMode and delivers it on the main thread to the
 * observers registered for that mode. addBleResult stores a result and tries delivery at once; a
 * result with no observers stays stored until a later retrieveBleResult call, so a screen that
 * registers and then retrieves still gets results that arrived earlier. After delivery the result
 * is removed from the map. The observer map is guarded by this object's monitor, while the result
 * map and each observer list use their own locks.
 */
package com.portfolio.platform.service

import android.content.Intent
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BleCommandResultManager {
    private val TAG = BleCommandResultManager::class.java.simpleName
    /**
     * Holds at most one pending result per mode; a new put for a mode overwrites an older one that
     * was not yet delivered.
     */
    private var bleResultMap = LockedMap<CommunicateMode, BleResult>()

    // use to listen value result from ble
    private val observerMap = HashMap<CommunicateMode, ObserverList<BleResultObserver>>()

    fun addBleResult(mode: CommunicateMode, bleResult: BleResult) {
        synchronized(this) {
            bleResultMap.put(mode, bleResult)
            retrieveBleResult(mode)
        }
    }

    fun registerObserver(observerReceiver: BleResultObserver, communicateModes: List<CommunicateMode>) {
        synchronized(this) {
            for (communicateMode in communicateModes) {
                // A list is created on the first registration for a mode; the same observer
                // registered twice is stored twice and notified twice per result.
                observerMap[communicateMode]?.add(observerReceiver) ?: run {
                    val listObserver = ObserverList<BleResultObserver>()
                    listObserver.add(observerReceiver)
                    observerMap[communicateMode] = listObserver
                }
            }
        }
    }

    fun registerObserver(observerReceiver: BleResultObserver, vararg communicateModes: CommunicateMode) {
        registerObserver(observerReceiver, listOf(*communicateModes))
    }

    fun unregisterObserver(observerReceiver: BleResultObserver, communicateModes: List<CommunicateMode>) {
        synchronized(this) {
            for (communicateMode in communicateModes) {
                // Removes one occurrence; an emptied list stays in the map.
                observerMap[communicateMode]?.let {
                    it.remove(observerReceiver)
                }
            }
        }
    }

    fun unregisterObserver(observerReceiver: BleResultObserver, vararg communicateModes: CommunicateMode) {
        unregisterObserver(observerReceiver, listOf(*communicateModes))
    }

    fun retrieveBleResult(communicateModes: List<CommunicateMode>) {
        synchronized(this) {
            // Launching returns at once, so the lock only covers scheduling; delivery runs later
            // on the main thread, after addBleResult may already have returned.
            CoroutineScope(Dispatchers.Main).launch {
                for (communicateMode in communicateModes) {
                    val communicateModeLast = communicateMode
                    FLogger.local.d(TAG, "retrieve mode=$communicateModeLast")
                    bleResultMap.get(communicateModeLast)?.let { bleResult ->
                        synchronized(this@BleCommandResultManager) { observerMap[communicateModeLast] }?.apply {
                            // With no observers the result is not removed, so it waits for a later
                            // retrieve.
                            if (this.size() > 0) {
                                // debug
                                if (communicateModeLast == CommunicateMode.SYNC) {
                                    // Only logged; this value does not change delivery.
                                    val result = bleResult.intent.getIntExtra(
                                        "sync_result",
                                        3
                                    )
                                    FLogger.local.d(TAG, "SyncMode=$result")
                                }
                                FLogger.local.d(TAG, "retrieve mode success=${this.size()}")
                                // Callbacks run on the main thread, as the screens they update
                                // need, over a copy, so observers can register or unregister
                                // inside onReceive2 without changing this iteration.
                                getItemsCopy()
                                    .forEach {
                                        it.onReceive2(communicateModeLast, bleResult.intent)
                                    }
                                // drop the delivered result unless a newer one was stored meanwhile
                                bleResultMap.removeIfEquals(communicateModeLast, bleResult)
                            }
                        }
                    }
                }
            }
        }
    }

    fun retrieveBleResult(vararg communicateModes: CommunicateMode) {
        retrieveBleResult(listOf(*communicateModes))
    }

    /**
     * Only intent is kept as a property, and equality is by reference, so removeIfEquals matches
     * just the instance that was delivered.
     */
    class BleResult(mode: CommunicateMode, serial: String?, val intent: Intent)

    interface BleResultObserver {
        fun onReceive2(communicateMode: CommunicateMode, intent: Intent)
    }

    private class ObserverList<T> {
        private val items = ArrayList<T>()

        fun getItemsCopy(): List<T> {
            val itemCopy = ArrayList<T>()
            synchronized(lock) {
                itemCopy.addAll(items)
                return itemCopy
            }
        }

        fun add(item: T) {
            synchronized(lock) { items.add(item) }
        }

        fun size(): Int {
            return items.size
        }

        fun remove(item: T) {
            synchronized(lock) {
                items.remove(item)
            }
        }

        private val lock = Any()

    }

    /**
     * A HashMap wrapper whose reads and writes each take a private lock, so the coroutine on the
     * main thread and callers of addBleResult on other threads share one map.
     */
    private class LockedMap<T, V> {

        operator fun get(key: T): V? {
            synchronized(lock) {
                return map[key]
            }
        }

        fun removeIfEquals(key: T, value: V): Boolean {
            synchronized(lock) {
                // The check and the removal happen under one lock, so a put from another thread
                // cannot land between them.
                return if (map[key] == value) {
                    map.remove(key)
                    true
                } else {
                    false
                }
            }
        }

        fun put(key: T, value: V) {
            synchronized(lock) {
                map[key] = value
            }
        }

        override fun toString(): String {
            return map.toString()
        }

        private val map: HashMap<T, V> = HashMap()
        private val lock: Any = Any()
    }
}
