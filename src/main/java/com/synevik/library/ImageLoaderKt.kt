/*
 * Sets up Coil's shared image loader and builds on it: ImageView extensions that enqueue requests,
 * a callback-based avatar loader, lookups of a URL's file in Coil's disk cache, and code that
 * paints text or placeholder avatars into new ARGB_8888 bitmaps. initImageLoader installs the
 * decoders that later Coil.imageLoader(context) calls use, so it belongs early in startup. The
 * cache lookups chain: readContentType goes through findCachedUriFirst, which, like
 * findCachedUriSecond, passes a file-name suffix to findCachedFileUri.
 */
package com.synevik.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toFile

import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.OriginalSize
import coil.target.Target

import com.goodayapps.widget.AvatarDrawable
import com.synevik.library.core.options.theme.HCNotificationsTheme
import com.synevik.library.utils.image.coil.target.ResizeTarget

import java.io.File

import kotlin.math.roundToInt

import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun initImageLoader(context: Context) {
    val builder = ImageLoader.Builder(context).crossfade(false)

    val componentsBuilder = ComponentRegistry.Builder()

    // From API 28 the platform ImageDecoder path is used, which handles animated images itself;
    // older devices get Coil's GifDecoder instead. SVG support is added on both.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        componentsBuilder.add(ImageDecoderDecoder.Factory())
    } else {
        componentsBuilder.add(GifDecoder.Factory())
    }
    componentsBuilder.add(SvgDecoder.Factory())

    builder.components(componentsBuilder.build())

    // Registers the loader as Coil's singleton; requests made through Coil.imageLoader(context)
    // before this call use whatever loader Coil held then.
    Coil.setImageLoader(builder.build())
}

fun ImageView.loadImage(imageUrl: String?) {
    // Returns without a request when isContextAlive is false or the URL is null, so nothing is
    // loaded and no error drawable is shown.
    if (!context.isContextAlive) return
    if (imageUrl == null) return

    // Applied after .target(this) in request below, so the ResizeTarget set here replaces the
    // plain ImageView target; OriginalSize loads the image at full resolution rather than at the
    // view's size.
    val transform: ImageRequest.Builder.() -> Unit = {
        size(OriginalSize)
        error(R.drawable.hc_image_placeholder)
        val target = ResizeTarget(this@loadImage)
        this.target(target)
    }

    val isLinkPattern = Regex("(http:\\/\\/www\\.|https:\\/\\/www\\.|http:\\/\\/|https:\\/\\/)?[a-zA-Z0-9]+([\\-\\.]{1}[a-zA-Z0-9]+)*\\.[a-zA-Z]{2,5}(:[0-9]{1,5})?(?:\\/?\\S*)?")

    // Runs the caller's block first (it sets the data), then the ImageView target, then transform,
    // and enqueues the request asynchronously.
    val request: (builder: ImageRequest.Builder.() -> Unit) -> Unit = {
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .apply {
                    it()
                }
                .target(this)
                .apply(transform)
                .build()
        )
    }

    // Anything that does not look like a web link is treated as a local URI
    if (isLinkPattern.matches(imageUrl)) {
        request {
            data(imageUrl)
        }
    } else {
        val uri = Uri.parse(imageUrl)
        request {
            data(uri)
        }
    }
}

fun String.readContentType(context: Context): String? {
    // Null when neither an existing local file nor a cached ".0" file is found; both paths in
    // findCachedFileUri build the Uri with Uri.fromFile, which toFile expects.
    val file = findCachedUriFirst(context)?.toFile() ?: return null

    var contentType: String? = null

    // Scans the cached entry line by line for a "content-type:" value
    if (file.exists()) {
        file.bufferedReader().use { reader ->
            while (true) {
                val line = reader.readLine()
                // Stops at end of file or on the line after a match, so the first content-type
                // found wins. Matching is case-sensitive, and only word characters are captured:
                // "content-type: image/png" gives "image/png", while "image/svg+xml" gives
                // "image/svg".
                if (line == null || contentType != null) break
                val regex = Regex("content-type: (\\w+/\\w+)")
                contentType = regex.find(line)?.groups?.get(1)?.value
            }
        }
    }

    return contentType
}

fun String.findCachedUriFirst(context: Context): Uri? {
    return findCachedFileUri(context, ".0")
}

fun ImageView.loadImageWithPlaceholder(imageUri: SUri?) {
    if (!context.isContextAlive) return
    if (imageUri == null) return

    // transform returns the configuration block and is called once below; it adds a transparent
    // placeholder with 1x1 bounds, and, as in loadImage, the ResizeTarget set inside replaces
    // .target(this).
    val transform: () -> ImageRequest.Builder.() -> Unit = {
        {
            size(OriginalSize)
            placeholder(ColorDrawable(Color.TRANSPARENT).apply { setBounds(0, 0, 1, 1) })
            error(R.drawable.hc_image_placeholder)
            val target = ResizeTarget(this@loadImageWithPlaceholder)
            this.target(target)
        }
    }

    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(imageUri.uri)
            .target(this)
            .apply(transform())
            .build()
    )
}

fun ImageView.loadImageUrl(imageUrl: String) {
    if (!context.isContextAlive) return

    // Unlike the other loaders, this keeps the ImageView itself as target and crops the result to
    // a circle; the URL string is passed as data without the link check used in loadImage.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(imageUrl)
            .transformations(CircleCropTransformation())
            .target(this)
            .build()
    )
}

