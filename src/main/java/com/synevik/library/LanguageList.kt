/*
 * Carries a header text and a list of languages, each a tag with a display name, across a Parcel.
 * LanguageList writes its own fields, then a count followed by each Language, and its CREATOR
 * reads them back in exactly that order, so the two methods must change together.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class LanguageList(
    private val cname: String?,
    private val hasPublishedArticles: Boolean,
    val headerText: String,
    val languages: List<Language>
) : Parcelable {

    class Language(val langTag: String, val languageName: String) : Parcelable {

        /**
         * Derives the display name from the tag through getLanguageName, so callers only need to
         * supply the tag.
         */
        constructor(langTag: String) : this(langTag, getLanguageName(langTag))

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Both strings are non-null here, which is why createFromParcel can assert them with !!.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(langTag)
            dest.writeString(languageName)
        }

        companion object CREATOR : Parcelable.Creator<Language> {
            override fun createFromParcel(parcel: Parcel): Language {
                val langTag = parcel.readString()!!
                val languageName = parcel.readString()!!
                return Language(langTag, languageName)
            }

            /**
             * Treats the tag as a language code and names the language in that language itself,
             * then upper-cases only the first character by the default locale's rules; for example
             * "fr" gives "français", returned as "Français", while an empty name is returned
             * unchanged.
             */
            private fun getLanguageName(langTag: String): String {
                val displayName = Locale(langTag).run {
                    getDisplayLanguage(this).let { name ->
                        // Capitalise the first character
                        if (name.isNotEmpty()) {
                            buildString {
                                append(
                                    if (name[0].isLowerCase()) {
                                        name[0].titlecase(Locale.getDefault())
                                    } else {
                                        name[0].toString()
                                    }
                                )
                                append(name.substring(1))
                            }
                        } else {
                            name
                        }
                    }
                }
                return displayName;

            }

            override fun newArray(size: Int): Array<Language?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cname)
        // The flag is stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (hasPublishedArticles) 1 else 0)
        dest.writeString(headerText)
        // The size prefix tells createFromParcel how many Language records follow; two languages
        // write 2 and then two tag and name string pairs.
        dest.writeInt(languages.size)
        languages.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<LanguageList> {
        override fun createFromParcel(parcel: Parcel): LanguageList {
            val name = parcel.readString()
            val hasPublishedArticles = parcel.readInt() != 0
            val languageList = parcel.readString()!!
            val count = parcel.readInt()
            val languages = ArrayList<Language>(count)
            for (i in 0 until count) {
                languages.add(Language.createFromParcel(parcel))
            }
            return LanguageList(
                name,
                hasPublishedArticles,
                languageList,
                languages
            )
        }

        override fun newArray(size: Int): Array<LanguageList?> {
            return arrayOfNulls(size)
        }
    }
}
