package com.portfolio.platform.uirenew.home.profile.edit

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.solrerio.ImageOptions
import com.portfolio.platform.PortfolioApp

// Blocks until the image at imageUri has been loaded as a 200x200 bitmap.
fun loadProfileBitmap(imageUri: Uri): Bitmap {
    // Call this off the main thread, since get() holds the caller until the bitmap is ready.
    return Glide
        .with(PortfolioApp.instance)
        .asBitmap()
        .load(imageUri)
        .apply(ImageOptions().withDiskCacheStrategy(DiskCacheStrategy.NONE).withSkipMemoryCache(true).withTransform(CircleCrop()))
        .submit(200, 200).get()
}
