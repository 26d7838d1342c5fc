/*
 * Declares ChatItemCallback as a ChatSender fixed to the EmptyPlaceholder type parameter.
 */
package com.synevik.library

interface ChatItemCallback : ChatSender<EmptyPlaceholder>
