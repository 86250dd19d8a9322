/*
 * Implements a Glide cache key for a list of feature models by joining selected fields of each
 * model into one string and feeding its bytes to the digest, so lists that produce the same string
 * share a cached entry.
 */
package com.solrerio

import com.solrerio.wearables.fsl.appfilter.AppFilter
import com.solrerio.wearables.fsl.contact.ContactGroup
import com.solrerio.wearables.fsl.shared.BaseFeatureModel
import java.security.MessageDigest
import com.bumptech.glide.load.Key

class FeatureModelListKey : Key {
    val models: List<BaseFeatureModel?>?

    constructor(modelList: List<BaseFeatureModel?>?) {
        models = modelList
    }

    // The key is built from each app filter's type and the first contact of each contact group.
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val sb = StringBuilder()
        if (models != null) {
            for (model in models) {
                if (model is AppFilter) {
                    val appFilter = model as AppFilter
                    sb.append(appFilter.getType())
                } else {
                    // Every entry that is not an AppFilter must be a ContactGroup, or this cast
                    // throws.
                    val contactGroup = model as ContactGroup
                    val contacts = contactGroup.getContacts()
                    // Groups with a null or empty contact list add nothing to the key.
                    if (contacts != null && !contacts.isEmpty()) {
                        sb.append(contacts.get(0)!!.getFirstName())
                        sb.append(contacts.get(0)!!.getLastName())
                        sb.append(contacts.get(0)!!.getPhotoThumbUri())
                    }
                }
            }
        }
        // Encoding with Glide's Key.CHARSET keeps the bytes for the same string identical across
        // runs.
        messageDigest.update(sb.toString().toByteArray(Key.CHARSET))
    }
}
