/*
 * Hosts the ringtone picker: it finds or adds SearchRingPhoneFragment and builds the injection
 * component with that fragment as the RingtoneView. It then seeds the presenter's selection from
 * the launch intent and lets saved state override it. The selection is written back under the same
 * key on save, and start opens the screen for a result.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.RingPhoneModule
import com.solrerio.RingtoneView
import com.solrerio.SearchRingPhoneFragment
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.Ringtone
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class SearchRingPhoneActivity : BaseActivity() {

    @Inject
    lateinit var mPresenter: SearchRingPhonePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        var fragment =
            supportFragmentManager.findFragmentById(R.id.content)
                    as SearchRingPhoneFragment?
        if (fragment == null) {
            fragment = SearchRingPhoneFragment.newInstance()
            addFragment(fragment, SearchRingPhoneFragment.fragmentTag(), R.id.content)
        }
        val component = PortfolioApp.instance().applicationComponent()
            .plus(RingPhoneModule(fragment as RingtoneView))
        // Injection must run before mPresenter is touched below; reading the lateinit field
        // earlier throws.
        component.inject(this)

        intent?.apply {
            val setting = intent.getStringExtra("KEY_SELECTED_RINGPHONE")!!
            mPresenter.parseRingtoneSetting(setting)
        }
        // Runs after the intent is parsed, so a ringtone saved before recreation wins over the
        // launch setting.
        savedInstanceState?.let {
            val ringtone = it.getParcelable("KEY_SELECTED_RINGPHONE") as Ringtone?
            ringtone?.let { r -> mPresenter.restoreSelectedRingtone(r) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("KEY_SELECTED_RINGPHONE", mPresenter.getCurrentRingtone())
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun start(context: Fragment, selectedRingtone: String) {
            val intent = Intent(context.context, SearchRingPhoneActivity::class.java)
            intent.putExtra("KEY_SELECTED_RINGPHONE", selectedRingtone)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Started from the fragment, so the result with request code 104 returns to that
            // fragment.
            context.startActivityForResult(intent, 104)
        }
    }
}
