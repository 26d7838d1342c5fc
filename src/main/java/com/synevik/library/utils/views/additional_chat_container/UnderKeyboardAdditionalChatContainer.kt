/*
 * Fills the area under the keyboard with an input widget that matches the requested input type and
 * relays the user's input to a ChatInputListener. setInputType shows the container if needed,
 * paints its background from the stored theme, and drops the old children. It then adds a
 * NumericKeyboard (INT without a decimal key, FLOAT with one) or a DatePickerView and registers
 * itself as that widget's listener. Key presses, delete and date picks come back through the
 * interfaces this class implements and are forwarded unchanged. Any other input type leaves the
 * container shown but empty.
 */
package com.synevik.library.utils.views.additional_chat_container

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.synevik.library.ChatMessage
import com.synevik.library.ChatThemeController
import com.synevik.library.Logger
import com.synevik.library.NumericKeyboard
import com.synevik.library.UnderKeyboardView
import com.synevik.library.utils.views.chat_bot_views.date.DatePickerView

internal class UnderKeyboardAdditionalChatContainer @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : UnderKeyboardView(context, attrs), ChatThemeController.ThemeChangeListener, NumericKeyboard.KeyListener, DatePickerView.DateSelectionListener {

	private var themeController: ChatThemeController? = null

	private var listener: ChatInputListener? = null

	fun setListener(listener: ChatInputListener?) {
		this.listener = listener
	}

	/**
	 * The delete key is reported as a cancel, not as removal of a single character.
	 */
	override fun onDeletePressed() {
		listener?.onCancel()
	}

	override fun onKeyPressed(value: String) {
		listener?.onValueEntered(value)
	}

	override fun onDateSelected(year: Int, month: Int, day: Int) {
		listener?.onDateSelected(year, month, day)
	}

	/**
	 * Only stores the controller; widgets that are already added are not re-themed by later calls.
	 */
	override fun onThemeChanged(themeController: ChatThemeController) {
		this.themeController = themeController
	}

	fun clear() {
		Logger.log("ChatWarden", "under keyboard clear")
		removeAllViews()
	}

	fun setInputType(type: ChatMessage.BotParameters.InputType) {
		Logger.log("ChatWarden", "under keyboard ${type.name}")
		if (!isDisplayed())
			show()

		themeController?.let {
			setBackgroundColor(it.getColor("chatArea.backgroundColor"))
		}

		// Every call rebuilds the widget from scratch, even when the type is the same as before.
		removeAllViews()

		when (type) {
			ChatMessage.BotParameters.InputType.INT -> {
				showNumberInput(false)
			}
			ChatMessage.BotParameters.InputType.FLOAT -> {
				showNumberInput(true)
			}
			ChatMessage.BotParameters.InputType.DATE -> {
				showDatePicker()
			}
			else -> {}
		}
	}

	private fun showNumberInput(withDecimal: Boolean) {
		val numericKeyboard = NumericKeyboard(context).apply {
			layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			setDecimalVisible(withDecimal)
			setListener(this@UnderKeyboardAdditionalChatContainer)
		}

		themeController?.let {
			numericKeyboard.onThemeChanged(it)
		}

		addView(numericKeyboard)
	}

	private fun showDatePicker() {
		val datePicker = DatePickerView(context).apply {
			layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			setOnDateSelectedListener(this@UnderKeyboardAdditionalChatContainer)
		}

		themeController?.let {
			datePicker.onThemeChanged(it)
		}

		addView(datePicker)
	}

	/**
	 * Implemented by the chat screen side to receive raw key strings, picked dates and cancel
	 * requests from this container.
	 */
	interface ChatInputListener {
		fun onValueEntered(value: String)
		fun onDateSelected(year: Int, month: Int, day: Int)
		fun onCancel()
	}
}
