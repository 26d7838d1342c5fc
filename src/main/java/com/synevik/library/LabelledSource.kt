/*
 * Declares LabelledSource as a MessageParser with no members of its own.
 */
package com.synevik.library

interface LabelledSource : MessageParser
