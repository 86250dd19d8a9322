/*
 * Hosts the hybrid contact-selection screen, following the same launch and injection pattern as
 * the app screen. The hand number and the chosen ContactWrapper list travel as intent extras.
 * After the hosting fragment is resolved, ContactListParams bundles that fragment, the extras and
 * supportLoaderManager to build the injection component that injects the presenter.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.solrerio.ContactListParams
import com.solrerio.NotificationHybridContactFragment
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper

import javax.inject.Inject

class NotificationHybridContactActivity : BaseActivity() {

    @Inject
    lateinit var presenter: NotificationHybridContactPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // An existing fragment in the container is reused after recreation; a new one is added
        // only if none is present.
        val fragment = supportFragmentManager.findFragmentById(R.id.content) as NotificationHybridContactFragment?
                ?: NotificationHybridContactFragment.newInstance().apply {
                    addFragment(this, NotificationHybridContactFragment.TAG, R.id.content)
                }
        // Defaults to 0 when the extra is absent.
        val mode = intent.getIntExtra("HAND_NUMBER", 0)
        // The list goes in through the Serializable overload of putExtra, so it is read back with
        // getSerializableExtra and cast; the result is null when the extra is missing.
        val contacts = intent.getSerializableExtra("LIST_CONTACTS_SELECTED") as ArrayList<ContactWrapper>?
        PortfolioApp.instance.appComponent.plusNotificationHybridContactComponent(
            ContactListParams(
                fragment,
                mode,
                contacts,
                supportLoaderManager
            )
        ).inject(this)
    }

    companion object {
        fun start(
            fragment: Fragment,
            handNumber: Int,
            contactWrappersSelected: ArrayList<ContactWrapper>
        ) {

            val intent = Intent(fragment.context, NotificationHybridContactActivity::class.java)
            intent.putExtra("HAND_NUMBER", handNumber)
            intent.putExtra("LIST_CONTACTS_SELECTED", contactWrappersSelected)
            // Reuses an existing instance and clears activities above it rather than stacking
            // another.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The result returns to the launching fragment with request code 5678.
            fragment.startActivityForResult(intent, 5678)
        }
    }
}
