package com.synevik.library

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet the SDK's menus show in.
 */
internal class SheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {

    /** Shows the sheet opened half way. */
    fun showHalfExpanded() {
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        show()
    }
}
