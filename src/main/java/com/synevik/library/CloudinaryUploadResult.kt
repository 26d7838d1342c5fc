/*
 * Holds the fields of a Cloudinary upload response read by Gson: each @SerializedName maps a
 * snake_case JSON key to a camelCase property, and every property is nullable, so a key missing
 * from the response stays null. Every field carries @Expose, so it stays included when Gson is set
 * to skip unexposed fields.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CloudinaryUploadResult {
    @Expose
    @SerializedName("public_id")
    var publicId: String? = null
    @Expose
    @SerializedName("version")
    var version: Int? = null
    @Expose
    @SerializedName("signature")
    var signature: String? = null
    @Expose
    @SerializedName("width")
    var width: Int? = null
    @Expose
    @SerializedName("height")
    var height: Int? = null
    @Expose
    @SerializedName("format")
    var format: String? = null
    @Expose
    @SerializedName("resource_type")
    var resourceType: String? = null
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null
    /**
     * Tags are typed as Any, so each element is whatever Gson builds for an untyped JSON value.
     */
    @Expose
    @SerializedName("tags")
    var tags: List<Any>? = null
    @Expose
    @SerializedName("bytes")
    var bytes: Long? = null
    @Expose
    @SerializedName("type")
    var type: String? = null
    @Expose
    @SerializedName("etag")
    var etag: String? = null
    @Expose
    @SerializedName("url")
    var url: String? = null
    @Expose
    @SerializedName("secure_url")
    var secureUrl: String? = null
    @Expose
    @SerializedName("original_filename")
    var originalFilename: String? = null
}