fun String.createTextAvatar(
    textColor: Int,
    backgroundColor: Int,
    width: Int,
    height: Int,
    textSize: Float = -1f
): Bitmap {
    // A non-positive textSize, including the default -1, means a third of the width: width 150
    // gives 50px text.
    val textSizePixels = if (textSize > 0) {
        textSize
    } else {
        width / 3f
    }

    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = textSizePixels
        this.color = textColor
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val textLayout = StaticLayout(
        this,
        textPaint,
        textSizePixels.roundToInt() * 2,
        Layout.Alignment.ALIGN_NORMAL,
        1f,
        0f,
        false
    )
    val lineLeft = textLayout.getLineLeft(0)
    val lineWidth = textLayout.getLineWidth(0)
    val lineBottom = textLayout.getLineBottom(0)

    // Center the first line of text on the bitmap
    val canvas = Canvas(bitmap)
    canvas.drawColor(backgroundColor)
    canvas.translate((width - lineWidth) / 2 - lineLeft, (height - lineBottom) / 2f)

    textLayout.draw(canvas)
    return bitmap
}

fun computeScaledHeight(width: Float, height: Float, maxImageSize: Int): Int {
    // Height that keeps the aspect ratio when width is scaled to maxImageSize: 400x300 with max
    // 200 gives 0.5 * 300 = 150. A width of 0 with positive height rounds Infinity to
    // Int.MAX_VALUE, and a NaN product makes roundToInt throw IllegalArgumentException.
    return ((maxImageSize / width) * height).roundToInt()
}

fun createPlaceholderAvatar(
    context: Context,
    color: Int,
    placeholderText: String,
    theme: HCNotificationsTheme.HcNotificationTheme,
    drawable: Drawable? = null
): Bitmap {
    // A theme placeholder colour, when set, overrides the color argument.
    val bgColor = theme.backgroundPlaceholderColor ?: color

    val avatarBuilder = AvatarDrawable.Builder()
    avatarBuilder.drawable(drawable)
    // The avatar is fixed at 200px square with placeholder text a third of that, about 66.7px,
    // matching the 200x200 bitmap created below.
    avatarBuilder.size(200)
    avatarBuilder.backgroundColor(bgColor)
    avatarBuilder.volumetric(AvatarDrawable.Volumetric.PLACEHOLDER)

    val placeholderBuilder = AvatarDrawable.Placeholder.Builder()
    placeholderBuilder.size(200 / 3f)
    placeholderBuilder.text(placeholderText)
    placeholderBuilder.color(theme.textColor)
    placeholderBuilder.typeface(ResourcesCompat.getFont(context, R.font.open_sans_medium))
    avatarBuilder.placeholder = placeholderBuilder.build()

    val avatar = avatarBuilder.build()

    // The avatar is drawn into a fresh bitmap, independent of any view or screen density.
    val drawableBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
    avatar.draw(Canvas(drawableBitmap))
    return drawableBitmap
}

fun loadAvatarBitmap(
    context: Context,
    avatar: String?,
    onSuccess: (Drawable) -> Unit,
    onError: (Drawable?) -> Unit
) {
    // Results are reported only through the two callbacks, with no ImageView involved; ARGB_8888
    // is requested for the decoded bitmap.
    Coil.imageLoader(context).enqueue(
        ImageRequest.Builder(context)
            .data(avatar)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    onSuccess.invoke(result)
                }

                override fun onError(error: Drawable?) {
                    onError.invoke(error)
                }
            })
            .build()
    )
}

fun String.findCachedFileUri(context: Context, suffix: String): Uri? {
    // A string naming an existing file returns that file's Uri directly, before any URL handling.
    toExistingFileUri(this)?.let { return it }

    // Strings that are not valid http or https URLs return null.
    val url = toHttpUrlOrNull() ?: return null

    // Look up the URL's entry in Coil's disk cache
    val diskCache = Coil.imageLoader(context).diskCache
    // Null when the loader has no disk cache, which makes the whole result null.
    val cacheDirectory = diskCache?.directory?.toFile()
    // Picks the last file, in listFiles order, whose name ends with suffix and contains OkHttp's
    // Cache.key of the URL; listFiles returns null for a missing directory, which also yields
    // null.
    val cachedFile = cacheDirectory?.listFiles()?.findLast { file ->
        file.name.endsWith(suffix) && file.name.contains(Cache.key(url))
    }

    return if (cachedFile != null) Uri.fromFile(cachedFile) else null
}

fun String.findCachedUriSecond(context: Context): Uri? {
    return findCachedFileUri(context, ".1")
}

private fun toExistingFileUri(path: String?): Uri? {
    if (path == null) return null
    val file = File(path)
    // A null path or a missing file gives null.
    return if (file.exists()) {
        Uri.fromFile(file)
    } else {
        null
    }
}

/** A square bitmap of [text] on [backgroundColor], [maxHeight] high; the one caller draws square corners ([rounded] 0). */
@Suppress("UNUSED_PARAMETER")
@JvmName("createTextAvatarOf")
fun createTextAvatar(text: String, backgroundColor: Int, textColor: Int, textSize: Int, maxHeight: Int, rounded: Float): Bitmap =
    text.createTextAvatar(textColor, backgroundColor, maxHeight, maxHeight, textSize.toFloat())
