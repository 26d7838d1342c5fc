package com.android.messaging.util;

public class TextUtil {

    /**
     * Checks if a string is only made of whitespace characters.
     *
     * @param s string to check
     * @return true if the string is comprised of whitespace characters
     */
    public static boolean isAllWhitespace(String s) {
        // A null string counts as all whitespace too.
        if(s == null || s.isEmpty()) {
            // Consider that empty strings are all whitespace.
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces unicode digits with the ASCII equivalents
     *
     * @param s string to check
     */
    public static String replaceUnicodeDigits(final String s) {
        final StringBuilder builder = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) {
            // This accepts any Unicode decimal digit, not just ASCII ones. The value is 0 to 9, so
            // each digit stays one character. Surrogate pairs are checked as separate chars and
            // kept unchanged.
            final int numericValue = Character.digit(ch, 10);
            if (numericValue != -1) {
                builder.append(numericValue);
            } else {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    /** Appends a string to a string builder, separating them using the specified separator, if the
    * string builder isn't empty. Note that no separator will be added if the string builder is
    * empty.
    */
    public static void appendWithSeparator(final StringBuilder builder,
            final String toAppend, final String separator) {
        // This checks only the builder's length, so appending an empty string first means the next
        // call adds no separator.
        if (builder.length() > 0) {
            builder.append(separator);
        }
        builder.append(toAppend);
    }
}
