package com.solrerio

/**
 * View of the screen that RemindTimeFragment shows: what its presenter shows and asks through it.
 */
interface RemindTimeContractView : ActiveSink<AbstractController> {
    fun close()
    fun setReminderTime(time: Int)
}
