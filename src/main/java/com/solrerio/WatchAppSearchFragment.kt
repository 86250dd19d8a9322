/*
 * Runs a watch app search screen as the view of a WatchAppSearchBasePresenter, which must be set
 * through setPresenter before onResume. Each edit of the search field updates the adapter's query
 * and calls the presenter's search or clearSearch. The presenter answers through
 * showSearchResults, showFavorites, showLoading and showWatchApp. A chosen app's id goes back to
 * the host activity as an OK result, while cancel returns RESULT_CANCELED. Both paths hide the
 * keyboard and finish with the activity transition.
 */
package com.solrerio

import androidx.databinding.DataBindingUtil
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.diana.WatchApp

class WatchAppSearchFragment : BaseFragment(), WatchAppSearchView {
    /**
     * get() is nullable, so the later callbacks reach the views through safe calls.
     */
    lateinit var mBinding: AutoClearedValue<WatchAppSearchBinding>
    lateinit var mAdapter: WatchAppSearchAdapter
    lateinit var mPresenter: WatchAppSearchBasePresenter

    override fun getFragmentTag(): String {
        return TAG
    }

    /**
     * The button starts hidden, so at the first transition start the listener sees alpha 0 and
     * fades the button in over barTransitionDuration.
     */
    fun prepareCancelButton(set: TransitionSet, barTransitionDuration: Long, binding: WatchAppSearchBinding): TransitionSet {
        binding.btnCancel.alpha = 0f
        return set.addListener(CancelButtonTransitionListener(binding, barTransitionDuration))
    }

    /**
     * The set becomes the window's enter transition. The cancel button fade is attached only when
     * the binding is available.
     */
    fun setupEnterTransition(context: FragmentActivity, duration: Long) {
        val set = TransitionHelper.createEnterTransition(duration)
        context.getWindow().enterTransition = set
        val watchAppSearchBinding = mBinding.get()
        if (watchAppSearchBinding != null) {
            prepareCancelButton(set, duration, watchAppSearchBinding)
        }
    }

    override fun setPresenter(presenter: WatchAppSearchBasePresenter) {
        this.mPresenter = presenter
    }

    override fun showWatchApp(selectedWatchApp: WatchApp) {
        val activity = activity
        activity?.let {
            KeyboardHelper.hideKeyboard(mBinding.get()?.btnCancel as View, it)
            // -1 is Activity.RESULT_OK, and the caller reads the chosen id from the
            // SEARCH_WATCH_APP_RESULT_ID extra.
            it.setResult(-1, Intent().putExtra("SEARCH_WATCH_APP_RESULT_ID", selectedWatchApp.watchappId))
            it.supportFinishAfterTransition()
        }
    }

    override fun showMessage(query: String) {
        mAdapter.setSearchQuery(query)
    }

    override fun showSearchResults(results: List<Pair<WatchApp, String>>) {
        mAdapter.setSearchResults(results)
    }

    override fun showFavorites(recentSearchResult: List<Pair<WatchApp, String>>) {
        mAdapter.setWatchApps(recentSearchResult)
    }

    override fun showLoading() {
        // A null result list is passed to the adapter while results are pending.
        mAdapter.setSearchResults(null)
    }

    /**
     * Returns true to mark back as handled, and finishes with the transition without setting a
     * result here.
     */
    override fun onActivityBackPressed(): Boolean {
        activity?.supportFinishAfterTransition()
        return true
    }

    fun onCancel() {
        val activity = activity
        activity?.let {
            KeyboardHelper.hideKeyboard(mBinding.get()?.btnCancel as View, it)
            it.setResult(Activity.RESULT_CANCELED)
            it.supportFinishAfterTransition()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, viewGroup, savedInstanceState)
        val binding: WatchAppSearchBinding = DataBindingUtil.inflate(inflater, 2131558598, viewGroup, false, getDataBindingComponent())
        mBinding = AutoClearedValue(this, binding)
        return mBinding.get()!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // start runs on every resume and stop on every stop, so a screen that returns to the
        // foreground starts the presenter again.
        mPresenter.start()
    }

    override fun onStop() {
        super.onStop()
        mPresenter.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTracer("set_watch_apps_view")
        activity?.let {
            // The same 550 ms is used for both the enter transition and the cancel button fade.
            setupEnterTransition(it, 550L)
        }
        mAdapter = WatchAppSearchAdapter()
        mBinding.get()!!.let { binding ->
            binding.rvResults.adapter = mAdapter
            binding.rvResults.layoutManager = LinearLayoutManager(context)
            // tvNotFound is the list's empty view, and it also carries the not-found text set in
            // adapterListeners.
            binding.rvResults.setEmptyView(binding.tvNotFound)
            binding.btnSearchClear.visibility = View.GONE
            binding.btnSearchClear.setOnClickListener {
                // Clearing the text fires onTextChanged with empty input, which hides this button
                // and clears the search.
                mBinding.get()!!.etSearch.setText("")
            }
            binding.etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {

                }

                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Each change runs a search with the full text. Empty text instead hides the clear
                // button, resets the adapter query to an empty string and calls clearSearch.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (TextUtils.isEmpty(s)) {
                        mBinding.get()?.btnSearchClear?.visibility = View.GONE
                        showMessage("")
                        mPresenter.clearSearch()
                    } else {
                        mBinding.get()?.btnSearchClear?.visibility = View.VISIBLE
                        showMessage(s.toString())
                        mPresenter.search(s.toString())
                    }
                }
            })
            binding.btnCancel.setOnClickListener {
                onCancel()
            }
            adapterListeners()
        }
    }

    private fun adapterListeners() {
        mAdapter.setQueryListener(object : WatchAppSearchAdapter.OnSearchQueryListener {
            override fun onQueryChanged(query: String) {
                mBinding.get()?.let {
                    // The not-found message is formatted from a string resource with the query.
                    it.tvNotFound.visibility = View.VISIBLE
                    it.tvNotFound.text = String.format(LanguageHelper.getString(PortfolioApp.instance, 2131821030), query)
                }
            }
        })
        mAdapter.setItemClickListener(object : WatchAppSearchAdapter.OnWatchAppClickListener {
            override fun onWatchAppClick(item: WatchApp) {
                // The selection is handed to the presenter, which decides what follows.
                mPresenter.selectWatchApp(item)
            }
        })
    }

    companion object {
        val TAG: String = WatchAppSearchFragment::class.java.simpleName

        fun newInstance(): WatchAppSearchFragment {
            return WatchAppSearchFragment()
        }
    }
}
