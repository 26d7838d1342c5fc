package com.synevik.library.utils.views.edit_text

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat

/**
 * The message field. Besides text it takes images the keyboard inserts (stickers, GIFs), which go
 * to the listener instead of into the text.
 */
class RichEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface Listener {
        fun onContentReceived(uri: Uri)
    }

    fun setListener(listener: Listener?) {
        if (listener == null) {
            // Null removes the receiver, so inserted content gets the default handling again.
            ViewCompat.setOnReceiveContentListener(this, null, null)
            return
        }
        // Only image MIME types are offered to this receiver.
        ViewCompat.setOnReceiveContentListener(this, arrayOf("image/*")) { _, payload ->
            val split = payload.partition { it.uri != null }
            split.first?.clip?.let { clip ->
                for (i in 0 until clip.itemCount) listener.onContentReceived(clip.getItemAt(i).uri)
            }
            // Items without a URI are returned, so the platform handles them as usual.
            split.second
        }
    }
}
