/*
 * Builds a vertical bubble for one chat message by turning each MessageContent item into its own
 * child view: markdown text, code, quotes holding nested parts, articles, files, locations, video
 * links and images. setParts clears the stored list and all children, then adds one child per
 * recognised item, in order. Transparent 12 dp dividers separate the children. Each child gets the
 * author flag, the typeface and, if one has been received, the last theme controller, so
 * onThemeChanged should come before setParts for the new children to be themed. onMeasure caps the
 * width at a share of maxWidth or of the screen width. User actions from children reach the host
 * through textListener, and article and file parts reach it through a private InnerListener.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.SUri
import com.synevik.library.ChatConfig
import com.synevik.library.create
import com.synevik.library.ChatMessage
import com.synevik.library.ChatThemeController
import com.synevik.library.LocationMessageView
import com.synevik.library.MarkdownParser
import com.synevik.library.MessageContent
import com.synevik.library.R
import com.synevik.library.dpToPx
import kotlin.math.roundToInt
import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * Shows a message built from text, markdown, code, media, location, article and file parts.
 */
class HcMessageView : LinearLayout, ChatThemeController.ThemeChangeListener {

    /**
     * Children receive the value that is current when they are created, so set this before
     * setParts; while it is null, actions are dropped.
     */
    var textListener: TextListener? = null
    /**
     * Given to article and file children; it drops null payloads and chooses between removing a
     * part and reporting the last one.
     */
    private val innerListener: InnerListener = createInnerListener()
    /**
     * Replaced in full on each setParts call; a null argument leaves it empty.
     */
    private val contents = arrayListOf<MessageContent>()

    /**
     * Each markdown part sets this from its parser, so when there are several markdown parts the
     * last one wins.
     */
    var onlyEmoji = false
    /**
     * Pixel sizes taken from the dimension resources, which the XML attributes may override in
     * readTypedArray.
     */
    private var textSize: Float = 0f
    private var emojiTextSize: Float = 0f
    private var defaultTextSize: Int = 0
    private var defaultEmojiTextSize: Int = 0
    var typeface: Typeface? = null

    /**
     * Base width in pixels for the width cap; 0 or less means the screen width is used instead.
     */
    var maxWidth: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Fraction of the base width the bubble may take; on a 1080 px screen the default gives a cap
     * of 720 px.
     */
    var maxWidthPercent: Float = 0.66666667f
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Returns the cap in pixels: the given width, or the default display width when that is 0 or
     * less, multiplied by maxWidthPercent and rounded. Example: 600 with 0.5 gives 300.
     */
    private fun resolveMaxWidth(maxWidth: Int): Int {
        var deviceWidth = maxWidth
        if (deviceWidth <= 0) {
            val size = Point()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                .getSize(size)
            deviceWidth = size.x
        }
        return (deviceWidth * maxWidthPercent).roundToInt()
    }

    private fun createInnerListener(): InnerListener {
        return object: InnerListener {
            override fun onFileSelected(file: ChatMessage.FileAttachment?) {
                if (file != null) textListener?.onFileClick(file)
            }

            override fun onPartRemoveRequested(view: View) {
                // Removes a part only while another child remains; for the last part the host is
                // told instead, so this path does not leave the bubble empty.
                if (childCount > 1) {
                    removeView(view)
                } else {
                    textListener?.onLastPartRemoved()
                }
            }

            override fun onPartArticleRequested(articleId: Int, partView: ArticleView) {
                // The callback hands the loaded article to the requesting ArticleView, which runs
                // setArticle with it.
                textListener?.requestArticle(articleId) { article ->
                    partView.setArticle(article)
                }
            }

            override fun onArticleSelected(article: ChatMessage.MessageArticle?) {
                if (article != null) textListener?.onArticleClick(article)
            }

        }
    }

    /**
     * Read when children are built and when colors are chosen, so changing it later does not
     * affect children that already exist.
     */
    var author = false

    /**
     * These colors are fed into the markdown config; setTheme replaces them.
     */
    var colorText = Color.BLACK
    var linkColor = Color.BLACK
    var codeColor = Color.BLACK
    var codeBgColor = Color.BLACK
    var quoteBlockColor = Color.BLACK

