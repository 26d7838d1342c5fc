/*
 * A RecyclerView scroll listener that calls onLoadMore when the last visible position comes within
 * a threshold of the item count. Three fields hold its state: loading, previousTotalItemCount and
 * currentPage. loading starts true and clears only once the item count changes, so each page
 * request fires once until new items arrive. Subclasses implement onLoadMore, and reset restores
 * the first-page state.
 */
package com.synevik.library

import android.content.Context
import android.net.ConnectivityManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class PaginationScrollListener : RecyclerView.OnScrollListener() {

	private var previousTotalItemCount: Int = 0
	private var visibleThreshold = 5

	private var startingPageIndex = 0

	private var loading = true // wait for loading 0 page at start

	private var currentPage = startingPageIndex

	/**
	 * Takes the largest last-visible position across staggered spans; an empty array yields 0.
	 */
	private fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
		var max = 0
		for (i in lastVisibleItemPositions.indices) {
			if (i == 0) {
				max = lastVisibleItemPositions[i]
			} else if (lastVisibleItemPositions[i] > max) {
				max = lastVisibleItemPositions[i]
			}
		}
		return max
	}

	/**
	 * The base threshold of 5 is multiplied by the span count for grids, so a grid with 3 spans
	 * loads when within 15 items of the end.
	 */
	override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
		val layoutManager = view.layoutManager ?: return
		// threshold scaled by the span count of grid layouts
		var threshold = visibleThreshold
		val isGrid = layoutManager is GridLayoutManager
		if (isGrid) {
			threshold *= (layoutManager as GridLayoutManager).spanCount
		}
		val isStaggered = layoutManager is StaggeredGridLayoutManager
		if (isStaggered) {
			threshold *= (layoutManager as StaggeredGridLayoutManager).spanCount
		}
		super.onScrolled(view, dx, dy)

		val totalItemCount = layoutManager.itemCount

		val lastVisibleItemPosition = when {
			isStaggered -> {
				val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null as IntArray?)
				findMaxPosition(lastVisibleItemPositions)
			}
			isGrid -> (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
			layoutManager is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
			else -> 0
		}

		// A drop of more than one item is treated as the list being replaced: with a previous
		// count of 40, a count of 38 resets the page, but 39 does not. Only an empty list re-arms
		// loading.
		if (totalItemCount < previousTotalItemCount - 1) {
			Logger.log("PAGEPAGE","totalItemCount < previousTotalItemCount: totalItemCount: " + totalItemCount + ", previousTotalItemCount: " + previousTotalItemCount)
			this.currentPage = this.startingPageIndex
			this.previousTotalItemCount = totalItemCount
			if (totalItemCount == 0) {
				this.loading = true
			}
		}

		// Loading ends once the count changes.
		if (loading && totalItemCount != previousTotalItemCount) {
			loading = false
			previousTotalItemCount = totalItemCount
		}

		// With 50 items, last visible position 46 and threshold 5, 51 > 50 triggers a load. When
		// offline it returns before changing the page or loading, so a later scroll retries.
		if (!loading && lastVisibleItemPosition + threshold > totalItemCount) {
			val context = view.context
			if (!isNetworkAvailable(context)) return
			currentPage++
			onLoadMore(currentPage, totalItemCount, view)
			loading = true
		}
	}

	private fun isNetworkAvailable(context: Context): Boolean {
		val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val activeNetworkInfo = connectivityManager.activeNetworkInfo
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
	}

	/**
	 * Leaves loading true, so the next load waits until the item count changes.
	 */
	fun reset() {
		this.currentPage = startingPageIndex
		this.previousTotalItemCount = 0
		this.loading = true
	}

	abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

}
