/*
 * Holds a notification's id, title and content as mutable, non-null strings.
 */
package com.portfolio.platform.data

data class InAppNotification(
    var id: String,
    var title: String,
    var content: String
)
