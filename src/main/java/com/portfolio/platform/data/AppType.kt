package com.portfolio.platform.data

/**
 * Pseudo apps of the notification filters that stand for all calls and all messages; their
 * package names are the keys the filters are saved under.
 */
enum class AppType(val packageName: String) {
    ALL_CALLS("all_calls"),
    ALL_SMS("all_sms");
}
