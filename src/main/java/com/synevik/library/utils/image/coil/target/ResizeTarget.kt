package com.synevik.library.utils.image.coil.target

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.target.ImageViewTarget
import com.synevik.library.computeScaledHeight

/**
 * Shows a loaded image at the view's width, with the view's height following the image's aspect.
 */
class ResizeTarget(view: ImageView) : ImageViewTarget(view) {

    override fun onSuccess(result: Drawable) {
        val width = view.width
        // Before layout the width is 0, and a drawable without a size reports -1; in both cases
        // the height is left as it is.
        if (width > 0 && result.intrinsicWidth > 0) {
            view.layoutParams = view.layoutParams.apply {
                height = computeScaledHeight(result.intrinsicWidth.toFloat(), result.intrinsicHeight.toFloat(), width)
            }
        }
        // Runs after the height change so the image shows at the new size.
        super.onSuccess(result)
    }
}
