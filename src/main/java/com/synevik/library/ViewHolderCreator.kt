package com.synevik.library

import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Builds view holders ahead of need, one at a time in the given scope, and hands each one with its
 * creation time to onCreated. A type the pool missed is built next.
 */
internal class ViewHolderCreator(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val onCreated: (RecyclerView.ViewHolder, Long) -> Unit
) {
    private class Request(
        val viewType: Int,
        var count: Int,
        val creator: suspend (parent: ViewGroup, viewType: Int) -> RecyclerView.ViewHolder
    )

    private val parent = FrameLayout(context)
    private val queue = ArrayDeque<Request>()
    private var job: Job? = null

    fun prefill(
        creator: suspend (parent: ViewGroup, viewType: Int) -> RecyclerView.ViewHolder,
        viewType: Int,
        count: Int
    ) {
        queue.addLast(Request(viewType, count, creator))
        if (job?.isActive != true) job = coroutineScope.launch { drain() }
    }

    fun onPoolMiss(viewType: Int) {
        val request = queue.firstOrNull { it.viewType == viewType } ?: return
        queue.remove(request)
        queue.addFirst(request)
    }

    fun clear() {
        job?.cancel()
        job = null
        queue.clear()
    }

    fun reset() = clear()

    private suspend fun drain() {
        while (queue.isNotEmpty()) {
            val request = queue.first()
            val start = SystemClock.elapsedRealtimeNanos()
            val holder = request.creator(parent, request.viewType)
            holder.setViewType(request.viewType)
            onCreated(holder, SystemClock.elapsedRealtimeNanos() - start)
            if (--request.count <= 0) queue.remove(request)
            yield()
        }
    }
}
