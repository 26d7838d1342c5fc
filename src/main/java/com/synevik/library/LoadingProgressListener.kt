package com.synevik.library

/**
 * Follows the loading of one file part: the view shows loading and progress, and a cancel ends
 * the load as canceled.
 */
abstract class LoadingProgressListener {

    private var url: String? = null

    fun observe(url: String?) {
        this.url = url
        // A new url replaces the old one and starts as not loading.
        onLoadingChanged(false)
    }

    fun release() {
        url = null
    }

    fun cancel() {
        // Reports the current url, or null after release().
        onFinished(url, true)
    }

    abstract fun onLoadingChanged(isLoading: Boolean)

    abstract fun onProgressChanged(progress: Float)

    /**
     * An override should call super so loading is cleared.
     */
    open fun onFinished(fileName: String?, canceled: Boolean) {
        onLoadingChanged(false)
    }
}
