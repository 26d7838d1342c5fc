package com.synevik.library.ui.screens.knowledge_base.article

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import com.synevik.library.computeScaledHeight
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.isLightColor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@SuppressLint("SetJavaScriptEnabled")
internal class ArticleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), CoroutineScope {

    /**
     * Each read builds a fresh Job, so coroutines started by different launch calls share no
     * parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.Main

    internal interface Listener {
        fun onScrollReady()
        fun onScrollTo(offset: Int)
        fun onLinkClicked(url: String)
        fun onImageClicked(url: String)
    }

    private val imageRegex = Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")
    private var listener: Listener? = null
    private var jsBridge: JsBridge? = null
    /**
     * Read only when the stylesheet is injected, so setTheme must run before the page finishes
     * loading to take effect.
     */
    private var backgroundLight = true

    init {
        setBackgroundColor(Color.TRANSPARENT)
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                loadStyleSheet()
            }

            // WebView calls this off the main thread, and runBlocking holds that thread until Coil
            // returns the image.
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                if (imageRegex.matches(url ?: "")) {
                    val request = ImageRequest.Builder(context)
                        .data(url)
                        .allowHardware(false)
                        .build()
                    val drawable = runBlocking { context.imageLoader.execute(request).drawable }
                    if (drawable != null && this@ArticleWebView.width > 0) {
                        val width = this@ArticleWebView.width
                        // Scales the image to the view's current width; while the view is still
                        // unmeasured the default loading is used instead.
                        val height = computeScaledHeight(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat(), width)
                        return WebResourceResponse(
                            "image/gif",
                            "UTF-8",
                            drawable.toBitmap(width, height).toStream(Bitmap.CompressFormat.PNG)
                        )
                    }
                }
                return super.shouldInterceptRequest(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                when {
                    url == null -> false
                    url.startsWith("scrollto") -> {
                        val offset = url.replace("scrollto://", "")
                        context.dpToPx(offset.toFloat()).toInt().also { listener?.onScrollTo(it) }
                        true
                    }
                    else -> {
                        listener?.onLinkClicked(url)
                        true
                    }
                }
        }
        webChromeClient = WebChromeClient()
    }

    /**
     * Detaching the old bridge cancels its pending scroll callback. The new bridge is registered
     * under the AndroidCallback name, which the injected scripts call.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
        removeJavascriptInterface("AndroidCallback")
        jsBridge?.detach()
        this.jsBridge = listener?.let { JsBridge(it).also { callback -> addJavascriptInterface(callback, "AndroidCallback") } }
    }

    fun setTheme(theme: HCTheme) {
        backgroundLight = theme.messageArea.backgroundColor.isLightColor()
    }

    fun loadHtml(data: String) {
        loadData(buildHtml(data), "text/html; charset=utf-8", "UTF-8")
    }

    /**
     * PNG is lossless, so the quality value of 80 has no effect for this format.
     */
    private fun Bitmap.toStream(format: Bitmap.CompressFormat): InputStream =
        ByteArrayOutputStream().run {
            compress(format, 80, this)
            ByteArrayInputStream(toByteArray())
        }

    private fun Context.dpToPx(pixels: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, resources.displayMetrics)

    /**
     * Runs on every onPageFinished. The stylesheet is read on the IO dispatcher, from the network
     * first and from the bundled kb.css asset otherwise, then Base64-encoded so it fits inside a
     * JavaScript string for atob. If both reads fail, the style is an empty string.
     */
    private fun loadStyleSheet() {
        launch {
            val style = withContext(Dispatchers.IO) {
                try {
                    // Falls back to the bundled stylesheet when the remote one can't be read
                    val stylish = try {
                        URL("https://styles.example/assets/css/sdk/main.min.css")
                            .openStream().buffered().use(InputStream::readBytes)
                    } catch (e: Exception) {
                        context.assets.open("kb.css").buffered().use(InputStream::readBytes)
                    }
                    Base64.encodeToString(stylish, Base64.NO_WRAP)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            try {
                // The stylesheet script calls onScriptLoaded, and the image script then binds
                // click handlers to every img present at that moment.
                loadUrl(build(style, backgroundLight))
                loadUrl(getImageClickScript())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a javascript: URL that adds the decoded CSS to the head, tells the bridge the script
     * has loaded and, for a dark background, adds the dark-theme class to the body.
     */
    private fun build(style: String, backgroundLight: Boolean): String = buildString {
        append("javascript:(function() {")
        append("var parent = document.getElementsByTagName('head').item(0);")
        append("var style = document.createElement('style');")
        append("style.type = 'text/css';")
        append("style.innerHTML = window.atob('$style');")
        append("parent.appendChild(style);")
        append("AndroidCallback.onScriptLoaded();")
        if (!backgroundLight) {
            append("var body = document.body; body.classList.add(\"dark-theme\");")
        }
        append("})()")
    }

    /**
     * Every "#" followed by word characters, "|" or "-" is rewritten, so href="#intro" becomes
     * href="javascript:makeItScroll('intro');". Protocol-relative image sources such as
     * src="//host/a.png" get https.
     */
    private fun buildHtml(data: String): String {
        val anchorRegex = "#([\\w|-]+)".toRegex()
        val anchoredData = data.replace(anchorRegex) {
            val id = it.groups[1]?.value ?: ""
            "javascript:makeItScroll('$id');"
        }.replace("src=\"//", "src=\"https://")
        return "<!DOCTYPE HTML>\n" +
            "<html><head></head><body><div id=\"div\" class=\"content\">${anchoredData}</div>" +
            "<script>${getScrollScript()}</script>" +
            "</body></html>"
    }

    private fun getScrollScript(): String =
        "function getOffset(el) {\n" +
            "    const rect = el.getBoundingClientRect();\n" +
            "    return {\n" +
            "        top: rect.top + window.pageYOffset,\n" +
            "        left: rect.left + window.pageXOffset\n" +
            "    };\n" +
            "}\n" +
            "function makeItScroll(id) {\n" +
            "     var element = document.getElementById(id)\n" +
            "     var offsetTop = getOffset(element).top\n" +
            "     window.location = \"scrollto://\"+offsetTop\n" +
            "}"

    /**
     * Each img gets an onclick that passes its src to AndroidCallback.onImageClicked.
     */
    private fun getImageClickScript(): String =
        "javascript:(function(){var imgs=document.getElementsByTagName(\"img\");" +
            "for(var i=0;i<imgs.length;i++){" +
            "imgs[i].pos = i;" +
            "imgs[i].onclick=function(){AndroidCallback.onImageClicked(this.src);}" +
            "}" +
            "})()"

    class JsBridge(listener: Listener?) {
        companion object {
            private const val FETCH_ARTICLE_DELAY_MS = 500L
        }

        var listener: Listener? = listener
            private set

        /**
         * Ties the delayed scroll callback to the main thread, so onScrollReady runs there.
         */
        private val handler = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun onScriptLoaded() {
            handler.postDelayed(scrollRunnable, FETCH_ARTICLE_DELAY_MS)
        }

        @JavascriptInterface
        fun onImageClicked(src: String) {
            // Unlike onScrollReady, this calls the listener directly on the JavaScript thread.
            listener?.onImageClicked(src)
        }

        /**
         * Clears any queued onScrollReady and drops the listener, so a replaced bridge sends
         * nothing more.
         */
        fun detach() {
            handler.removeCallbacks(scrollRunnable)
            listener = null
        }

        private val scrollRunnable = Runnable {
            listener?.onScrollReady()
        }
    }
}
