/*
 * Hosts one ProfileGoalEditFragment, reusing the one already in the content container or adding a
 * new one, then injects the presenter through a module that uses that fragment as its view.
 * Activity results and back presses are passed to the fragment instead of the default handling.
 */
package com.portfolio.platform.uirenew.home.profile.goal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solrerio.ProfileGoalEditFragment
import com.solrerio.ProfileGoalEditView
import com.solrerio.ProfileGoalEditModule
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity

class ProfileGoalEditActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, ProfileGoalEditActivity::class.java)
            // With SINGLE_TOP, an instance already at the top of the task receives the intent
            // rather than a second one being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    lateinit var presenter: ProfileGoalEditPresenter
    var contentFragment: ProfileGoalEditFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        contentFragment = supportFragmentManager.findFragmentById(R.id.content) as ProfileGoalEditFragment?
        if (contentFragment == null) {
            contentFragment = ProfileGoalEditFragment.newInstance()
            addFragment(contentFragment!!, ProfileGoalEditFragment.TAG, R.id.content)
        }
        // Injection must follow the fragment lookup because the module is built from it; the
        // lateinit presenter is unset until this line.
        PortfolioApp.instance.getAppComponent().bindProfileGoalEdit(ProfileGoalEditModule(contentFragment as ProfileGoalEditView)).inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        contentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends only on what
        // handleBackPressed does.
        contentFragment?.handleBackPressed()
    }
}
