/*
 * Builds a preview line from the localized draft label tinted in the registry's coral color, then
 * a space, then the given text.
 */
package com.synevik.library

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

fun formatDraft(context: Context, text: String): CharSequence {
    val draftSpannable = SpannableString(context.getString(R.string.hc_draft_message)).apply {
        // The span covers only the label, so the appended text keeps its default color.
        setSpan(ForegroundColorSpan(ThemeColorRegistry.colorCoral), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    return SpannableStringBuilder().append(draftSpannable).append(" ").append(text)
}
