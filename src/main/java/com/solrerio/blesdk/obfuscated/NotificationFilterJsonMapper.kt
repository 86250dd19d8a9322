/*
 * Maps a NotificationFilter to a String by returning what its toJSONString gives when called with
 * 2.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.device.data.notification.NotificationFilter

object NotificationFilterJsonMapper : (NotificationFilter) -> String {

    override fun invoke(item: NotificationFilter): String {
        return item.toJSONString(2)
    }
}
