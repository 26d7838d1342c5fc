/*
 * Binds one pre-chat form row by writing the field's hint into the input text, styling it from the
 * theme's pre-chat colors, and forwarding taps to the listener with the field's attribute. Later a
 * chosen department name can replace that text, and loading swaps the picker arrow for a progress
 * indicator.
 */
package com.synevik.library

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.theme.HCTheme

internal class PreChatFieldViewHolder(
    itemView: View,
    private val theme: HCTheme
) : RecyclerView.ViewHolder(itemView) {

    private val binding: PreChatFieldBinding = PreChatFieldBinding.bind(itemView)

    fun bindItem(item: FormField, listener: PreChatFormAdapter.ActionListener) {
        val preChatTheme = theme.preChatTheme
        // A hint resource id wins over the plain hint string, which is used only when hintId is
        // null.
        val hint = item.hintId?.let { binding.root.context.getString(it) } ?: item.hint
        binding.inputField.text = hint
        binding.inputField.setTextColor(preChatTheme.inputFieldTextColor)
        binding.inputField.setBackgroundResource(preChatTheme.inputFieldBackgroundDrawableRes)
        binding.inputField.setHintTextColor(preChatTheme.inputFieldTextHintColor)
        binding.inputField.setOnClickListener { listener.onFieldAction(item.attribute) }
        binding.pickerIndicator.colorFilter =
            PorterDuffColorFilter(preChatTheme.inputFieldTextColor, PorterDuff.Mode.SRC_IN)
        binding.progressIndicator.setIndicatorColor(preChatTheme.inputFieldTextHintColor)
    }

    fun setDepartmentName(departmentName: String?) {
        binding.inputField.text = departmentName
    }

    /**
     * Keeps exactly one of the two indicators visible at any time.
     */
    fun setLoading(loading: Boolean) {
        binding.progressIndicator.isVisible = loading
        binding.pickerIndicator.isVisible = !loading
    }

}
