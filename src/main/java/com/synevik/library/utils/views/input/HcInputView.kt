/*
 * A chat input bar that expands and collapses through its HcExpandableLayout parent. A State
 * decides what it shows: free text, text with an attachments button, typed entry (URL, date,
 * integer, decimal), a closed-chat placeholder or hidden. setState picks the transition, and
 * applyState lays out the views for the new state. onThemeChanged stores the theme controller, and
 * the send-button helpers and option cards read it, so a theme must be delivered before they run.
 * Bot option cards are built from BotParameters, and each click goes out through
 * ItemSelectListener.
 */
package com.synevik.library.utils.views.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.synevik.library.AnswerOptionsView
import com.synevik.library.ChatMessage
import com.synevik.library.ChatThemeController
import com.synevik.library.DateFormatter
import com.synevik.library.DecimalFormatter
import com.synevik.library.Logger
import com.synevik.library.R
import com.synevik.library.TrimIndentFormatter
import com.synevik.library.UrlFormatter
import com.synevik.library.animateGoneResize
import com.synevik.library.animateVisibleResize
import com.synevik.library.core.options.theme.HCMessageAreaTheme
import com.synevik.library.dpToPx
import com.synevik.library.formatDate
import com.synevik.library.semitransparent
import com.synevik.library.toHsl
import com.synevik.library.toReverseColor
import com.synevik.library.utils.views.edit_text.RichEditText
import com.synevik.library.utils.views.expandablelayout.HcExpandableLayout
import com.synevik.library.utils.views.optroundcardview.HcOptRoundCardView

