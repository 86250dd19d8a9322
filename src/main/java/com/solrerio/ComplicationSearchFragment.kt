/*
 * Lets the user type a search and pick a complication, then returns the pick to the calling
 * activity. Each change to the text hides the not-found message and hands the text to the adapter
 * and then to the presenter; when the text is empty, both are cleared instead. The presenter fills
 * the list through updateRecyclerView and updateRelatedAdapter. It reports a pick through
 * updateComplication, which hides the keyboard, sets RESULT_OK with the id and finishes. The
 * presenter is started in onResume and stopped in onPause.
 */
package com.solrerio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.R
import com.portfolio.platform.data.model.diana.Complication

/**
 * Search screen for complications. Typed text goes to the presenter as a query; a picked
 * complication's id is returned to the calling screen under "SEARCH_COMPLICATION_RESULT_ID".
 */
class ComplicationSearchFragment : BaseFragment(), ComplicationSearchView {
    /**
     * A lateinit property set through setPresenter: if a keystroke, resume or tap comes before it
     * is set, reading it throws.
     */
    private lateinit var mPresenter: ComplicationSearchBasePresenter
    /**
     * Lives as long as the fragment rather than its view, and onCreateView attaches it to each
     * newly inflated list.
     */
    private val mAdapter = ComplicationSearchAdapter()
    /**
     * Nullable references set in onCreateView; the callbacks use ?., so a view the layout lacks is
     * simply skipped.
     */
    private var etSearch: EditText? = null
    private var btnSearchClear: View? = null
    private var tvNotFound: TextView? = null

    override fun getFragmentTag(): String = TAG

    override fun setPresenter(presenter: ComplicationSearchBasePresenter) {
        mPresenter = presenter
    }

    override fun clearAllComplications() {
        mAdapter.setSearchResults(null)
    }

    override fun updateComplication(complication: Complication) {
        activity?.let {
            etSearch?.let { view -> KeyboardHelper.hideKeyboard(view, it) }
            // RESULT_OK marks that a pick was made, and the caller reads the complication id under
            // this extra key.
            it.setResult(Activity.RESULT_OK, Intent().putExtra("SEARCH_COMPLICATION_RESULT_ID", complication.complicationId))
            // supportFinishAfterTransition runs any shared-element return transition before the
            // activity finishes.
            it.supportFinishAfterTransition()
        }
    }

    override fun updateRecyclerView(complications: List<Pair<Complication, String>>) {
        mAdapter.setSearchResults(complications)
    }

    override fun updateRelatedAdapter(complications: List<Pair<Complication, String>>) {
        mAdapter.setComplications(complications)
    }

    override fun updateSearchView(query: String) {
        etSearch?.setText(query)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_complication_search, container, false)
        etSearch = view.findViewById(R.id.et_search)
        btnSearchClear = view.findViewById(R.id.btn_search_clear)
        tvNotFound = view.findViewById(R.id.tv_not_found)
        // The !! makes inflation fail at once if the layout has no results list.
        val rvResults = view.findViewById<RecyclerView>(R.id.rv_results)!!
        rvResults.layoutManager = LinearLayoutManager(rvResults.context)
        rvResults.adapter = mAdapter
        mAdapter.setClickListener(object : ComplicationSearchAdapter.OnComplicationClickListener {
            override fun onComplicationClick(complication: Complication) {
                mPresenter.onComplicationSelected(complication)
            }
        })
        // The adapter reports a query without results; the "not found" text shows it.
        mAdapter.setSearchListener(object : ComplicationSearchAdapter.OnSearchListener {
            override fun onSearchQuery(query: String) {
                tvNotFound?.visibility = View.VISIBLE
                // The query is formatted into a localized template taken from resources.
                tvNotFound?.text = String.format(LanguageHelper.getString(PortfolioApp.instance, 2131821030), query)
            }
        })
        // The clear button starts hidden, and the text watcher shows it only while the field holds
        // text.
        btnSearchClear?.visibility = View.GONE
        btnSearchClear?.setOnClickListener {
            // Emptying the field fires onTextChanged, which hides this button and clears the
            // adapter query and the presenter's search, so no separate reset is needed here.
            etSearch?.setText("")
        }
        view.findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
            activity?.let {
                etSearch?.let { searchView -> KeyboardHelper.hideKeyboard(searchView, it) }
                // RESULT_CANCELED with no data tells the caller that nothing was picked.
                it.setResult(Activity.RESULT_CANCELED)
                it.supportFinishAfterTransition()
            }
        }
        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit hides the not-found text first; the adapter's search listener shows
                // it again for a query that has no results.
                tvNotFound?.visibility = View.GONE
                // TextUtils.isEmpty treats null and zero-length text alike, so clearing the field
                // always takes this branch.
                if (TextUtils.isEmpty(s)) {
                    btnSearchClear?.visibility = View.GONE
                    mAdapter.setQuery("")
                    mPresenter.clearSearch()
                } else {
                    btnSearchClear?.visibility = View.VISIBLE
                    mAdapter.setQuery(s.toString())
                    mPresenter.search(s.toString())
                }
            }
        })
        return view
    }

    override fun onResume() {
        super.onResume()
        // The presenter starts on every resume and is stopped in onPause before the base class
        // pauses.
        mPresenter.start()
    }

    override fun onPause() {
        mPresenter.stop()
        super.onPause()
    }

    companion object {
        const val TAG = "ComplicationSearchFragment"

        fun newInstance(): ComplicationSearchFragment = ComplicationSearchFragment()
    }
}