    /**
     * All four constructors set the same layout: wrap_content params, vertical order, transparent
     * dividers only between children and equal padding from hc_large_text_space.
     */
    constructor(context: Context?) : super(context) {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL
        dividerDrawable = createDividerDrawable()
        showDividers = SHOW_DIVIDER_MIDDLE

        val padding = resources.getDimensionPixelSize(R.dimen.hc_large_text_space)
        setPadding(padding, padding, padding, padding)
        // With no attrs, initAttributes only loads the default sizes.
        initAttributes(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL
        dividerDrawable = createDividerDrawable()
        showDividers = SHOW_DIVIDER_MIDDLE

        val padding = resources.getDimensionPixelSize(R.dimen.hc_large_text_space)
        setPadding(padding, padding, padding, padding)
        initAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL
        dividerDrawable = createDividerDrawable()
        showDividers = SHOW_DIVIDER_MIDDLE

        val padding = resources.getDimensionPixelSize(R.dimen.hc_large_text_space)
        setPadding(padding, padding, padding, padding)
        initAttributes(context, attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL
        dividerDrawable = createDividerDrawable()
        showDividers = SHOW_DIVIDER_MIDDLE

        val padding = resources.getDimensionPixelSize(R.dimen.hc_large_text_space)
        setPadding(padding, padding, padding, padding)
        initAttributes(context, attrs)
    }

    /**
     * Caps the width spec at the resolved maximum and keeps its mode, so even an exact width from
     * the parent is reduced. Example: the parent offers 1000 px and the cap is 720 px, so the view
     * is measured against 720 px. Smaller offers pass unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = resolveMaxWidth(this.maxWidth)
        // Holds the width measure spec passed to super; the first branch applies only when
        // rounding gives 0 or less, for example with a percent of 0.
        val actualPadding = when {
            maxWidth <= 0 -> widthMeasureSpec
            MeasureSpec.getSize(widthMeasureSpec) > maxWidth ->
                MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
            else -> widthMeasureSpec
        }
        super.onMeasure(actualPadding, heightMeasureSpec)
    }

    /**
     * Replaces all children with one view per item, in list order. Null or empty input leaves no
     * children, and items of other types add nothing.
     */
    fun setParts(contents: List<MessageContent>?) {
        this.contents.apply {
            // The list is reset before the early return, so null input also clears the stored
            // items.
            clear()
            addAll(contents ?: listOf())
        }
        removeAllViews()

        if (contents.isNullOrEmpty()) {
            return
        }

        contents.forEach { item ->
            when (item) {
                is MessageContent.ArticleContent -> addArticlePart(item)
                is MessageContent.FileContent -> addFilePart(item)
                is MessageContent.LinkContent -> addImagePart(item)
                is MessageContent.UrlContent -> addTextPart(item)
                is MessageContent.LocationContent -> addLocationPart(item)
                is MessageContent.MessageText -> addMarkdownPart(item)
                is MessageContent.ContentList -> addGroupPart(item)
                is MessageContent.TextValueContent -> addCodePart(item)
                else -> {}
            }
        }
    }

    /**
     * Appends one plain text part styled with the current colors; unlike setParts, it keeps the
     * existing children.
     */
    fun setText(text: CharSequence) {
        val config = ChatConfig.create {
            linkColor(linkColor)
            codeColor(codeColor)
            codeBgColor(codeBgColor)
            quoteColor(quoteBlockColor)
            colorText(colorText)
            // Same config as in addMarkdownPart, so plain text and markdown parts share colors and
            // quote margin.
            quoteMargin(2.5f)
        }
        TextMessageView(context, typeface, config, textListener).apply {
            val tv = textView
            tv.text = text
            this@HcMessageView.addView(this)
        }
    }

    /**
     * Only updates the color fields; children that already exist keep their colors, and only parts
     * created later use the new values.
     */
    fun setTheme(theme: ThemeColors) {
        colorText = theme.colorText
        linkColor = theme.linkColor
        codeColor = theme.codeColor
        codeBgColor = theme.codeBgColor
        quoteBlockColor = theme.quoteBlockColor
    }

    /**
     * A transparent 12 dp square that acts only as the gap between children.
     */
    private fun createDividerDrawable(): Drawable {
        return DrawableBuilder()
            .size(context.dpToPx(12))
            .rectangle()
            .solidColor(Color.TRANSPARENT)
            .build()
    }

    private fun onPartAdded(view: View) {}

    /**
     * The controller is stored so that parts added later are themed with it; children that already
     * exist are not themed again here.
     */
    override fun onThemeChanged(themeController: ChatThemeController) {
        setTheme(themeController.getBubbleColors(author))
        this.themeController = themeController
    }

    /**
     * Null until the first onThemeChanged; children created while it is null are not themed here.
     */
    private var themeController: ChatThemeController? = null

    /**
     * Without attrs, textSize and emojiTextSize use the default sizes from resources.
     * Only the XML constructors supply attrs.
     */
    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        // A null context leaves both text sizes at 0.
        context ?: return

        defaultTextSize = resources.getDimensionPixelSize(R.dimen.hc_messages_text_size)
        defaultEmojiTextSize = resources.getDimensionPixelSize(R.dimen.hc_emoji_text_size)
        textSize = defaultTextSize.toFloat()
        emojiTextSize = defaultEmojiTextSize.toFloat()

        if (attrs != null) {
            // The styled array is recycled in finally, so it is released even when reading throws.
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.HCMessageView, 0, 0)

            try {
                readTypedArray(attributes)
            } finally {
                attributes.recycle()
            }
        }
    }

