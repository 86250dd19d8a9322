package com.solrerio

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shown when a permission was denied for good: the system no longer asks, so the dialog sends
 * the user to the app's page in the system settings, where it can still be granted.
 */
class PermissionDialog private constructor(
    private val fragment: Fragment,
    private val title: String?,
    private val message: String?
) {

    fun show() {
        val context = fragment.context ?: return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", context.packageName, null)
                fragment.startActivity(intent)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    class Builder(private val fragment: Fragment) {
        private var title: String? = null
        private var message: String? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun build(): PermissionDialog = PermissionDialog(fragment, title, message)
    }
}
