package com.synevik.library

import com.google.gson.annotations.SerializedName

internal data class UnreadChatsData(
    @SerializedName("count") val count: Int = 0
)
