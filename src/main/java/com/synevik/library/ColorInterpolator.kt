/*
 * Blends two packed RGB colors channel by channel, caching each color's red, green and blue
 * components so each interpolate call only does arithmetic.
 */
package com.synevik.library

import android.graphics.Color

internal class ColorInterpolator(private var startColor: Int, private var endColor: Int) {
    private var startRed = 0
    private var startBlue = 0
    private var startGreen = 0
    private var endRed = 0
    private var endBlue = 0
    private var endGreen = 0

    init {
        updateChannels()
    }

    /**
     * Moves each channel linearly from start to end, and adding 0.5 before truncation rounds: red
     * 0 to 255 at ratio 0.5 gives 0 + 128.0 = 128. Alpha is not carried over, so Color.rgb returns
     * an opaque color.
     */
    fun interpolate(ratio: Float): Int {
        val red = (startRed + ((endRed - startRed) * ratio + 0.5)).toInt()
        val green = (startGreen + ((endGreen - startGreen) * ratio + 0.5)).toInt()
        val blue = (startBlue + ((endBlue - startBlue) * ratio + 0.5)).toInt()
        return Color.rgb(red, green, blue)
    }

    fun setStartColor(startColor: Int) {
        this.startColor = startColor
        updateChannels()
    }

    fun setEndColor(endColor: Int) {
        this.endColor = endColor
        updateChannels()
    }

    /**
     * Both setters call this, so the cached channels always match the stored colors.
     */
    private fun updateChannels() {
        startRed = Color.red(startColor)
        startBlue = Color.blue(startColor)
        startGreen = Color.green(startColor)
        endRed = Color.red(endColor)
        endBlue = Color.blue(endColor)
        endGreen = Color.green(endColor)
    }
}
