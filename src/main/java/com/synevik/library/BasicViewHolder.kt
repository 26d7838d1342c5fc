/*
 * Row holder whose only behaviour is tinting an optional progress indicator with the theme's
 * chat-area progress colour.
 */
package com.synevik.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.utils.views.indicator.AVLoadingIndicatorView

class BasicViewHolder(view: View, private val themeController: ChatThemeController) : RecyclerView.ViewHolder(view) {

    /**
     * Null when the layout has no such view, in which case the tint is skipped.
     */
    private val progressIndicator: AVLoadingIndicatorView? = itemView.findViewById(R.id.hc_progress_indicator)

    fun applyProgressColor() {
        progressIndicator?.setIndicatorColor(themeController.getColor("chatArea.progressViewsColor"))
    }
}
