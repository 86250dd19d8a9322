package com.solrerio.blesdk.obfuscated

import com.solrerio.Callback2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands results (GATT results, say) to the commands that are running: a command is registered
 * when it starts and dropped when it finishes, and each published result goes to every command
 * registered at that moment.
 */
class CommandListener<T> {
    private val running = CopyOnWriteArrayList<Callback2<T>>()
    private var completed = 0

    fun onCommandStarted(command: Callback2<T>) {
        if (!running.contains(command)) running.add(command)
    }

    fun onCommandFinished(command: Callback2<T>) {
        running.remove(command)
    }

    fun onCommandStart(command: Callback2<T>) = onCommandStarted(command)

    fun onCommandEnd(command: Callback2<T>) = onCommandFinished(command)

    /** Counts one more operation done by the other side; the count tells how many results came. */
    fun complete() {
        completed++
    }

    val completedCount: Int get() = completed

    fun publish(result: T) {
        running.forEach { it.onResult(result) }
    }
}
