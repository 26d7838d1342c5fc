/*
 * A FrameLayout that shows a file icon and, while loading, switches to a progress ring and, if
 * enabled, a cancel button, using 220 ms fade and scale animations. setLoading drives every
 * transition; it picks a path from the cancellable flag and hands the hide steps to small listener
 * classes that set views to GONE when the animations end. onThemeChanged tints the icon and the
 * ring with one colour chosen by the author flag. That flag is read only there, so setAuthor takes
 * effect on the next theme callback.
 */
package com.synevik.library.utils.views.icon_progress

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.synevik.library.HcIconProgressItemBinding
import com.synevik.library.ChatThemeController

class HcIconProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    ChatThemeController.ThemeChangeListener {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout itself.
     */
    private val binding: HcIconProgressItemBinding =
        HcIconProgressItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var author = false
    /**
     * Holds the last state given to setLoading, so repeated calls with the same value start no
     * animation.
     */
    private var loading = false
    /**
     * Read each time setLoading runs, so leaving the loading state follows the value at that
     * moment, not the value when loading began.
     */
    private var cancellable = true

    /**
     * The icon and the progress stroke get the same colour, so they always match after a theme
     * change.
     */
    override fun onThemeChanged(themeController: ChatThemeController) {
        val iconColor = themeController.getFileIconColor(author)

        binding.icon.setColorFilter(iconColor)
        binding.progressBar.setForegroundStrokeColor(iconColor)
    }

    fun setAuthor(author: Boolean) {
        this.author = author
    }

    fun setCancellable(cancellable: Boolean) {
        this.cancellable = cancellable
    }

    fun setImageResource(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setLoading(isLoading: Boolean) {
        if (this.loading == isLoading) return
        this.loading = isLoading

        with(binding) {
            // progress
            if (isLoading) {
                progressBarContainer.setVisibility(View.VISIBLE)
                // Alpha is reset to 0 before the fade-in, so a view that was GONE or partly faded
                // out starts from fully transparent.
                progressBarContainer.setAlpha(0f)
                progressBarContainer
                    .animate()
                    .setListener(null)
                    .alpha(1f)
                    .setDuration(220)
                    .start()
            } else {
                progressBarContainer
                    .animate()
                    .alpha(0f)
                    .setDuration(220)
                    .setListener(ProgressContainerHideListener(this))
                    .start()
            }

            // When cancellable, the cancel button and the icon trade places; otherwise the icon
            // only shrinks to half size and stays visible inside the ring.
            if (cancellable) {
                // cancel button
                if (isLoading) {
                    actionCancel.setVisibility(View.VISIBLE)
                    actionCancel.setAlpha(0f)
                    actionCancel.setScaleX(0.5f)
                    actionCancel.setScaleY(0.5f)

                    actionCancel
                        .animate()
                        .setListener(null)
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(220)
                        .start()

                    // The icon shrinks and fades out while the cancel button grows in;
                    // IconHideListener then makes it GONE so it no longer takes part in layout.
                    icon.animate()
                        .scaleX(0.5f)
                        .scaleY(0.5f)
                        .alpha(0f)
                        .setDuration(220)
                        .setListener(IconHideListener(this))
                        .start()
                } else {
                    // The cancel button shrinks to half size, and CancelButtonHideListener removes
                    // it once the animation ends.
                    actionCancel
                        .animate()
                        .scaleX(0.5f)
                        .scaleY(0.5f)
                        .setDuration(220)
                        .setListener(CancelButtonHideListener(this))
                        .start()

                    // The icon was left GONE, transparent and at half scale by the loading
                    // transition, so it is made visible and reset before it grows back.
                    icon.apply {
                        visibility = View.VISIBLE
                        alpha = 0f
                        scaleX = 0.5f
                        scaleY = 0.5f
                    }
                    icon
                        .animate()
                        .setListener(null)
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(220)
                        .start()
                }
            } else {
                if (isLoading) {
                    icon
                        .animate()
                        .scaleX(0.5f)
                        .scaleY(0.5f)
                        .setDuration(220)
                        .start()
                } else {
                    icon
                        .animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(220)
                        .start()
                }
            }
        }
    }

    /**
     * Each call replaces the earlier click listener, so only the most recent action runs.
     */
    fun setCancelAction(action: () -> Unit) {
        binding.actionCancel.setOnClickListener { action() }
    }

    /**
     * Converts a fraction to the ring's percent scale, for example 0.42 becomes 42.
     */
    fun setProgress(progress: Float) {
        binding.progressBar.setProgress(progress * 100)
    }

    private class ProgressContainerHideListener(private val binding: HcIconProgressItemBinding) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
            binding.progressBarContainer.setVisibility(View.GONE)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private class IconHideListener(private val binding: HcIconProgressItemBinding) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            binding.icon.setVisibility(View.GONE)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    private class CancelButtonHideListener(private val binding: HcIconProgressItemBinding) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            binding.actionCancel.setVisibility(View.GONE)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

}
