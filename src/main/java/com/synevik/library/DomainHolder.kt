package com.synevik.library

/**
 * Keeps the organisation domain that the request URLs and the socket are built with.
 */
internal interface DomainHolder {
    /**
     * Accepts null, and get() may return null, so callers must handle a missing domain.
     */
    fun setDomain(domain: String?)
    fun get(): String?
}
