/*
 * Gson target for endpoints that return one message; readers get data as an NMessageItem or as
 * null.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for a response whose payload sits under a "data" key; data stays null when that key is
 * missing.
 */
class MessageResponse {
    /**
     * The setter is private, so only Gson fills this field.
     */
    @SerializedName("data")
    var data: NMessageItem? = null
        private set
}