class HcInputView(
    context: Context,
    attrs: AttributeSet?=null
) : HcExpandableLayout(context, attrs), ChatThemeController.ThemeChangeListener, AnswerOptionsView.OnAnswerClickListener {

    /**
     * Assigned only in onThemeChanged; reading it earlier (getSendButton, addOptionsView) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var themeController: ChatThemeController
    private var listener: ItemSelectListener? = null
    /**
     * Starts as HIDDEN, so an initial setState(State.HIDDEN) is logged as skipped and does
     * nothing.
     */
    private var state = State.HIDDEN

    // The layout must be inflated before the views below are looked up
    init {
        inflate(context, R.layout.layout_hc_input_view, this)
    }

    private val messageInput: RichEditText = findViewById(R.id.edtMsg)
    private val bottomOutline: View = findViewById(R.id.bottomOutline)
    private val messageAreaView: View = findViewById(R.id.message_area)
    private val attachmentsButton: ImageView = findViewById(R.id.buttonAttachments)
    private val sendIconButton: ImageView = findViewById(R.id.btnSendIcon)
    private val sendTextButton: TextView = findViewById(R.id.btnSendText)
    private val buttonsContainer: FrameLayout = findViewById(R.id.buttonsContainer)
    private val messageAreaBlock: View = findViewById(R.id.message_area_block)
    private val closedChatPlaceholder: ViewGroup = findViewById(R.id.closed_chat_placeholder_view)

    /**
     * Only this setter updates the field; resetInput writes the resource hint straight to the
     * input, so after a reset this value may differ from the hint shown.
     */
    var hint: CharSequence? = null
        set(value) {
            field = value
            messageInput.hint = value
        }

    val text: CharSequence?
        get() = messageInput.text

    val messageText: String
        get() = getMessageTextValue()

    /**
     * The formatter follows the current state: INPUT_ONLY_URL uses UrlFormatter, INPUT_DATE uses
     * DateFormatter and INPUT_FLOAT uses DecimalFormatter. Every other state, INPUT_INT included,
     * falls back to TrimIndentFormatter.
     */
    private fun getMessageTextValue(): String {
        val formatter = when (state) {
            State.INPUT_ONLY_URL -> UrlFormatter()
            State.INPUT_DATE -> DateFormatter()
            State.INPUT_FLOAT -> DecimalFormatter()
            else -> TrimIndentFormatter()
        }
        return formatter.format(messageInput.text)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs after every view property
     * above is assigned, which setupListeners needs.
     */
    init {
        setupListeners()
    }

    /**
     * Chooses by the theme's button type. Callers get only the button that is current, so a
     * listener or enabled flag set here stays on that button if a later theme switches the type.
     */
    private fun getSendButton(): View {
        return if (themeController.theme.messageArea.buttonType == HCMessageAreaTheme.ButtonType.ICON) {
            sendIconButton
        } else {
            sendTextButton
        }
    }

    /**
     * Fills the field with today's date in month / day / year order, with spaces around the
     * slashes.
     */
    private fun setCurrentDate() {
        setText(formatDate(System.currentTimeMillis(), "MM / dd / yyyy"))
    }

    /**
     * Turning off clickable and focusable as well as hiding keeps the block from taking touches or
     * focus while gone.
     */
    private fun hideMessageBlock() {
        messageAreaBlock.visibility = View.GONE
        messageAreaBlock.isClickable = false
        messageAreaBlock.isFocusable = false
        messageAreaBlock.clearFocus()
    }

    /**
     * Requesting focus here moves focus onto the block and away from the text field; used by the
     * date, integer and decimal states.
     */
    private fun showMessageBlock() {
        messageAreaBlock.visibility = View.VISIBLE
        messageAreaBlock.isClickable = true
        messageAreaBlock.isFocusable = true
        messageAreaBlock.requestFocus()
    }

    fun setSendClickListener(listener: OnClickListener?) {
        getSendButton().setOnClickListener(listener)
    }

    fun clearText() {
        messageInput.text?.clear()
    }

    /**
     * setState(HIDDEN) at the end calls reset again unless the state is already HIDDEN. The
     * recursion stops after one round because setState records the new state before dispatching.
     */
    fun reset() {
        setOnExpansionUpdateListener(null)
        collapse()
        resetInput()
        setState(State.HIDDEN)
    }

    /**
     * The safe cast means a missing input method service silently shows no keyboard; SHOW_IMPLICIT
     * asks softly rather than forcing it.
     */
    fun showKeyboard() {
        messageInput.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setInputEnabled(enabled: Boolean) {
        messageInput.isEnabled = enabled
    }

    fun setInputType(flags: Int) {
        messageInput.inputType = flags
    }

    fun setListener(listener: ItemSelectListener?) {
        this.listener = listener
    }

    fun setOnInputFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        messageInput.onFocusChangeListener = onFocusChangeListener
    }

    /**
     * Selects the whole new text; with null the field is cleared and the selection is 0..0.
     */
    fun setPreselectedText(text: CharSequence?) {
        setText(text)
        messageInput.setSelection(0, text?.length ?: 0)
    }

    fun setRichTextListener(listener: RichEditText.Listener) {
        messageInput.setListener(listener)
    }

    fun setSendEnabled(enabled: Boolean) {
        getSendButton().isEnabled = enabled
    }

    /**
     * The new state is stored even when the transition is skipped. NONE and an unchanged state
     * cause no view changes. openParameters never updates this field, so later comparisons still
     * use the last state passed here.
     */
    fun setState(state: State) {
        Logger.log("InputView", state.name)
        val currentState = this.state
        this.state = state
        if (currentState != state && state != State.NONE) {
            when {
                state == State.HIDDEN -> reset()
                (currentState == State.INPUT_ONLY || currentState == State.INPUT_ONLY_URL) && state == State.INPUT_WITH_ATTACHMENTS -> {
                    setAttachmentsVisibility(true, true)
                    showKeyboard()
                }
                (state == State.INPUT_ONLY || state == State.INPUT_ONLY_URL) && currentState == State.INPUT_WITH_ATTACHMENTS -> {
                    setAttachmentsVisibility(false, true)
                    showKeyboard()
                }
                else -> expand {
                    applyState(state)
                }
            }
        } else {
            Logger.log("InputView", "The State is skipped: current $currentState, new: $state")
        }
    }

    fun setText(value: CharSequence?) {
        messageInput.setText(value)
    }

    private fun setupListeners() {
        // When the bar as a whole gains focus, focus is handed to the text field.
        onFocusChangeListener = OnFocusChangeListener {
            view, hasFocus ->
            if (hasFocus) {
                messageInput.requestFocus()
            }
        }
        messageAreaView.setOnClickListener {
            messageInput.requestFocus()
        }
        // Logs the state-formatted text after every edit; the other two callbacks are required by
        // TextWatcher and do nothing.
        messageInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                Logger.log("InputView", messageText)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Puts the views into the reset layout once at construction.
        resetInput()
    }

    /**
     * Leaves buttonsContainer and closedChatPlaceholder untouched; callers that need them hidden
     * rely on applyState.
     */
    private fun resetInput() {
        messageAreaView.visibility = View.VISIBLE
        bottomOutline.visibility = View.VISIBLE
        attachmentsButton.visibility = View.GONE
        messageInput.setHint(R.string.hc_message_hint)
        hideMessageBlock()
    }

    override fun onThemeChanged(themeController: ChatThemeController) {
        this.themeController = themeController
        val theme = themeController.theme
        val iconButtons = theme.messageArea.buttonType == HCMessageAreaTheme.ButtonType.ICON
        // With a custom main color that color is kept. Otherwise the bubble color read here is
        // always replaced further down by theme.messageArea.buttonTextColor.
        var buttonTextColor = if (themeController.usesCustomMainColor) {
            themeController.getMainColor()
        } else {
            themeController.getColor("chatArea.outcomingBubbleColor")
        }

        sendIconButton.visibility = if (iconButtons) {
            View.VISIBLE
        } else {
            View.GONE
        }
        sendTextButton.visibility = if (iconButtons) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val bgColor = themeController.getColor("messageArea.backgroundColor")
        messageAreaView.setBackgroundColor(bgColor)
        // A background drawable, when the theme has one, replaces the color set on the line above.
        theme.messageArea.backgroundDrawableRes?.let { messageAreaView.setBackgroundResource(it) }
        messageInput.setTextColor(themeController.getColor("messageArea.inputFieldTextColor"))
        // Without an explicit hint color, the reverse of the background color at 35% opacity is
        // used, so the hint stays muted against any background.
        val hintColor = themeController.getOptionalColor("messageArea.inputFieldTextHintColor")
                ?: bgColor.toReverseColor().semitransparent(0.35f)
        messageInput.setHintTextColor(hintColor)
        bottomOutline.setBackgroundColor(themeController.getColor("messageArea.outlineColor"))
        attachmentsButton.setImageResource(theme.messageArea.attachmentsIcon)
        sendIconButton.setImageResource(theme.messageArea.buttonIcon)
        // A custom main color gives the send icon an oval background in that color and tints the
        // icon with its reverse via SRC_IN. Otherwise the theme's selector drawable is used.
        if (themeController.usesCustomMainColor) {
            sendIconButton.background = themeController.createOvalBackground(
                    themeController.getMainColor(),
                    themeController.getMainColor(),
                    themeController.getMainColor().toReverseColor(),
                    true)
            sendIconButton.colorFilter = PorterDuffColorFilter(
                themeController.getMainColor().toReverseColor(),
                PorterDuff.Mode.SRC_IN)
        } else {
            sendIconButton.setBackgroundResource(theme.messageArea.buttonSendBackgroundSelector)
        }
        // Uses the same muted reverse-of-background color as the default hint, so the attachments
        // icon matches it.
        if (theme.shouldPaintIconsAutomatically) {
            attachmentsButton.setColorFilter(
                bgColor.toReverseColor().semitransparent(0.35f),
                PorterDuff.Mode.SRC_IN)
        }
        if (!themeController.usesCustomMainColor) {
            buttonTextColor = theme.messageArea.buttonTextColor
        }
        // The state lists are matched in order: enabled gives the full color, and disabled gives
        // the same color at 20% opacity.
        sendTextButton.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)),
                intArrayOf(buttonTextColor, buttonTextColor.semitransparent(0.2f)))
        )
    }

    /**
     * resize true animates the change through the extension helpers; false sets the visibility at
     * once, as applyState does.
     */
    private fun setAttachmentsVisibility(shouldBeVisible: Boolean, resize: Boolean) {
        if (resize) {
            if (shouldBeVisible){
                attachmentsButton.animateVisibleResize()
            } else {
                attachmentsButton.animateGoneResize()
            }
        } else {
            attachmentsButton.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hides the text area and placeholder. The outline becomes INVISIBLE rather than GONE, so it
     * keeps its space. Earlier cards are removed before a new one is added, and null options
     * become an empty list. Only COLLECTION and BOOLEAN add a card; any other input type leaves
     * the container visible but empty.
     */
    private fun showParameters(parameters: ChatMessage.BotParameters) {
        messageAreaView.visibility = View.GONE
        closedChatPlaceholder.visibility = View.GONE
        bottomOutline.visibility = View.INVISIBLE
        buttonsContainer.visibility = View.VISIBLE
        val collection = parameters.options ?: listOf()
        buttonsContainer.removeAllViews()
        when (parameters.inputType) {
            ChatMessage.BotParameters.InputType.COLLECTION -> {
                addOptionsView(AnswerOptionsView.AnswerLayoutType.OPTION_SELECTION, collection)
            }
            ChatMessage.BotParameters.InputType.BOOLEAN -> {
                addOptionsView(AnswerOptionsView.AnswerLayoutType.BOOLEAN, collection)
            }
            else -> {}
        }
    }

    /**
     * Called by the AnswerOptionsView built in addOptionsView; with no listener set, the click is
     * dropped.
     */
    override fun onAnswerClick(item: ChatMessage.BotOption) {
        listener?.onItemSelected(item)
    }

    /**
     * Lets a key event from elsewhere reach the text field as if typed there.
     */
    fun forwardKeyEvent(event: KeyEvent) {
        messageInput.dispatchKeyEvent(event)
    }

    fun appendText(text: CharSequence) {
        messageInput.append(text)
    }

    /**
     * Shows the option cards inside the expand callback without changing state.
     */
    fun openParameters(parameters: ChatMessage.BotParameters) {
        expand {
            showParameters(parameters)
        }
    }

    fun setAttachmentsClickListener(listener: OnClickListener?) {
        attachmentsButton.setOnClickListener(listener)
    }

    fun addTextWatcher(watcher: TextWatcher) {
        messageInput.addTextChangedListener(watcher)
    }

    /**
     * The shared views and the input filters are reset first, so a filter or block from the
     * previous state, such as the decimal pattern, does not carry over.
     */
    private fun applyState(state: State) {
        messageAreaView.visibility = View.VISIBLE
        bottomOutline.visibility = View.VISIBLE
        buttonsContainer.visibility = View.GONE
        closedChatPlaceholder.visibility = View.VISIBLE
        closedChatPlaceholder.visibility = View.GONE
        messageInput.filters = arrayOf()
        hideMessageBlock()
        when (state) {
            State.NONE, State.INPUT_ONLY -> {
                setAttachmentsVisibility(false, false)
                showKeyboard()
            }
            State.INPUT_WITH_ATTACHMENTS -> {
                setAttachmentsVisibility(true, false)
                showKeyboard()
            }
            State.INPUT_ONLY_URL -> {
                setAttachmentsVisibility(false, false)
                showKeyboard()
            }
            State.INPUT_DATE -> {
                setAttachmentsVisibility(false, false)
                showMessageBlock()
                setCurrentDate()
            }
            // Unlike the decimal state, no input filter is installed here.
            State.INPUT_INT -> {
                setAttachmentsVisibility(false, false)
                showMessageBlock()
            }
            State.INPUT_FLOAT -> {
                setAttachmentsVisibility(false, false)
                // The pattern allows an optional run of digits ending in a dot, then at most five
                // digits. "12.345" and "." are accepted and "1.234567" is rejected. With no dot at
                // most five digits fit, so "123456" is rejected.
                messageInput.filters = arrayOf(PatternInputFilter("([0-9]*[.])?[0-9]{0,5}"))
                showMessageBlock()
            }
            // The input area turns INVISIBLE so the bar keeps its height while the placeholder is
            // shown. The attachments button is left as it was.
            State.CLOSED -> {
                bottomOutline.visibility = View.VISIBLE
                buttonsContainer.visibility = View.GONE
                messageAreaView.visibility = View.INVISIBLE
                closedChatPlaceholder.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * Builds a card, then a scroll view, then the options view, all matching the parent's width.
     * The card has a 15dp top margin and a 7dp elevation and corner radius; the scroll view has
     * 15dp padding. The options view is themed with the stored controller and reports clicks back
     * to onAnswerClick.
     */
    private fun addOptionsView(type: AnswerOptionsView.AnswerLayoutType, data: List<ChatMessage.BotOption>) {
        val padding = context.dpToPx(15)
        val card = HcOptRoundCardView(getContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.setMargins(0, padding, 0, 0)
            }
            cardElevation = context.dpToPx(7).toFloat()
            radius = context.dpToPx(7).toFloat()
            setEnsuredMinimumHeightInPixels()
        }
        val scroll = ScrollView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        }
        card.addView(scroll)

        val answerView = AnswerOptionsView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            onThemeChanged(themeController)
            setItems(data, type)
            setListener(this@HcInputView)
        }
        scroll.addView(answerView)

        buttonsContainer.addView(card)
    }

    interface ItemSelectListener {

        fun onItemSelected(item: ChatMessage.BotOption)

    }

    // Rejects an edit when the resulting text would not match the pattern
    class PatternInputFilter(private val pattern: String) : InputFilter {

        /**
         * Builds the text that would result by replacing dest[dstart, dend) with source[start,
         * end). A match returns null, which accepts the edit. A failing deletion (empty source)
         * returns the removed slice, which keeps it: deleting the dot from "1234.56" would give
         * "123456", so the dot stays. A failing insertion returns "", which drops it. Both source
         * and dest are asserted non-null.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val result = StringBuilder(dest ?: "").apply {
                replace(dstart, dend, source!!.subSequence(start, end).toString())
            }.toString()
            return if (result.matches(Regex(pattern))) {
                null
            } else if(source!!.isEmpty()) {
                dest!!.subSequence(dstart, dend)
            } else {
                ""
            }
        }
    }

    /**
     * NONE is ignored by setState, and HIDDEN triggers reset; the rest select layouts in
     * applyState.
     */
    enum class State {
        NONE,
        CLOSED,
        HIDDEN,
        INPUT_ONLY,
        INPUT_ONLY_URL,
        INPUT_WITH_ATTACHMENTS,
        INPUT_INT,
        INPUT_FLOAT,
        INPUT_DATE;

        companion object {

            /**
             * Maps a bot input type to an input state; types not listed, such as COLLECTION and
             * BOOLEAN, map to NONE, which setState ignores.
             */
            fun stateForType(type: ChatMessage.BotParameters.InputType) = when (type) {
                ChatMessage.BotParameters.InputType.URL -> INPUT_ONLY_URL
                ChatMessage.BotParameters.InputType.STRING -> INPUT_ONLY
                ChatMessage.BotParameters.InputType.INT -> INPUT_INT
                ChatMessage.BotParameters.InputType.FLOAT -> INPUT_FLOAT
                ChatMessage.BotParameters.InputType.DATE -> INPUT_DATE
                else -> NONE
            }
        }
    }

    companion object
}
