/*
 * Checks a Diana preset before it is sent to the watch and, if every check passes, runs the
 * set-preset use case. The checks run in a fixed order: complication location permissions, then
 * complication settings, then watch app permissions, then watch app settings. The first failure
 * asks the presenter's view for a permission or setting prompt and ends the call. The settings
 * checks may fill empty settings on the preset's items from saved ones, which are read through the
 * presenter's view model on its background dispatcher. Only after all checks pass does the view
 * show loading, an analytics trace start and the use case run.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import android.os.Parcelable
import android.text.TextUtils
import com.solrerio.Tracer
import com.solrerio.ComplicationHelper
import com.solrerio.LanguageHelper
import com.solrerio.WatchAppHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting
import com.portfolio.platform.data.model.setting.CommuteTimeSetting
import com.portfolio.platform.data.model.setting.CommuteTimeWatchAppSetting
import com.portfolio.platform.data.model.setting.SecondTimezoneSetting
import com.portfolio.platform.data.model.setting.WeatherWatchAppSetting
import com.portfolio.platform.helper.AnalyticsHelper
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetDianaPresetToWatchUseCase
import kotlinx.coroutines.withContext

/**
 * Holds the presenter whose view, view model, Gson instance and use case this class drives. It
 * also holds the preset whose items are checked and the current preset that is passed to the use
 * case.
 */
