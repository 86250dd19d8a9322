package com.solrerio

import com.portfolio.platform.data.model.Ringtone

/**
 * Presenter of the screen that SearchRingPhonePresenter drives: the calls its view makes on it.
 */
abstract class RingtonePresenter : BasePresenter() {
    abstract fun playRingtone(ringtone: Ringtone)
    abstract fun stopRingtone()
    abstract fun getCurrentRingtone(): Ringtone?
}
