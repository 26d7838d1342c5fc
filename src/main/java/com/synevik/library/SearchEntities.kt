/*
 * Gson-mapped search result grouping categories, sections and articles.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
data class SearchEntities(
	@SerializedName("categories")
	val categories: List<KbCategory> = emptyList(),
	@SerializedName("sections")
	val sections: List<CategoryItem> = emptyList(),
	@SerializedName("articles")
	val articles: List<NKbArticle> = emptyList(),
) {
	override fun toString(): String {
		return "NKbSearchEntities(categories=$categories, sections=$sections, articles=$articles)"
	}
}
