package com.solrerio

import com.solrerio.AbstractCallback

/**
 * View of the screen that DoNotDisturbScheduledTimeFragment shows: what its presenter shows and asks through it.
 */
interface DoNotDisturbScheduledTimeView : ActiveSink<AbstractCallback> {
    fun showTime(totalMinutes: Int)
    fun close()
    fun setTitle(title: String)
}
