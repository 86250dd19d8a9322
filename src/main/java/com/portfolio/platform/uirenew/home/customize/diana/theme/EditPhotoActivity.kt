/*
 * Hosts the photo-editing screen: on a fresh create it reads an image Uri and a list of
 * complication items from the launching intent and adds an EditPhotoFragment built from them to
 * the content container. If either extra is absent or null, it logs and adds no fragment, so the
 * container stays empty.
 */
package com.portfolio.platform.uirenew.home.customize.diana.theme

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.solrerio.ComplicationItem
import com.solrerio.EditPhotoFragment
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.R
import com.portfolio.platform.ui.BaseActivity

class EditPhotoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_photo)
        // Looking up the existing fragment first keeps a second copy from being added after
        // recreation, when the fragment manager has already restored it.
        val rootFragment = supportFragmentManager.findFragmentById(R.id.content) as EditPhotoFragment?
        if (rootFragment == null) {
            intent?.let {
                val uri = if (it.hasExtra("IMAGE_URI_EXTRA")) {
                    it.getParcelableExtra<Uri>("IMAGE_URI_EXTRA")
                } else {
                    null
                }
                val complications = if (it.hasExtra("COMPLICATION_EXTRA")) {
                    it.getParcelableArrayListExtra<ComplicationItem>("COMPLICATION_EXTRA")
                } else {
                    null
                }
                if (uri == null || complications == null) {
                    FLogger.INSTANCE.local.d(TAG, "Can not start EditPhotoFragment with invalid params")
                } else {
                    addFragment(
                        EditPhotoFragment.Companion().newInstance(
                            uri,
                            complications
                        ), "EditPhotoFragment", R.id.content
                    )
                }
            }
        }
    }
}
