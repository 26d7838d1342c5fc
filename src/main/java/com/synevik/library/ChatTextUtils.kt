/*
 * Two text helpers: one formats a byte count with SI or binary units, and the other builds a
 * string whose first character is replaced by a tinted icon sized to the text's font metrics.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import java.util.Locale

fun Long.formatByteCount(si: Boolean = true): String {
    val unit = if (si) 1000 else 1024
    // Values below one unit, including negatives, are returned as raw bytes.
    if (this < unit) return "$this B"
    // exp is the whole power of the unit; 1500 with SI gives exp 1, prefix k and "1.5 kB", while
    // 2048 in binary gives "2.0 KiB".
    val exp = (Math.log(toDouble()) / Math.log(unit.toDouble())).toInt()
    val pre = (if (si) "kMGTPE" else "KMGTPE")[exp - 1].toString() + if (si) "" else "i"
    return String.format(Locale.ENGLISH, "%.1f %sB", this / Math.pow(unit.toDouble(), exp.toDouble()), pre)
}

fun Context.buildIconSpan(@DrawableRes icon: Int, color: Int, text: String, textSize: Float): SpannableString {
    val paint = Paint().apply { this.textSize = textSize }
    val fmi = paint.fontMetricsInt

    // the leading '*' is replaced by the icon
    val spannableString = SpannableString("* $text")

    val drawable = ResourcesCompat.getDrawable(resources, icon, null)
    if (drawable != null) {
        // The icon is square, as tall as the span from ascent to bottom.
        drawable.setBounds(0, fmi.ascent, fmi.bottom - fmi.ascent, fmi.bottom)
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        // The span covers only index 0; if the drawable is null, the literal "* " stays in the
        // text.
        spannableString.setSpan(
                ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    return spannableString
}
