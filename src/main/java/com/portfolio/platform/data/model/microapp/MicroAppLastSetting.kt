/*
 * Holds an app id with its last setting and update time, all strings.
 */
package com.portfolio.platform.data.model.microapp

data class MicroAppLastSetting(var appId: String, var updatedAt: String, var setting: String)
