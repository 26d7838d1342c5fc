/*
 * Wraps a knowledge-base search result under the JSON key data, which defaults to a fresh
 * KbSearchData. Equality and hashing depend on data alone.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

class SearchResponse  (

    @SerializedName("data")
    val data: KbSearchData = KbSearchData()
){

    override fun toString(): String {
        return "NKbSearchResponse(data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResponse) return false

        if (data != other.data) return false

        return true
    }

    /**
     * Delegates to data so that responses equal by data also hash alike.
     */
    override fun hashCode(): Int {
        return data.hashCode()
    }
}
