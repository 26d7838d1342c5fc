/*
 * Gson model for a resource with a type, attributes and relationships, each marked with Expose so
 * it is kept when Gson serializes only exposed fields. Only attributes can be read or written from
 * outside.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class JsonApiResource {
    @SerializedName("type")
    @Expose
    private var type: String? = null

    @SerializedName("attributes")
    @Expose
    var attributes: DeviceInfo? = null

    @SerializedName("relationships")
    @Expose
    private var relationships: ApplicationPayload? = null
}
