/*
 * A vertical list of text rows built by bindTranslations: first the current language's name, then
 * one row for each available language, which passes that language to the callback when tapped.
 */
package com.synevik.library.utils.views.missing_translation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.synevik.library.ChatThemeController
import com.synevik.library.LanguageList

/**
 * Tells that an article is not written in the current language and offers the languages it is
 * written in.
 */
class HcTranslationMissingMessage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var currentLanguage: LanguageList.Language? = null
    private var textColor = 0

    init {
        orientation = VERTICAL
    }

    fun setTheme(themeController: ChatThemeController) {
        textColor = themeController.getPrimaryTextColor()
    }

    fun setCurrentLanguage(language: LanguageList.Language) {
        currentLanguage = language
    }

    /**
     * The colour and current language are read here, so changes from setTheme and
     * setCurrentLanguage only show after the next bind. Each bind removes the earlier rows. With
     * no current language, the first row is empty.
     */
    fun bindTranslations(translations: List<LanguageList.Language>, onSelected: (LanguageList.Language) -> Unit) {
        removeAllViews()
        addView(TextView(context).apply { text = currentLanguage?.languageName; setTextColor(textColor) })
        translations.forEach { language ->
            addView(TextView(context).apply {
                text = language.languageName
                setTextColor(textColor)
                setOnClickListener { onSelected(language) }
            })
        }
    }
}
