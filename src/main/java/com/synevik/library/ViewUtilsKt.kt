package com.synevik.library

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.util.CoilUtils
import com.goodayapps.widget.AvatarDrawable
import com.goodayapps.widget.AvatarView

/**
 * Animate [View] disappearance if it's not [View.GONE]
 * @param duration how much time the animation should take
 * @see View.animateVisible
 * @see View.animateVisibleResize
 * @see View.animateGoneResize
 */
fun View.animateGone(duration: Long = 100) {
	if (visibility != View.GONE) {
		// The view stays laid out until the fade ends and only then becomes GONE; alpha is left at
		// 0 for the next show.
		animate().setDuration(duration).alpha(0f).withEndAction { visibility = View.GONE }
	}
}

/**
 * Animate [View] disappearance if it's not [View.GONE]
 * @param duration how much time the animation should take
 * @see View.animateVisible
 * @see View.animateVisibleResize
 * @see View.animateGone
 */
fun View.animateGoneResize(duration: Long = 200) {
	if (visibility != View.GONE) {
		animate()
			.setDuration(duration)
			.alpha(0f)
			.scaleX(0f)
			.scaleY(0f)
			.withEndAction { visibility = View.GONE }
	}
}

/**
 * Animate [View] appearance if it's not [View.VISIBLE]
 * @param duration how much time the animation should take
 * @see View.animateGone
 * @see View.animateVisibleResize
 * @see View.animateGoneResize
 */
fun View.animateVisible(duration: Long = 100) {
	if (visibility != View.VISIBLE) {
		// Alpha is reset before showing so the view does not flash at full opacity before the fade
		// starts.
		alpha = 0f
		visibility = View.VISIBLE
		animate().setDuration(duration).alpha(1f)
	}
}

/**
 * Animate [View] appearance if it's not [View.VISIBLE]
 * @param duration how much time the animation should take
 * @see View.animateGone
 * @see View.animateVisible
 * @see View.animateGoneResize
 */
fun View.animateVisibleResize(duration: Long = 200) {
	if (visibility != View.VISIBLE) {
		alpha = 0f
		// Scale starts at zero so the view grows from its centre while fading in.
		scaleX = 0f
		scaleY = 0f
		visibility = View.VISIBLE
		animate()
			.setDuration(duration)
			.alpha(1f)
			.scaleX(1f)
			.scaleY(1f)
	}
}

/**
 * On a quick tap on [view] (or a drag below its bottom) hides the keyboard,
 * moves focus to [focusView] (or to the touched view) and runs [onFocused]
 *
 * @param view view that receives the touch listener
 * @param focusView view that should receive focus
 * @param onFocused lambda that runs after focusing
 */
@SuppressLint("ClickableViewAccessibility")
fun setQuickTapListener(view: View?, focusView: View? = null, onFocused: (() -> Unit)? = null) {
	// Holds the time of the last ACTION_DOWN; one value per listener, shared across touches on
	// that view.
	var lastTap = 0L
	view?.setOnTouchListener { v, event ->
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				lastTap = System.currentTimeMillis()
			}

			MotionEvent.ACTION_UP -> {
				when {
					// A release within 400 ms of the press counts as a quick tap.
					lastTap + 400 > System.currentTimeMillis() -> {
						focusAndRun(focusView, onFocused, v).also { view.performClick() }
					}
				}
			}

			MotionEvent.ACTION_MOVE -> {
				when {
					// Dragging below the view's bottom edge also moves focus, and can repeat on
					// every move event.
					event.y > view.bottom -> {
						focusAndRun(focusView, onFocused, v)
					}
				}
			}
		}
		// Returning false leaves the event to the view's normal touch handling.
		return@setOnTouchListener false
	}
}

/**
 * Hides the keyboard, requests focus for [focusView] (or [touchedView] if it is null)
 * and runs [block]
 *
 * @param focusView view that should receive focus
 * @param block lambda that runs after focusing
 * @param touchedView touched view, also used for its context
 **/
private fun focusAndRun(focusView: View?, block: (() -> Unit)?, touchedView: View) {
	val ctx = touchedView.context
	hideKeyboard(ctx)
	(focusView ?: touchedView).apply {
		// Focusability is forced on so requestFocus works even on views not focusable by default.
		isFocusable = true
		isClickable = true
		isFocusableInTouchMode = true
		requestFocus()
	}
	block?.invoke()
}

/**
 * Function that load image to AvatarView
 * @param avatar avatar url
 * @param avatarDrawable avatar drawable
 * @param placeholder placeholder name in case url or drawable is null
 * @param avatarColor placeholder background color
 * @param placeholderTextColor placeholder initials color
 *
 * @see [getInitials]
 *
 * @see [AvatarDrawable]
 **/
fun AvatarView.bindAvatar(
	avatar: String?,
	placeholder: String?,
	@ColorInt avatarColor: Int,
	avatarDrawable: Drawable? = null,
	@ColorInt placeholderTextColor: Int? = null,
) {
	val initials = placeholder.getInitials()
	// Any pending image load is cancelled first so a late result cannot overwrite this bind.
	CoilUtils.dispose(this)
	textColor = placeholderTextColor ?: Color.WHITE
	setBackgroundPlaceholderColor(avatarColor)
	placeholderText = initials
	volumetricType = AvatarDrawable.Volumetric.PLACEHOLDER
	textTypeface = ResourcesCompat.getFont(context, R.font.open_sans_medium)
	when {
		// A non-blank URL wins over the drawable; with neither, the image is cleared and only the
		// initials placeholder shows.
		!avatar.isNullOrBlank() -> {
			loadImageUrl(avatar)
		}
		avatarDrawable != null -> {
			setImageDrawable(avatarDrawable)
		}
		else -> {
			setImageDrawable(null)
			CoilUtils.dispose(this)
		}
	}
}

/**
 * Add a divider decoration
 * @param orientation divider orientation attr
 * @param startInset divider start inset (in pixels)
 * @param endInset divider end inset (in pixels)
 * @param height divider height (in pixels)
 * @param color divider color (if null, translucent black is used)
 * @param isLtr is layout direction LTR
 * @param listener if u want to restrict an item for divider decoration
 * @see ListDividerDecoration
 */
fun RecyclerView.addDividerDecoration(
	orientation: Int = DividerItemDecoration.VERTICAL,
	startInset: Int = 0,
	endInset: Int = 0,
	height: Int = dpToPx(context, 1),
	@ColorInt color: Int? = null,
	isLtr: Boolean = true,
	listener: ListDividerDecoration.DividerFilter? = null
) {
	ListDividerDecoration(
		ColorDrawable(color ?: 0x33000000),
		if (isLtr) startInset else endInset,
		if (isLtr) endInset else startInset,
		color = color,
		height = height,
		listener
	).also {
		it.setOrientation(orientation)
		addItemDecoration(it)
	}
}

/**
 * @return true if first completely visible item position = [index]
 */
fun RecyclerView.isFirstItemVisible(index: Int): Boolean {
	// Any layout manager other than LinearLayoutManager reports false.
	val layoutManager = this.layoutManager as? LinearLayoutManager ?: return false
	return layoutManager.findFirstCompletelyVisibleItemPosition() == index
}

/**
 * Returns null for a null group, a null index or an index outside 0 until childCount, instead of
 * throwing.
 */
fun ViewGroup?.getChildAtOrNull(index: Int?): View? {
	if (this == null) return null
	if (index == null) return null
	if (index !in 0 until childCount) return null
	return getChildAt(index)
}
