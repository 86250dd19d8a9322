/*
 * Drives a find-device screen: a map marker at the device's last location, its address and
 * relative time, its name styled by connection state, and a proximity label derived from signal
 * strength. A FindDevicePresenter must be injected through setPresenter; it is started in
 * onResume, stopped in onPause, and pushes results back through the FindDeviceView show methods.
 * onCreateView inflates the binding and a separate marker layout, renders that layout into
 * markerBitmap, and stores the binding in a FragmentLifecycleHolder that each show method reads
 * through getBinding, skipping all work when it yields null. The Google map arrives later via
 * getMapAsync, so showLocation draws nothing until then. showWatchSetting starts two image
 * downloads whose callbacks fill the device image and re-render markerBitmap.
 */
package com.solrerio

import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDevicePresenter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.cloudimage.CloudImageHelper
import com.portfolio.platform.cloudimage.Constants
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.uirenew.watchsetting.WatchSettingViewModel
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class FindDeviceFragment : BasePermissionFragment(), FindDeviceView, AlertDialogFragment.DialogListener {
    /**
     * Must be set through setPresenter before onResume, onPause or the locate switch use it; as a
     * lateinit, reading it earlier throws.
     */
    lateinit var mPresenter: FindDevicePresenter
    /**
     * Assigned at the end of onCreateView; getBinding reads it, so no show method may run before
     * the view is created.
     */
    private lateinit var mBinding: FragmentLifecycleHolder<ActivityOverviewDayBinding>
    /**
     * Null until getMapAsync delivers the map; showLocation skips all camera and marker work while
     * it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Inflated without a parent in onCreateView and kept so the marker can be re-rendered once the
     * device image downloads.
     */
    private var markerView: View? = null
    /**
     * Written by onCreateView and BitmapPreviewCallback, and read by showLocation when it adds the
     * marker.
     */
    var markerBitmap: Bitmap? = null
    /**
     * Set in onCreate and used by DeviceImageCallback to load the downloaded device image.
     */
    lateinit var mRequestManager: RequestManager
    /**
     * Theme colors are looked up once, when the fragment is constructed, and may be null; each use
     * checks for null before parsing.
     */
    private val primaryTextColor = ThemeManager.Companion.getInstance().getColor("primaryText")
    private val successColor = ThemeManager.Companion.getInstance().getColor("success")
    private val secondaryTextColor = ThemeManager.Companion.getInstance().getColor("secondaryText")

    override fun showAddress(address: String) {
        FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "showAddress: address = $address")
        val binding = getBinding()
        if (binding != null) {
            binding.tvAddress?.text = address
        }
    }

    override fun showLocationNotFound() {
        FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "showLocationNotFound")
        val binding = getBinding()
        if (binding != null) {
            // Setting isChecked in code also fires the listener from onCreateView when the state
            // actually changes, so this reports enableLocate(false) back to the presenter.
            binding.swLocate.isEnabled = false
            binding.swLocate.isChecked = false
            val str = this.secondaryTextColor
            if (str != null) {
                binding.tvLocate.setTextColor(Color.parseColor(str))
            }
            // INVISIBLE, so the location block keeps its space.
            binding.clLocation.visibility = View.INVISIBLE
            // ftvError's text is filled with the device name by showWatchSetting.
            binding.ftvError.visibility = View.VISIBLE
        }
    }

    override fun showErrorDialog(errorCode: Int, errorMessage: String?) {
        FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "showErrorDialog")
        // The dialog appears only while the fragment is active, but the switch and location block
        // are reset either way.
        if (isActive()) {
            DialogUtils.INSTANCE.showErrorForResponseCode(errorCode, errorMessage, childFragmentManager)
        }
        val binding = getBinding()
        if (binding != null) {
            binding.swLocate.isChecked = false
            binding.clLocation.visibility = View.INVISIBLE
        }
    }

    override fun showTime(time: Long) {
        FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "showTime: time = $time")
        val binding = getBinding()
        if (binding != null) {
            // The timestamp is taken as epoch milliseconds and shown relative to now, so a time
            // five minutes ago reads as a phrase like "5 minutes ago".
            binding.tvTime?.text = DateUtils.getRelativeTimeSpanString(time)
        }
    }

    override fun setPresenter(presenter: FindDevicePresenter) {
        FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "setPresenter: presenter = $presenter")
        this.mPresenter = presenter
    }

    override fun showWatchSetting(watchSetting: WatchSettingViewModel.WatchSetting) {
        if (!isActive()) {
            return
        }
        val binding = getBinding()
        if (binding != null) {
            val deviceId = watchSetting.device.deviceId
            binding.tvDeviceName.text = watchSetting.deviceName
            // Clears any earlier status drawable; only the active-and-connected branch adds one
            // back.
            binding.tvDeviceName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            val format = LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821354)
            // The localized format string gets the device name as its single argument.
            binding.ftvError.text = String.format(format, watchSetting.deviceName)
            val isActiveDevice = watchSetting.isActive
            // Active and connected gives the success color, full opacity and a trailing drawable;
            // active but disconnected, and inactive devices, both get a name dimmed to 0.4 and a
            // disabled proximity label in the secondary color.
            if (isActiveDevice) {
                if (watchSetting.isConnected) {
                    val str = this.successColor
                    if (str != null) {
                        binding.tvDeviceName.setTextColor(Color.parseColor(str))
                    }
                    binding.tvDeviceName.alpha = 1.0f
                    binding.tvDeviceName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(PortfolioApp.Companion.getInstance(), 2131231082), null)
                } else {
                    val str2 = this.primaryTextColor
                    if (str2 != null) {
                        binding.tvDeviceName.setTextColor(Color.parseColor(str2))
                    }
                    binding.tvDeviceName.alpha = 0.4f
                    binding.tvLocationStatus.text = LanguageHelper.getString(context, 2131821348)
                    binding.tvLocationStatus.isEnabled = false
                    val str3 = this.secondaryTextColor
                    if (str3 != null) {
                        binding.tvLocationStatus.setTextColor(Color.parseColor(str3))
                        binding.tvLocationStatus.setBackgroundColor(Color.parseColor(str3))
                        // Background alpha 128 of 255 makes the label background about half
                        // transparent over the same color as its text.
                        binding.tvLocationStatus.background.alpha = 128
                    }
                }
            } else if (!isActiveDevice) {
                val str4 = this.primaryTextColor
                if (str4 != null) {
                    binding.tvDeviceName.setTextColor(Color.parseColor(str4))
                }
                binding.tvDeviceName.alpha = 0.4f
                binding.tvLocationStatus.text = LanguageHelper.getString(context, 2131821348)
                binding.tvLocationStatus.isEnabled = false
                val str5 = this.secondaryTextColor
                if (str5 != null) {
                    binding.tvLocationStatus.setTextColor(Color.parseColor(str5))
                    binding.tvLocationStatus.setBackgroundColor(Color.parseColor(str5))
                    binding.tvLocationStatus.background.alpha = 128
                }
            }
            // The shared helper instance downloads the large image, with a small default image as
            // placeholder on ivDevice; DeviceImageCallback then loads the result there.
            val image = CloudImageHelper.instance.with()
                .setSerialNumber(deviceId)
                .setSerialPrefix(DeviceHelper.Companion.getSerialPrefix(deviceId))
                .setType(Constants.DeviceType.TYPE_LARGE)
            image.setPlaceHolder(binding.ivDevice, DeviceHelper.Companion.getDefaultImage(deviceId, DeviceHelper.ImageStyle.SMALL))
                .setImageCallback(DeviceImageCallback(binding, this, watchSetting))
                .download()
            val view = this.markerView
            // A fresh CloudImageHelper is built here rather than the shared instance, and no
            // placeholder is set, as the result goes into the off-screen marker view.
            if (view != null) {
                // Refresh the map marker with the device image.
                CloudImageHelper().with()
                    .setSerialNumber(deviceId)
                    .setSerialPrefix(DeviceHelper.Companion.getSerialPrefix(deviceId))
                    .setType(Constants.DeviceType.TYPE_LARGE)
                    .setImageCallback(BitmapPreviewCallback(view, deviceId, this, watchSetting))
                    .download()
            }
        }
    }

    override fun showLocation(latitude: Double?, longitude: Double?) {
        FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "showLocation: latitude = $latitude, longitude = $longitude")
        val binding = getBinding()
        if (binding != null) {
            // The location block is revealed and the error hidden even when a coordinate is null;
            // in that case the map is left unchanged.
            binding.clLocation.visibility = View.VISIBLE
            binding.ftvError.visibility = View.GONE
            if (latitude != null && longitude != null) {
                val latLng = LatLng(latitude, longitude)
                val mapController = this.googleMap
                if (mapController != null) {
                    // Center on the point at zoom 13 first, then animate the zoom to 18 around that center.
                    mapController.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f))
                    mapController.animateCamera(CameraUpdateFactory.zoomTo(18.0f))
                    // Clearing removes the previous marker, so each call leaves at most one
                    // marker, at the newest point.
                    mapController.clear()
                    // The marker uses whatever markerBitmap holds right now: the render from
                    // onCreateView, or the device-image render if BitmapPreviewCallback has
                    // already run.
                    val bitmap = this.markerBitmap
                    if (bitmap != null) {
                        val markerOptions = MarkerOptions()
                        markerOptions.title(LanguageHelper.getString(PortfolioApp.Companion.getInstance(), 2131821347))
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        markerOptions.position(latLng)
                        mapController.addMarker(markerOptions)
                    }
                }
            }
        }
    }

    override fun showLocationEnable(enable: Boolean, needWarning: Boolean) {
        FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "showLocationEnable: enable = $enable, needWarning = $needWarning")
        val binding = getBinding()
        if (binding != null) {
            // needWarning is not used here; as with the other switch changes, a real state change
            // also triggers enableLocate through the switch listener.
            binding.swLocate.isChecked = enable
        }
    }

    override fun showLocationPermissionError() {
        FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "showLocationPermissionError")
        val binding = getBinding()
        if (binding != null) {
            binding.swLocate.isChecked = false
            // Unchecking the switch fires its listener when it was checked, which tells the
            // presenter to stop locating.
            binding.clLocation.visibility = View.INVISIBLE
        }
    }

    /**
     * Callers treat a null result as nothing to update; before onCreateView the lateinit holder
     * makes this throw.
     */
    fun getBinding(): ActivityOverviewDayBinding? {
        return mBinding.get()
    }

    /**
     * Converts RSSI to feet via DeviceHelper and picks one of four labels: up to 5 ft, up to 10,
     * up to 30, or anything else.
     */
    override fun showProximity(rssi: Int) {
        val binding = getBinding()
        if (binding != null) {
            val distanceInFt = DeviceHelper.Companion.getDistanceInFeet(rssi)
            FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "showProximity - rssi: $rssi, distanceInFt: $distanceInFt")
            // Branches are tested in order, so a shared boundary goes to the nearer bucket:
            // exactly 5.0 ft gets the first label and exactly 10.0 the second.
            if (distanceInFt >= 0.0f && distanceInFt <= 5.0f) {
                binding.tvLocationStatus.text = LanguageHelper.getString(context, 2131821351)
                binding.tvLocationStatus.isEnabled = true
                val str = this.successColor
                if (str != null) {
                    binding.tvLocationStatus.setTextColor(Color.parseColor(str))
                    binding.tvLocationStatus.setBackgroundColor(Color.parseColor(str))
                    binding.tvLocationStatus.background.alpha = 128
                }
            } else if (distanceInFt >= 5.0f && distanceInFt <= 10.0f) {
                binding.tvLocationStatus.text = LanguageHelper.getString(context, 2131821349)
                binding.tvLocationStatus.isEnabled = true
                val str2 = this.successColor
                if (str2 != null) {
                    binding.tvLocationStatus.setTextColor(Color.parseColor(str2))
                    binding.tvLocationStatus.setBackgroundColor(Color.parseColor(str2))
                    binding.tvLocationStatus.background.alpha = 128
                }
            } else if (distanceInFt >= 10.0f && distanceInFt <= 30.0f) {
                binding.tvLocationStatus.text = LanguageHelper.getString(context, 2131821350)
                binding.tvLocationStatus.isEnabled = true
                val str3 = this.successColor
                if (str3 != null) {
                    binding.tvLocationStatus.setTextColor(Color.parseColor(str3))
                    binding.tvLocationStatus.setBackgroundColor(Color.parseColor(str3))
                    binding.tvLocationStatus.background.alpha = 128
                }
            } else {
                // Negative or above-30 distances get the same disabled, secondary-colored label
                // that showWatchSetting uses for disconnected or inactive devices.
                binding.tvLocationStatus.text = LanguageHelper.getString(context, 2131821348)
                binding.tvLocationStatus.isEnabled = false
                val str4 = this.secondaryTextColor
                if (str4 != null) {
                    binding.tvLocationStatus.setTextColor(Color.parseColor(str4))
                    binding.tvLocationStatus.setBackgroundColor(Color.parseColor(str4))
                    binding.tvLocationStatus.background.alpha = 128
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Glide.with(this) ties image requests to this fragment's lifecycle.
        this.mRequestManager = Glide.with(this)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ActivityOverviewDayBinding>(inflater, 2131558527, container, false, getDataBindingComponent())
        // With a null parent the view is not attached, so it must be measured and laid out by hand
        // before it can be drawn.
        this.markerView = inflater.inflate(2131558673, null)
        val view = this.markerView
        if (view != null) {
            // Render the marker layout into a bitmap used for the map marker.
            val dimensionPixelSize = PortfolioApp.Companion.getInstance().resources.getDimensionPixelSize(2131165427)
            // The same dimension is used for both width and height, giving a square;
            // BitmapPreviewCallback repeats these steps, and both must stay matched for the marker
            // size to stay constant.
            view.measure(View.MeasureSpec.makeMeasureSpec(dimensionPixelSize, 1073741824), View.MeasureSpec.makeMeasureSpec(dimensionPixelSize, 1073741824))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            this.markerBitmap = BitmapDecoder.fromView(view)
        }
        binding.ivBack.setOnClickListener {
            // activity!! throws if the fragment is no longer attached when the back button is
            // clicked.
            activity!!.finish()
        }
        // The cast throws if the inflated layout has no fragment with this id in
        // childFragmentManager.
        val mapFragment = childFragmentManager.findFragmentById(2131362164) as SupportMapFragment
        mapFragment.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                // A location delivered before this point is not redrawn here; the map stays empty
                // until the next showLocation.
                googleMap = map
                map.uiSettings.setZoomControlsEnabled(false)
            }
        })
        // Runs for user taps and also for programmatic isChecked changes from the show methods,
        // each time forwarding the new state to the presenter.
        binding.swLocate.setOnCheckedChangeListener { _, isChecked ->
            ClickFeedback.perform(binding.swLocate)
            binding.clLocation.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            mPresenter.enableLocate(isChecked)
        }
        val viewGroup = binding.clRoot
        if (viewGroup != null) {
            val background = ThemeManager.Companion.getInstance().getColor("background")
            if (background != null) {
                viewGroup.setBackgroundColor(Color.parseColor(background))
            }
        }
        // Assigned last, so getBinding would throw if anything above called it.
        this.mBinding = FragmentLifecycleHolder(this, binding)
        return binding.root
    }

    override fun onPause() {
        FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "onPause")
        super.onPause()
        // Stopping here and starting in onResume limits the presenter's work to the time the
        // fragment is in the foreground.
        mPresenter.stop()
    }

    override fun onResume() {
        FLogger.INSTANCE.getLocal().d("FindDeviceFragment", "onResume")
        super.onResume()
        mPresenter.start()
    }

    companion object {
        /**
         * No arguments are passed; the presenter must still be supplied through setPresenter.
         */
        fun newInstance(): FindDeviceFragment {
            return FindDeviceFragment()
        }
    }
}
