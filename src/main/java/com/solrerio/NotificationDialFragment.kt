/*
 * Shows a summary dial of notification assignments in a fragment that serves as the view for
 * NotificationDialLandingPresenter. The presenter arrives through setPresenter and must be set
 * before onResume, since onResume starts it and onPause stops it. While it runs, it pushes
 * per-position feature lists back through setNotificationData. onCreateView builds the binding,
 * wires the close button and dial taps, and wraps the binding in the lifecycle holder that
 * setNotificationData reads from.
 */
package com.solrerio

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingPresenter
import com.portfolio.platform.R
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import com.solrerio.wearables.fsl.shared.BaseFeatureModel
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedActivity
import com.portfolio.platform.view.NotificationSummaryDialView

class NotificationDialFragment : BaseFragment(), NotificationDialLandingView {
    /**
     * Assigned at the end of onCreateView; reading it before then throws, because an uninitialized
     * lateinit property cannot be accessed.
     */
    private lateinit var mBinding: FragmentLifecycleHolder<NotificationDialLandingBinding>
    private lateinit var mPresenter: NotificationDialLandingPresenter

    override fun setNotificationData(dataSparse: SparseArray<List<BaseFeatureModel>>) {
        // When the holder's value is null, the safe calls skip the update and this data is
        // dropped.
        mBinding.value?.nsdv?.setDataAsync(dataSparse)
    }

    override fun setPresenter(presenter: NotificationDialLandingPresenter) {
        mPresenter = presenter
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding: NotificationDialLandingBinding = DataBindingUtil.inflate(inflater, R.layout.notification_dial_landing, container, false, dataBindingComponent)
        binding.closeButton.setOnClickListener {
            activity?.finish()
        }
        binding.nsdv.setOnItemClickListener(object : NotificationSummaryDialView.OnItemClickListener {
            override fun onItemClick(itemPosition: Int) {
                // Opens the assignment screen for the dial position that was tapped, with this
                // fragment as the launching context.
                NotificationContactsAndAppsAssignedActivity.launch(this@NotificationDialFragment, itemPosition)
            }
        })
        binding.nsdv.run {
            // Request one extra layout pass once the dial is laid out, then stop listening
            var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.nsdv.requestLayout()
                    // The listener removes itself so only one extra pass happens; otherwise every
                    // later layout would call requestLayout again.
                    binding.nsdv.viewTreeObserver.removeOnGlobalLayoutListener(
                            onGlobalLayoutListener)
                }
            }
            viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        mBinding = FragmentLifecycleHolder<NotificationDialLandingBinding>(this, binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with start in onResume, so the presenter runs only between resume and pause.
        mPresenter.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.start()
    }

    companion object {
        private val TAG = NotificationDialFragment::class.java.simpleName
        val tagName: String
            get() = TAG

        fun newInstance(): NotificationDialFragment {
            return NotificationDialFragment()
        }
    }
}
