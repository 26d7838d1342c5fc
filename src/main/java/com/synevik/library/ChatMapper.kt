/*
 * Turns a department into an id and title pair, with the department's name as the title.
 */
package com.synevik.library

internal class ChatMapper {
    fun map(from: NDepartment) = IdTitle(from.id, from.name)
}
