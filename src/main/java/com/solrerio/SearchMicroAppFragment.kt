/*
 * Screen for searching micro apps, driven by a presenter through the WatchAppsView callbacks.
 * Typing in the search field either calls the presenter's search or clears its selection. The
 * presenter pushes lists back into the adapter. Tapping a result goes to presenter.setMicroApp,
 * and the presenter then calls showMicroApp, which returns the id to the activity and finishes it
 * with the shared-element transition. setPresenter must run before onResume, and onCreateView must
 * fill mBinding before onViewCreated reads it.
 */
package com.solrerio

import androidx.databinding.DataBindingUtil
import com.portfolio.platform.R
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
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.room.microapp.MicroApp

class SearchMicroAppFragment : BaseFragment(), WatchAppsView {
    /**
     * Filled in onCreateView. get() is treated as nullable everywhere except onCreateView and
     * onViewCreated, which dereference it with !!.
     */
    lateinit var mBinding: AutoClearedValue<FragmentSearchMicroAppBinding>
    lateinit var mAdapter: SearchMicroAppAdapter
    /**
     * lateinit, assigned only through setPresenter; reading it in onResume or onStop before that
     * throws.
     */
    lateinit var mPresenter: MicroAppSelectionPresenter

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun setPresenter(presenter: MicroAppSelectionPresenter) {
        this.mPresenter = presenter
    }

    override fun showFavoriteMicroApps(recentSearchResult: MutableList<kotlin.Pair<MicroApp, String>>) {
        // The pairs go to the adapter's setMicroApps, not to setSearchResults.
        mAdapter.setMicroApps(recentSearchResult)
    }

    override fun showRecentMicroApps(results: MutableList<kotlin.Pair<MicroApp, String>>) {
        mAdapter.setSearchResults(results)
    }

    /**
     * Also called from the text watcher with "" when the field is emptied, so the adapter's
     * keyword follows the field.
     */
    override fun showMessage(query: String) {
        mAdapter.setSearchKeyword(query)
    }

    /**
     * Presenter callback after setMicroApp. It hides the keyboard, using the cancel button as the
     * anchor view, then returns the id under SEARCH_MICRO_APP_RESULT_ID with RESULT_OK. Nothing
     * happens while detached from an activity.
     */
    override fun showMicroApp(selectedMicroApp: MicroApp) {
        activity?.let {
            val cancelButton = mBinding.get()?.btnCancel as View
            KeyboardHelper.hideKeyboard(cancelButton, it)
            it.setResult(Activity.RESULT_OK, Intent().putExtra("SEARCH_MICRO_APP_RESULT_ID", selectedMicroApp.id))
            it.supportFinishAfterTransition()
        }
    }

    override fun hideProgress() {
        // Passing null clears the adapter's search results.
        mAdapter.setSearchResults(null)
    }

    /**
     * Called from onViewCreated with 550 ms. The fade listener is attached only if the binding
     * exists.
     */
    fun startEnterTransition(activity: FragmentActivity, duration: Long) {
        val sharedEnter = TransitionHelper.createEnterTransition(duration)
        activity.window.enterTransition = sharedEnter
        mBinding.get()?.let {
            addTransitionFade(sharedEnter, duration, it)
        }
    }

    override fun onActivityBackPressed(): Boolean {
        // The back press is always consumed; the activity closes through the reverse transition
        // rather than the default back handling.
        activity?.supportFinishAfterTransition()
        return true
    }

    fun addTransitionFade(sharedEnterSet: TransitionSet, duration: Long, binding: FragmentSearchMicroAppBinding): TransitionSet {
        // Alpha is forced to 0 before the listener is added, so on the first transition start
        // AlphaTransitionListener sees 0 and fades the button in to 1.
        binding.btnCancel.alpha = 0.0F
        return sharedEnterSet.addListener(AlphaTransitionListener(binding, duration))
    }

    fun cancelSearch() {
        activity?.let {
            val cancelButton = mBinding.get()?.btnCancel as View
            KeyboardHelper.hideKeyboard(cancelButton, it)
            // The cancel path returns no extra.
            it.setResult(Activity.RESULT_CANCELED)
            it.supportFinishAfterTransition()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must be wrapped here, before returning the root, because onViewCreated reads
        // it with !!.
        mBinding = AutoClearedValue(this, DataBindingUtil.inflate(inflater,
                R.layout.fragment_search_micro_app, container, false, dataBindingComponent))
        return mBinding.get()!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onStop rather than onPause.
        mPresenter.start()
    }

    override fun onStop() {
        super.onStop()
        mPresenter.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            startEnterTransition(it, 550)
        }
        mAdapter = SearchMicroAppAdapter()
        mBinding.get()!!.let {
            it.rvResults.adapter = mAdapter
            it.rvResults.layoutManager = LinearLayoutManager(context)
            // tvNotFound stands in whenever the list is empty.
            it.rvResults.setEmptyView(it.tvNotFound)
            with(it.btnSearchClear) {
                // Hidden until the field has text; the watcher below toggles it.
                visibility = View.GONE
                setOnClickListener {
                    // Setting "" fires onTextChanged's empty branch, which hides this button and
                    // clears the presenter selection.
                    mBinding.get()!!.etSearch.setText("")
                }
            }
            with(it.etSearch) {
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        FLogger.getLocal().d(TAG, "onTextChanged $s")
                        // No debouncing: typing "we" runs this twice, searching "w" and then "we".
                        // Deleting the last character takes the empty branch instead.
                        if (TextUtils.isEmpty(s)) {
                            mBinding.get()?.btnSearchClear?.visibility = View.GONE
                            showMessage("")
                            mPresenter.clearSelection()
                        } else {
                            // Hides any earlier not-found message before the new search runs;
                            // onNoResult can show it again.
                            mBinding.get()?.tvNotFound?.visibility = View.GONE
                            mBinding.get()?.btnSearchClear?.visibility = View.VISIBLE
                            showMessage(s.toString())
                            mPresenter.search(s.toString())
                        }
                    }
                })
            }
            with(it.btnCancel) {
                setOnClickListener {
                    cancelSearch()
                }
            }
        }
        // The adapter reports a query with no matches. The looked-up string is formatted with that
        // query and shown in tvNotFound.
        mAdapter.setOnNoResultListener(object : SearchMicroAppAdapter.OnNoResultListener {
            override fun onNoResult(query: String) {
                mBinding.get()?.let {
                    it.tvNotFound.visibility = View.VISIBLE
                    it.tvNotFound.text = String.format(LanguageHelper.getString(PortfolioApp.instance, 2131821030),
                            query)
                }
            }
        })
        mAdapter.setOnMicroAppClickListener(object : SearchMicroAppAdapter.OnMicroAppClickListener {
            override fun onMicroAppClick(microApp: MicroApp) {
                // The result only returns through the presenter's later showMicroApp call.
                mPresenter.setMicroApp(microApp)
            }
        })
    }

    companion object {
        val TAG: String = SearchMicroAppFragment::class.java.simpleName
        fun newInstance(): SearchMicroAppFragment {
            return SearchMicroAppFragment()
        }
    }
}
