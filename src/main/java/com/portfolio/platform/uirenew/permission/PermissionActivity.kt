/*
 * Shows either a notification-access fragment or the general permission fragment, depending on the
 * permission codes in the launch intent. It then injects a PermissionPresenter wired to that
 * fragment and to the code list. A list that contains 10 selects the notification-access screen
 * and is trimmed to that code alone before injection. Any other list goes to PermissionFragment
 * unchanged. start() is the entry point that supplies the required list.
 */
package com.portfolio.platform.uirenew.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.solrerio.NotificationAccessFragment
import com.solrerio.PermissionFragment
import com.solrerio.PermissionPresenter
import com.solrerio.PermissionView
import com.solrerio.ViewWithIds
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class PermissionActivity : BaseActivity() {
    @Inject
    lateinit var presenter: PermissionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Below Android O the screen is locked to portrait; from O on, no orientation is forced
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The list extra is required. start() always supplies it, and a launch without it fails at
        // this assertion.
        val listPermissions = intent.getIntegerArrayListExtra("EXTRA_LIST_PERMISSIONS")!!
        // For example, [3, 10, 5] takes this branch and becomes [10] after the removeAll below,
        // while [3, 5] goes to PermissionFragment as it is.
        val currentFragment = if (listPermissions.contains(10)) {
            val neededFragment = supportFragmentManager.findFragmentById(R.id.content) as NotificationAccessFragment?
                ?: NotificationAccessFragment().apply {
                    addFragment(this, "AllowNotificationServiceFragment", R.id.content)
                }
            // Keep only the notification access permission for this screen
            listPermissions.removeAll { code -> code != 10 }
            neededFragment
        } else {
            supportFragmentManager.findFragmentById(R.id.content) as PermissionFragment?
                ?: PermissionFragment.newInstance().apply {
                    addFragment(this, PermissionFragment.TAG, R.id.content)
                }
        }
        // Both fragment types are cast to PermissionView, and the presenter receives the list as
        // it stands after any trimming.
        PortfolioApp.instance.appComponent()
            .plus(ViewWithIds(currentFragment as PermissionView, listPermissions))
            .inject(this)
    }

    companion object {

        fun start(context: Context, listPermissions: ArrayList<Int>) {
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putIntegerArrayListExtra("EXTRA_LIST_PERMISSIONS", listPermissions)
            // An instance already on top is reused instead of a new one being stacked; started from
            // the application (as the map picker's permission check does), it needs its own task.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or (if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }
}
