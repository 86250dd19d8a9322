/*
 * Hosts the complication search screen. onCreate reuses or adds the search fragment, then builds a
 * module around that fragment through the app component to inject the presenter. The four slot ids
 * arrive as intent extras set by start and are handed to the presenter. Saved state is applied
 * afterwards, so the values from before a rotation take precedence. onSaveInstanceState has the
 * presenter write the same four keys back into the bundle.
 */
package com.portfolio.platform.uirenew.home.customize.diana.complications.search

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.ComplicationSearchFragment
import com.solrerio.ComplicationSearchModule
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class ComplicationSearchActivity : BaseActivity() {
    @Inject
    lateinit var mPresenter: ComplicationSearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        // Looking up the fragment first avoids adding a second copy when the activity is
        // recreated, since the fragment manager restores fragments it already holds.
        val searchFragment =
            supportFragmentManager.findFragmentById(R.id.content) as ComplicationSearchFragment?
                ?: ComplicationSearchFragment.newInstance().apply {
                    addFragment(this, ComplicationSearchFragment.TAG, R.id.content)
                }
        val appComponent = PortfolioApp.instance.component
        // Injection has to come after the fragment exists because the module takes the fragment,
        // and mPresenter cannot be used before this line.
        appComponent.plus(ComplicationSearchModule(searchFragment)).inject(this)
        // get extra data
        val bundle = intent.extras
        if (bundle != null) {
            // A missing extra becomes "empty", the same default the presenter's fields start with.
            mPresenter.setComplicationIds(
                bundle.getString("top") ?: "empty",
                bundle.getString("bottom") ?: "empty",
                bundle.getString("right") ?: "empty",
                bundle.getString("left") ?: "empty")
        }
        // preset state if screen rotate
        savedInstanceState?.let {
            // This second call overwrites the ids taken from the extras, so restored state wins
            // over the original intent.
            mPresenter.setComplicationIds(
                it.getString("top") ?: "empty",
                it.getString("bottom") ?: "empty",
                it.getString("right") ?: "empty",
                it.getString("left") ?: "empty"
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(mPresenter.saveState(outState)!!)
    }

    companion object {
        fun start(
            fragment: Fragment,
            topComplication: String,
            bottomComplication: String,
            leftComplication: String,
            rightComplication: String
        ) {
            // The extra keys must match the ones read in onCreate and written by the presenter's
            // saveState.
            val starter = Intent(fragment.context, ComplicationSearchActivity::class.java)
            starter.putExtra("top", topComplication)
            starter.putExtra("bottom", bottomComplication)
            starter.putExtra("left", leftComplication)
            starter.putExtra("right", rightComplication)
            fragment.startActivityForResult(
                starter, 102, ActivityOptions.makeSceneTransitionAnimation(fragment.activity).toBundle()
            )
        }
    }
}
