package com.portfolio.platform.data

/** The [Access] sets of the build flavours: pie for release, oreo for staging, lollipop for the rest. */
data class AccessGroup(val pie: Access?, val oreo: Access?, val lollipop: Access?)
