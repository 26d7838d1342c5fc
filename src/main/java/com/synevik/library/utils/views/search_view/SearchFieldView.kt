/*
 * A FrameLayout search field that inflates a binding holding a text input, left and right icons, a
 * clear icon and an input card. Each constructor inflates first, then wires listeners and defaults
 * in init, and then applies XML attributes, so attributes override those defaults. Text and focus
 * changes swap the clear icon with the right icon through two shared animators. A debounced
 * watcher forwards text to afterTextChangedListener. Scroll events from an attached RecyclerView
 * slide the whole view out of sight or back in, guarded by the animating and searchExpanded flags.
 */
package com.synevik.library.utils.views.search_view

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.synevik.library.DebouncedTextWatcher
import com.synevik.library.R
import com.synevik.library.ScrollVisibilityListener
import com.synevik.library.SearchFieldViewBinding
import com.synevik.library.toPixels

class SearchFieldView : FrameLayout {

    /**
     * The setter installs only non-null listeners; assigning null changes the stored value but
     * leaves the listener already on the EditText in place.
     */
    var editorActionListener: TextView.OnEditorActionListener? = null
        set(value) {
            value?.let { binding.text.setOnEditorActionListener(it) }
            field = value
        }

    /**
     * The click handler ignores the clicked view and calls the stored lambda; as above, null is
     * stored but not removed from the icon.
     */
    var onLeftIconClick: (() -> Unit)? = null
        set(value) {
            value?.let { binding.iconLeft.setOnClickListener { view -> it() } }
            field = value
        }

    var onRightIconClick: (() -> Unit)? = null
        set(value) {
            value?.let { binding.iconRight.setOnClickListener { view -> it() } }
            field = value
        }

    /**
     * Called when the clear icon is tapped, before the text is cleared.
     */
    var onClearIconClick: (() -> Unit)? = null

    /**
     * Receives the debounced input text; inputs of length 1 or 2 are never delivered.
     */
    var afterTextChangedListener: ((String) -> Unit)? = null

    var onFocusChangedListener: ((Boolean) -> Unit)? = null

    var onInputClickListener: (() -> Unit)? = null

    private val binding: SearchFieldViewBinding
    /**
     * Both animators are created once and retargeted by swapViews on every call, so a new swap
     * redirects whatever they were running.
     */
    private val outAnimator = AnimatorInflater.loadAnimator(context, R.animator.out_animation)
    private val inAnimator = AnimatorInflater.loadAnimator(context, R.animator.in_animation)

    /**
     * Besides driving XML visibility, this picks which icon setIcon targets: 0 selects the left
     * icon and any other value the right.
     */
    var iconsVisibilityType = 2 //0 - only left, 1 - only right, 2 - both
    private val icon: ImageView
        get() {
            return if (iconsVisibilityType == 0) {
                binding.iconLeft
            } else {
                binding.iconRight
            }
        }

    /**
     * animating blocks a new slide while one is running; searchExpanded is true once the view has
     * slid out of sight.
     */
    private var animating = false
    private var searchExpanded = false
    /**
     * Invoked after collapseSearch finishes sliding the view back in.
     */
    private var onScrolledBottom: (() -> Unit)? = null

    private var currentText: String? = null
    /**
     * Holds the last value passed to swapViews, so repeated requests for the same state do not
     * restart the animation.
     */
    private var clearButtonVisible: Boolean = false
    /**
     * Both setHint overloads and the hint attribute go through this setter, which pushes the value
     * to the EditText.
     */
    private var hintText: String? = null
        set(value) {
            field = value
            binding.text.hint = value
        }

    val text: String?
        get() = binding.text.text?.toString()


