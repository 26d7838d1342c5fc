/*
 * Gson-mapped organization, id and secret, all required and mutable.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class InitModel(
    @SerializedName("organization") var organization: String,
    @SerializedName("id") var id: Int,
    @SerializedName("secret") var secret: String
)