    private fun readTypedArray(typedArray: TypedArray) {
        // Values are read as whole pixels and fall back to the resource defaults when an attribute
        // is missing.
        textSize = typedArray.getDimensionPixelSize(R.styleable.HCMessageView_android_textSize, defaultTextSize).toFloat()
        emojiTextSize = typedArray.getDimensionPixelSize(R.styleable.HCMessageView_hc_emojiTextSize, defaultEmojiTextSize).toFloat()

        val fontFamilyId = typedArray.getResourceId(R.styleable.HCMessageView_android_fontFamily, 0)
        // A resource id of 0 means no font attribute, so typeface keeps its current value.
        if (fontFamilyId != 0) {
            val font = ResourcesCompat.getFont(context, fontFamilyId)
            typeface = font
        }
    }

    /**
     * A nested content list goes into a QuoteMessageView that receives this view's author,
     * typeface, listener and width settings, then the theme, then its own parts. Null entries are
     * dropped.
     */
    private fun addGroupPart(item: MessageContent.ContentList) {
        QuoteMessageView(context).apply {
            author = this@HcMessageView.author
            typeface = this@HcMessageView.typeface
            textListener = this@HcMessageView.textListener
            maxWidthParent = this@HcMessageView.maxWidth
            maxWidthPercent = this@HcMessageView.maxWidthPercent
            this@HcMessageView.themeController?.let { onThemeChanged(it) }
            setAuthor(this@HcMessageView.author)
            setParts(item.values?.filterNotNull())
            this@HcMessageView.addView(this)
            onPartAdded(this)
        }
    }

    private fun addArticlePart(item: MessageContent.ArticleContent) {
        val view = ArticleView(context, innerListener)
        // Author is set before the theme call because ArticleView's onThemeChanged reads it to
        // choose colors.
        view.author = author
        view.setArticle(item.article)

        themeController?.let { view.onThemeChanged(it) }

        addView(view)
        onPartAdded(view)
    }

    private fun addFilePart(item: MessageContent.FileContent) {
        FileMessageView(context, innerListener).apply {
            setAuthor(this@HcMessageView.author)
            setFile(item.file)

            themeController?.let { this.onThemeChanged(it) }

            this@HcMessageView.addView(this)
            onPartAdded(this)
        }
    }

