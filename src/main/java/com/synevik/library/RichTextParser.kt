/*
 * Splits a text into a list of MessageContent pieces using configurable regex rules. Callers chain
 * addRule, addPattern and setDefaultType, then call parse. Rule matches cut the text into segments
 * tagged with the rule's ItemType; a match lying inside a range found by an ignore pattern is
 * skipped, and unmatched stretches get the default type. Each segment is then turned into text,
 * URL, link or other content according to its type flags.
 */
package com.synevik.library

import com.gapps.library.utils.isVideoUrl
import java.util.regex.Pattern

class RichTextParser() {

	private val patterns = mutableListOf<Pattern>()
	private val rules = mutableListOf<PatternRule>()
	private var defaultType = ItemType.NONE

	fun addRule(pattern: Pattern, type: ItemType) = apply {
		rules += PatternRule(pattern, type)
	}

	fun addPattern(pattern: Pattern) = apply {
		patterns += pattern
	}

	fun setDefaultType(type: ItemType) = apply {
		defaultType = type
	}

	fun parse(text: String): List<MessageContent> {
		val typeMap = mutableMapOf<IntRange, ItemType>()
		// Borders always include 0 and, after the loop, text.length. E.g. for length 10 with one
		// match at 3..6, the segments are [0,3), [3,6) and [6,10), and only the middle one carries
		// the rule type.
		val borderSet = sortedSetOf(0)

		val ignoreRanges = patterns.map {
			it.toRegex().findAll(text)
				.map(MatchResult::range)
				.toList()
		}.flatten()

		for (rule in rules) {
			val matcher = rule.pattern.matcher(text)
			while (matcher.find()) {
				val start = matcher.start()
				val end = matcher.end()

				// Skips a match whose start and exclusive end both fall inside the same ignore
				// range.
				if (ignoreRanges.any { start in it && end in it }) continue

				borderSet.add(start)
				borderSet.add(end)

				typeMap[start..end] = rule.type

				// Keeps only the outer match when two nest: borders of a match strictly inside the
				// new one are dropped, and the new match's borders are dropped if it sits strictly
				// inside an earlier one.
				typeMap.keys.forEach {
					if (it.first > start && it.last < end) {
						borderSet.remove(it.first)
						borderSet.remove(it.last)
					}
					if (it.first < start && it.last > end) {
						borderSet.remove(start)
						borderSet.remove(end)
					}
				}
			}
		}

		val last = borderSet.last()
		if (last != text.length) {
			borderSet.add(text.length)
		}

		val borders = borderSet.zipWithNext()

		return borders.map { coords ->
			val range = coords.first until coords.second
			// The lookup needs an exact start..end key, so a segment bounded by borders of
			// different matches falls back to defaultType.
			val type = typeMap[coords.first..coords.second] ?: defaultType
			val segment = text.substring(range).trimIndent()
			// The first true flag wins, in this order. A type with none of these flags yields
			// null, and its segment is dropped.
			when {
				type.isFile -> MessageContent.FileContent(ChatMessage.FileAttachment())
				type.isKnowledgeBase -> MessageContent.ArticleContent(ChatMessage.MessageArticle(0))
				type.isKnowledgeBaseType -> MessageContent.LocationContent(Location2())
				type.isVideo -> parseVideo(segment)
				type.isImage -> parseImage(segment)
				type.isText -> MessageContent.MessageText(segment)
				else -> null
			}
		}.filterNotNull()
	}

	private fun parseVideo(text: String): MessageContent {
		val videoPattern = "(?:<|&lt;)iframe.+((?<=src=\").*?(?=[\"])).+(?:<|&lt;)\\/iframe(?:>|&gt;)"
		val titlePattern = "((?<=src=\").*?(?=[\"]))|((?<=title=\").*?(?=[\"]))"
		val videoRegex = videoPattern.toRegex()
		val titleRegex = titlePattern.toRegex()

		// Only a whole-text iframe match is unpacked; any other text becomes UrlContent as it is.
		return if (videoRegex.matches(text)) {
			val url = titleRegex.find(text)?.groupValues?.get(1).orEmpty()
			val txt = titleRegex.find(text)?.groupValues?.get(2)
				?.takeUnless { it.isBlank() }
				?: "\uD83C\uDF10 Iframe"

			when {
				isVideoUrl(url) -> MessageContent.UrlContent(url)
				else -> MessageContent.MessageText("[$txt]($url)")
			}
		} else MessageContent.UrlContent(text)
	}

	private fun parseImage(url: String): MessageContent {
		val urlPattern = "!\\[[^\\]]*\\]\\((.*?)\\s*(\"(?:.*[^\"])\")?\\s*\\)"
		val urlRegex = urlPattern.toRegex()

		// E.g. ![logo](img.png "t") yields img.png. Text not in image-markdown form is used whole
		// as the link.
		return if (urlRegex.matches(url)) {
			val groupUrl = urlRegex.find(url)?.groups?.get(1)?.value
			MessageContent.LinkContent(groupUrl ?: url)
		} else MessageContent.LinkContent(url)
	}

	inner class PatternRule(val pattern: Pattern, val type: ItemType)
}
