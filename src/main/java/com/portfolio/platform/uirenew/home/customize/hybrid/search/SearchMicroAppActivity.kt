/*
 * Hosts the micro-app search screen. It attaches a SearchMicroAppFragment, injects its presenter
 * through SearchMicroAppModule, and hands the presenter the three watch-app slot values. Those
 * values come from the launch extras and, after recreation, again from the saved bundle that the
 * presenter is given in onSaveInstanceState. The companion start launches it for a result from a
 * fragment, using the top, middle and bottom keys that onCreate reads.
 */
package com.portfolio.platform.uirenew.home.customize.hybrid.search

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solrerio.SearchMicroAppFragment
import com.solrerio.SearchMicroAppModule
import com.google.android.libraries.places.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.ui.BaseActivity
import javax.inject.Inject

class SearchMicroAppActivity : BaseActivity() {

    @Inject
    lateinit var mPresenter: SearchMicroAppPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558439)

        // Reuses the fragment restored after recreation. A new one is added only when none is in
        // R.id.content, so the module always gets a non-null fragment.
        var fragment =
            supportFragmentManager.findFragmentById(R.id.content) as SearchMicroAppFragment?
        if (fragment == null) {
            fragment = SearchMicroAppFragment.newInstance()
            addFragment(fragment, SearchMicroAppFragment.TAG, R.id.content)
        }
        PortfolioApp.instance.getComponent().plus(SearchMicroAppModule(fragment))
            .inject(this)

        //get App from extra
        val extras = intent.extras
        // A slot missing from the extras is passed as the string "empty".
        extras?.let {
            val top = it.getString("top") ?: "empty"
            val middle = it.getString("middle") ?: "empty"
            val bottom = it.getString("bottom") ?: "empty"
            mPresenter.setWatchApps(top, middle, bottom)
        }

        // Runs after the extras block, so on recreation setWatchApps is called twice and the saved
        // values win. For example, extras top=A with saved top=B leaves B.
        savedInstanceState?.let {
            val top = it.getString("top") ?: "empty"
            val middle = it.getString("middle") ?: "empty"
            val bottom = it.getString("bottom") ?: "empty"
            mPresenter.setWatchApps(top, middle, bottom)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mPresenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        fun start(fragment: Fragment, watchAppTop: String, watchAppMiddle: String, watchAppBottom: String) {
            val intent = Intent(fragment.context, SearchMicroAppActivity::class.java)
            intent.putExtra("top", watchAppTop)
            intent.putExtra("middle", watchAppMiddle)
            intent.putExtra("bottom", watchAppBottom)
            // With CLEAR_TOP, activities above an existing instance are cleared. SINGLE_TOP reuses
            // an instance already at the top instead of creating one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Started from the fragment, so request code 102 comes back to that fragment's
            // onActivityResult.
            fragment.startActivityForResult(
                intent,
                102,
                ActivityOptions.makeSceneTransitionAnimation(fragment.activity).toBundle()
            )
        }
    }
}