    /**
     * Builds a config from the current colors, parses the markdown text, applies the result to a
     * new text view and uses the emoji size when the text is only emoji.
     */
    private fun addMarkdownPart(item: MessageContent.MessageText) {
        // устанавливаем цвет для view
        val config = ChatConfig.create {
            linkColor(linkColor)
            codeColor(codeColor)
            codeBgColor(codeBgColor)
            quoteColor(quoteBlockColor)
            colorText(colorText)
            quoteMargin(2.5f)
        }

        TextMessageView(context, typeface, config, textListener).apply {
            this@HcMessageView.addView(this)
            onPartAdded(this)
            val linkListener = object : MarkdownParser.LinkListener {
                override fun onEmailClick(email: String) {
                    this@HcMessageView.textListener?.onEmailClick(email)
                }

                override fun onPhoneClick(phone: String) {
                    this@HcMessageView.textListener?.onPhoneClick(phone)
                }

                override fun onLinkClick(link: String) {
                    this@HcMessageView.textListener?.onLinkClick(link)
                }
            }
            val parser = MarkdownParser(context, config, item.value, linkListener).apply {
                parse()
            }
            this@HcMessageView.onlyEmoji = parser.isOnlyEmoji
            // устанавливаем необходимые параметры для textView
            parser.markwon.setParsedMarkdown(textView, parser.parsedMarkdown)
            // The size is set in pixels, the same unit in which textSize and emojiTextSize were
            // read.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (this@HcMessageView.onlyEmoji) emojiTextSize else textSize)
        }
    }

    private fun addCodePart(item: MessageContent.TextValueContent) {
        CodeView(context, typeface, textListener).apply {
            setAuthor(this@HcMessageView.author)

            // The theme is applied after setAuthor because CodeView chooses its colors from the
            // stored author flag.
            themeController?.let { onThemeChanged(it) }

            setCode(item.value)

            this@HcMessageView.addView(this)
            onPartAdded(this)
        }
    }

    private fun addLocationPart(item: MessageContent.LocationContent) {
        LocationMessageView(context).apply {
            author = this@HcMessageView.author

            themeController?.let { onThemeChanged(it) }

            location = item.location

            this@HcMessageView.addView(this)
            onPartAdded(this)
        }
    }

    private fun addTextPart(item: MessageContent.UrlContent) {
        // URL items are shown by VideoMessageView, which gets the body text size and the typeface.
        VideoMessageView(context, item.url, textSize, typeface, textListener).apply {
            themeController?.let { onThemeChanged(it) }

            this@HcMessageView.addView(this)
            onPartAdded(this)
        }
    }

    private fun addImagePart(item: MessageContent.LinkContent) {
        val source = item.url
        val message = item.uri

        // When both url and uri are null, the item adds no child.
        if (source != null || message != null) {
            ImageMessageView(context, source, message, textListener).apply {
                themeController?.let { onThemeChanged(it) }

                this@HcMessageView.addView(this)
                onPartAdded(this)
            }
        }
    }

    /**
     * Interface for handling user interactions with text, links, media, articles and files.
     */
    interface TextListener {

        fun onTextLongClick()
        fun onImageClick(imageUrl: String?, uri: SUri?)
        fun requestVideo(url: String?, callback: ((VideoPreviewModel) -> Unit))
        fun onVideoClick(video: VideoPreviewModel?)
        fun onEmailClick(email: String)
        fun onPhoneClick(phone: String)
        fun onLinkClick(link: String)
        fun onLastPartRemoved()
        fun onArticleClick(article: ChatMessage.MessageArticle)
        fun onFileClick(file: ChatMessage.FileAttachment)
        /**
         * The callback given here by HcMessageView passes the loaded article on to the waiting
         * ArticleView.
         */
        fun requestArticle(articleId: Int, callback: ((article: ChatMessage.MessageArticle) -> Unit))

    }

    /**
     * Callbacks from child parts back to this view, implemented by createInnerListener.
     */
    interface InnerListener {
        fun onPartRemoveRequested(view: View)
        fun onArticleSelected(article: ChatMessage.MessageArticle?)
        fun onPartArticleRequested(articleId: Int, partView: ArticleView)
        fun onFileSelected(file: ChatMessage.FileAttachment?)
    }

    /**
     * Bubble colors that setTheme copies into this view's fields.
     */
    class ThemeColors(
        val colorText: Int,
        val linkColor: Int,
        val codeColor: Int,
        val codeBgColor: Int,
        val quoteBlockColor: Int,
        private val fileTextColor: Int
    )

}
