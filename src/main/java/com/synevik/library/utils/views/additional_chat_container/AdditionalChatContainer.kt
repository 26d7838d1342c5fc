/*
 * Shows one content panel at a time inside an expandable layout: either a rating widget or an
 * offline notice. setState is the entry point. It records the new state. For HIDDEN it only
 * collapses; for any other state it passes collapse a block that rebuilds the child through
 * setStateNoAnim, and the rebuild then expands again via refreshLayout. The theme controller is
 * only stored by onThemeChanged and read when a panel is built, so it has to arrive before
 * setState for any colours to be applied.
 */
package com.synevik.library.utils.views.additional_chat_container

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.synevik.library.ChatThemeController
import com.synevik.library.ColorUtils2
import com.synevik.library.R
import com.synevik.library.ChatRatingView
import com.synevik.library.dpToPx
import com.synevik.library.utils.views.expandablelayout.HcExpandableLayout
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

internal class AdditionalChatContainer @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : HcExpandableLayout(context, attrs), ChatThemeController.ThemeChangeListener {

	enum class ContainerState {
		NONE, HIDDEN, RATING, OFFLINE
	}

	private var state = ContainerState.NONE

	fun getCurrentState(): ContainerState = state

	private var listener: RatingListener? = null

	fun setListener(listener: RatingListener?) {
		this.listener = listener
	}

	private var themeController: ChatThemeController? = null

	init {
		// The container's own height is fixed at 100dp, and a negative top margin pulls it 15dp up
		// into whatever sits above it.
		layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dpToPx(100)).apply {
			setMargins(0, -context.dpToPx(15), 0, 0)
		}
	}

	private fun showOfflineView() {
		// Clearing first keeps exactly one panel as a child, so switching between offline and
		// rating never stacks views.
		removeAllViews()
		val offlineView = LayoutInflater.from(context).inflate(R.layout.layout_hc_offline_view, this, false)
		offlineView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
			val margin = context.dpToPx(15)
			setMargins(margin, margin, margin, margin)
		}

		// Without a stored theme controller, the inflated layout keeps its XML colours.
		themeController?.apply {
			val backgroundColor = getColor("chatArea.additionalMessagesBackgroundColor")
			val reversedColor = ColorUtils2.textColorOn(backgroundColor)
			val emptyColor = ColorUtils2.iconColorOn(backgroundColor)

			(offlineView as HcOptRoundCardView).apply {
				radius = context.dpToPx(7).toFloat()
				applyCorners()
				setCardBackgroundColor(backgroundColor)
				findViewById<TextView>(R.id.synevikChatOfflineMessageText).setTextColor(reversedColor)

				findViewById<AppCompatImageView>(R.id.synevikChatOfflineIcon).apply {
					setColorFilter(emptyColor, PorterDuff.Mode.SRC_IN)
				}
			}


		}

		addView(offlineView)
		refreshLayout()
	}

	private fun showRatingView() {
		removeAllViews()
		val ratingView = ChatRatingView(context).apply {
			layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			// State is reset to NONE before notifying, so a later setState(RATING) is no longer
			// filtered out as a repeat and shows the rating view again.
			action = { rating ->
				state = ContainerState.NONE
				listener?.onRatingSelected(rating)
			}
		}

		themeController?.let {
			ratingView.onThemeChanged(it)
		}

		addView(ratingView)
		refreshLayout()
	}

	/**
	 * HIDDEN and NONE add nothing here, so whatever child is already present stays in place.
	 */
	private fun setStateNoAnim(state: ContainerState) {
		when (state) {
			ContainerState.HIDDEN -> {}
			ContainerState.RATING -> showRatingView()
			ContainerState.NONE -> {}
			ContainerState.OFFLINE -> showOfflineView()
		}
	}

	fun refreshLayout() {
		expand()
	}

	interface RatingListener {
		fun onRatingSelected(rating: Int)
	}

	fun setState(state: ContainerState) {
		// Repeats and NONE are ignored. For example, with state RATING, calling setState(RATING)
		// does nothing, and setState(NONE) never changes the state at all.
		if ((this.state != state) && state != ContainerState.NONE) {
			this.state = state
			when (state) {
				ContainerState.HIDDEN -> hide()
				else -> collapse {
					setStateNoAnim(state)
				}
			}
		}
	}

	fun hide() {
		collapse()
	}

	override fun onThemeChanged(themeController: ChatThemeController) {
		this.themeController = themeController
	}
}
