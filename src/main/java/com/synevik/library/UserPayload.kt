/*
 * Gson wrapper for the JSON "user" object, which only Gson or this class can set.
 */
package com.synevik.library

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserPayload {
    @SerializedName("user")
    @Expose
    var user: Customer? = null
        private set
}
