/*
 * Produces blurred bitmaps. createBlurredScaledBitmap draws the source scaled down by minZoom into
 * a new ARGB_8888 bitmap, through a SRC_ATOP color filter. It blurs that bitmap with
 * RenderScript's intrinsic blur and falls back to the software fastBlur if any exception is
 * thrown. It then scales the result up to offsetX by offsetY. Both blur methods write into the
 * bitmap they are given; fastBlur works on a copy instead when canReuseInBitmap is false.
 */
package com.solrerio;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.lang.reflect.Array;

public class BitmapBlurUtils {

    @TargetApi(18)
    public static Bitmap blurWithRenderScript(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript renderScript = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            // Usage flag 1 is Allocation.USAGE_SCRIPT, so the input allocation is backed by the
            // bitmap for script access.
            Allocation input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            // The output allocation takes the input's type, so it has the same dimensions and
            // element.
            Allocation output = Allocation.createTyped(renderScript, input.getType());
            // U8_4 matches ARGB_8888's four 8-bit channels per pixel.
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blur.setInput(input);
            blur.setRadius((float) radius);
            blur.forEach(output);
            // Copying back overwrites the caller's bitmap, which is why the method returns that
            // same bitmap.
            output.copyTo(bitmap);
            if (renderScript != null) {
                renderScript.destroy();
            }
            return bitmap;
        } catch (Throwable th) {
            if (renderScript != null) {
                renderScript.destroy();
            }
            throw th;
        }
    }

    public static Bitmap createBlurredScaledBitmap(Context context, Bitmap bitmap, CropSettings cropSettings) {
        // Working size is the target size divided by minZoom with integer division: offsetX 400,
        // offsetY 300 and minZoom 4 give 100 by 75. A minZoom of zero throws ArithmeticException
        // here.
        int width = cropSettings.offsetX / cropSettings.minZoom;
        int height = cropSettings.offsetY / cropSettings.minZoom;
        Bitmap scaledBitmap = null;
        if (SizeUtils.isInvalidSize(width, height)) {
            return null;
        }
        Bitmap blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blurredBitmap);
        // Scaling the canvas by 1/minZoom (0.25 for minZoom 4) draws the whole source into the
        // smaller bitmap.
        float scale = 1.0f / ((float) cropSettings.minZoom);
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // cropSettings.rotation is passed as the filter color; SRC_ATOP paints it only where the
        // bitmap has alpha.
        paint.setColorFilter(new PorterDuffColorFilter(cropSettings.rotation, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            // The blur happens in place, so the return value is not needed.
            blurWithRenderScript(context, blurredBitmap, cropSettings.maxZoom);
        } catch (Exception e) {
            // The fallback reuses the same bitmap; it returns null when maxZoom is below 1, and
            // then this method returns null.
            blurredBitmap = fastBlur(blurredBitmap, cropSettings.maxZoom, true);
        }
        // At minZoom 1 the working bitmap already has the target size, so no rescale is needed.
        if (cropSettings.minZoom == 1) {
            return blurredBitmap;
        }
        if (blurredBitmap != null) {
            // The blurred bitmap is scaled back up to the full target size, and the intermediate
            // bitmap is recycled because only the scaled copy is returned.
            scaledBitmap = Bitmap.createScaledBitmap(blurredBitmap, cropSettings.offsetX, cropSettings.offsetY, true);
            blurredBitmap.recycle();
        }
        return scaledBitmap;
    }

    // Software stack blur: a horizontal pass into per-channel arrays, then a vertical pass back into the pixels.
    public static Bitmap fastBlur(Bitmap sourceBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // Reusing writes the result into the caller's bitmap; otherwise a mutable copy with the
        // same config is blurred.
        if (canReuseInBitmap) {
            bitmap = sourceBitmap;
        } else {
            bitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        }
        // A radius below 1 returns null, and nothing is blurred.
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        // Window size: radius 2 gives div 5.
        int div = radius + radius + 1;
        int[] red = new int[pixelCount];
        int[] green = new int[pixelCount];
        int[] blue = new int[pixelCount];
        // Sized for the larger dimension because it is reused by both passes: first for column
        // indices, then for row offsets.
        int[] vmin = new int[Math.max(width, height)];
        // divSum is the sum of the triangular weights: radius 2 gives (6 >> 1) squared = 9 =
        // 1+2+3+2+1.
        int divSum = (div + 1) >> 1;
        divSum *= divSum;
        // dv turns a weighted sum into an average by table lookup. The largest possible sum is 255
        // * divSum, so 256 * divSum entries cover every index.
        int[] dv = new int[divSum * 256];
        for (int i = 0; i < dv.length; i++) {
            dv[i] = i / divSum;
        }
        // A ring buffer of div RGB triples holding the pixels currently in the window.
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, div, 3);
        // r1 is the weight of the center pixel; the weight drops by one for each step away from
        // the center.
        int r1 = radius + 1;
        // yi indexes the per-channel output arrays pixel by pixel, and yw is the index in pixels
        // where the current row starts.
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < height; y++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // Fills the window for x = 0. Taps left of the center and the center itself go into
            // the out sums, taps to the right go into the in sums, and all taps go into the
            // weighted sum.
            for (int i = -radius; i <= radius; i++) {
                // Positions are clamped to 0..widthMax, so pixels beyond the edge repeat the edge
                // pixel.
                int pixel = pixels[yi + Math.min(widthMax, Math.max(i, 0))];
                int[] entry = stack[i + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = r1 - Math.abs(i);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            // The stack pointer starts at the center slot of the window.
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                red[yi] = dv[redSum];
                green[yi] = dv[greenSum];
                blue[yi] = dv[blueSum];
                // The oldest slot, radius positions behind the center, leaves the window and is
                // refilled with the incoming pixel.
                int[] entry = stack[(stackPointer - radius + div) % div];
                int oldRed = entry[0];
                int oldGreen = entry[1];
                int oldBlue = entry[2];
                if (y == 0) {
                    // Only the first row computes the incoming column x+radius+1, clamped to the
                    // last column; later rows reuse it.
                    vmin[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[yw + vmin[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                // Moving one step takes one unit of weight from each pixel in the left half
                // (outSum) and adds one unit to each pixel in the right half, including the new
                // one (inSum).
                redSum = redSum - redOutSum + redInSum;
                greenSum = greenSum - greenOutSum + greenInSum;
                blueSum = blueSum - blueOutSum + blueInSum;
                // After advancing, the new center pixel moves from the in sums to the out sums,
                // and the pixel that left is removed from the out sums.
                stackPointer = (stackPointer + 1) % div;
                int[] next = stack[stackPointer % div];
                redOutSum = redOutSum - oldRed + next[0];
                greenOutSum = greenOutSum - oldGreen + next[1];
                blueOutSum = blueOutSum - oldBlue + next[2];
                redInSum -= next[0];
                greenInSum -= next[1];
                blueInSum -= next[2];
                yi++;
            }
            yw += width;
        }
        // The vertical pass reads the horizontal results from red, green and blue and writes the
        // final pixels.
        for (int x = 0; x < width; x++) {
            int redSum = 0;
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // yp starts radius rows above the top, and Math.max(0, yp) repeats the first row for
            // those taps.
            int yp = -radius * width;
            for (int i = -radius; i <= radius; i++) {
                int sourceIndex = Math.max(0, yp) + x;
                int[] entry = stack[i + radius];
                entry[0] = red[sourceIndex];
                entry[1] = green[sourceIndex];
                entry[2] = blue[sourceIndex];
                int weight = r1 - Math.abs(i);
                redSum += red[sourceIndex] * weight;
                greenSum += green[sourceIndex] * weight;
                blueSum += blue[sourceIndex] * weight;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                // yp stops advancing at the last row, so taps past the bottom of a short column
                // repeat the last row.
                if (i < heightMax) {
                    yp += width;
                }
            }
            int targetIndex = x;
            int stackPointer = radius;
            for (int y = 0; y < height; y++) {
                // Keep the original alpha channel.
                pixels[targetIndex] = (pixels[targetIndex] & 0xff000000) | (dv[redSum] << 16) | (dv[greenSum] << 8) | dv[blueSum];
                int[] entry = stack[(stackPointer - radius + div) % div];
                int oldRed = entry[0];
                int oldGreen = entry[1];
                int oldBlue = entry[2];
                if (x == 0) {
                    // The first column computes the row offset of the incoming pixel, clamped to
                    // the last row, and later columns reuse it.
                    vmin[y] = Math.min(y + r1, heightMax) * width;
                }
                int sourceIndex = vmin[y] + x;
                entry[0] = red[sourceIndex];
                entry[1] = green[sourceIndex];
                entry[2] = blue[sourceIndex];
                redInSum += entry[0];
                greenInSum += entry[1];
                blueInSum += entry[2];
                redSum = redSum - redOutSum + redInSum;
                greenSum = greenSum - greenOutSum + greenInSum;
                blueSum = blueSum - blueOutSum + blueInSum;
                stackPointer = (stackPointer + 1) % div;
                int[] next = stack[stackPointer];
                redOutSum = redOutSum - oldRed + next[0];
                greenOutSum = greenOutSum - oldGreen + next[1];
                blueOutSum = blueOutSum - oldBlue + next[2];
                redInSum -= next[0];
                greenInSum -= next[1];
                blueInSum -= next[2];
                targetIndex += width;
            }
        }
        // Writes the blurred pixels back into the bitmap being returned.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
