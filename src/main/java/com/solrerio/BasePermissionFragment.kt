/*
 * Abstract fragment base that passes dialog results up to its host activity when that host is a
 * BaseActivity, and turns a vararg of permission codes into a list for
 * PermissionManager.instance.requestPermissionsForErrors, together with the fragment's context.
 */
package com.solrerio

import android.content.Intent
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.ui.BaseActivity

abstract class BasePermissionFragment : BaseFragment, AlertDialogFragment.DialogListener {
    constructor() : super()

    /**
     * The result is dropped without notice when the fragment is detached, since getActivity() is
     * then null, or when the host is not a BaseActivity.
     */
    override fun forwardActivityResult(tag: String, what: Int, intent: Intent?) {
        val activity = this.getActivity()
        if (activity is BaseActivity) {
            activity.onDialogResult(tag, what, intent)
        }
    }

    fun requestPermissions(vararg permissionCodes: PermissionCodes) {
        val arrayList: ArrayList<PermissionCodes> = ArrayList<PermissionCodes>()
        for (permissionCode in permissionCodes) {
            arrayList.add(permissionCode)
        }

        PermissionManager.instance.requestPermissionsForErrors(this.context, arrayList)
    }

    companion object {
        private val TAG: String = BasePermissionFragment::class.java.simpleName
    }
}
