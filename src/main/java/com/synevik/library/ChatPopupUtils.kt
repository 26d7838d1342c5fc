/*
 * Tints both the icon and the text salmon, then shows the popup with the warning icon.
 */
package com.synevik.library

import com.synevik.library.utils.cancel_popup.HcBottomPopupView

fun HcBottomPopupView.showWarning(message: CharSequence) {
    setIconColor(ThemeColorRegistry.colorSalmon)
    setTextColor(ThemeColorRegistry.colorSalmon)
    show(R.drawable.ic_hc_warning, message)
}
