package com.synevik.library.ui.screens.previewer_image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.synevik.library.AuthoredLink
import com.synevik.library.BaseThemedActivity
import com.synevik.library.loadImageUrl

/**
 * Shows an image of a chat or an article full screen.
 */
class HCImagePreviewerActivity : BaseThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        setContentView(image)
        // getParcelableExtra without a class argument is deprecated from API 33 but still works; a
        // missing link or a null url leaves the view empty.
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<AuthoredLink>(EXTRA_LINK)?.url?.let { image.loadImageUrl(it) }
    }

    companion object {
        private const val EXTRA_LINK = "HC_EXTRA_LINK"

        /**
         * The link travels as a Parcelable extra.
         */
        fun start(context: Context, link: AuthoredLink) {
            context.startActivity(Intent(context, HCImagePreviewerActivity::class.java).putExtra(EXTRA_LINK, link))
        }
    }
}
