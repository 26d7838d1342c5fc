/*
 * Shows a simple confirm dialog whose title, message and two buttons each appear only when their
 * text is given. Construction inflates the layout, makes the window background transparent and
 * wires the buttons, but does not show the dialog. A button click runs its optional action and
 * then cancels the dialog.
 */
package com.synevik.library

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatButton

class ConfirmDialog(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val ok: String? = null,
    private val cancel: String? = null,
    private val okAction: (() -> Unit)? = null,
    private val cancelAction: (() -> Unit)? = null
) : Dialog(context) {

    /**
     * Kotlin runs init blocks and property initializers in the order written, so this runs before
     * binding is inflated and setContentView is called, which the no-title feature requires.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    private val binding = HcDialogBinding.inflate(layoutInflater).also { setContentView(it.root) }

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        bindViews()
    }

    /**
     * A null text hides its view with GONE, so for example passing only ok gives a single button
     * and no cancel button.
     */
    private fun bindViews(): AppCompatButton {

        title?.let { binding.titleText.text = it } ?: run { binding.titleText.visibility = View.GONE }

        message?.let { binding.messageText.text = it } ?: run { binding.messageText.visibility = View.GONE }

        ok?.let {
            binding.okButton.setOnClickListener(::onOkClick)
            binding.okButton.text = it
        } ?: run { binding.okButton.visibility = View.GONE }

        cancel?.let {
            binding.cancelButton.setOnClickListener(::onCancelClick)
            binding.cancelButton.text = it
        } ?: run { binding.cancelButton.visibility = View.GONE }

        return binding.cancelButton
    }

    /*
     * Represents a handler for when the user cancelled the dialog.
     */
    private fun onCancelClick(view: View) {
        // Back press or an outside touch also cancels the dialog, since it is cancelable, but does
        // not run cancelAction; only this button does.
        cancelAction?.invoke()
        // cancel() notifies any cancel listener set on the dialog before dismissing it.
        cancel()
    }

    /*
     * Represents a handler for when the user confirmed action.
     */
    private fun onOkClick(view: View) {
        // The action runs before the dialog closes, so it still sees the dialog as showing.
        okAction?.invoke()
        cancel()
    }

}
