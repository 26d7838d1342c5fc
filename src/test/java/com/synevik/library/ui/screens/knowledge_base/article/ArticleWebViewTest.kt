/*
 * Serves a small PNG from a local HttpServer and requests it through the client of an
 * ArticleWebView that was never measured or laid out. The request comes from a background thread,
 * as the comment below says the web view does, and the test fails only if that call throws.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import kotlin.concurrent.thread
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleWebViewTest {

    @Test
    fun anImageAskedForBeforeTheArticleIsLaidOutDoesNotCrash() {
        // A 4 by 2 bitmap encoded to PNG bytes. NATIVE graphics mode makes this a real encoding.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Port 0 lets the system choose a free port, which is read back from images.address.
        val images = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        images.createContext("/") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
        images.start()
        try {
            val web = ArticleWebView(RuntimeEnvironment.getApplication())
            // as the web view does, on its own thread, for an image in the article
            var failure: Throwable? = null
            val loader = thread { try { shadowOf(web).webViewClient.shouldInterceptRequest(web, "http://127.0.0.1:${images.address.port}/photo.png") } catch (e: Throwable) { failure = e } }
            // The main looper keeps being idled while the loader runs, so any main-thread work it
            // waits on can finish; a plain join would never run that work.
            while (loader.isAlive) { shadowOf(Looper.getMainLooper()).idle(); loader.join(25) }
            failure?.let { throw it }
        } finally {
            images.stop(0)
        }
    }
}
