/*
 * Hosts the watch app search screen, reusing any fragment already in the content container and
 * otherwise adding a new one. That fragment becomes the view in a dependency module, which injects
 * the presenter into this activity. The three slot ids come first from the launch intent and then
 * from any saved state, so restored values overwrite the intent's. Saving state goes through the
 * presenter, which writes the same "top", "middle" and "bottom" keys that onCreate reads back.
 */
package com.portfolio.platform.uirenew.home.customize.diana.watchapps.search

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.WatchAppSearchFragment
import com.solrerio.WatchAppSearchModule
import com.solrerio.WatchAppSearchView
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class WatchAppSearchActivity : BaseActivity() {
    @Inject lateinit var mPresenter: WatchAppSearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)
        var fragment: WatchAppSearchFragment? = supportFragmentManager.findFragmentById(R.id.content) as WatchAppSearchFragment?
        if (fragment == null) {
            fragment = WatchAppSearchFragment.newInstance()
            addFragment(fragment, WatchAppSearchFragment.TAG, R.id.content)
        }
        // Injection must come after the fragment exists, because the fragment is the view the
        // module is built from, and before any use of mPresenter.
        PortfolioApp.instance.component.plus(WatchAppSearchModule(fragment as WatchAppSearchView)).inject(this)

        val extras = intent.extras
        extras?.run {
            mPresenter.setWatchAppIds(
                    extras.getString("top") ?: "empty",
                    extras.getString("middle") ?: "empty",
                    extras.getString("bottom") ?: "empty",
            )
        }
        // This runs after the intent extras, so on recreation the saved ids win.
        savedInstanceState?.run {
            mPresenter.setWatchAppIds(
                    getString("top") ?: "empty",
                    getString("middle") ?: "empty",
                    getString("bottom") ?: "empty",
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(mPresenter.saveState(outState)!!)
    }

    companion object {
        fun launch(fragment: Fragment, watchAppTop: String, watchAppMiddle: String, watchAppBottom: String) {
            val intent = Intent(fragment.context, WatchAppSearchActivity::class.java)
            intent.putExtra("top", watchAppTop)
            intent.putExtra("middle", watchAppMiddle)
            intent.putExtra("bottom", watchAppBottom)
            // The request code 101 identifies this launch when the calling fragment receives the
            // result.
            fragment.startActivityForResult(intent, 101, ActivityOptions.makeSceneTransitionAnimation(fragment.activity).toBundle())
        }
    }
}
