/*
 * Holds an item's type and numeric id, which Gson maps from the JSON keys type and id.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemReference {
    @Expose
    @SerializedName("type")
    private var itemType: String? = null

    @Expose
    @SerializedName("id")
    private var itemId: Int? = null
}
