/*
 * Gives Glide a disk-cache key for an installed app, so keys with equal identifiers hash alike and
 * share one cached entry.
 */
package com.solrerio

import com.portfolio.platform.data.model.InstalledApp
import java.security.MessageDigest
import com.bumptech.glide.load.Key

class InstalledAppKey(val installedApp: InstalledApp) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val identifier = this.installedApp.identifier
        val charset = Key.CHARSET
        val bytes = identifier.toByteArray(charset)
        messageDigest.update(bytes)
    }
}
