/*
 * Requests weather for a coordinate and temperature unit from ApiServiceV2, parses the response
 * with WeatherParser, and reports either a Weather or a Failure through useCaseCallback.
 * executeUseCase only launches the work in a new Dispatchers.Default scope and returns at once.
 * The callbacks therefore fire later, from inside that background coroutine.
 */
package com.portfolio.platform.usecase

import kotlinx.coroutines.Dispatchers
import com.solrerio.Failure as FailureResource
import com.solrerio.SuccessResource
import com.solrerio.UseCase
import com.solrerio.WeatherParser
import com.google.android.gms.maps.model.LatLng
import com.google.common.base.Preconditions
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.microapp.weather.Weather
import com.portfolio.platform.data.model.microapp.weather.WeatherSettings
import com.portfolio.platform.data.source.remote.ApiServiceV2
import com.portfolio.platform.enums.SyncErrorCode
import com.portfolio.platform.response.handleRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GetWeather(private val mApiServiceV2: ApiServiceV2) :
    UseCase<GetWeather.Params, GetWeather.Success, GetWeather.Failure>() {

    companion object {
        val TAG: String = GetWeather::class.java.simpleName
    }

    class Params(latLng: LatLng, tempUnit: WeatherSettings.TEMP_UNIT) :
        UseCase.RequestValues {
        /**
         * checkNotNull throws NullPointerException for a null argument, which guards against nulls
         * passed in from Java callers despite the non-null Kotlin parameter types.
         */
        val tempUnit: WeatherSettings.TEMP_UNIT = Preconditions.checkNotNull(tempUnit)
        val latLng: LatLng = Preconditions.checkNotNull(latLng)
    }

    class Success(val weather: Weather) : UseCase.ResponseValue
    class Failure(val errorMessage: String) : UseCase.ErrorValue

    override fun executeUseCase(requestValues: Params) {
        FLogger.local.d(TAG, "executeUseCase")
        CoroutineScope(Dispatchers.Default).launch {
            val weatherResponse = handleRequest {
                // Coordinates are sent as Double.toString text; for example, a latitude of 40.5
                // goes out as "40.5".
                mApiServiceV2.getWeather(
                    requestValues.latLng.latitude.toString(),
                    requestValues.latLng.longitude.toString(),
                    requestValues.tempUnit.value
                )
            }
            // Any resource that is neither SuccessResource nor FailureResource ends the coroutine
            // without calling either callback.
            if (weatherResponse is SuccessResource) {
                val weatherParser = WeatherParser()
                weatherParser.parseWeather(weatherResponse.data)
                FLogger.local.d(TAG, "onSuccess${weatherParser.getWeather()}")
                useCaseCallback.onSuccess(Success(weatherParser.getWeather()))
            } else if (weatherResponse is FailureResource)
                // Every failure, whatever its cause, is reported as the string "NETWORK_ERROR",
                // which is the enum constant's name.
                useCaseCallback.onError(Failure(SyncErrorCode.NETWORK_ERROR.name))
        }
    }
}
