package com.portfolio.platform.util

import com.solrerio.LanguageHelper
import java.util.Locale

/**
 * Addresses of the static help-center pages (terms of use, privacy policy), in the language of
 * the given locale or, when none is given, of the app's current locale. The About screen opens
 * the same pages.
 */
object URLHelper {
    enum class StaticPage(val articleId: String) {
        TERMS("210312186"),
        PRIVACY("210312606")
    }

    fun buildStaticPageUrl(page: StaticPage, locale: Locale?): String {
        val language = (locale ?: LanguageHelper.getLocale()).language
        return String.format("https://docs.vendor.example/hc/%s/articles/%s", language, page.articleId)
    }
}
