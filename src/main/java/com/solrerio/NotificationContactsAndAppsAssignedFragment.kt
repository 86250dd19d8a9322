package com.solrerio

import com.portfolio.platform.R
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil

/**
 * The screen NotificationContactsAndAppsAssignedActivity hosts for one hand number of the hybrid
 * notification dial.
 */
class NotificationContactsAndAppsAssignedFragment : BaseFragment(), LoaderHostView {
    private lateinit var mPresenter: NotificationContactsAndAppsAssignedPresenter

    override fun setPresenter(presenter: NotificationContactsAndAppsAssignedPresenter) {
        mPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentNotificationContactsAndAppsAssignedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_contacts_and_apps_assigned, container, false, dataBindingComponent)
        return binding.root
    }

    override fun onPause() {
        mPresenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The activity injects the presenter right after adding this fragment, before it resumes.
        mPresenter.start()
    }

    companion object {
        val TAG: String = NotificationContactsAndAppsAssignedFragment::class.java.simpleName

        fun newInstance(): NotificationContactsAndAppsAssignedFragment {
            return NotificationContactsAndAppsAssignedFragment()
        }
    }
}
