package com.synevik.library

/**
 * The state of parsing a link of an article: nothing yet, parsed, or failed (with the link kept
 * as an unknown one).
 */
sealed class HcParseUrlViewState {
    object Empty : HcParseUrlViewState()
    class Success(val data: ParsedUrl) : HcParseUrlViewState()
    /**
     * Failure still carries the ParsedUrl along with the exception.
     */
    class Failure(val data: ParsedUrl, val exception: Exception) : HcParseUrlViewState()
}
