/*
 * Maps each department to an IdTitle in list order, sharing one ChatMapper.
 */
package com.synevik.library

internal class ItemListMapper {

    suspend fun mapItems(departments: List<NDepartment>): List<IdTitle> {
        val mapper = ChatMapper()
        return departments.map { department -> mapper.map(department) }
    }
}
