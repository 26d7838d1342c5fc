/*
 * Recycled view pool that tells a ViewHolderCreator whenever a lookup misses. The creator's
 * finished holders come back through putViewFromCreator along with their creation time. Each put
 * also sets the cap for that view type to 20.
 */
package com.synevik.library

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope

internal class ViewPool(context: Context, coroutineScope: CoroutineScope) : RecyclerView.RecycledViewPool(),
    Prefetcher {

    private val viewCreator = ViewHolderCreator(context, coroutineScope, ::putViewFromCreator)

    /**
     * Called back by the creator: the creation time is recorded with applyCreateTimeFactor before
     * the holder is pooled.
     */
    private fun putViewFromCreator(item: RecyclerView.ViewHolder, timeDelta: Long) {
        val viewType = item.getViewType()
        applyCreateTimeFactor(viewType, timeDelta)
        putRecycledView(item)
    }

    override fun clear() {
        viewCreator.clear()
        super.clear()
    }

    override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
        // A miss still returns null; the creator is only told, so it can supply later requests.
        val result = super.getRecycledView(viewType)
        if (result == null)
            viewCreator.onPoolMiss(viewType)
        return result
    }

    override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
        // Resets the cap to 20 on every put, which overrides any other limit set for that type.
        setMaxRecycledViews(scrap.itemViewType, 20)
        super.putRecycledView(scrap)
    }

    override suspend fun prefill(
        viewType: Int,
        count: Int,
        holderCreator: suspend (parent: ViewGroup, viewType: Int) -> RecyclerView.ViewHolder
    ) {
        // A count of zero or less throws IllegalArgumentException before the creator is reached.
        require(count > 0)
        viewCreator.prefill(holderCreator, viewType, count)
    }

    fun clearAll(){
        viewCreator.reset()
        attachViewPool()
    }
}
