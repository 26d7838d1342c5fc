/*
 * Holds a Context and a ChatSessionManager and declares no members of its own.
 */
package com.synevik.library

import android.content.Context

internal class ChatInteractor(private val context: Context, private val repository: ChatSessionManager)
