package com.solrerio

import com.evlaria.frameworks.buttonservice.utils.BitmapUtils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import com.portfolio.platform.PortfolioApp

/** A bitmap cut out of a photo. */
class CroppedBitmap(val bitmap: Bitmap)

/**
 * Decodes the photo at [uri], turns it upright by [rotation] degrees, cuts out the rectangle
 * left..right x top..bottom (in the upright photo's pixels, clamped to it) and scales it by
 * [scaleX]/[scaleY], where -1 mirrors that axis.
 */
fun BitmapUtils.cropBitmap(
    uri: Uri,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    rotation: Int,
    scaleX: Float,
    scaleY: Float
): CroppedBitmap {
    val resolver = PortfolioApp.instance.contentResolver
    val source = resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        ?: throw IllegalArgumentException("Can not decode image $uri")
    val upright = if (rotation % 360 != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    } else {
        source
    }
    val cropLeft = left.coerceIn(0, upright.width - 1)
    val cropTop = top.coerceIn(0, upright.height - 1)
    val cropWidth = (right.coerceAtMost(upright.width) - cropLeft).coerceAtLeast(1)
    val cropHeight = (bottom.coerceAtMost(upright.height) - cropTop).coerceAtLeast(1)
    val matrix = Matrix()
    matrix.postScale(scaleX, scaleY)
    return CroppedBitmap(Bitmap.createBitmap(upright, cropLeft, cropTop, cropWidth, cropHeight, matrix, true))
}
