package com.synevik.library

/**
 * What the customer entered in the pre-chat form, and its check against the form's fields: the
 * first field that fails is reported, else the form is valid.
 */
class PreChatFormState {

    enum class ValidationReason { REQUIRED, VALIDATION }

    interface FormStateListener {
        fun onValidated()
        fun onItemInvalid(item: FormField, reason: ValidationReason)
        fun onTypeInvalid(type: FormField.FieldType, reason: ValidationReason)
    }

    var listener: FormStateListener? = null
    var items: List<FormField> = emptyList()
    var selectedDepartment = ""
    var gdprAccepted = false
    val attributes = mutableMapOf<String, String>()

    fun putAttribute(key: String, value: String?) {
        if (value.isNullOrBlank()) attributes.remove(key) else attributes[key] = value
    }

    fun validate() {
        for (item in items) {
            val reason = when (item.type) {
                FormField.FieldType.INPUT -> {
                    val value = attributes[item.key]
                    val pattern = item.validationRegex
                    when {
                        value == null -> if (item.required) ValidationReason.REQUIRED else null
                        pattern != null && !value.matches(Regex(pattern)) -> ValidationReason.VALIDATION
                        else -> null
                    }?.also { listener?.onItemInvalid(item, it) }
                }
                FormField.FieldType.DEPARTMENT_PICKER -> ValidationReason.REQUIRED.takeIf { item.required && selectedDepartment.isEmpty() }
                FormField.FieldType.GDPR_CHECKBOX -> ValidationReason.REQUIRED.takeIf { item.required && !gdprAccepted }
                else -> null
            }
            if (reason != null) {
                if (item.type != FormField.FieldType.INPUT) listener?.onTypeInvalid(item.type, reason)
                return
            }
        }
        listener?.onValidated()
    }
}
