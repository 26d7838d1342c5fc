package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * A language a knowledge base is written in; one of them is the default.
 */
class Language(
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("isDefault") val isDefault: Boolean = false
)