    /**
     * The binding must be inflated before init, because setupListeners reaches into it; this
     * constructor reads no XML attributes.
     */
    constructor(context: Context) : super(context) {
        binding = SearchFieldViewBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    /**
     * readAttributes runs after init, so XML imeOptions and inputType replace the defaults that
     * setupListeners sets.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = SearchFieldViewBinding.inflate(LayoutInflater.from(context), this, true)
        init()
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = SearchFieldViewBinding.inflate(LayoutInflater.from(context), this, true)
        init()
        readAttributes(attrs)
    }

    companion object {

        /**
         * The callback runs first, then the text is cleared; clearing fires the text watchers,
         * which hide the clear icon and later deliver "" to afterTextChangedListener, since length
         * 0 is outside 1..2.
         */
        private fun onClearClick(view: SearchFieldView, v: View) {
            view.onClearIconClick?.invoke()
            view.clearText()
        }

        private fun onInputClick(view: SearchFieldView, v: View) {
            view.onInputClickListener?.invoke()
        }

        /**
         * The clear icon shows only while focused with non-empty text, so losing focus always
         * requests hiding it.
         */
        private fun onFocusChanged(view: SearchFieldView, v: View, hasFocus: Boolean) {
            view.setClearButtonVisible(hasFocus && view.binding.text.text.isNullOrEmpty().not())
            view.onFocusChangedListener?.invoke(hasFocus)
        }

        private fun updateClearButton(view: SearchFieldView, value: Boolean) {
            view.setClearButtonVisible(value)
        }
    }

    /**
     * Margins are adjusted here because the layout params set by the parent are available once the
     * view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adjustMargins()
    }

    private fun setupListeners() {
        binding.iconClear.setOnClickListener { onClearClick(this, it) }

        binding.text.apply {
            // These are defaults; readAttributes may overwrite both when the attributes are
            // present.
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            inputType = InputType.TYPE_CLASS_TEXT

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // This uses isNullOrBlank while the focus handler uses isNullOrEmpty, so
                    // typing only spaces hides the clear icon here.
                    updateClearButton(this@SearchFieldView, binding.text.hasFocus() && s.isNullOrBlank().not())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            // The callback reads the EditText's current text when it fires. For example, "ab" is
            // dropped, while "" and "abc" are forwarded.
            addTextChangedListener(DebouncedTextWatcher(500) {
                val input = binding.text.text.toString()
                if (input.length !in (1..2)) {
                    afterTextChangedListener?.invoke(input)
                }
            })

            setOnFocusChangeListener { v, hasFocus -> onFocusChanged(this@SearchFieldView, v, hasFocus) }
        }

        binding.inputCard.setOnClickListener { onInputClick(this@SearchFieldView, it) }
    }

    private fun init() {
        iconsVisibilityType = 2

        setupListeners()
    }

    /**
     * When isBackVisible is true, back plays the out animation and front the in animation;
     * otherwise they swap roles. For example, setClearButtonVisible(true) sends iconRight out and
     * brings iconClear in.
     */
    private fun swapViews(isBackVisible: Boolean, front: View, back: View) {
        when {
            !isBackVisible -> {
                outAnimator.setTarget(front)
                inAnimator.setTarget(back)
                outAnimator.start()
                inAnimator.start()
            }
            else -> {
                outAnimator.setTarget(back)
                inAnimator.setTarget(front)
                outAnimator.start()
                inAnimator.start()
            }
        }
    }

    private fun slideOut(view: View, duration: Long = 175L, finish: ((Boolean) -> Unit)? = null) {
        // The offset is minus the view's height plus its vertical margins; for example, height 56
        // with margins 8 and 8 gives -72, which moves the view fully above its slot. Layout params
        // without margins count as 0.
        val offset = -view.height.toFloat() - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, offset)
        animator.duration = duration
        animator.addListener(HideAnimatorListener(finish))

