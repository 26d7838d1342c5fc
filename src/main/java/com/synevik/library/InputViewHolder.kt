/*
 * One text watcher is installed in init. It forwards every edit through the onTextChanged slot,
 * which each bind replaces. bind first empties the slot, then resets the field's hint, input type,
 * colours and text, and only then installs a callback that reports to the listener under the
 * current item's key.
 */
package com.synevik.library

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.core.options.theme.HCTheme

/**
 * A text field of the pre-chat form; what is typed goes to the listener under the field's key.
 */
internal class InputViewHolder(
    itemView: View,
    private val theme: HCTheme
) : RecyclerView.ViewHolder(itemView) {

    private val inputField: AppCompatEditText = itemView.findViewById(R.id.input_field)
    private var onTextChanged: ((String?) -> Unit)? = null

    init {
        inputField.doAfterTextChanged { onTextChanged?.invoke(it?.toString()) }
    }

    fun bind(item: FormField, isLast: Boolean, listener: PreChatFormAdapter.ActionListener) {
        val preChatTheme = theme.preChatTheme
        // A recycled holder still has the previous row's callback. Clearing it first keeps the
        // text reset below from sending an empty value under the old key.
        onTextChanged = null
        // A hint resource takes precedence over the plain hint text.
        inputField.hint = item.hintId?.let { itemView.context.getString(it) } ?: item.hint
        inputField.inputType = item.inputType ?: EditorInfo.TYPE_CLASS_TEXT
        // Only the last field shows Done on the keyboard; every other field shows Next.
        inputField.imeOptions = if (isLast) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
        inputField.setTextColor(preChatTheme.inputFieldTextColor)
        inputField.setHintTextColor(preChatTheme.inputFieldTextHintColor)
        inputField.setBackgroundResource(preChatTheme.inputFieldBackgroundDrawableRes)
        // The text is emptied on every bind. Typed values are not restored from the item when the
        // row is rebound.
        inputField.text = null
        onTextChanged = { listener.onValueChanged(item.key, it) }
    }
}
