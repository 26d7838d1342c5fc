package com.synevik.library

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.Locale

/**
 * Uppercases only the first character and leaves the rest unchanged; blank input is returned as
 * is.
 */
fun String.capitalize(): String {
  return if (this.isBlank()) {
    this
  } else {
    if (this.length == 1) {
      this[0].uppercaseChar().toString()
    } else {
      this[0].uppercaseChar().toString() + this.substring(1)
    }
  }
}

fun String?.nullIfBlank(): String? {
  return if (this.isNullOrBlank()) null else this
}


/** Returns the initials of the given [String], not more than 2 initials. For example:
 * ```
 *    String?.getInitials("Jane Roe") = "JR"
 *    String?.getInitials("Jane") = "JA"
 * ```
 *  Trailing spaces are ignored. A null or blank [String] gives "?".
 */
internal fun String?.getInitials(uppercase: Boolean = true): String {
  return if (this.isNullOrBlank()) {
    "?"
  } else {
    // Splitting on single spaces yields empty parts for repeated or leading spaces; only trailing
    // empty parts are dropped, so a leading space gives an empty first name.
    val splitName = this.split(" ").dropLastWhile { it.isEmpty() }
    val parts = splitName.takeIf { it.isNotEmpty() } ?: emptyList()
    val firstName = parts[0]
    val lastName = if (parts.size > 1) {
      parts[1]
    } else {
      ""
    }
    val firstLetters = firstName.take(1)
    // With one word the second letter of that word is used, so "Jane" gives "JA" and "J" gives
    // "J".
    val lastLetters = if (parts.size > 1) lastName.take(1) else firstName.drop(1).take(1)

    return (firstLetters + lastLetters)
      .takeIf { it.isNotEmpty() }
      ?.let { if (uppercase) it.uppercase(Locale.getDefault()) else it }
      ?: "?"
  }
}

/** Adds protocol prefix to given [String]. For example:
 * ```
 *    String?.addProtocol("www.google.com") = "http://www.google.com"
 *    String?.addProtocol("google.com") = "http://google.com"
 * ```
 */
internal fun String?.addProtocol(protocol: String = "http://"): String? {
  val urlPattern = Regex("^(http[s]?://).+")
  val urlBegin = Regex("(/*).*")

  return this?.let {
    if (!urlPattern.matches(this)) {
      if (urlBegin.matches(this)) {
        // Group 1 captures the leading slashes, so "//host" becomes protocol + "host".
        urlBegin.find(this)
          ?.groups
          ?.get(1)
          ?.let {
            // protocol + text without slashes
            protocol + substring(it.range.last + 1)
          } ?: (protocol + this)
      } else {
        protocol + this // no problem in this case
      }
    } else {
      this
    }
  }
}

@Suppress("SpreadOperator")
fun Context.getStyledString(resId: Int, vararg formatArgs: Any): Spanned {
  var fromIndex = 0

  val content = SpannableStringBuilder(getString(resId, *formatArgs))

  formatArgs.forEach { arg ->
    val argText = arg.toString()
    // Each argument is searched after the end of the previous match so repeated values map to
    // successive occurrences.
    val index = content.indexOf(argText, startIndex = fromIndex)
    // a missing argument makes the next search start from the beginning
    fromIndex = index
    if (index != -1) {
      (arg as? CharSequence)?.let {
        content.replace(index, index + argText.length, it)
      }
      fromIndex = index + argText.length
    }
  }

  return content
}