        animator.start()
    }

    private fun slideIn(view: View, duration: Long = 175L, finish: ((Boolean) -> Unit)? = null) {
        // slideIn uses the same offset as slideOut but animates from it back to 0, undoing a
        // previous slideOut.
        val offset = -view.height.toFloat() - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

        val animator = ObjectAnimator.ofFloat(view, "translationY", offset, 0f)
        animator.duration = duration
        animator.addListener(ShowAnimatorListener(finish))

        animator.start()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, onScrolledBottom: (() -> Unit)? = null) {
        this.onScrolledBottom = onScrolledBottom

        // The listener's Boolean goes straight to setExpanded, where true slides the view out and
        // false brings it back.
        val listener = ScrollVisibilityListener(toPixels(context, 50f)) { setExpanded(it) }
        recyclerView.addOnScrollListener(listener)
    }

    fun setExpanded(shouldShow: Boolean) {
        if (shouldShow) {
            expandSearch()
        } else {
            collapseSearch()
        }
    }

    private fun setClearButtonVisible(value: Boolean) {
        // This is skipped when the state is unchanged, or when inputType is exactly text plus
        // password, so password fields set through the inputType attribute never swap icons.
        if (clearButtonVisible == value || binding.text.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) return
        clearButtonVisible = value

        swapViews(value, binding.iconClear, binding.iconRight)
    }

    /**
     * setText fires the text watchers, so this can toggle the clear icon and trigger the debounced
     * callback.
     */
    private fun setTextStr(value: String?) {
        currentText = value
        binding.text.setText(value)
    }

    /**
     * The inner EditText is also told to clear its focus, so focus-change listeners fire with
     * false.
     */
    override fun clearFocus() {
        super.clearFocus()
        binding.text.clearFocus()
    }

    fun setText(string: String?) {
        setTextStr(string)
    }

    fun setHintColor(color: Int) {
        binding.text.setHintTextColor(color)
    }

    fun setInputBackgroundColor(color: Int) {
        binding.inputCard.setCardBackgroundColor(color)
    }

    fun setTextColor(color: Int) {
        binding.text.setTextColor(color)
    }

    /**
     * The target depends on iconsVisibilityType at call time; -1, the default readAttributes uses
     * for an unresolved resource, hides the icon.
     */
    fun setIcon(@DrawableRes iconSrc: Int) {
        icon.setImageResource(iconSrc)

        val state = if (iconSrc == -1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        icon.visibility = state
    }

    fun setIconLeft(@DrawableRes iconSrc: Int) {
        binding.iconLeft.setImageResource(iconSrc)

        val state = if (iconSrc == -1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.iconLeft.visibility = state
    }

    fun setIconRight(@DrawableRes iconSrc: Int) {
        binding.iconRight.setImageResource(iconSrc)

        val state = if (iconSrc == -1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.iconRight.visibility = state
    }

    fun setIconTint(@ColorInt tint: Int) {
        binding.iconLeft.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
        binding.iconRight.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
        binding.iconClear.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
    }

    fun setIconClearTint(@ColorInt tint: Int) {
        binding.iconClear.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
    }

    fun setIconLeftTint(@ColorInt tint: Int) {
        binding.iconLeft.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
    }

    fun setIconRightTint(@ColorInt tint: Int) {
        binding.iconRight.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))
    }

    /**
     * Clearing the Editable fires both text watchers, just like typing would.
     */
    fun clearText() {
        binding.text.text?.clear()
    }

    /**
     * The Boolean from HideAnimatorListener is ignored, so even a cancelled slide marks the search
     * expanded and clears animating.
     */
    fun expandSearch() {
        if (searchExpanded || animating) return

        animating = true
        slideOut(this) {
            searchExpanded = true
            animating = false
        }
    }

    /**
     * This is a no-op unless the view is expanded and idle; once the slide-in completes,
     * onScrolledBottom is called.
     */
    fun collapseSearch() {
        if (searchExpanded.not() || animating) return

        animating = true
        slideIn(this) {
            searchExpanded = false
            animating = false
            onScrolledBottom?.invoke()
        }
    }

    fun setHint(hint: String?) {
        hintText = hint
    }

    fun setHint(@StringRes hint: Int) {
        hintText = context.getString(hint)
    }

    /**
     * The inner card's margins are subtracted from the view's own, clamped at 0; for example, a
     * view start margin of 16 with a card start margin of 12 leaves 4, keeping the combined inset
     * at 16.
     */
    private fun adjustMargins() {
        // This requires the parent to supply MarginLayoutParams, and the card's params to be
        // FrameLayout.LayoutParams; either cast throws otherwise.
        val viewMarginParams = this.layoutParams as ViewGroup.MarginLayoutParams
        val searchMarginParams = binding.inputCard.layoutParams as FrameLayout.LayoutParams

        val horizontalStartMargin = (viewMarginParams.marginStart - searchMarginParams.marginStart)
            .coerceAtLeast(0)
        val horizontalEndMargin = (viewMarginParams.marginEnd - searchMarginParams.marginEnd)
            .coerceAtLeast(0)
        val verticalTopMargin = (viewMarginParams.topMargin - searchMarginParams.topMargin)
            .coerceAtLeast(0)
        val verticalBottomMargin = (viewMarginParams.bottomMargin - searchMarginParams.bottomMargin)
            .coerceAtLeast(0)

        viewMarginParams.setMargins(
            horizontalStartMargin,
            verticalTopMargin,
            horizontalEndMargin,
            verticalBottomMargin
        )
    }

    private fun readAttributes(attributes: AttributeSet?) {
        // Only attributes actually set are iterated, in the order the TypedArray reports them, and
        // the array is recycled afterwards.
        context?.obtainStyledAttributes(attributes, R.styleable.SearchFieldView)?.let { array ->

            repeat(array.indexCount) { index ->
                array.getIndex(index).let { id ->
                    when (id) {
                        R.styleable.SearchFieldView_srcCompat -> {
                            setIcon(array.getResourceId(id, -1))
                        }
                        R.styleable.SearchFieldView_iconLeft -> {
                            setIconLeft(array.getResourceId(id, -1))
                        }
                        R.styleable.SearchFieldView_iconRight -> {
                            setIconRight(array.getResourceId(id, -1))
                        }
                        R.styleable.SearchFieldView_android_hint -> {
                            hintText = array.getString(id)
                        }
                        R.styleable.SearchFieldView_android_text -> {
                            setTextStr(array.getString(id))
                        }
                        R.styleable.SearchFieldView_android_imeOptions -> {
                            binding.text.imeOptions = array.getInt(
                                id, EditorInfo.IME_ACTION_SEARCH
                            )
                        }
                        R.styleable.SearchFieldView_android_tint -> {
                            // If the attribute is a literal color, getResourceId falls back to
                            // darker_gray, but getColor still returns the literal; the fallback
                            // color is used only when getColor cannot read a value.
                            val iconResId: Int = array.getResourceId(id, android.R.color.darker_gray)
                            setIconTint(
                                array.getColor(id, ResourcesCompat.getColor(context.resources, iconResId, null))
                            )
                        }
                        R.styleable.SearchFieldView_android_textColor -> {
                            setTextColor(
                                array.getColor(id, Color.GRAY)
                            )
                        }
                        R.styleable.SearchFieldView_hintColorStateFocused -> {
                            setHintColor(
                                array.getColor(id, Color.GRAY)
                            )
                        }
                        R.styleable.SearchFieldView_iconsVisible -> {
                            // 0 shows only the left icon, 1 only the right, 2 both, and any other
                            // value hides both; setIcon's target also follows this value, so its
                            // effect depends on processing order.
                            iconsVisibilityType = array.getInt(id, 2)
                            binding.iconRight.visibility = when (iconsVisibilityType) {
                                1, 2 -> View.VISIBLE
                                else -> View.GONE
                            }
                            binding.iconLeft.visibility = when (iconsVisibilityType) {
                                0, 2 -> View.VISIBLE
                                else -> View.GONE
                            }
                        }
                        R.styleable.SearchFieldView_android_maxLines -> {
                            val linesAmount = array.getInt(id, 1)
                            binding.text.maxLines = linesAmount
                        }
                        R.styleable.SearchFieldView_android_inputType -> {
                            binding.text.inputType = array.getInt(id, 0)
                        }
                        R.styleable.SearchFieldView_android_maxLength -> {
                            // A missing or negative length adds no filter; a non-negative one
                            // replaces any filters already set on the EditText.
                            val maxLength = array.getInt(id, -1)
                            if (maxLength >= 0)
                                binding.text.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                        }
                        R.styleable.SearchFieldView_fieldType -> {
                            // Only value 1 changes the typeface; any other value leaves the
                            // current one.
                            when (array.getInt(id, 0)) {
                                1 -> {
                                    binding.text.typeface = ResourcesCompat.getFont(context, R.font.open_sans_regular)
                                }
                            }

                        }
                    }
                }
            }

            array.recycle()
        }
    }

}
