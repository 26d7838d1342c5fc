/*
 * Holds the data of a push notification. It is built either from the data map of a Firebase
 * RemoteMessage or by Gson through the serialized names, and it is passed between Android
 * components as a Parcelable. The RemoteMessage constructor fills in missing keys with its own
 * defaults, which differ from the primary constructor's defaults for several fields. The type
 * field decides whether the notification counts as a message or a deeplink, and the deeplink is
 * exposed only for the deeplink type. writeToParcel and createFromParcel must read and write the
 * fields in the same order.
 */
package com.synevik.library

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.annotations.SerializedName
import com.synevik.library.utils.emojify.EmojiUtils

data class HCPushDataModel (
    @SerializedName("app")
    private val app: String = "",
    @SerializedName("type")
    private val type: String = "",
    @SerializedName("color")
    val color: String = "#ffea6069",
    @SerializedName("authorName")
    val authorName: String = "",
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("chatId")
    val chatId: Int = 0,
    @SerializedName("isNewChat")
    private val isNewChat: Boolean = false,
    @SerializedName("isBroadcast")
    val isBroadcast: Boolean = false,
    @SerializedName("sender")
    val from: String = "",
    @SerializedName("fileType")
    private val fileType: String? = null,
    @SerializedName("organization")
    private val organization: String? = null,
    @SerializedName("badge")
    val badge: Int = 0,
    @SerializedName("deeplink")
    private val deeplink: String? = null
): Parcelable {

    /**
     * Defaults differ from the primary constructor: app and from become "agent", authorName
     * becomes "Agent", and badge becomes 1 instead of 0. chatId is -1 when the key is missing or
     * not a number, so "abc" gives -1.
     */
    constructor(message: RemoteMessage) : this (
        app = message.data["app"] ?: "agent",
        type = message.data["type"] ?: "message",
        color = message.data["color"] ?: "#ffea6069",
        authorName = message.data["authorName"] ?: "Agent",
        avatar = message.data["avatar"]?.let { resolveImageUrl(0, it) },
        text = EmojiUtils.instance.replaceAliases(message.data["text"]),
        chatId = message.data["chatId"]?.toIntOrNull() ?: -1,
        isNewChat = message.data["isNewChat"]?.toBoolean() ?: false,
        isBroadcast = message.data["isBroadcast"]?.toBoolean() ?: false,
        from = message.data["sender"] ?: "agent",
        fileType = message.data["fileType"],
        organization = message.data["organization"],
        badge = message.data["badge"]?.toIntOrNull() ?: 1,
        deeplink = message.data["deeplink"]
    )

    /**
     * A type that is neither "deeplink" nor "message" makes both flags false.
     */
    val isDeeplink: Boolean get() = type == "deeplink"
    val isMessage: Boolean get() = type == "message"

    fun getDeeplink(): String? {
        return if (isDeeplink) deeplink else null
    }


    /**
     * Returning 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(app)
            it.writeString(type)
            it.writeString(color)
            it.writeString(authorName)
            it.writeString(avatar)
            it.writeString(text)
            it.writeInt(chatId)
            // Booleans are written as 1 or 0 and read back as true for any value other than 0.
            it.writeInt(if (isNewChat) 1 else 0)
            it.writeInt(if (isBroadcast) 1 else 0)
            it.writeString(from)
            it.writeString(fileType)
            it.writeString(organization)
            it.writeInt(badge)
            it.writeString(deeplink)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<HCPushDataModel> {

        override fun createFromParcel(parcel: Parcel): HCPushDataModel {
            return parcel.run {
                HCPushDataModel(
                    app = readString()!!,
                    type = readString()!!,
                    color = readString()!!,
                    authorName = readString()!!,
                    avatar = readString(),
                    text = readString(),
                    chatId = readInt(),
                    isNewChat = readInt() != 0,
                    isBroadcast = readInt() != 0,
                    from = readString()!!,
                    fileType = readString(),
                    organization = readString(),
                    badge = readInt(),
                    deeplink = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<HCPushDataModel?> {
            return arrayOfNulls(size)
        }


    }
}
