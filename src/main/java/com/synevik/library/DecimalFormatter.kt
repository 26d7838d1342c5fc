/*
 * Normalizes typed decimal text by stripping leading zeros, trailing fractional zeros and a
 * dangling point, while keeping a digit before the point. Text of two characters or fewer only
 * loses a final point, so "05" stays "05".
 */
package com.synevik.library

class DecimalFormatter : InputFormatter {
    override fun format(text: CharSequence?): String {
        val builder = StringBuilder(text?.toString()?.trimIndent() ?: "")
        if (builder.isBlank()) return ""
        if (builder.length > 2) {
            if (builder.first() == '0') {
                // Example: "007.50" becomes "7.50" here and "7.5" below.
                do {
                    builder.delete(0, 1)
                } while (builder.getOrNull(
                        0
                    ) == '0'
                )
            }
            // Restores a zero when only zeros were present ("000" gives "0") or a point now leads
            // ("0.5" gives ".5", then "0.5").
            if (builder.isEmpty() || builder.first() == '.') builder.insert(0, "0")
            // Trailing zeros are stripped only when there is a decimal point, so "100" stays "100".
            if (builder.contains('.') && builder.last() == '0') {
                while (builder.last() == '0') {
                    builder.delete(builder.lastIndex, builder.lastIndex + 1)
                }
            }
        }
        // Example: "0.0" is trimmed above to "0." and ends here as "0".
        if (builder.lastOrNull() == '.') {
            builder.delete(builder.length - 1, builder.length)
            // A lone "." empties the builder, so it becomes "0".
            if (builder.isBlank()) builder.append(0)
        }
        return builder.toString()
    }
}
