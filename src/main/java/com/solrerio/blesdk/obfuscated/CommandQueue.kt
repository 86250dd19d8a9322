/*
 * Runs queued ServerCommands one at a time against the GattServer, in priority order. enqueue
 * inserts each command by priority and starts the head only when nothing is current. execute
 * registers a final action that calls next, so each finished command starts the following one.
 * currentCommand, guarded by the pending lock, is the busy flag.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.LogDispatcher
import java.util.LinkedList

internal class CommandQueue(private val gattServer: GattServer) {

    companion object {
        private val TAG = CommandQueue::class.java.simpleName
    }

    private var currentCommand: ServerCommand? = null
    val pending = LinkedList<ServerCommand>()

    /**
     * Stores the polled head as current even when it is null, which clears the busy flag once the
     * queue drains.
     */
    fun next() {
        val command = synchronized(pending) {
            pending.poll().also { currentCommand = it }
        }
        if (command != null) {
            execute(command)
        }
    }

    fun enqueue(command: ServerCommand) {
        LogDispatcher.instance.debug(TAG, "enqueue: ${command.id.logName}")
        try {
            synchronized(this.pending) {
                pending.add(
                    index = findInsertIndex(command),
                    element = command
                )
            }
        } catch (e: IndexOutOfBoundsException) {
            pending.add(command)
        }
        val nextCommand = synchronized(pending) {
            // Returning here leaves the new command queued, and the running command's final action
            // picks it up through next.
            if (currentCommand != null) {
                return
            }
            pending.poll()?.also { currentCommand = it }
        }
        if (nextCommand != null) {
            execute(nextCommand)
        }
    }

    // Index of the first queued command with a higher priority value, or the end of the queue
    fun findInsertIndex(command: ServerCommand): Int {
        synchronized(pending) {
            pending.forEachIndexed { index, queued ->
                if (command.priority < queued.priority) {
                    return index
                }
            }
            return pending.size
        }
    }

    fun execute(command: ServerCommand) {
        currentCommand = command
        // onFinal replaces any final action the caller set earlier.
        currentCommand?.onFinal {
            next()
        }?.start(gattServer)
    }
}
