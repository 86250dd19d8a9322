package com.portfolio.platform.data.model.setting

/** The setting of the activity complications of a Diana watch: whether its progress ring shows. */
data class ComplicationActivitySetting(var isRingEnabled: Boolean = false)
