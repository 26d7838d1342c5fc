/*
 * Holds chat bot parameters read from JSON under Gson's SerializedName keys, with hand-written
 * value equality, hashing and printing for both the outer class and its nested Option, so two
 * parsed instances are equal when every field matches.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class ChatBotParameters(
    @SerializedName("options") val options: List<Option>? = null,
    @SerializedName("option") val option: String? = null,
    @SerializedName("workflow") val workflow: String? = null,
    @SerializedName("fieldType") val fieldType: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("path") val path: List<String>? = null
) {
    /**
     * An id and value pair whose fields start as null; with no constructor parameters or setters,
     * they only get values when Gson assigns the fields reflectively.
     */
    class Option {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("value")
        val value: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Option) return false
            if (id != other.id) return false
            if (value != other.value) return false
            return true
        }

        /**
         * Kotlin's nullable hashCode extension gives 0 for null, so an Option with both fields
         * null hashes to 31 * 0 + 0 = 0, consistent with equals treating two such options as
         * equal.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "Option(id=$id, value=$value)"
        }


    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatBotParameters) return false
        // List equality compares element by element, so this relies on Option.equals above.
        if (options != other.options) return false
        if (option != other.option) return false
        if (workflow != other.workflow) return false
        if (fieldType != other.fieldType) return false
        if (value != other.value) return false
        if (placeholder != other.placeholder) return false
        if (path != other.path) return false
        return true
    }

    /**
     * Each null field adds 0, so an instance with all seven fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = options?.hashCode() ?: 0
        result = 31 * result + (option?.hashCode() ?: 0)
        result = 31 * result + (workflow?.hashCode() ?: 0)
        result = 31 * result + (fieldType?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NChatBotParameters(options=$options, option=$option, workflow=$workflow, fieldType=$fieldType, value=$value, placeholder=$placeholder, path=$path)"
    }


}
