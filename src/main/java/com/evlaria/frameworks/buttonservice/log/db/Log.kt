/*
 * Holds one stored log line with its timestamp, text and cloud-sync flag. Because id is declared
 * outside the constructor, it is not part of equals, hashCode or copy.
 */
package com.evlaria.frameworks.buttonservice.log.db

data class Log(
    var timeStamp: Long,
    var content: String,
    var cloudFlag: Flag
) {

    var id = 0

    enum class Flag(val value: String) {
        ADD("ADD"),
        SYNCING("SYNCING");

        companion object {
            fun fromValue(value: String): Flag {
                // Any unrecognized string falls back to ADD.
                return values().find { it.value == value } ?: ADD
            }
        }
    }
}
