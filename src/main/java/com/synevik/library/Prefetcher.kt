/*
 * Contract for filling count ViewHolders of one viewType, built through the supplied suspend
 * holderCreator.
 */
package com.synevik.library

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface Prefetcher {
    suspend fun prefill(
        viewType: Int,
        count: Int,
        holderCreator: suspend (parent: ViewGroup, type: Int) -> RecyclerView.ViewHolder
    )
}
