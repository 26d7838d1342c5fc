package com.synevik.library

/**
 * The device data sent with a registration, under a "data" key.
 */
class DataResponse3 {
    /**
     * Stays null until a caller sets it; it is the body's only key.
     */
    var data: JsonApiResource? = null
}
