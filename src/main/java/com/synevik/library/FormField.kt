/*
 * Describes one form field: its kind, key, hint, requiredness, Android input type and an optional
 * validation pattern. A field is built through a secondary constructor that fills either a text
 * hint or a hint resource id, or just a type and required flag, while the other properties keep
 * their defaults. The nested enums map strings and integer codes back to constants, falling back
 * to OTHER and INPUT for unknown values.
 */
package com.synevik.library

import android.text.InputType
import com.google.gson.annotations.SerializedName

class FormField() {

    enum class FieldAttribute(val value: String) {
        OTHER(""),
        DEPARTMENT("department"),
        NAME("name"),
        EMAIL("email"),
        COMPANY("company"),
        PHONE("phone");

        companion object Lookup {
            /**
             * Searches the constants by exact match, so a case mismatch such as "Email" yields
             * OTHER.
             */
            fun fromValue(value: String): FieldAttribute = values().find { it.value == value } ?: OTHER
        }
    }

    enum class FieldType(val code: Int) {
        /**
         * Gson reads and writes these constants by the snake_case names given here; code is a
         * separate integer used only by fromCode.
         */
        @SerializedName("title")
        TITLE(0),
        @SerializedName("input")
        INPUT(1),
        @SerializedName("button")
        BUTTON(2),
        @SerializedName("department_picker")
        DEPARTMENT_PICKER(3),
        @SerializedName("gdpr_checkbox")
        GDPR_CHECKBOX(4);

        fun isTitleOrPicker(): Boolean {
            return this == TITLE || this == DEPARTMENT_PICKER
        }

        /**
         * TITLE and BUTTON are not interactive, and DEPARTMENT_PICKER is the only type that also
         * satisfies isTitleOrPicker.
         */
        fun isInteractive(): Boolean {
            return this == INPUT || this == GDPR_CHECKBOX || this == DEPARTMENT_PICKER
        }

        companion object Lookup {
            /**
             * Unknown codes fall back to INPUT, e.g. fromCode(7) returns INPUT.
             */
            fun fromCode(findValue: Int): FieldType = values().find { it.code == findValue } ?: INPUT
        }
    }

    var placeholder: String? = null
    var attribute: FieldAttribute? = null
    var key: String = ""
    var type: FieldType = FieldType.INPUT
    /**
     * Defaults to plain text; both hint constructors overwrite it, possibly with null.
     */
    var inputType: Int? = InputType.TYPE_CLASS_TEXT
    var required: Boolean  = false
    var validationRegex: String? = null
    /**
     * Resource id of the field hint.
     */
    var hintId: Int? = null
    /**
     * String field hint.
     */
    var hint: String? = null

    /**
     * Constructor with a string hint
     */
    constructor(hint: String, key: String, isRequired: Boolean, inputType: Int?, validationRegex: String?) : this() {
        // Only hint is filled here, so hintId stays null.
        this.hint = hint
        this.key = key
        this.required = isRequired
        this.inputType = inputType
        this.validationRegex = validationRegex
    }

    /**
     * Constructor with a hint resource id
     */
    constructor(hint: Int, key: String, isRequired: Boolean, inputType: Int?, validationRegex: String?) : this() {
        // Only hintId is filled here, so hint stays null.
        this.hintId = hint
        this.key = key
        this.required = isRequired
        this.inputType = inputType
        this.validationRegex = validationRegex
    }

    /**
     * Hint, hintId and validationRegex stay null and key stays empty.
     */
    constructor(type: FieldType, isRequired: Boolean = false) : this() {
        this.type = type
        this.required = isRequired
    }
}
