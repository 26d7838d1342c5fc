/*
 * Gson-mapped response holding a map of ChatAgent values keyed by nullable Int, plus meta.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataResponse {
    @SerializedName("data")
    @Expose
    var data: Map<Int?, ChatAgent>? = null
        private set

    @SerializedName("meta")
    @Expose
    private var meta: NotifyPayload? = null
}
