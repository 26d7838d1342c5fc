package com.synevik.library

/**
 * Development switches of the SDK; off in a release, so config.json in the assets is not read.
 */
internal object DebugFlags {
    /**
     * A compile-time constant inlined at each use, so changing it needs a rebuild of every user.
     */
    const val enabled = false
}
