package com.solrerio.blesdk.obfuscated

import com.solrerio.CommandResultCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands results (GATT results, say) to the commands that are running: a command is registered
 * when it starts and dropped when it finishes, and each published result goes to every command
 * registered at that moment.
 */
class CommandListener<T> {
    private val running = CopyOnWriteArrayList<CommandResultCallback<T>>()
    private var completed = 0

    fun onCommandStarted(command: CommandResultCallback<T>) {
        if (!running.contains(command)) running.add(command)
    }

    fun onCommandFinished(command: CommandResultCallback<T>) {
        running.remove(command)
    }

    fun onCommandStart(command: CommandResultCallback<T>) = onCommandStarted(command)

    fun onCommandEnd(command: CommandResultCallback<T>) = onCommandFinished(command)

    /** Counts one more operation done by the other side; the count tells how many results came. */
    fun complete() {
        completed++
    }

    val completedCount: Int get() = completed

    fun publish(result: T) {
        running.forEach { it.onResult(result) }
    }
}
