/*
 * Holds a weather location's coordinates and address text, printed as JSON by toString.
 */
package com.portfolio.platform.data.model.microapp.weather

import com.google.gson.Gson

data class AddressOfWeather(val lat: Double = 0.0, val lng: Double = 0.0, val address: String = "") {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, though Gson still
     * writes it.
     */
    var id = 0

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
