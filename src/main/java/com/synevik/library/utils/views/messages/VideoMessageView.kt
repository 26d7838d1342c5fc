/*
 * Shows a video part of a message as a thumbnail with a title, filled in asynchronously. The
 * constructor asks the text listener to resolve the video URL. Its callback stores the
 * VideoPreviewModel and binds either the title and thumbnail or a generated 404 image. Clicks pass
 * that stored model, which is null until the callback has run or when there is no text listener.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.ChatThemeController
import com.synevik.library.ThemeColorRegistry
import com.synevik.library.R
import com.synevik.library.VideoMessageBinding
import com.synevik.library.animateVisible
import com.synevik.library.createTextAvatar
import com.synevik.library.dimensionPixelSize
import com.synevik.library.getColorCompat
import com.synevik.library.loadImage

@SuppressLint("ViewConstructor")
class VideoMessageView(
    context: Context,
    private val videoUrl: String,
    private val textSize: Float,
    private val typeface: Typeface?,
    private val textListener: HcMessageView.TextListener?
) : FrameLayout(context), ChatThemeController.ThemeChangeListener {

    private val binding = VideoMessageBinding.inflate(LayoutInflater.from(context), this, true)
    var videoPreviewModel: VideoPreviewModel? = null

    init {
        setupView()
    }

    private fun setupView() {
        textListener?.requestVideo(videoUrl) {
            videoPreviewModel = it
            // A title equal to the localized not-found string is the only error signal; such a
            // result, or a null url, falls through to the 404 image.
            bindVideoPreview(it.url, it.thumbnailUrl, it.videoTitle, it.videoTitle == context.getString(R.string.hc_error_not_found))
        }
        with(binding.title) {
            // Zero means no size was given, so the layout's size stays; any other value is read in
            // pixels.
            if (this@VideoMessageView.textSize != 0f) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@VideoMessageView.textSize)
            }
            if (this@VideoMessageView.typeface != null) {
                setTypeface(this@VideoMessageView.typeface)
            }
        }
        setOnClickListener {
            textListener?.onVideoClick(videoPreviewModel)
        }
        setOnLongClickListener {
            textListener?.onTextLongClick()
            return@setOnLongClickListener true
        }
    }

    private fun bindVideoPreview(url: String?, thumbnail: String?, title: String?, isError: Boolean) {
        if (!isError && url != null) {
            with(binding.title) {
                text = title
                // Only an invisible title gets the 200 ms animateVisible, so a repeated bind does
                // not replay it.
                if (visibility != View.VISIBLE) {
                    animateVisible(duration = 200L)
                }
            }
            binding.hcImage.loadImage(thumbnail)
        } else {
            // Builds a placeholder bitmap with createTextAvatar: black 404 text on
            // ThemeColorRegistry.colorIosGray, square corners, capped at the preview height
            // dimension.
            val textImage = "404"
            val textBackgroundColor = ThemeColorRegistry.colorIosGray
            val textColor = context.getColorCompat(android.R.color.black)
            val textSize = context.dimensionPixelSize(R.dimen.hc_max_preview_elements_wight)
            val maxHeight = context.dimensionPixelSize(R.dimen.hc_video_preview_height)
            val rounded = 0F
            val bitmap = createTextAvatar(
                text = textImage,
                backgroundColor = textBackgroundColor,
                textColor = textColor,
                textSize = textSize,
                maxHeight = maxHeight,
                rounded = rounded
            )
            binding.hcImage.setImageBitmap(bitmap)
        }
    }

    override fun onThemeChanged(controller: ChatThemeController) {
        // no-op
    }

}
