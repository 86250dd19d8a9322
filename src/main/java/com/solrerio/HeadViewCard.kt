/*
 * Shows a header card for the active device: it inflates its layout into itself, then fills a
 * title, a status label, a last-sync text and a device picture. updateStaticInfo stores the serial
 * and name, and either shows the empty message or renders the title, a relative sync time and the
 * device image. onRefreshStateChanged maps pull-to-refresh states to status text, then calls
 * updateStaticInfo again with the stored values. Until updateStaticInfo has been called once, that
 * refresh path only shows the empty message.
 */
package com.solrerio

import com.portfolio.platform.R
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.cloudimage.CloudImageHelper
import com.portfolio.platform.cloudimage.Constants
import com.portfolio.platform.helper.DeviceHelper
import com.portfolio.platform.manager.ThemeManager
import com.portfolio.platform.view.FlexibleTextView
import com.portfolio.platform.view.swiperefreshlayout.CustomSwipeRefreshLayout
import java.util.Calendar

/**
 * Header card showing the active device, its refresh status and last sync time.
 */
class HeadViewCard : LinearLayout, CustomSwipeRefreshLayout.OnRefreshStateChangedListener {
    private var container: ViewGroup? = null
    private var tvTitle: FlexibleTextView? = null
    private var tvStatus: FlexibleTextView? = null
    private var tvSyncTime: FlexibleTextView? = null
    private var tvEmptyMessage: FlexibleTextView? = null
    internal var ivDevice: ImageView? = null

    // data
    private var deviceSerial: String? = null
    private var deviceName: String? = null
    /**
     * Read once per instance from the theme. If null, the layout's own background stays; a value
     * parseColor cannot read makes inflateView throw.
     */
    private val surfaceColor: String? = ThemeManager.getInstance().getStyleValue("surface")
    /**
     * Bound to the application instance, so image loads are not tied to this view's lifecycle.
     */
    internal var mRequestManager: RequestManager

    constructor(context: Context) : super(context) {
        mRequestManager = Glide.with(PortfolioApp.instance)
        // A ViewGroup may otherwise skip its own onDraw; this flag turns drawing back on.
        this.setWillNotDraw(false)
        this.inflateView()
    }

    /**
     * inflate view
     */
    fun inflateView() {
        // Inflated with no parent, so the layout root's own params are dropped and replaced by the
        // match-parent params passed to addView.
        container = LayoutInflater.from(context).inflate(R.layout.head_view_card, null) as ViewGroup
        val layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        container?.let {
            tvTitle = it.findViewById<FlexibleTextView>(R.id.tv_title)
            tvStatus = it.findViewById<FlexibleTextView>(R.id.tv_status)
            tvSyncTime = it.findViewById<FlexibleTextView>(R.id.tv_sync_time)
            tvEmptyMessage = it.findViewById<FlexibleTextView>(R.id.tv_empty_message)
            ivDevice = it.findViewById<ImageView>(R.id.ivDevice)

            if (surfaceColor != null) {
                it.setBackgroundColor(Color.parseColor(surfaceColor))
            }
            this.addView(it, layoutParams)
        }
    }

    override fun onRefreshStateChanged(currentState: CustomSwipeRefreshLayout.State,
                                       lastState: CustomSwipeRefreshLayout.State) {
        val current: Int = currentState.value
        val last = lastState.value
        // A repeated state is ignored, so the text is not rewritten and the image is not requested
        // again.
        if (current == last) {
            return
        }

        // Values 0 to 3 pick a status string. Any other value leaves the status text unchanged but
        // still refreshes the device info below.
        when (current) {
            0 -> tvStatus?.text = LanguageHelper.getString(context, R.string.dashboard_activetracker_label__Active)
            1 -> if (last != 1) {
                tvStatus?.text = LanguageHelper.getString(context, R.string.dashboard_activetracker_label__PullToSync)
            }
            2 -> tvStatus?.text = LanguageHelper.getString(context, R.string.dashboard_activetracker_label__Syncing)
            3 -> tvStatus?.text = LanguageHelper.getString(context, R.string.Global_CTA__Sync)
        }
        // Re-renders with the stored serial and name, which also recomputes the sync time and
        // starts a new image download.
        updateStaticInfo(deviceSerial, deviceName)
    }

    /**
     * update device name, serial
     *
     * @param deviceSerial
     */
    fun updateStaticInfo(deviceSerial: String?, deviceActiveName: String?) {
        FLogger.getLocal()
                .d(TAG, "updateStaticInfo - deviceSerial=$deviceSerial")
        this.deviceSerial = deviceSerial
        this.deviceName = deviceActiveName
        val context = PortfolioApp.instance
        // A null or empty serial shows only the empty message. The title, sync text and image from
        // an earlier call stay as they were.
        if (TextUtils.isEmpty(deviceSerial)) {
            tvEmptyMessage?.visibility = View.VISIBLE
            return
        }
        tvEmptyMessage?.visibility = View.GONE
        tvTitle?.text = deviceActiveName
        val preferencesManager = SharedPreferencesManager(context)
        // The timestamp is looked up by the app's active device serial, not by the deviceSerial
        // argument. Zero or a negative value counts as never synced.
        val lastTimeSync = preferencesManager.getLastSyncTimeSuccess(PortfolioApp.instance.getActiveDeviceSerial())
        val syncTimeText: String
        if (lastTimeSync <= 0) {
            syncTimeText = LanguageHelper.getString(context, R.string.empty_hour_min)
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = lastTimeSync
            if (DateHelper.isToday(calendar.time)) {
                syncTimeText =
                        String.format(LanguageHelper.getString(context, 2131820933),
                                DateHelper.formatTime12h(calendar.time))
            } else {
                val currentCalendar = Calendar.getInstance()
                // Whole hours elapsed, truncated. For example, 5,400,000 ms gives 1. A sync 30
                // hours ago gives 30, which the branch below shows as 30 / 24 = 1 day.
                val timeCalculation =
                        (currentCalendar.timeInMillis - lastTimeSync) / (60 * 60 * 1000)
                // Only runs when the sync was not today. A sync at 23:00 yesterday, seen at 08:00,
                // gives 9 and so reads as hours ago.
                if (timeCalculation < 24) {
                    syncTimeText =
                            String.format(LanguageHelper.getString(context, R.string.s_h_ago),
                                    timeCalculation.toString())
                } else {
                    syncTimeText =
                            String.format(LanguageHelper.getString(context, R.string.s_d_ago),
                                    (timeCalculation / 24).toString())
                }
            }
        }
        tvSyncTime?.text = String.format(LanguageHelper.getString(context, 2131821374), syncTimeText)

        // handle auto scroll tv_sync_time if time too long
        tvSyncTime?.isSelected = true
        // The serial cannot be null here because of the empty check above. A large image is
        // requested, and the small local drawable shows until the callback loads the downloaded
        // file.
        CloudImageHelper.instance.with().setSerialNumber(deviceSerial!!)
                .setSerialPrefix(DeviceHelper.getPrefixDeviceName(deviceSerial)).setType(Constants.DeviceType.TYPE_LARGE)
                .setPlaceHolder(ivDevice!!, DeviceHelper.getDeviceResource(
                        deviceSerial,
                        DeviceHelper.ImageStyle.SMALL
                ))
                .setImageCallback(object : CloudImageHelper.OnImageCallbackListener {
                    override fun onImageCallback(serial: String, filePath: String) {
                        mRequestManager.load(filePath).into(ivDevice!!)
                    }
                })
                .download()
    }

    companion object {
        private const val TAG = "HeadViewCard"
    }
}
