/*
 * Turns a picked image into a circle-cropped 200x200 bitmap and stores it Base64-encoded as the
 * current user's profile picture. It then passes the user to the presenter to save. Any exception
 * along the way is printed and reported with dialog 601.
 */
package com.portfolio.platform.uirenew.home.profile

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import android.net.Uri
import com.evlaria.frameworks.buttonservice.utils.BitmapUtils
import com.solrerio.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.portfolio.platform.PortfolioApp
import kotlinx.coroutines.withContext

class ProfilePictureChangeTask(
    private val presenter: HomeProfilePresenter,
    private val imageUri: Uri
) {

    suspend fun run() {
        try {
            // load the picked image as a 200x200 bitmap
            val bitmap = withContext(presenter.ioDispatcher) {
                // Both caches are skipped, so the same Uri is decoded fresh each time. get()
                // blocks the thread, which is why this runs on the IO dispatcher.
                GlideApp.with(PortfolioApp.instance)
                    .asBitmap()
                    .load(imageUri)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .transform(CircleCrop())
                    )
                    .submit(200, 200)
                    .get()
            }
            // When currentUser is null, no picture is set, yet updateUser below is still called
            // with the null user.
            presenter.currentUser?.run {
                profilePicture =
                    withContext(presenter.ioDispatcher) {
                        BitmapUtils.encodeToBase64(bitmap!!)
                    }
            }
            presenter.updateUser(presenter.currentUser)
        } catch (e: Exception) {
            e.printStackTrace()
            presenter.view.showDialog(601, "")
        }
    }
}
