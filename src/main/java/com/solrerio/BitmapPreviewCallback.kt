/*
 * Loads a downloaded device image into the off-screen map-marker layout, then measures and lays it
 * out at a fixed square size and renders it into the fragment's markerBitmap.
 */
package com.solrerio

import android.view.View
import android.widget.ImageView

import com.facebook.R
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.cloudimage.CloudImageHelper
import com.portfolio.platform.uirenew.watchsetting.WatchSettingViewModel

class BitmapPreviewCallback(
    val markerView: View,
    deviceId: String,
    val fragment: FindDeviceFragment,
    watchSetting: WatchSettingViewModel.WatchSetting
) : CloudImageHelper.OnImageCallbackListener {

    override fun onImageCallback(serial: String, filePath: String) {
        // The views are touched only while the fragment reports itself active.
        if (fragment.isActive()) {
            (markerView.findViewById<View>(R.id.image) as ImageView).setImageBitmap(BitmapDecoder.decodeFile(filePath))
            val dimensionPixelSize = PortfolioApp.Companion.getInstance().resources.getDimensionPixelSize(2131165427)
            markerView.measure(View.MeasureSpec.makeMeasureSpec(dimensionPixelSize, 1073741824), View.MeasureSpec.makeMeasureSpec(dimensionPixelSize, 1073741824))
            val view = markerView
            view.layout(0, 0, view.measuredWidth, markerView.measuredHeight)
            // This new bitmap reaches the map only on the next showLocation, which rebuilds the
            // marker from markerBitmap.
            fragment.markerBitmap = BitmapDecoder.fromView(markerView)
        }
    }
}
