package com.synevik.library

import android.content.Context

/**
 * Rounds the dimension to whole pixels, with a nonzero size giving at least 1 pixel.
 */
fun Context.dimensionPixelSize(res: Int): Int =
        resources.getDimensionPixelSize(res)
