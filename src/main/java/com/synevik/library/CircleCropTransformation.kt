/*
 * Draws the input bitmap into a new bitmap of the same size and config, falling back to ARGB_8888
 * when the input has no config. The image is placed through a target rectangle scaled by the
 * larger of the two axis ratios. It is centred horizontally, and its vertical offset comes from
 * the chosen CropType.
 */
package com.synevik.library

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import coil.size.Size
import coil.transform.Transformation

class CircleCropTransformation(
    private val cropType: CropType = CropType.CENTER
) : Transformation {

    /**
     * Coil uses this key to tell cached results apart, so each CropType gets its own cache entry.
     */
    override val cacheKey: String
        get() = javaClass.name + "-" + cropType

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height
        val bitmap = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        input.setHasAlpha(true)

        val scaleX = width.toFloat() / input.width
        val scaleY = height.toFloat() / input.height
        val scale = Math.max(scaleX, scaleY)

        val scaledWidth = input.width * scale
        val scaledHeight = input.height * scale

        val left = (width - scaledWidth) / 2
        val top = computeCropOffset(height.toFloat(), scaledHeight)
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

        val canvas = Canvas(bitmap)

        canvas.drawBitmap(input, null, targetRect, null)

        return bitmap
    }

    /**
     * For example, with height 100 and scaledHeight 140: TOP gives 0, CENTER gives -20 and BOTTOM
     * gives -40, which shifts the overflow off the bottom, both edges or the top.
     */
    private fun computeCropOffset(height: Float, scaledHeight: Float): Float = when (cropType) {
        CropType.TOP -> 0f
        CropType.CENTER -> (height - scaledHeight) / 2
        CropType.BOTTOM -> height - scaledHeight
    }

    enum class CropType {
        TOP,
        CENTER,
        BOTTOM
    }

}
