package com.portfolio.platform.data.model

/** A firmware in the debug screen's list; state 0: not downloaded, 1: downloading, 2: downloaded. */
data class DebugFirmwareData(val firmware: Firmware, var state: Int)
