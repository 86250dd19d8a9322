/*
 * Shows the devices found by a pairing scan in a horizontal, snapping carousel and reports the
 * chosen one to the pairing presenter. The list can arrive through showDevices before or after the
 * view exists. It is always stored in devices, and onViewCreated builds the adapter from that
 * field, while showDevices also pushes it into an adapter that already exists. The snap helper's
 * snapped position links the carousel to the pair button and to item taps, which select
 * devices[snappedPosition]. Back, retry and selection are forwarded to the presenter given to
 * setPresenter.
 */
package com.solrerio

import com.portfolio.platform.uirenew.pairing.scanning.PairingPresenter
import com.portfolio.platform.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.ShineDevice
import com.portfolio.platform.PortfolioApp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class PairingDeviceFoundFragment : CachedViewFragment(), PairingDeviceFoundView,
    ScanningDeviceAdapter.OnItemClickListener {
    /**
     * Each entry pairs a scanned device with a string; only the device (first) is sent to the
     * presenter.
     */
    private var devices: List<Pair<ShineDevice, String>> = mutableListOf()
    private lateinit var mBinding: AutoClearedValue<FragmentPairingDeviceFoundBinding>
    private lateinit var mPresenter: PairingPresenter
    private lateinit var mSnapHelper: BlurLinearSnapHelper
    private var adapter: ScanningDeviceAdapter? = null

    companion object {
        val TAG: String = PairingDeviceFoundFragment::class.java.simpleName

        /**
         * The onboarding flag travels in the arguments bundle and is read back in onViewCreated to
         * animate the dash bar.
         */
        fun newInstance(isOnboardingFlow: Boolean): PairingDeviceFoundFragment {
            return PairingDeviceFoundFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_ONBOARDING_FLOW", isOnboardingFlow)
                }
            }
        }
    }

    override fun setPresenter(presenter: BasePairingPresenter) {
        // Only a PairingPresenter is accepted; any other presenter type throws ClassCastException
        // here.
        this.mPresenter = presenter as PairingPresenter
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var anim: Animation? = null
        // Only enter transitions with a live binding and an attached activity get the fade-in.
        // Otherwise null keeps the default transition, and the content fade from
        // ContentAnimationListener does not run.
        if (enter) {
            mBinding.value?.let { binding ->
                if (activity != null) {
                    anim = AnimationUtils.loadAnimation(activity, R.anim.anim_fade_in)
                    anim?.setAnimationListener(ContentAnimationListener(binding, this))
                }
            }
        }
        return anim
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val pairedDeviceBinding: FragmentPairingDeviceFoundBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_pairing_device_found,
                container,
                false,
                dataBindingComponent
            )
        // The binding is kept in AutoClearedValue and read everywhere through value with null
        // checks.
        mBinding = AutoClearedValue(this, pairedDeviceBinding)
        return pairedDeviceBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.value?.backImage?.setOnClickListener {
            mPresenter.setStep(2)
        }
        // The title is filled with the count of devices known so far, formatted with Locale.US.
        mBinding.value?.titleText?.let { textView ->
            textView.text =
                String.format(Locale.US, LanguageHelper.getString(context, 2131821145), devices.size)
        }
        val glideRequest = Glide.with(this)
        adapter = ScanningDeviceAdapter(glideRequest, this)
        // Devices delivered before the view existed are applied here.
        adapter?.setDevices(devices)
        mBinding.value?.recyclerView?.let { recyclerView ->
            val layoutManager =
                LinearLayoutManager(PortfolioApp.instance.applicationContext, RecyclerView.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(HorizontalCenteringDecoration())
            recyclerView.adapter = adapter
            mSnapHelper = BlurLinearSnapHelper()
            // Snapping sets snappedPosition, which the pair button and onItemClick use as the
            // selected index.
            mSnapHelper.attachToRecyclerView(recyclerView)
        }
        mBinding.value?.retryText?.setOnClickListener {
            mPresenter.updateScanResults()
        }
        mBinding.value?.pairButton?.setOnClickListener {
            // Guards against a snapped position past the end of the list, e.g. when no devices
            // have arrived yet.
            if (mSnapHelper.snappedPosition < devices.size) {
                this.mPresenter.setTargetDevice(this.devices[mSnapHelper.snappedPosition].first)
            }
        }
        val bundleArg = arguments
        if (bundleArg != null) {
            val isOnboardingFlow = bundleArg.getBoolean("IS_ONBOARDING_FLOW")
            // The dash bar is animated only when arguments exist; 500 is passed to the animator
            // along with the flag.
            mBinding.value?.dashBar?.let {
                DashBarAnimator.Companion().animateCompactByState(it, isOnboardingFlow, 500)
            }
        }
    }

    override fun onItemClick(
        view: View,
        viewHolder: ScanningDeviceAdapter.ScanningDeviceViewHolder,
        position: Int
    ) {
        FLogger.local.d(TAG, "onItemClick - position=$position, mSnappedPos=${mSnapHelper.snappedPosition}")
        // Tapping another item scrolls by the index gap times the item width, e.g. snapped 1,
        // tapped 3, width 300 gives 600. Tapping the snapped item selects its device.
        if (mSnapHelper.snappedPosition != position) {
            mBinding.value?.recyclerView?.smoothScrollBy(
                (position - mSnapHelper.snappedPosition) * view.width,
                view.height
            )
        } else {
            this.mPresenter.setTargetDevice(this.devices[mSnapHelper.snappedPosition].first)
        }
    }

    fun showDevices(shineDeviceList: List<Pair<ShineDevice, String>>) {
        this.devices = shineDeviceList
        // Before onViewCreated there is no adapter yet, so the list waits in devices for
        // onViewCreated to use.
        val adapter = this.adapter ?: return
        adapter.setDevices(shineDeviceList)
        val devicesNumber = this.devices.size
        // The title shows the new count, e.g. three devices format the string with 3.
        if (devicesNumber <= 1) {
            mBinding.value?.titleText?.let { textView ->
                textView.text =
                    String.format(Locale.US, LanguageHelper.getString(activity, 2131821145), devicesNumber)
            }
        } else {
            mBinding.value?.titleText?.let { textView ->
                textView.text =
                    String.format(Locale.US, LanguageHelper.getString(activity, 2131821145), devicesNumber)
            }
        }
    }
}
