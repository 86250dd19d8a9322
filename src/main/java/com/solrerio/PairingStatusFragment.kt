/*
 * The state first comes from the arguments and moves through the show methods a presenter calls;
 * showState redraws it whenever a view is created. Reaching connected while nothing is listening
 * asks the firmware presenter to check for an update. onNotDianaDevice starts listening, and
 * onUpdateStarted records it and reveals the progress bar and explore list; onDestroy stops
 * listening once. Connected or settings-done with a view present also tells the pairing presenter
 * to start pairing.
 */
package com.solrerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.R
import com.portfolio.platform.data.model.Explore
import com.portfolio.platform.ui.view.DashBar

/**
 * Pairing step shown while the chosen watch connects and gets its settings. The state says what
 * the screen shows: 0 connecting, 1 connected, 2 settings applied, 3 settings failed. Once
 * connected, a watch that is not a Diana shows its firmware update progress beside the explore
 * cards of PairingUpdateFwPresenter.
 */
class PairingStatusFragment : CachedViewFragment() {
    private var presenter: BasePairingPresenter? = null
    private var updateFwPresenter: PairingUpdateFwPresenter? = null
    /**
     * Survives view recreation, so onViewCreated redraws the last state shown rather than the one
     * in the arguments.
     */
    private var state = STATE_CONNECTING
    /**
     * Set only by onUpdateStarted and cleared in onDestroy. It blocks a second startListening or
     * firmware check and brings back the update views when the view is rebuilt.
     */
    private var isListening = false
    private var statusText: TextView? = null
    private var progressUpdate: ProgressBar? = null
    private var exploreList: RecyclerView? = null
    /**
     * Belongs to the fragment rather than the view, so explores delivered while no view exists are
     * kept and shown when the list is rebuilt.
     */
    private val exploreAdapter = ExploreTutorialAdapter(ArrayList())

    override fun setPresenter(presenter: BasePairingPresenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no stored key, the fragment starts in the connecting state.
        state = arguments?.getInt(KEY_STATE, STATE_CONNECTING) ?: STATE_CONNECTING
        updateFwPresenter = PairingUpdateFwPresenter(arguments?.getString(KEY_SERIAL) ?: "", this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pairing_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusText = view.findViewById(R.id.ftv_status)
        progressUpdate = view.findViewById<ProgressBar>(R.id.progress_update)?.apply {
            // updateOtaProgress values: 1000 means complete.
            max = 1000
        }
        exploreList = view.findViewById<RecyclerView>(R.id.rv_explore)?.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = exploreAdapter
        }
        val isOnboardingFlow = arguments?.getBoolean(KEY_ONBOARDING) ?: false
        DashBarAnimator.Companion().animateCompactByState(view.findViewById<DashBar>(R.id.dash_bar), isOnboardingFlow, 500)
        showState(state)
        // Listening that began before this view existed shows its progress bar and explore list
        // again on the new views.
        if (isListening) {
            onUpdateStarted()
        }
    }

    override fun onDestroyView() {
        // Once these are cleared, progress or state calls that arrive between view and fragment
        // destruction hit the safe calls and change nothing on screen.
        statusText = null
        progressUpdate = null
        exploreList = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // stopListening may only follow a startListening, and only once.
        if (isListening) {
            isListening = false
            updateFwPresenter?.stopListening()
        }
        super.onDestroy()
    }

    fun showConnecting() {
        showState(STATE_CONNECTING)
    }

    fun showConnected() {
        showState(STATE_CONNECTED)
    }

    fun showSettingResult(isSuccess: Boolean) {
        showState(if (isSuccess) STATE_SETTING_DONE else STATE_SETTING_FAILED)
    }

    fun updateOtaProgress(progress: Int) {
        FLogger.INSTANCE.local.d(TAG, "updateOtaProgress - progress=$progress")
        // With no view, the progress is only logged.
        progressUpdate?.progress = progress
    }

    fun showExplores(explores: List<Explore>) {
        exploreAdapter.replaceData(explores)
    }

    fun onUpdateStarted() {
        isListening = true
        progressUpdate?.visibility = View.VISIBLE
        exploreList?.visibility = View.VISIBLE
    }

    /**
     * A watch other than a Diana updates its firmware while it pairs, so its progress is followed.
     */
    fun onNotDianaDevice() {
        if (!isListening) {
            updateFwPresenter?.startListening()
        }
    }

    private fun showState(newState: Int) {
        FLogger.INSTANCE.local.d(TAG, "showState - state=$newState")
        state = newState
        // With no view, only the state is stored and onViewCreated draws it later. Any value
        // outside 1 to 3 shows the connecting text; for example, 7 reads as connecting.
        statusText?.let {
            it.text = getString(
                when (newState) {
                    STATE_CONNECTED -> R.string.watch_connected
                    STATE_SETTING_DONE -> R.string.pairing_status_setting_done
                    STATE_SETTING_FAILED -> R.string.pairing_status_setting_failed
                    else -> R.string.pairing_status_connecting
                }
            )
        }
        // Every redraw of the connected state while nothing is listening checks again, including
        // the one in onViewCreated.
        if (newState == STATE_CONNECTED && !isListening) {
            updateFwPresenter?.checkFirmwareUpdate()
        }
        // With its firmware the latest or just updated, the watch waits for the user's
        // confirmation: the presenter shows the authorize step and asks the watch for it.
        if ((newState == STATE_CONNECTED || newState == STATE_SETTING_DONE) && statusText != null) {
            // Because this needs a view, a state reached while the view is gone starts pairing
            // only when onViewCreated redraws it. Each such redraw calls onStartPairing again.
            presenter?.onStartPairing()
        }
    }

    companion object {
        const val TAG = "PairingStatusFragment"
        private const val KEY_SERIAL = "SERIAL"
        private const val KEY_ONBOARDING = "IS_ONBOARDING_FLOW"
        private const val KEY_STATE = "STATE"
        const val STATE_CONNECTING = 0
        const val STATE_CONNECTED = 1
        const val STATE_SETTING_DONE = 2
        const val STATE_SETTING_FAILED = 3

        @JvmStatic
        fun newInstance(serial: String, isOnboardingFlow: Boolean, state: Int): PairingStatusFragment {
            // Keeping these in the arguments bundle lets the system recreate the fragment with the
            // same serial, flow and state.
            return PairingStatusFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SERIAL, serial)
                    putBoolean(KEY_ONBOARDING, isOnboardingFlow)
                    putInt(KEY_STATE, state)
                }
            }
        }
    }
}
