/*
 * Converts between enum constants and the ints sent in parcels. Every value equals the constant's
 * ordinal.
 */
package com.evlaria.frameworks.buttonservice.model

/**
 * The parts of a hand move the app asks for; each value travels as its int in parcels.
 */
object CalibrationEnums {
    enum class HandId(val value: Int) {
        HOUR(0), MINUTE(1), SUB_EYE(2);

        companion object {
            /**
             * first throws NoSuchElementException for an int with no constant, such as 3, unlike
             * HeartRateMode.fromValue, which falls back.
             */
            @JvmStatic
            fun fromValue(value: Int): HandId = values().first { it.value == value }
        }
    }

    enum class MovingType(val value: Int) {
        DISTANCE(0), POSITION(1);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): MovingType = values().first { it.value == value }
        }
    }

    enum class Direction(val value: Int) {
        CLOCKWISE(0), COUNTER_CLOCKWISE(1), SHORTEST_PATH(2);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): Direction = values().first { it.value == value }
        }
    }

    enum class Speed(val value: Int) {
        FULL(0), HALF(1), QUARTER(2), EIGHTH(3), SIXTEENTH(4);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): Speed = values().first { it.value == value }
        }
    }
}
