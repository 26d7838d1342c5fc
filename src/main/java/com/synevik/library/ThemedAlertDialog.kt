/*
 * Builds and immediately shows a themed two-button dialog from a fixed layout, with colors taken
 * from a ThemeModel and button labels from string resources. Construction requests no title, sets
 * the layout, makes it cancelable, clears the window background and calls setupViews, which colors
 * the views, wires the buttons and calls show. The window size is set to wrap its content only
 * after showing. Each button runs its optional action and then dismisses.
 */
package com.synevik.library

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import com.synevik.library.core.options.theme.HCSystemAlertsTheme

class ThemedAlertDialog(
    context: Context,
    private val message: String?,
    private val themeModel: ThemeModel,
    private val okAction: (() -> Unit)? = null,
    private val cancelAction: (() -> Unit)? = null,
) : Dialog(context) {

    /**
     * requestWindowFeature must come before setContentView, and setupViews needs the layout in
     * place because it looks up views by id.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_hc_attachment_permissions)
        setCancelable(true)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupViews()
    }

    private fun setupViews() {
        val layoutParams = WindowManager.LayoutParams()
        // Starts from the current window attributes so only width and height change.
        layoutParams.copyFrom(window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        findViewById<CardView>(R.id.dialog_container).setCardBackgroundColor(themeModel.backgroundColor)

        findViewById<View>(R.id.dialog_header).setBackgroundColor(themeModel.headerColor)

        findViewById<TextView>(R.id.content).apply {
            setTextColor(themeModel.messageTextColor)
            text = message
        }

        findViewById<AppCompatButton>(R.id.btn_close).apply {
            setTextColor(themeModel.cancelTextColor)
            setText(R.string.hc_permissions_cancel)
            setOnClickListener(::onCancelClick)
        }

        findViewById<AppCompatButton>(R.id.btn_ok).apply {
            setTextColor(themeModel.okTextColor)
            setText(R.string.hc_permissions_ok)
            setOnClickListener(::onOkClick)
        }

        // Shows the dialog from inside the constructor, so creating an instance is enough to
        // display it.
        show()

        // The wrap-content size is applied after show, once the window is on screen.
        window?.attributes = layoutParams
    }

    /*
     * Represents a handler for when the user cancelled the dialog.
     */
    private fun onCancelClick(view: View) {
        // Back press or an outside touch cancels the dialog without running either action; only
        // the buttons call them.
        cancelAction?.invoke()
        // dismiss rather than cancel, so a cancel listener set on this dialog is not notified by
        // the button.
        dismiss()
    }

    /*
     * Represents a handler for when the user confirmed action.
     */
    private fun onOkClick(view: View) {
        okAction?.invoke()
        dismiss()
    }

    /**
     * Holds the five color values the dialog applies to its views; colors are Ints as Android view
     * setters expect.
     */
    class ThemeModel(
            val headerColor: Int,
            val backgroundColor: Int,
            val messageTextColor: Int,
            val okTextColor: Int,
            val cancelTextColor: Int
    ) {

        /**
         * Maps a system alerts theme onto the model; the accept button color becomes okTextColor
         * and the cancel button color becomes cancelTextColor.
         */
        constructor(dialogTheme: HCSystemAlertsTheme) : this(
                headerColor = dialogTheme.headerColor,
                backgroundColor = dialogTheme.backgroundColor,
                messageTextColor = dialogTheme.messageTextColor,
                okTextColor = dialogTheme.acceptButtonTextColor,
                cancelTextColor = dialogTheme.cancelButtonTextColor
        )

    }

}
