/*
 * Gson model wrapping the DepartmentList found under "data", empty by default.
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

internal data class DepartmentsResponse(
        @SerializedName("data")
        val data: DepartmentList = DepartmentList()
) {
    override fun toString(): String = "NDepartmentsResponse(data=$data)"
}
