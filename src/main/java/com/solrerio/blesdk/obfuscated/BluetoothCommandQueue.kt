package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.log.debuglog.LogLevel
import java.util.LinkedList

/**
 * Priority queue for running [BluetoothCommand] one at a time.
 *
 * While other operations are in [.commandQueue], any added command with higher priority will take preference
 * and execute before the other operations.
 */
internal class BluetoothCommandQueue internal constructor(val peripheral: Peripheral) {

    /**
     * A non-thread safe priority queue for running [BluetoothCommand] at the proper time.
     * It is kept in order such that the head of the queue will always be the most important
     * [BluetoothCommand] to be ran.
     */
    val commandQueue = LinkedList<BluetoothCommand>()
    /**
     * A reference to the currently running [BluetoothCommand].
     */
    var currentCommand: BluetoothCommand? = null

    /**
     * Clearing currentCommand on an empty queue lets the next enqueue start its command at once.
     */
    internal fun executeNext() {
        val queueItem = this.commandQueue.poll()
        if (queueItem != null) {
            execute(queueItem)
        } else {
            currentCommand = null
        }
    }

    internal fun abortAll(resultCode: BluetoothCommand.CommandResult.ResultCode) {
        // The queue is emptied before any stop call, so nothing advanced from inside a stop can
        // start one of the aborted commands.
        val commands = LinkedList<BluetoothCommand>(commandQueue)
        this.commandQueue.clear()

        currentCommand?.stop(resultCode)

        commands.forEach { it.stop(resultCode) }
    }

    /**
     * Enqueue a [BluetoothCommand] for execution. Prioritize the operation according to
     * its [BluetoothCommand.priority].
     *
     * @param bluetoothCommand The [BluetoothCommand] to process
     */
    internal fun enqueue(bluetoothCommand: BluetoothCommand) {
        peripheral.log(LogLevel.DEBUG, "BluetoothCommandQueue", "enqueue: ${bluetoothCommand.commandId.logName}")

        try {
            synchronized(this.commandQueue) {
                // Insertion is strictly by priority; ties keep arrival order.
                commandQueue.add(this.findInsertIndex(bluetoothCommand), bluetoothCommand)
            }
        } catch (e: IndexOutOfBoundsException) {
            commandQueue.add(bluetoothCommand)
        }
        // Only one command runs at a time; a queued command waits for the running one's final
        // action to advance the queue.
        if (currentCommand != null) {
            return
        }

        val queueItem = this.commandQueue.poll()
        if (queueItem != null) {
            execute(queueItem)
        }

    }

    /**
     * This method is for complete abandon of [BluetoothCommand], for normal finishing paths, use
     * [.advance] as the [BluetoothCommand.finalCallback] so that the queue
     * will advance to the next command
     */
    internal fun finishCommand(bluetoothCommand: BluetoothCommand, resultCode: BluetoothCommand.CommandResult.ResultCode) {
        // A command that is not running gets an empty final action, so stopping it does not
        // advance the queue over the running command.
        if (bluetoothCommand != currentCommand) {
            bluetoothCommand.setActionOnFinal { }
            this.commandQueue.remove(bluetoothCommand)
        }
        // A running command keeps advance as its final action, so the queue moves on once it
        // stops.
        bluetoothCommand.stop(resultCode)
    }

    /**
     * Tries to find the index of [BluetoothCommand] that needs to be associated in the following manner;
     * if the priority of the [BluetoothCommand.priority] parameter is higher than that of any current
     * [BluetoothCommand.priority] in the queue, then return that `int`, otherwise return the size of the queue
     *
     * @return Returns an `int` corresponding to where this command needs to be placed.
     * If the return int is not in the list, append the parameter to the end of the queue
     */
    internal fun findInsertIndex(bluetoothCommand: BluetoothCommand): Int {
        synchronized(this.commandQueue) {
            for (i in this.commandQueue.indices) {
                // Strictly greater, so equal priorities go after existing ones. With priorities
                // [5, 3, 3], a new 4 lands at index 1 and a new 3 at index 3.
                if (bluetoothCommand.priority > this.commandQueue[i].priority) {
                    return i
                }
            }
            return commandQueue.size // queue to end if no command with lower priority is found
        }
    }

    /**
     * Executes a [BluetoothCommand] immediately, even if other events are currently bing ran
     * in the normal queue.
     *
     * @param bluetoothCommand The [BluetoothCommand] to execute
     */
    internal fun execute(bluetoothCommand: BluetoothCommand) {
        // Set before start so the command counts as current while it runs; its final action then
        // advances the queue.
        currentCommand = bluetoothCommand
        currentCommand?.let {
            it.setActionOnFinal { advance(this) }
            it.start(peripheral)
        }
    }

    private companion object {
        /**
         * Polls the next command from [.commandQueue] and executes it, or clears [currentCommand]
         * if the queue is empty.
         */
        internal fun advance(queue: BluetoothCommandQueue) {
            queue.executeNext()
        }
    }
}
