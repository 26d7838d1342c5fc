package com.synevik.library

/** A callback about items of type T sent in a chat. */
interface ChatSender<T>
