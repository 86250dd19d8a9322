package com.solrerio

/**
 * One permission group the permission screen asks for: its [code] in PermissionManager, the
 * dialog [title] and [description], the Android [permissions] it needs, the [feature] text handed
 * on with the request (the help link, null when there is none), and whether it is [granted].
 */
class PermissionModel(
    val code: Int,
    val title: String,
    val description: String,
    val permissions: List<String>,
    val feature: String?,
    var granted: Boolean
)