class SetPresetToWatchInlinedLambda(
    private val presenter: DianaCustomizeEditPresenter,
    private val preset: DianaPreset,
    private val currentPreset: DianaPreset
) {
    /**
     * The result shows only through view calls. Because firstOrNull and forEach are inline, the
     * withContext calls inside their lambdas suspend this function directly.
     */
    suspend operator fun invoke() {
        // check complication permission
        val missingPermissionComp = preset.complications.filter {
            ComplicationHelper.instance.requiresLocationPermission(it.id)
        }.firstOrNull {
            !ComplicationHelper.instance.isPermissionGrantedForComplication(it.id)
        }
        FLogger.local.d(
            "DianaCustomizeEditPresenter",
            "setPresetToWatch missingPermissionComp $missingPermissionComp"
        )
        // The last argument true marks a complication prompt; the watch app branch passes false to
        // the same call.
        if (missingPermissionComp != null) {
            presenter.mView.showPermissionRequired(
                String.format(
                    LanguageHelper.getString(
                        PortfolioApp.instance,
                        2131821670
                    ),
                    missingPermissionComp.id,
                    missingPermissionComp.position
                ), missingPermissionComp.id, missingPermissionComp.position, true
            )
            return
        }
        // check complication settings
        val settingRequiredComp = preset.complications.filter {
            ComplicationHelper.instance.isSimpleComplication(it.id)
        }
        val missingSettingComplication: DianaPresetComplicationSetting?
        var errorMessage = ""
        // On an empty list, firstOrNull would also give null, so this branch only makes that
        // explicit. The predicate returns true for a complication whose settings are missing, and
        // false when it passes or cannot be judged.
        missingSettingComplication = if (settingRequiredComp.isNotEmpty()) {
            settingRequiredComp.firstOrNull {
                FLogger.local.d("DianaCustomizeEditPresenter", "check setting of $it")
                try {
                    if (TextUtils.isEmpty(it.settings)) {
                        // no settings yet: fall back to the last saved ones
                        val lastSetting: Parcelable? = withContext(presenter.getBackgroundDispatcher()) {
                            presenter.viewModel.getComplicationSettings(it.id)
                        }
                        FLogger.local.d("DianaCustomizeEditPresenter", "last setting $lastSetting")
                        if (lastSetting != null) {
                            it.settings = presenter.gson.toJson(lastSetting)
                            false
                        } else {
                            true
                        }
                    } else if (it.id == "second-timezone") {
                        val setting = presenter.gson.fromJson(
                            it.settings,
                            SecondTimezoneSetting::class.java
                        )
                        TextUtils.isEmpty(setting.timeZoneId)
                    } else if (it.id == "commute-time") {
                        val setting = presenter.gson.fromJson(
                            it.settings,
                            CommuteTimeSetting::class.java
                        )
                        TextUtils.isEmpty(setting.address)
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    FLogger.local.e(
                        "DianaCustomizeEditPresenter",
                        "exception when parse setting from json $e"
                    )
                    false
                }
            }
        } else {
            null
        }
        FLogger.local.d(
            "DianaCustomizeEditPresenter",
            "setPresetToWatch missingSettingComplication $missingSettingComplication"
        )
        if (missingSettingComplication != null) {
            // Ids other than these two get an empty message, which is still passed to the prompt.
            errorMessage = when (missingSettingComplication.id) {
                "second-timezone" -> LanguageHelper.getString(PortfolioApp.instance, 2131820819)
                "commute-time" -> LanguageHelper.getString(PortfolioApp.instance, 2131820659)
                else -> ""
            }
            presenter.mView.showSettingRequired(
                errorMessage,
                missingSettingComplication.id, missingSettingComplication.position, true
            )
            return
        }
        // check watch app permission
        val missingPermissionWatchApp = preset.watchapps.filter {
            WatchAppHelper.instance.isPermissionWatchApp(it.id)
        }.firstOrNull {
            !WatchAppHelper.instance.isPermissionGranted(it.id)
        }
        FLogger.local.d(
            "DianaCustomizeEditPresenter",
            "setPresetToWatch missingPermissionWatchApp $missingPermissionWatchApp"
        )
        if (missingPermissionWatchApp != null) {
            presenter.mView.showPermissionRequired(
                String.format(
                    LanguageHelper.getString(
                        PortfolioApp.instance,
                        2131821669
                    ),
                    missingPermissionWatchApp.id,
                    missingPermissionWatchApp.position
                ), missingPermissionWatchApp.id, missingPermissionWatchApp.position, false
            )
            return
        }
        // check watch app settings
        val missingSettingWatchApp = run {
            preset.watchapps.filter { WatchAppHelper.instance.isSettingsWatchApp(it.id) }.forEach {
                FLogger.local.d("DianaCustomizeEditPresenter", "check setting of $it")
                try {
                    if (TextUtils.isEmpty(it.settings)) {
                        // no settings yet: fall back to the last saved ones
                        val lastSetting: Parcelable? = withContext(presenter.getBackgroundDispatcher()) {
                            presenter.viewModel.getWatchAppSettings(it.id)
                        }
                        FLogger.local.d("DianaCustomizeEditPresenter", "last setting $lastSetting")
                        if (lastSetting != null) {
                            it.settings = presenter.gson.toJson(lastSetting)
                        } else {
                            // With no saved settings either, this watch app is the one reported.
                            return@run it
                        }
                    } else if (it.id == "commute-time") {
                        val setting = presenter.gson.fromJson(
                            it.settings,
                            CommuteTimeWatchAppSetting::class.java
                        )
                        // For example, a commute-time watch app whose addresses list is empty is
                        // reported even though its settings string is not empty.
                        if (setting.addresses.isEmpty()) {
                            return@run it
                        }
                    } else if (it.id == "weather") {
                        // parsed only to validate the settings
                        val setting = presenter.gson.fromJson(
                            it.settings,
                            WeatherWatchAppSetting::class.java
                        )
                    }
                } catch (e: Exception) {
                    // Any exception, such as a Gson failure on weather or commute settings, is
                    // logged and the loop moves on, so a broken settings string does not stop the
                    // send.
                    FLogger.local.e(
                        "DianaCustomizeEditPresenter",
                        "exception when parse setting from json $e"
                    )
                }
            }
            return@run null
        }
        FLogger.local.d(
            "DianaCustomizeEditPresenter",
            "setPresetToWatch missingSettingWatchApp $missingSettingWatchApp"
        )
        if (missingSettingWatchApp != null) {
            // Weather and commute-time each have their own message; any other id gets an empty
            // one.
            errorMessage = when (missingSettingWatchApp.id) {
                "weather" -> LanguageHelper.getString(PortfolioApp.instance, 2131820826)
                "commute-time" -> LanguageHelper.getString(PortfolioApp.instance, 2131820659)
                else -> ""
            }
            presenter.mView.showSettingRequired(
                errorMessage,
                missingSettingWatchApp.id, missingSettingWatchApp.position, false
            )
            return
        }
        // Loading is shown only here, after every check has passed; both use-case callbacks hide
        // it again.
        presenter.mView.showLoading()
        val analyticsHelper: Tracer
        // Customize tab 1 names the trace "set_complication"; every other tab value names it
        // "set_watch_apps".
        if (presenter.getCustomizeTab() == 1) {
            analyticsHelper = AnalyticsHelper.createTrace("set_complication")
        } else {
            analyticsHelper = AnalyticsHelper.createTrace("set_watch_apps")
        }
        analyticsHelper.start()
        // The use case is given currentPreset, and its outcome comes back only through the
        // callback below.
        presenter.mSetDianaPresetToWatchUseCase.executeUseCase(
            SetDianaPresetToWatchUseCase.InputParams(currentPreset),
            object : CoroutineUseCase.Callback<SetDianaPresetToWatchUseCase.SuccessResult, SetDianaPresetToWatchUseCase.ErrorResult> {
                override fun onSuccess(outputParams: SetDianaPresetToWatchUseCase.SuccessResult) {
                    analyticsHelper.stop("")
                    presenter.mView.hideLoading()
                }

                // The error code becomes the trace's stop value, while success stops the trace
                // with an empty string.
                override fun onError(errorValue: SetDianaPresetToWatchUseCase.ErrorResult) {
                    analyticsHelper.stop(errorValue.errorCode.toString())
                    presenter.mView.hideLoading()
                }
            })
    }
}
