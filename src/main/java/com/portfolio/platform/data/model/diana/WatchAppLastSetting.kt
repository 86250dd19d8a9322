/*
 * Holds one watch app's latest setting string and its update time.
 */
package com.portfolio.platform.data.model.diana

data class WatchAppLastSetting(var watchAppId: String,
                               var updatedAt: String,
                               var setting: String)
