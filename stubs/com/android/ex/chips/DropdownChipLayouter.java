// Stand-in for AOSP's chips library: the helper of the recipient drop-down that the code calls.
package com.android.ex.chips;

public class DropdownChipLayouter {
    /** True when the text is null, empty or only whitespace. */
    public static boolean isAllWhitespace(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
