/*
 * Shows an image part of a chat message, loading it from a local SUri when one is given and
 * otherwise from a link found in the image text. Loading starts once in the constructor, so each
 * instance is tied to one image, and theme changes do not affect it.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil.util.CoilUtils
import com.synevik.library.ChatThemeController
import com.synevik.library.ImageMessageBinding
import com.synevik.library.SUri
import com.synevik.library.loadImage
import com.synevik.library.loadImageWithPlaceholder

@SuppressLint("ViewConstructor")
class ImageMessageView(
    context: Context,
    private val imageUrl: String?,
    private val imageUri: SUri?,
    private val textListener: HcMessageView.TextListener?
) : FrameLayout(context), ChatThemeController.ThemeChangeListener {

    private val binding = ImageMessageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindImage()
    }

    private fun bindImage() {
        // Extracts the image link from the text, falling back to the whole text
        val resultImageUrl = imageUrl?.let {
            try {
                Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")
                    .find(it)?.groups?.get(1)?.value ?: it
            } catch (e: Exception) {
                it
            }
        }

        // Each apply returns its non-null receiver, so the elvis chain stops at the first source
        // present; with neither source the view is cleared and any Coil request on it is disposed.
        imageUri?.apply {
            binding.hcImage.loadImageWithPlaceholder(this)
        } ?: resultImageUrl?.apply {
            binding.hcImage.loadImage(this)
        } ?: binding.hcImage.also {
            it.setImageBitmap(null)
            CoilUtils.dispose(it)
        }

        setOnClickListener {
            textListener?.onImageClick(resultImageUrl, imageUri)
        }

        // Returning true consumes the long press so it does not also count as a click.
        setOnLongClickListener {
            textListener?.onTextLongClick()
            return@setOnLongClickListener true
        }
    }

    override fun onThemeChanged(controller: ChatThemeController) {
        // no-op
    }
}
