/*
 * Holds an email plus a nested first, middle and last name.
 */
package com.portfolio.platform.data

data class AppleAuth(
    val email: String,
    val name: Name
) {
    data class Name(
        val firstName: String,
        val middleName: String,
        val lastName: String
    )
}
