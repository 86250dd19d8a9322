/*
 * Lists the contacts and apps assigned to the presenter's hand number and opens three picker
 * activities to change them. Each picker gets mPresenter.handNumber and the current selection, and
 * onActivityResult returns a confirmed pick to the presenter. showAssigned replaces the adapter's
 * rows. setPresenter must run before any click, result or resume, because the presenter is
 * lateinit; onResume starts it and onPause stops it.
 */
package com.solrerio

import com.portfolio.platform.R
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedPresenter
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.app.NotificationHybridAppActivity
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact.NotificationHybridContactActivity
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone.NotificationHybridEveryoneActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The screen NotificationContactsAndAppsAssignedActivity hosts for one hand number of the hybrid
 * notification dial: the contacts and apps on that hand, and the pickers that change them (contacts,
 * apps, and calls and texts from everyone).
 */
class NotificationContactsAndAppsAssignedFragment : BaseFragment(), LoaderHostView {
    /**
     * This is set only through setPresenter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: NotificationContactsAndAppsAssignedPresenter
    /**
     * The adapter is created with the fragment, not the view, so the same adapter and rows serve
     * each recreated view.
     */
    private val mAdapter = NotificationContactsAndAppsAdapter()

    override fun setPresenter(presenter: NotificationContactsAndAppsAssignedPresenter) {
        mPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentNotificationContactsAndAppsAssignedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_contacts_and_apps_assigned, container, false, dataBindingComponent)
        // Contact taps are ignored; only selection changes reach the presenter.
        mAdapter.setListener(object : NotificationContactsAndAppsAdapter.OnNotificationActionListener {
            override fun onContactClicked(contactWrapper: ContactWrapper) {
            }

            override fun onSelectionChanged() {
                mPresenter.onSelectionChanged()
            }
        })
        binding.rvAssign.layoutManager = LinearLayoutManager(context)
        binding.rvAssign.adapter = mAdapter
        // Back finishes the hosting activity; when the fragment has no activity, nothing happens.
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.fbAddContact.setOnClickListener {
            NotificationHybridContactActivity.start(this, mPresenter.handNumber, mPresenter.getSelectedContacts())
        }
        binding.fbAddApp.setOnClickListener {
            NotificationHybridAppActivity.start(this, mPresenter.handNumber, mPresenter.getSelectedApps())
        }
        binding.fbAddEveryone.setOnClickListener {
            NotificationHybridEveryoneActivity.start(this, mPresenter.handNumber, mPresenter.getEveryoneContacts())
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one without data, leaves the assignment untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        // 5678 is the contact picker's request code, 4567 the app picker's, 6789 the everyone picker's.
        when (requestCode) {
            // Contact and everyone results share the LIST_CONTACTS_SELECTED key and differ only in
            // request code; a missing extra is null and is skipped.
            5678 -> (data.getSerializableExtra("LIST_CONTACTS_SELECTED") as ArrayList<ContactWrapper>?)?.let { mPresenter.setContacts(it) }
            6789 -> (data.getSerializableExtra("LIST_CONTACTS_SELECTED") as ArrayList<ContactWrapper>?)?.let { mPresenter.setEveryone(it) }
            // App picks come back as a list of strings rather than wrappers.
            4567 -> data.getStringArrayListExtra("LIST_APPS_SELECTED")?.let { mPresenter.setApps(it) }
        }
    }

    override fun showAssigned(items: List<Any>) {
        mAdapter.setData(items)
    }

    override fun onPause() {
        // Stops the presenter before the fragment's own pause runs, the reverse of onResume's
        // order.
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
