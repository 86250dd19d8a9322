/*
 * Wraps one to three weather entries as the device response for the weather watch app event, and
 * turns them into SDK data either on its own or in reply to a device request. Each entry is
 * converted with toSDKWeatherAppInfo in list order. The list also travels through a Parcel after
 * the base class's fields.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response.weather

import android.os.Parcel
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.device.event.request.DeviceRequest
import com.solrerio.blesdk.device.event.request.WeatherWatchAppRequest
import com.solrerio.blesdk.model.devicedata.DeviceData
import com.solrerio.blesdk.model.devicedata.WeatherWatchAppData
import com.evlaria.frameworks.buttonservice.model.complicationapp.DeviceAppResponse

class WeatherInfoWatchAppResponse : DeviceAppResponse {
    val listOfWeatherInfo : MutableList<WeatherWatchAppInfo> = mutableListOf()

    constructor(parcel: Parcel) : super(parcel) {
        // Reads the list only after super(parcel) has consumed the base fields, matching the order
        // writeToParcel uses.
        parcel.readTypedList(listOfWeatherInfo, WeatherWatchAppInfo.CREATOR)
    }

    /**
     * Null second or third entries are skipped, so the list holds one to three entries in argument
     * order; passing only a third entry makes it the second element.
     */
    constructor(firstWeatherWatchAppInfo: WeatherWatchAppInfo, secondWeatherWatchAppInfo: WeatherWatchAppInfo? = null, thirdWeatherWatchAppInfo: WeatherWatchAppInfo? = null) : super(DeviceEventId.WEATHER_WATCH_APP){
        listOfWeatherInfo.add(firstWeatherWatchAppInfo)

        if(secondWeatherWatchAppInfo != null) listOfWeatherInfo.add(secondWeatherWatchAppInfo)

        if(thirdWeatherWatchAppInfo != null)  listOfWeatherInfo.add(thirdWeatherWatchAppInfo)
    }

    override fun getSDKDeviceData(): DeviceData {
        return WeatherWatchAppData(
          listOfWeatherInfo.map { weatherWatchAppInfo ->
              weatherWatchAppInfo.toSDKWeatherAppInfo()
          }.toTypedArray()
        )
    }

    override fun getSDKDeviceResponse(
        deviceRequest: DeviceRequest,
        deviceVersion: Version?
    ): DeviceData? {
        // Any other request type gets null, so SDK data is produced only for weather watch app
        // requests.
        if(deviceRequest is WeatherWatchAppRequest){
            return WeatherWatchAppData(deviceRequest,
                listOfWeatherInfo.map { weatherWatchAppInfo ->
                    weatherWatchAppInfo.toSDKWeatherAppInfo()
                }.toTypedArray()
            )
        }
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(listOfWeatherInfo)
    }
}
