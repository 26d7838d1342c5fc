/*
 * Department record read from JSON keys id and name.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class NDepartment(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = ""
)
