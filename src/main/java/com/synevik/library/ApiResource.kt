/*
 * Gson model of an API resource with a type, id, attributes and a customer authentication secret;
 * only attributes can be read from outside, and it can only be set by Gson or this class.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResource {
    @SerializedName("type")
    @Expose
    private var type: String? = null

    @SerializedName("id")
    @Expose
    private var id: Int? = null

    @SerializedName("attributes")
    @Expose
    var attributes: AppAttributes? = null
        private set

    @SerializedName("customer_authentication_secret")
    @Expose
    private var customerAuthenticationSecret: String? = null
}
