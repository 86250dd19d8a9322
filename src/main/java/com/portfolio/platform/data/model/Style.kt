/*
 * One entry of a Theme's style list: a key with its type and value.
 */
package com.portfolio.platform.data.model

data class Style(
    var key: String,
    var type: String,
    var value: String
)
