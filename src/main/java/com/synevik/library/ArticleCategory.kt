/*
 * Carries an article category's metadata and its articles across an Android Parcel. writeToParcel
 * and ArticleCategoryCreator.createFromParcel must handle the same fields in the same order, since
 * a Parcel stores values without names. Lists go in as a count followed by their items. The static
 * CREATOR field is how Android finds the creator when it rebuilds the object.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable

class ArticleCategory(
    val id: Int = 0,
    val title: String = "",
    val slug: String = "",
    private val articlesCount: Int = 0,
    private val authors: List<Int> = emptyList(),
    val category: Int = 0,
    private val categorySlug: String = "",
    private val viewers: Int = 0,
    private val updatedAt: String = "",
    private val ratingsCount: RatingsParcel? = null,
    private val createdAt: String = "",
    val articles: List<Article> = emptyList(),
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Any change to the order or type of a write here must be made to the matching read in
     * createFromParcel, or every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(slug)
        dest.writeInt(articlesCount)
        // The size comes first so the reader knows how many ints follow, so authors [4, 9] is
        // written as 2, 4, 9.
        dest.writeInt(authors.size)
        authors.forEach { dest.writeInt(it) }
        dest.writeInt(category)
        dest.writeString(categorySlug)
        dest.writeInt(viewers)
        dest.writeString(updatedAt)
        // writeParcelable stores a class marker before the object, so a null ratingsCount can be
        // written and read back as null.
        dest.writeParcelable(ratingsCount, flags)
        dest.writeString(createdAt)
        dest.writeInt(articles.size)
        // Each article writes itself in place rather than through writeParcelable, so the reader
        // must call Article.CREATOR directly with no class marker.
        articles.forEach { it.writeToParcel(dest, flags) }
    }

    class ArticleCategoryCreator : Parcelable.Creator<ArticleCategory> {
        /**
         * Reads each value in exactly the order it was written. The !! on each string throws if
         * the stream holds a null or is out of step.
         */
        override fun createFromParcel(source: Parcel) : ArticleCategory {
            val id = source.readInt()
            val title = source.readString()
            val slug = source.readString()
            val articlesCount = source.readInt()
            val authorsCount = source.readInt()
            val authors = mutableListOf<Int>()
            // A count of zero skips the loop and leaves an empty list.
            for (i in 0 until authorsCount) {
                authors.add(source.readInt())
            }
            val category = source.readInt()
            val categorySlug = source.readString()
            val viewers = source.readInt()
            val updatedAt = source.readString()
            // readParcelable needs this class loader to resolve the RatingsParcel class named by
            // the marker.
            val ratingsCount = source.readParcelable<RatingsParcel?>(ArticleCategory::class.java.classLoader)
            val createdAt = source.readString()
            val articleListSize = source.readInt()
            val articles = mutableListOf<Article>()
            for (i in 0 until articleListSize) {
                articles.add(Article.CREATOR.createFromParcel(source))
            }
            return ArticleCategory(
                id,
                title!!,
                slug!!,
                articlesCount,
                authors,
                category,
                categorySlug!!,
                viewers,
                updatedAt!!,
                ratingsCount,
                createdAt!!,
                articles
            )
        }

        override fun newArray(size: Int): Array<ArticleCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleCategory> = ArticleCategoryCreator()
    }
}
