/*
 * Shows the hybrid "everyone" notification screen by hosting its fragment and wiring a presenter
 * to it. On first creation it adds the fragment; after recreation it reuses the one the fragment
 * manager already holds. It then builds an injection module from that fragment, the hand number
 * and the selected contacts carried in the intent, and injects the presenter. Callers open the
 * screen through `start`, which packs those extras and launches for a result.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.NotificationHybridEveryoneContract
import com.solrerio.NotificationHybridEveryoneFragment
import com.solrerio.NotificationHybridEveryoneModule
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper
import javax.inject.Inject

class NotificationHybridEveryoneActivity : BaseActivity() {

    @Inject
    lateinit var presenter: NotificationHybridEveryonePresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.portfolio.platform.R.layout.activity_hybrid_everyone)
        // Looking up the existing fragment first avoids adding a second copy when the activity is
        // recreated.
        var notificationHybridEveryoneFragment = supportFragmentManager.findFragmentById(R.id.content) as NotificationHybridEveryoneFragment?
        if (notificationHybridEveryoneFragment == null) {
            notificationHybridEveryoneFragment = NotificationHybridEveryoneFragment.newInstance()
            addFragment(notificationHybridEveryoneFragment, NotificationHybridEveryoneFragment.TAG, R.id.content)
        }
        // Injection runs after the fragment exists because the module takes it as the view; a
        // missing HAND_NUMBER becomes 0, and a missing contact list arrives as null.
        PortfolioApp.instance.getAppComponent().plus(NotificationHybridEveryoneModule(notificationHybridEveryoneFragment as NotificationHybridEveryoneContract.View, intent.getIntExtra("HAND_NUMBER", 0), intent.getSerializableExtra("LIST_CONTACTS_SELECTED") as ArrayList<ContactWrapper>?)).inject(this)
    }

    companion object {
        private val TAG: String = NotificationHybridEveryoneActivity::class.java.simpleName

        fun start(fragment: Fragment, handGroup: Int, contactWrappersSelected: ArrayList<ContactWrapper>) {
            val intent = Intent(fragment.context, NotificationHybridEveryoneActivity::class.java)
            intent.putExtra("HAND_NUMBER", handGroup)
            intent.putExtra("LIST_CONTACTS_SELECTED", contactWrappersSelected)
            // With these flags, an instance already on the task is brought to the top instead of
            // being stacked again.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The caller's onActivityResult receives request code 6789 for this screen.
            fragment.startActivityForResult(intent, 6789)
        }
    }
}
