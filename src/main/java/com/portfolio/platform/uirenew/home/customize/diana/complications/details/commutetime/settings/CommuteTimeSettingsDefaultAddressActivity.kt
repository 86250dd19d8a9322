package com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings

import android.os.Bundle
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity
import com.solrerio.CommuteTimeSettingsDefaultAddressFragment
import com.solrerio.CommuteTimeSettingsDefaultAddressModule
import javax.inject.Inject

/**
 * Hosts the search for a default commute address (home or other). The address type and the current
 * address come in the intent's "AddressType" and "KEY_DEFAULT_PLACE"; the chosen address goes back
 * to the caller's onActivityResult under request code 111 (home) or 112 (other).
 */
class CommuteTimeSettingsDefaultAddressActivity : BaseActivity() {

    @Inject
    lateinit var mPresenter: CommuteTimeSettingsDefaultAddressPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558428)
        // After recreation the fragment manager already holds the fragment, so it is reused.
        var fragment = supportFragmentManager.findFragmentById(R.id.content) as CommuteTimeSettingsDefaultAddressFragment?
        if (fragment == null) {
            fragment = CommuteTimeSettingsDefaultAddressFragment.createInstance()
            addFragment(fragment, CommuteTimeSettingsDefaultAddressFragment.TAG, R.id.content)
        }
        PortfolioApp.instance.getApplicationComponent()
            .plus(CommuteTimeSettingsDefaultAddressModule(fragment))
            .inject(this)
        // Both values must be set before the presenter starts.
        mPresenter.setAddressInfo(
            intent?.getStringExtra("AddressType") ?: "",
            intent?.getStringExtra("KEY_DEFAULT_PLACE") ?: ""
        )
    }

    companion object {
        private fun open(fragment: Fragment, bundle: Bundle, requestCode: Int) {
            val intent = Intent(fragment.context, CommuteTimeSettingsDefaultAddressActivity::class.java)
            intent.putExtras(bundle)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun openHomeAddress(fragment: Fragment, bundle: Bundle) {
            open(fragment, bundle, 111)
        }

        fun openOtherAddress(fragment: Fragment, bundle: Bundle) {
            open(fragment, bundle, 112)
        }
    }
}
