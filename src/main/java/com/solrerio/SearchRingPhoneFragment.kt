/*
 * The fragment is the RingtoneView half of a view-presenter pair. The presenter arrives through
 * setPresenter and pushes the ringtone list through showRingtones. A tap in the adapter goes back
 * to playRingtone. The presenter starts on resume and stops on pause, and the back button returns
 * the current ringtone as the activity result.
 */
package com.solrerio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.portfolio.platform.R
import com.portfolio.platform.data.model.Ringtone

/**
 * Lists the phone's ringtones for the ring-phone app. Tapping one plays it and selects it; leaving
 * the screen returns the selection under "KEY_SELECTED_RINGPHONE".
 */
class SearchRingPhoneFragment : BaseFragment(), RingtoneView {
    /**
     * Because this is lateinit, setPresenter must run before resume, pause, a back press or a
     * ringtone list arrives; otherwise those throw UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: RingtonePresenter
    private var adapter: RingtoneAdapter? = null

    override fun getFragmentName(): String = fragmentTag()

    override fun setPresenter(presenter: RingtonePresenter) {
        mPresenter = presenter
    }

    override fun showRingtones(list: List<Ringtone>) {
        // A list that arrives before onCreateView builds the adapter is dropped; the presenter's
        // current ringtone goes to the adapter along with the list.
        adapter?.setData(list, mPresenter.getCurrentRingtone())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search_ring_phone, container, false)
        adapter = RingtoneAdapter(object : RingtoneAdapter.Listener {
            override fun onRingtoneSelected(ringtone: Ringtone) {
                mPresenter.playRingtone(ringtone)
            }
        })
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_ring_phones)!!
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        view.findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
            onActivityBackPressed()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onPause() {
        // Stops any preview before the presenter itself stops.
        mPresenter.stopRingtone()
        mPresenter.stop()
        super.onPause()
    }

    /**
     * Leaving returns the selected ringtone to the caller.
     */
    override fun onActivityBackPressed(): Boolean {
        activity?.let {
            // The extra holds the presenter's current ringtone, which may be null when none has
            // been chosen.
            it.setResult(Activity.RESULT_OK, Intent().putExtra("KEY_SELECTED_RINGPHONE", mPresenter.getCurrentRingtone()))
            it.finish()
        }
        // Returns true even with no activity attached, so the back press always counts as handled.
        return true
    }

    companion object {
        private const val TAG = "SearchRingPhoneFragment"

        fun fragmentTag(): String = TAG

        fun newInstance(): SearchRingPhoneFragment = SearchRingPhoneFragment()
    }
}
