/*
 * Gson model of search entities and a result count, defaulting to empty entities and 0.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class KbSearchData(
    @SerializedName("entities")
    val entities: SearchEntities = SearchEntities(),
    @SerializedName("resultsCount")
    private val resultsCount: Int = 0) {

    override fun toString() = "NKbSearchData(entities=$entities, resultsCount=$resultsCount)"
}
