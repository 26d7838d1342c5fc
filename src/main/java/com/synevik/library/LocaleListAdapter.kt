/*
 * Shows selectable languages with radio-style icons and reports the chosen language tag to a
 * listener. The adapter holds one selected position that all holders share. Binding compares each
 * row against it, and a tap moves it and redraws the old and new rows. selectLocale sets the
 * selection from a tag.
 */
package com.synevik.library

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LocaleListAdapter(
    private val themeController: ChatThemeController,
    private val listener: OnLocaleSelectedListener
) : RecyclerView.Adapter<LocaleListAdapter.LocaleViewHolder>() {

    /**
     * Starts at 0, so the first row shows as checked until another selection is made.
     */
    private var selectedPosition: Int = 0
    private val items: MutableList<LanguageList.Language> = mutableListOf()


    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        val binding = LocaleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocaleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        holder.bind(items[position], themeController, listener)
    }

    fun setItems(data: List<LanguageList.Language>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun selectLocale(code: String?) {
        // A null code leaves the current selection unchanged.
        if (code == null) return

        val indexOfSelected = items.indexOfFirst { it.langTag == code }
        // Becomes -1 when no language has this tag, so no row matches it.
        selectedPosition = indexOfSelected
    }

    /**
     * Inner so holders can read and change the adapter's selectedPosition.
     */
    inner class LocaleViewHolder(
        private val binding: LocaleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanguageList.Language, themeController: ChatThemeController, listener: OnLocaleSelectedListener) {

            with (binding) {
                languageName.text = item.languageName
                languageName.setTextColor(themeController.getColor("systemAlerts.messageTextColor"))

                val isSelected = bindingAdapterPosition == selectedPosition
                val checkIconRes = when (isSelected) {
                    true -> R.drawable.ic_hc_radio_button_checked
                    else -> R.drawable.ic_hc_radio_button_unchecked
                }
                checkIcon.setImageResource(checkIconRes)
                checkIcon.setColorFilter(themeController.getColor("systemAlerts.radioButtonTint"))

                root.setOnClickListener {
                    val previousItem = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    // Both rows are redrawn: moving from 2 to 5, for example, refreshes row 2 as
                    // unchecked and row 5 as checked.
                    notifyItemChanged(previousItem)
                    notifyItemChanged(bindingAdapterPosition)
                    listener.onLocaleSelected(item.langTag)
                }
            }
        }
    }

    interface OnLocaleSelectedListener {
        fun onLocaleSelected(locale: String)
    }

}
