/*
 * Chat item view that shows a location entry. It inflates its layout into itself when constructed
 * and recolors it when the chat theme changes. The author flag chooses the author-side text color,
 * icon style and background, so it needs to be set before onThemeChanged runs for the colors to
 * match.
 */
package com.synevik.library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class LocationMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ChatThemeController.ThemeChangeListener {

    lateinit var location: Location2
    var author: Boolean = false

    /**
     * Inflates the layout and attaches it to this view; it is declared before init so setupViews
     * can use it.
     */
    private val binding = LocationItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupViews()
    }

    override fun onThemeChanged(themeController: ChatThemeController) {
        val fileTextColor = themeController.getFileTextColor(author)
        binding.iconContainer.setAuthor(author)
        // The icon container receives the author flag first so that its own theme pass uses it.
        binding.iconContainer.onThemeChanged(themeController)
        binding.locationTitle.setTextColor(fileTextColor)
        binding.container.background = themeController.createFileBackground(author)
    }

    /**
     * Only the icon container shows the loading state.
     */
    fun setLoading(isLoading: Boolean) {
        binding.iconContainer.setLoading(isLoading)
    }

    private fun setupViews() {
        binding.iconContainer.setImageResource(R.drawable.ic_hc_place)
        binding.container.setOnClickListener {
        }
    }

}
