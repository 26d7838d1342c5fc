/*
 * Checks a list of form fields against values the caller has stored in the attribute map and
 * reports the outcome through a listener. Setting items also works out whether a GDPR checkbox in
 * the list is required. validate then checks input fields in list order, then GDPR acceptance,
 * then a required department selection. It stops at the first failure, so at most one listener
 * method is called per run, and none if no listener is set.
 */
package com.synevik.library

class ListValidator {

    interface Listener {
        fun onTypeInvalid(type: FormField.FieldType, reason: ValidationResult)
        fun onItemInvalid(item: FormField, reason: ValidationResult)
        fun onValidated()
    }

    private var itemList: List<FormField>? = null
    var items: List<FormField>
        get() = itemList ?: emptyList()
        set(list) {
            itemList = list
            // The flag is kept in step with the list, so validate does not have to search for the
            // GDPR field again.
            gdprRequired = computeGdprRequired(list)
        }

    private var gdprRequired = false

    val attributes: MutableMap<String, String?> = HashMap()
    var gdprAccepted = false
    private var listener: Listener? = null
    var selectedDepartment: String? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun putAttribute(key: String, value: String?) {
        attributes[key] = value
    }

    fun validate() {
        val fields = itemList
        if (fields == null || fields.isEmpty()) {
            listener?.onValidated()
            return
        }

        val department = fields.find { field -> field.type == FormField.FieldType.DEPARTMENT_PICKER }

        val fieldsToValidate = fields
            .filter { field -> field.type != FormField.FieldType.DEPARTMENT_PICKER }
            .filter { field -> field.type != FormField.FieldType.GDPR_CHECKBOX }

        // Only INPUT fields are checked here; other types are skipped even when marked required.
        for (item in fieldsToValidate) {
            if (item.type != FormField.FieldType.INPUT) {
                continue
            }

            val result = validateItem(item, attributes[item.key])
            if (result != ValidationResult.NONE) {
                listener?.onItemInvalid(item, result)
                return
            }
        }

        if (!gdprAccepted && gdprRequired) {
            listener?.onTypeInvalid(FormField.FieldType.GDPR_CHECKBOX, ValidationResult.REQUIRED)
            return
        }

        if (department != null && selectedDepartment == null && department.required) {
            listener?.onTypeInvalid(FormField.FieldType.DEPARTMENT_PICKER, ValidationResult.REQUIRED)
            return
        }

        listener?.onValidated()
    }

    /**
     * A missing or blank value fails only when the field is required. A non-blank value passes
     * unless the field has a regex that the whole value does not match: for example, regex \d+
     * with value 12a gives VALIDATION.
     */
    private fun validateItem(item: FormField, value: String?): ValidationResult {
        if (value.isNullOrBlank()) {
            return if (item.required) ValidationResult.REQUIRED else ValidationResult.NONE
        }

        item.validationRegex?.let { regex ->
            if (!value.matches(Regex(regex))) {
                return ValidationResult.VALIDATION
            }
        } ?: return ValidationResult.NONE

        return ValidationResult.NONE
    }

    private fun computeGdprRequired(fields: List<FormField>): Boolean {
        return (fields.find{ field -> field.type == FormField.FieldType.GDPR_CHECKBOX }?.required) ?: false
    }

    enum class ValidationResult {
        NONE,
        REQUIRED,
        VALIDATION
    }
}
