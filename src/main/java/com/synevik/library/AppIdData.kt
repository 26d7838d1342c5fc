/*
 * Gson-mapped reference to an application, serialized as an id plus a type defaulting to
 * "applications".
 */
package com.synevik.library

import com.google.gson.annotations.SerializedName

data class AppIdData(
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("type")
	val type: String = "applications"
) {
	override fun toString(): String {
		return "NDeviceApplicationData(id=$id, type=$type)"
	}
}
