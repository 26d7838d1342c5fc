/*
 * Gson-mapped rating with a nullable id that defaults to 0.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class RatingData(
    @SerializedName("id")
    val id: Int? = 0
) {
    override fun toString(): String = "NRatingData(id=$id)"
}
