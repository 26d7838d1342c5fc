/*
 * Enumerates a bubble's place in a group: none, first, middle, last or single.
 */
package com.synevik.library

enum class BubblePosition {
    NONE, FIRST, MIDDLE, LAST, SINGLE
}
