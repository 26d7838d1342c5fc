package com.synevik.library

import com.google.gson.annotations.SerializedName

/** The knowledge base settings, one entry a knowledge base. */
internal class KbConfigResult(@SerializedName("data") val data: List<NKbConfigData> = emptyList())

/** One category with its sections and articles. */
internal class KbCategoryResult(@SerializedName("data") val category: KbCategory = KbCategory())

/** One article. */
internal class KbArticleResult(@SerializedName("data") val article: NKbArticle)

/** The token of a password-protected knowledge base. */
internal class AuthResult(@SerializedName("token") val token: String = "")

/** The short form of an article shown in a chat message. */
internal class KbArticlePreview(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null
)
