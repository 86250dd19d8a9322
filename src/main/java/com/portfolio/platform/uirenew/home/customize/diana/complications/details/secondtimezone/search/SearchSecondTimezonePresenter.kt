/*
 * Supplies the timezone search view with a sorted list of selectable timezones and the name of the
 * currently chosen one. parseSetting decodes the chosen setting from JSON. start then shows the
 * list and, if a setting was decoded, its name as a label. The list is built on the first start
 * and reused by later calls.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search

import com.solrerio.AbstractBaseViewModel
import com.solrerio.SecondTimezoneView
import com.google.gson.Gson
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.helper.AppHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchSecondTimezonePresenter(
    private val mView: SecondTimezoneView,
) : AbstractBaseViewModel() {

    /**
     * Cache of the sorted list; while it is empty, start rebuilds it in a coroutine.
     */
    private var timezones: ArrayList<SecondTimezoneSetting> = arrayListOf()
    /**
     * Stays null until parseSetting succeeds, and then start sets no label.
     */
    private var setting: SecondTimezoneSetting? = null

    private val gson = Gson()

    companion object {
        private val TAG = SearchSecondTimezonePresenter::class.java.simpleName
    }

    fun parseSetting(setting: String) {
        // On malformed JSON the exception is only logged, so any earlier setting is kept.
        try {
            this.setting = gson.fromJson(setting, SecondTimezoneSetting::class.java)
        } catch (e: Exception) {
            FLogger.local.d(TAG, "exception when parse second timezone setting $e")
        }
    }

    fun attachView() {
        mView.setPresenter(this)
    }

    override fun start() {
        if (timezones.isEmpty()) {
            presenterScope.launch {
                val timezones = withContext(backgroundDispatcher) {
                    AppHelper.getSecondTimezoneList().mapTo(ArrayList()) {
                        SecondTimezoneSetting(it.cityName, it.timeZoneId, it.timezoneOffset, it.cityCode)
                    }
                }
                // Sorts the freshly built list in place on the background dispatcher before it is
                // cached.
                val tempList = withContext(backgroundDispatcher) {
                    timezones.sortWith(SecondTimezoneComparator.comparator)
                    timezones
                }
                this@SearchSecondTimezonePresenter.timezones.addAll(tempList)
                mView.showSecondTimezones(this@SearchSecondTimezonePresenter.timezones)
            }
        } else {
            mView.showSecondTimezones(this@SearchSecondTimezonePresenter.timezones)
        }
        // This runs right away, without waiting for the coroutine, so the label can appear before
        // the list.
        setting?.let {
            mView.setTimezoneLabel(it.timeZoneName)
        }
    }

    /**
     * Nothing to release: the coroutine runs in presenterScope.
     */
    override fun stop() {
    }
}
