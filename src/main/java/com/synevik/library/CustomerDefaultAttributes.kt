package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * The extra customer data of a chat: the tags set on the customer.
 */
class CustomerDefaultAttributes(
    @SerializedName("customerTagsData") val customerTagsData: List<NTag>? = null
)
