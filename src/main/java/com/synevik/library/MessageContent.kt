/*
 * Models the pieces one chat message can show (plain text, link, URL, article, file, location,
 * styled text and nested lists) as a sealed family that can cross process or Bundle boundaries as
 * Parcelables. Each subtype writes its own parcel layout by hand and exposes a static CREATOR that
 * reads that layout back. The creators of ArticleContent, FileContent and LocationContent hand off
 * to the wrapped type's own creator, so those bytes are defined by that type. ContentList is the
 * only recursive case: it stores each child through writeParcelable, so on the way back the
 * child's recorded class decides which creator reads it.
 */
package com.synevik.library

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.synevik.library.ChatMessage.FileAttachment
import com.synevik.library.ChatMessage.MessageArticle

/**
 * Every subtype writes its fields to the parcel in a fixed order and its creator reads them back
 * in that same order; changing one side without the other corrupts every field after the change.
 */
sealed class MessageContent  : Parcelable {

    /**
     * Its parcel is a single string, the same layout TextValueContent and UrlContent use, so the
     * three are told apart only by the class name writeParcelable records or by which CREATOR the
     * reader picks.
     */
    class MessageText(val value: String = "") : MessageContent() {

        /**
         * Returns 0 because nothing here holds a file descriptor; every describeContents in this
         * class returns 0 for the same reason.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(value)
        }

        /**
         * newArray, here and in every other creator below, returns an array of nulls of the
         * requested size for the caller to fill.
         */
        class TextContentCreator : Parcelable.Creator<MessageText> {
            override fun createFromParcel(parcel: Parcel) = MessageText(parcel.readString())
            override fun newArray(size: Int): Array<MessageText?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MessageText> = TextContentCreator()
        }
    }

    /**
     * Has the same one-string layout and the same empty default as MessageText; only its class
     * tells the two apart.
     */
    class TextValueContent(val value: String = "") : MessageContent() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(value)
        }

        class TextValueContentCreator : Parcelable.Creator<TextValueContent> {
            override fun createFromParcel(parcel: Parcel) = TextValueContent(parcel.readString())
            override fun newArray(size: Int): Array<TextValueContent?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextValueContent> = TextValueContentCreator()
        }
    }

    /**
     * A round trip keeps nulls at both levels. For example, values null writes 0 and reads back
     * null, and values [a, null] writes 1, 2, a, null and reads back a two-item list whose second
     * item is null. The creator always builds an ArrayList.
     */
    class ContentList(val values: List<MessageContent?>? = null) : MessageContent() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a 0 flag for a null list, so a null list and an empty one stay distinct after a
         * round trip.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (values == null) out.writeInt(0)
            else {
                out.writeInt(1)
                // The size written here is what the creator uses to size and fill the list, so a
                // list of 3 writes flag 1, then 3, then 3 parcelables.
                out.writeInt(values.size)
                for (item in values) {
                    // Each item goes through writeParcelable, which also records its class name,
                    // so the list can mix subtypes and hold nulls.
                    out.writeParcelable(item, flags)
                }
            }
        }

        class ContentListCreator : Parcelable.Creator<ContentList> {
            override fun createFromParcel(parcel: Parcel): ContentList {
                // Reads the flag, then the size, in the order writeToParcel wrote them; a flag of
                // 0 means no size follows.
                val list: ArrayList<MessageContent?>? = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<MessageContent?>(size)
                    for (i in 0 until size) {
                        // Items are read back with this class's loader, which resolves the other
                        // subtypes because they are nested in the same sealed class.
                        list.add(parcel.readParcelable(ContentList::class.java.classLoader))
                    }
                    list
                }
                return ContentList(list)
            }
            override fun newArray(size: Int): Array<ContentList?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContentList> = ContentListCreator()
        }
    }

    /**
     * Its parcel layout is the url string, a presence flag, and then SUri's own fields only when
     * the flag is 1; both values may be absent.
     */
    class LinkContent(val url: String? = null, val uri: SUri? = null) : MessageContent() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.url)
            // Uses the same 0 or 1 presence flag as ContentList, but for a single optional value.
            if (uri == null) out.writeInt(0)
            else {
                out.writeInt(1)
                // The uri is written inline without a class name, so the creator has to know to
                // read it back with SUri.CREATOR.
                uri.writeToParcel(out, flags)
            }
        }

        class LinkContentCreator : Parcelable.Creator<LinkContent> {

            /**
             * Arguments are evaluated in order, so the string is read before the flag, the same
             * order writeToParcel uses.
             */
            override fun createFromParcel(parcel: Parcel) = LinkContent(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<SUri>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<LinkContent?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkContent> = LinkContentCreator()
        }
    }

    /**
     * Its parcel is one string, the same layout as MessageText.
     */
    class UrlContent(val url: String) : MessageContent() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.url)
        }

        class UrlContentCreator : Parcelable.Creator<UrlContent> {

            override fun createFromParcel(parcel: Parcel) = UrlContent(parcel.readString())

            override fun newArray(size: Int): Array<UrlContent?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UrlContent> = UrlContentCreator()
        }
    }

    /**
     * article is a var, so the wrapped article can be replaced after construction.
     * MessageItemMapper creates one for each knowledge-base message and uses id 0 when the
     * knowledge base has none.
     */
    class ArticleContent(var article: MessageArticle) : MessageContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the article's own fields are written, with no wrapper, so the creator has to
            // read them back with MessageArticle.CREATOR.
            article.writeToParcel(out, flags)
        }

        class ArticleContentCreator : Parcelable.Creator<ArticleContent> {
            override fun createFromParcel(parcel: Parcel): ArticleContent {
                // Reads the article straight from the current parcel position, which matches the
                // write in writeToParcel with no wrapper.
                return ArticleContent(MessageArticle.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ArticleContent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ArticleContent> = ArticleContentCreator()
        }
    }

    class FileContent(val file: FileAttachment) : MessageContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Like ArticleContent, this writes the attachment's fields inline with no class name,
            // so FileContentCreator must read them with FileAttachment.CREATOR at the same
            // position.
            file.writeToParcel(out, flags)
        }

        class FileContentCreator : Parcelable.Creator<FileContent> {
            override fun createFromParcel(parcel: Parcel): FileContent {
                return FileContent(FileAttachment.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FileContent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FileContent> = FileContentCreator()
        }
    }

    class LocationContent(val location: Location2) : MessageContent() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes Location2's fields inline, and LocationContentCreator reads them back with
            // Location2.CREATOR in place.
            location.writeToParcel(out, flags)
        }

        class LocationContentCreator : Parcelable.Creator<LocationContent> {
            override fun createFromParcel(parcel: Parcel): LocationContent {
                return LocationContent(Location2.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<LocationContent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocationContent> = LocationContentCreator()
        }
    }

    class FormattedTextContent(val value: CharSequence = "") : MessageContent() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // TextUtils writes the spans along with the text, so styling survives a round trip
            // that a plain writeString would drop.
            TextUtils.writeToParcel(value, out, flags)
        }

        class FormattedTextContentCreator : Parcelable.Creator<FormattedTextContent> {

            override fun createFromParcel(parcel: Parcel): FormattedTextContent {
                // CHAR_SEQUENCE_CREATOR returns a plain String when no spans were written and a
                // spannable text otherwise. Only spans that implement ParcelableSpan are written
                // by TextUtils.writeToParcel, so other span types are dropped.
                return FormattedTextContent(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<FormattedTextContent?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FormattedTextContent> = FormattedTextContentCreator()
        }
    }
}
