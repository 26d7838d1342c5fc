/*
 * Shows one file attachment in a chat message as a name, a byte size and an icon container that
 * also shows download progress. setFile fills the text and starts a LoadingDelegate observing the
 * file URL. The delegate pushes loading state and progress back into the icon container, and a
 * cancelled load asks the inner listener to remove this view. Theme colours depend on the author
 * flag, so setAuthor must be called before onThemeChanged. Clicks forward the current attachment,
 * which stays null until setFile runs.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.ChatMessage
import com.synevik.library.ChatThemeController
import com.synevik.library.HcFileItemBinding
import com.synevik.library.LoadingProgressListener
import com.synevik.library.R

@SuppressLint("ViewConstructor")
class FileMessageView(
    context: Context,
    private val innerListener: HcMessageView.InnerListener
) : ConstraintLayout(context), ChatThemeController.ThemeChangeListener {

    private var file: ChatMessage.FileAttachment? = null
    private val binding = HcFileItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so no progress listener exists until a file is set or cancel is tapped; isInitialized
     * lets onDetachedFromWindow skip creating one only to release it.
     */
    private val loadingDelegate = lazy { LoadingDelegate() }

    private var author: Boolean = false

    init {
        setupViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (loadingDelegate.isInitialized()) {
            loadingDelegate.value.release()
        }
    }

    fun setAuthor(author: Boolean) {
        this.author = author
    }

    fun setFile(file: ChatMessage.FileAttachment) {
        binding.hcFileName.text = file.name ?: "N/A"
        // Raw byte count with a B suffix, for example a size of 2048 shows as 2048B.
        binding.hcFileSize.text = "${file.size}B"
        this.file = file

        loadingDelegate.value.observe(file.url)
    }

    fun setLoading(isLoading: Boolean) {
        binding.iconContainer.setLoading(isLoading)
    }

    override fun onThemeChanged(controller: ChatThemeController) {
        val fileColor = controller.getFileTextColor(author)

        binding.iconContainer.setAuthor(author)
        binding.iconContainer.onThemeChanged(controller)
        binding.hcFileName.setTextColor(fileColor)
        binding.hcFileSize.setTextColor(fileColor)
        binding.container.background = controller.createFileBackground(author)
    }

    private fun setupViews() {
        binding.iconContainer.setImageResource(R.drawable.ic_hc_attach_file)
        binding.container.setOnClickListener {
            onFileClick()
        }
        binding.iconContainer.setCancelAction {
            loadingDelegate.value.cancel()
        }
    }

    private fun onFileClick() {
        innerListener.onFileSelected(file)
    }

    inner class LoadingDelegate : LoadingProgressListener() {
        override fun onLoadingChanged(isLoading: Boolean) {
            this@FileMessageView.setLoading(isLoading)
        }

        override fun onProgressChanged(progress: Float) {
            binding.iconContainer.setProgress(progress)
        }

        override fun onFinished(fileName: String?, canceled: Boolean) {
            super.onFinished(fileName, canceled)
            if(canceled) {
                innerListener.onPartRemoveRequested(this@FileMessageView)
            }
        }
    }
}
