package com.synevik.library

import android.text.InputType

/**
 * Turns a pre-chat field of the application settings into a form field: its attribute is the key,
 * its phrase the hint, and e-mail and phone fields get their keyboards.
 */
internal class FormFieldMapper {
    fun toFormField(item: PreChatSettingItem): FormField {
        val attribute = FormField.FieldAttribute.fromValue(item.attribute)
        // Any other attribute, including an unknown one, gets a plain text keyboard.
        val inputType = when (attribute) {
            FormField.FieldAttribute.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            FormField.FieldAttribute.PHONE -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_CLASS_TEXT
        }
        return FormField(item.phraseKey, item.attribute, item.required, inputType, null).apply {
            // Keeps the parsed attribute, the same one the keyboard was chosen from.
            this.attribute = attribute
        }
    }
}
