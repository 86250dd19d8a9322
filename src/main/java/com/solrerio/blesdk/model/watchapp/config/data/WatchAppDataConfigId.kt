package com.solrerio.blesdk.model.watchapp.config.data

/** The kind of data config a watch app carries; parcels hold its ordinal. */
enum class WatchAppDataConfigId {
    EMPTY,
    COMMUTE
}
