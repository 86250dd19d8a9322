/*
 * A resting heart-rate reading with its time. It is Serializable so HeartRateSample can write it
 * to a Parcel.
 */
package com.portfolio.platform.data.model.diana.heartrate

import org.joda.time.DateTime
import java.io.Serializable

data class Resting(
        val time: DateTime,
        val value: Int
) : Serializable {
    override fun toString(): String {
        return "Resting(time=$time, value=$value)"
    }
}
