/*
 * Turns a pair of original URL and parse result into a ParsedUrl, keeping the article id only when
 * the result's kind maps to ARTICLE; toLinkFromUrl just pairs its two arguments and delegates to
 * toLink.
 */
package com.synevik.library

class ArticleResultMapper(
) {

    suspend fun toLink(from: Pair<String, NParseUrlResult>): ParsedUrl {
        val (originalUrl, entity) = from
        val articleId = entity.data.id
        val type = ParsedUrl.UrlType.fromLabel(entity.data.kind)
        val parsedUrl = when (type) {
            ParsedUrl.UrlType.ARTICLE -> {
                ParsedUrl(originalUrl, type, articleId)
            }
            ParsedUrl.UrlType.UNKNOWN -> ParsedUrl(originalUrl, type)
        }
        return parsedUrl
    }


    suspend fun toLinkFromUrl(originalUrl: String, result: NParseUrlResult): ParsedUrl {
        return this.toLink(originalUrl to result)
    }
}
