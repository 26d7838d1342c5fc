/*
 * Carries one article's data and moves it across Android Parcel boundaries. writeToParcel writes
 * every property in declaration order, and ArticleCreator.createFromParcel reads them back in the
 * same order into the constructor, so adding or reordering a property means changing both methods
 * together. Nullable ints, booleans and the translations list are encoded as ints or counts around
 * their values. Ratings and languages are written by their own parcel code. CREATOR is exposed as
 * a static field, which is where the platform looks for the creator when unparcelling.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property except isArticleTranslated has a default, so callers must always pass that one.
 */
class Article(
    var id: Int = 0,
    var title: String = "",
    var slug: String = "",
    var viewers: Int = 0,
    var section: Int = 0,
    var category: Int = 0,
    var preview: String = "",
    var author: Int = 0,
    var content: String = "",
    var createdAt: String = "",
    var description: String? = "",
    var metaDescription: String? = null,
    var metaKeywords: String? = null,
    var ogDescription: String? = null,
    var ogImage: String? = null,
    var ogTitle: String? = null,
    var pageTitle: String? = null,
    var previewKey: String = "",
    var seoVisible: Boolean = false,
    var status: String = "",
    var updatedAt: String = "",
    var ratingsCount: RatingsParcel? = null,
    var rating: Int? = null,
    var translations: List<LanguageList.Language> = emptyList(),
    var isArticleTranslated: Boolean
) : Parcelable {

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, since Parcel is read back
     * positionally.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(title)
        writeString(slug)
        writeInt(viewers)
        writeInt(section)
        writeInt(category)
        writeString(preview)
        writeInt(author)
        writeString(content)
        writeString(createdAt)
        // description is nullable, so it is written as it is and read back without the non-null
        // assertion used for title and the other required strings.
        writeString(description)
        writeString(metaDescription)
        writeString(metaKeywords)
        writeString(ogDescription)
        writeString(ogImage)
        writeString(ogTitle)
        writeString(pageTitle)
        writeString(previewKey)
        // Booleans are stored as 1 or 0 and read back as nonzero.
        writeInt(if (seoVisible) 1 else 0)
        writeString(status)
        writeString(updatedAt)
        // Written with flags; may be null, and readParcelable restores null.
        writeParcelable(ratingsCount, flags)
        // Nullable Int is written as a presence flag then the value, e.g. 5 becomes 1,5 and null
        // becomes a single 0.
        rating?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        // Count precedes the items so the reader can size the list before reading each one.
        writeInt(translations.count())
        translations.forEach {
            // Each language is written inline without a class marker and is read back with its
            // CREATOR.
            it.writeToParcel(out, flags)
        }
        writeInt(if (isArticleTranslated) 1 else 0)

        // Makes the with lambda, and so the function, return Unit.
        return@with
    }

    class ArticleCreator : Parcelable.Creator<Article> {
        /**
         * Reads in exactly the order writeToParcel writes; each !! throws NullPointerException if
         * the parcel holds null where a required string was expected.
         */
        override fun createFromParcel(parcel: Parcel): Article {
            return with(parcel) {
                Article(
                    id = readInt(),
                    title = readString()!!,
                    slug = readString()!!,
                    viewers = readInt(),
                    section = readInt(),
                    category = readInt(),
                    preview = readString()!!,
                    author = readInt(),
                    content = readString()!!,
                    createdAt = readString()!!,
                    description = readString(),
                    metaDescription = readString(),
                    metaKeywords = readString(),
                    ogDescription = readString(),
                    ogImage = readString(),
                    ogTitle = readString(),
                    pageTitle = readString(),
                    previewKey = readString()!!,
                    seoVisible = readInt() != 0,
                    status = readString()!!,
                    updatedAt = readString()!!,
                    ratingsCount = readParcelable(Article::class.java.classLoader),
                    rating = if (readInt() != 0) readInt() else null,
                    translations = List(readInt()) {
                        // Each language is read from this same parcel, advancing its position, so
                        // List calls the creator once per counted item; for example, a count of 2
                        // reads two languages before isArticleTranslated.
                        LanguageList.Language.CREATOR.createFromParcel(this)
                    },
                    isArticleTranslated = readInt() != 0
                )
            }
        }

        /**
         * Elements start as null for the platform to fill.
         */
        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = ArticleCreator()
    }
}
