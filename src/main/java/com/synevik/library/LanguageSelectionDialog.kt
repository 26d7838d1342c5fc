/*
 * Shows a themed dialog listing languages; picking one passes its code to okAction and closes the
 * dialog, and Cancel runs cancelAction and closes it. Everything needed comes through the
 * constructor: the theme controller supplies colours by key, and the selected code marks the
 * current row. The dialog also closes by itself when the language list is empty and whenever it is
 * paused.
 */
package com.synevik.library

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

class LanguageSelectionDialog(
        private val themeController: ChatThemeController,
        private val languages: List<LanguageList.Language>,
        private val selectedCode: String?,
        private val okAction: ((String) -> Unit)? = null,
        private val cancelAction: (() -> Unit)? = null
) : DialogFragment(), ChatThemeController.ThemeChangeListener {
    private var binding: LocalePickerDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title bar is removed and the window made transparent so only the themed card
        // container is visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = LocalePickerDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onPause() {
        super.onPause()
        // The dialog closes on every pause, so it never stays open while the screen is in the
        // background.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        // The theme is applied once as soon as the view exists; the same method is the
        // ThemeChangeListener callback for later changes.
        onThemeChanged(themeController)
        setupLanguageList(view)
    }

    override fun onThemeChanged(themeController: ChatThemeController) {
        requireBinding.run {
            container.setCardBackgroundColor(themeController.getColor("systemAlerts.backgroundColor"))

            titleText.setTextColor(themeController.getColor("systemAlerts.messageTextColor"))
            cancelBtn.setTextColor(themeController.getColor("systemAlerts.cancelTextColor"))
        }
    }

    private fun setupLanguageList(view: View) {
        // With nothing to choose from, the dialog closes before building the list or wiring
        // Cancel.
        if (languages.isEmpty()) {
            dismiss()
            return
        }

        requireBinding.list.apply {
            val adapter = LocaleListAdapter(themeController, object : LocaleListAdapter.OnLocaleSelectedListener {
                override fun onLocaleSelected(locale: String) {
                    okAction?.invoke(locale)
                    // Closes right after okAction returns, so a selection always ends the dialog.
                    dismiss()
                }
            })
            adapter.setItems(languages)
            // Passes the current code through as given, including null.
            adapter.selectLocale(selectedCode)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        requireBinding.cancelBtn.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        cancelAction?.invoke()
        dismiss()
    }

    /**
     * Throws when used before onCreateView has set the binding.
     */
    private val requireBinding: LocalePickerDialogBinding get() = binding!!

    companion object
}
