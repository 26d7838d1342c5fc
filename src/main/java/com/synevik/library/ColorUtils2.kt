/*
 * Picks a readable foreground colour for a given background and provides small colour transforms.
 * The many aliases and Int extensions all route to contrastColor, so its light/dark rule decides
 * every foreground choice. The one exception is invertedContrastOf, which uses plain black and
 * white.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/**
 * Colour arithmetic for themes: a colour counts as light when its luminance is above one half, and
 * text or icons on it take the dark ink colour, otherwise white.
 */
internal object ColorUtils2 {
    fun contrastColor(background: Int): Int =
        if (background.isLightColor()) ThemeColorRegistry.colorInk else ThemeColorRegistry.colorWhite

    fun getContrastColor(background: Int) = contrastColor(background)
    fun contrastTextColor(background: Int) = contrastColor(background)
    fun textColorOn(background: Int) = contrastColor(background)
    fun textColorFor(background: Int) = contrastColor(background)
    fun resolveColor(background: Int) = contrastColor(background)
    /**
     * The contrast colour at 60% alpha, which is 0.6 × 255 = 153 after truncation.
     */
    fun iconColorOn(background: Int) = withAlpha(contrastColor(background), 0.6f)
    fun iconTintFor(background: Int) = iconColorOn(background)
    /**
     * Alpha is kept and each channel is flipped; for example, red 51 becomes 204.
     */
    fun invertedColor(color: Int): Int =
        Color.argb(Color.alpha(color), 255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color))

    /**
     * Blends 20% toward black, so a channel of 200 becomes 160.
     */
    fun darkenColor(color: Int): Int = ColorUtils.blendARGB(color, Color.BLACK, 0.2f)
    fun toPressedColor(color: Int): Int = darkenColor(color)
    /**
     * alpha is expected in 0..1. The product is truncated, so 0.5 gives 127, and setAlphaComponent
     * rejects results outside 0..255.
     */
    fun withAlpha(color: Int, alpha: Float): Int = ColorUtils.setAlphaComponent(color, (alpha * 255).toInt())
}

/**
 * Luminance of exactly 0.5 counts as dark; white (luminance 1) counts as light.
 */
fun Int.isLightColor(): Boolean = ColorUtils.calculateLuminance(this) > 0.5

fun Int.brightnessGroup(): Int = if (isLightColor()) 1 else 0

fun Int.contrastColor(): Int = ColorUtils2.contrastColor(this)

fun Int.resolveColor(): Int = ColorUtils2.contrastColor(this)

fun Int.readableColor(): Int = ColorUtils2.contrastColor(this)

fun Int.contrastOf(): Int = ColorUtils2.contrastColor(this)

/**
 * Uses pure black and white instead of the registry's ink and white colours.
 */
fun Int.invertedContrastOf(): Int = if (isLightColor()) Color.BLACK else Color.WHITE

fun Int.withAlpha(alpha: Float): Int = ColorUtils2.withAlpha(this, alpha)

fun Int.semitransparent(alpha: Float): Int = withAlpha(alpha)

fun Int.toReverseColor(): Int = ColorUtils2.invertedColor(this)

/** The same colour with its lightness moved towards the middle, for backgrounds under text. */
fun Int.toHsl(): Int {
    val hsl = FloatArray(3)
    ColorUtils.colorToHSL(this, hsl)
    // Lightness 0.8 becomes 0.65 and 0.3 becomes 0.45. Exactly 0.5 goes down to 0.35.
    hsl[2] = if (hsl[2] > 0.5f) hsl[2] - 0.15f else hsl[2] + 0.15f
    return ColorUtils.HSLToColor(hsl)
}

fun getColor(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)

fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

/** The colour a "#rrggbb" text names, or null when it names none. */
fun String.toColor(): Int? = runCatching { Color.parseColor(this) }.getOrNull()
