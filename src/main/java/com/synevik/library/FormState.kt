package com.synevik.library

import com.synevik.library.core.models.user.HCUser

class FormState {

    private val allFields = mutableListOf<FormField>()
    private val visibleFields = mutableListOf<FormField>()

    private var departmentPickerPresent = false
    private  var departmentRequired = false
    private var selectedId: String? = null

    val hasDepartmentPicker: Boolean
        get() = departmentPickerPresent

    val isDepartmentRequired: Boolean
        get() = departmentRequired
    
    private val visibleFieldList: List<FormField>
        get() = visibleFields

    // True while a required department picker is shown and nothing is selected yet
    private val canProceed: Boolean
        get() = hasDepartmentPicker && isDepartmentRequired && selectedId == null

    fun setSelectedId(id: String?) {
        selectedId = id
    }

    /**
     * With no user or no attributes, every interactive field stays visible.
     */
    private fun filterFields(
        data: List<FormField>,
        user: HCUser?
    ): List<FormField> {

        val returnData = data.filter { it.type.isInteractive() }

        val dict = user?.attributesMap?.let { attrs ->
            val combined = user.customData?.let { custom ->
                // Combine both maps (custom data overrides attributes if keys collide)
                attrs + custom
            } ?: attrs
            combined
        } ?: return returnData

        // Return only required fields that are missing or blank
        return returnData.filter { field ->
            val value = dict[field.key]?.toString()
            // Show if value is null, empty, or blank AND the field is required
            (value.isNullOrBlank()) && field.required
        }
    }

    /**
     * Replaces all state and clears any selected department, so call it again after the user
     * changes.
     */
    fun updateFields(data: List<FormField>, user: HCUser?) {
        allFields.clear()
        allFields.addAll(data)
        visibleFields.clear()
        val database = filterFields(data, user)
        visibleFields.addAll(database)
        // Only the first department picker sets the flags; later ones are ignored.
        val deptField = data.firstOrNull { it.type == FormField.FieldType.DEPARTMENT_PICKER }
        departmentPickerPresent = deptField != null
        departmentRequired = deptField?.required ?: false
        selectedId = null
    }

    fun getVisibleFields(): List<FormField> {
        return visibleFieldList
    }

    fun canSubmit(): Boolean {
        // True if any other visible field remains, or a required picker still lacks a selection.
        return visibleFields.any { it.type != FormField.FieldType.DEPARTMENT_PICKER && it.type != FormField.FieldType.GDPR_CHECKBOX } || canProceed
    }
}
