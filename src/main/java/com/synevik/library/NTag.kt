/*
 * Describes one tag as Gson reads it: an id that defaults to zero, and an optional name and color.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NTag(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("color")
        val color: String? = null
)
