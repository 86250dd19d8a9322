/*
 * Shows the installed apps in a list and relays each switch toggle to the presenter through
 * setAppState. Save calls passData, and showSelectedApps later ends the screen with the chosen app
 * strings as the activity result. The presenter must be set through setPresenter before the view
 * is created or resumed, because the switch listener, the save button and the resume and pause
 * hooks all use it. The presenter is started in onResume and stopped in onPause.
 */
package com.solrerio

import com.portfolio.platform.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper

/**
 * Picks the installed apps whose notifications move the hand of one hand group of a hybrid watch.
 */
class NotificationHybridAppFragment : BaseFragment(), NotificationHybridAppContract.View {
    companion object {
        val TAG: String = NotificationHybridAppFragment::class.java.simpleName

        fun newInstance(): NotificationHybridAppFragment {
            return NotificationHybridAppFragment()
        }
    }

    private lateinit var mBinding: AutoClearedValue<FragmentNotificationHybridAppBinding>
    private lateinit var mPresenter: NotificationHybridAppContract.Presenter
    /**
     * Created once with the fragment, so it outlives each view. onCreateView attaches it to every
     * new RecyclerView.
     */
    private val mAdapter = NotificationAppsAdapter()

    override fun setPresenter(presenter: NotificationHybridAppContract.Presenter) {
        mPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentNotificationHybridAppBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notification_hybrid_app,
            container,
            false,
            bindingComponent
        )
        mAdapter.setOnItemSwitchListener(object : NotificationAppsAdapter.OnItemSwitchListener {
            override fun onItemSwitch(appWrapper: AppWrapper, isChecked: Boolean) {
                mPresenter.setAppState(appWrapper, isChecked)
            }
        })
        binding.rvApps.layoutManager = LinearLayoutManager(context)
        binding.rvApps.adapter = mAdapter
        // The back arrow finishes without setting a result, so the opening screen gets the default
        // cancelled result and no app list.
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.fbSave.setOnClickListener { mPresenter.passData() }
        mBinding = AutoClearedValue(this, binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    override fun onPause() {
        mPresenter.stop()
        super.onPause()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showApps(apps: List<AppWrapper>, handGroup: Int) {
        // handGroup is not used here. The adapter only receives the list.
        mAdapter.setAppWrappers(apps)
    }

    override fun showSelectedApps(apps: ArrayList<String>) {
        // If the fragment is already detached, the selection is dropped and nothing finishes.
        val activity = activity ?: return
        val intent = Intent()
        // Whoever reads this result must look under LIST_APPS_SELECTED.
        intent.putStringArrayListExtra("LIST_APPS_SELECTED", apps)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
