/*
 * Keeps the ringtone list and the current selection for the picker. start fills the list once from
 * AppHelper on the background dispatcher, falls back to the first ringtone when nothing was
 * selected, and shows the list; later calls reuse the cached list. The selection comes from the
 * parsed JSON setting, a restored value or the last played ringtone.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone

import com.solrerio.RingtonePlayer
import com.solrerio.RingtonePresenter
import com.solrerio.RingtoneView
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.Ringtone
import com.portfolio.platform.helper.AppHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchRingPhonePresenter(val mView: RingtoneView) : RingtonePresenter() {
    private val ringtones: ArrayList<Ringtone> = ArrayList()
    private var selectedRingtone: Ringtone? = null
    private val gson: Gson = Gson()
    override fun start() {
        presenterScope().launch {
            if (ringtones.isNotEmpty()) {
                mView.showRingtones(ringtones)
                return@launch
            }
            ringtones.addAll(withContext(backgroundDispatcher()) {
                AppHelper.getRingtones()
            })
            if (selectedRingtone == null) {
                selectedRingtone = ringtones[0]
            }
            mView.showRingtones(ringtones)
        }
    }

    override fun stop() {
    }

    override fun playRingtone(ringtone: Ringtone) {
        RingtonePlayer.getInstance().play(ringtone)
        // Playing a ringtone also makes it the selection that getCurrentRingtone returns and the
        // activity saves.
        selectedRingtone = ringtone
    }

    override fun stopRingtone() {
        RingtonePlayer.getInstance().stop()
    }

    override fun getCurrentRingtone(): Ringtone? {
        return selectedRingtone
    }

    fun restoreSelectedRingtone(ringtone: Ringtone) {
        selectedRingtone = ringtone
    }

    fun parseRingtoneSetting(setting: String) {
        try {
            selectedRingtone = gson.fromJson(setting, Ringtone::class.java)
        } catch (e: Exception) {
            FLogger.INSTANCE.getLocal().d("SearchRingPhonePresenter", "exception when parse ringtone setting $e")
        }
    }

    fun bindView() {
        mView.setPresenter(this)
    }

    companion object

}
