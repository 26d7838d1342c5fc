/*
 * Holds one user's profile as a mutable class that Android can pass between components as a
 * Parcelable. Instances come from three places: the primary constructor with its defaults, the
 * secondary constructor that copies a few fields from an HCUser, or CREATOR reading a Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order, with the same int
 * flag placed before each nullable value. The equals, hashCode and toString methods use the same
 * field list, which leaves out avatarDrawable. Display names fall back from name, to
 * generatedName, to the id.
 */
package com.synevik.library

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

import com.synevik.library.core.models.user.HCUser

/**
 * With no arguments the defaults are id -1, shortName "?", isVisible true and isDisabled true, and
 * lastSeen and sessions are 0 rather than null.
 */
class HcUserModel(
    id: Int = -1,
    deviceId: Int = 0,
    name: String? = null,
    telegramUsername: String? = null,
    telegramBotUsername: String? = null,
    shortName: String = "?",
    countryCode: String? = null,
    countryName: String? = null,
    city: String? = null,
    avatar: String? = null,
    avatarRes: Int = 0,
    email: String? = null,
    avatarColor: Int = 0,
    isUnsubscribed: Boolean = false,
    isBlocked: Boolean = false,
    isVisible: Boolean = true,
    isDisabled: Boolean = true,
    isOnline: Boolean = false,
    hasChats: Boolean = false,
    isTeam: Boolean = false,
    lastSeen: Long? = 0,
    sessions: Long? = 0,
    generatedName: String? = null,
    location: Location2? = null,
    isHidden: Boolean = false,
    isVisibleInChats: Boolean = false,
    lastOpenedChatId: Int? = null
) : Parcelable {
    var id: Int = id
    var deviceId: Int = deviceId
    var name: String? = name
    var telegramUsername: String? = telegramUsername
    var telegramBotUsername: String? = telegramBotUsername
    var shortName: String = shortName
    var countryCode: String? = countryCode
    var countryName: String? = countryName
    var city: String? = city
    var avatar: String? = avatar
    /**
     * Only code inside this module can change this value, and the same holds for each property
     * marked internal set. Any caller can still read it.
     */
    var avatarRes: Int = avatarRes
        internal set
    var email: String? = email
        internal set
    var avatarColor: Int = avatarColor

    var isUnsubscribed = isUnsubscribed
    var isBlocked = isBlocked
    var isVisible: Boolean = isVisible
        internal set
    var isDisabled: Boolean = isDisabled
        internal set
    var isOnline: Boolean = isOnline
    var hasChats: Boolean = hasChats
        internal set
    var isTeam: Boolean = isTeam
        internal set
    var lastSeen: Long? = lastSeen
        internal set
    var sessions: Long? = sessions
        internal set
    var generatedName: String? = generatedName
        internal set
    var location: Location2? = location
        internal set
    var isHidden = isHidden
    var isVisibleInChats = isVisibleInChats
    var lastOpenedChatId: Int? = lastOpenedChatId

    /**
     * Returns null when name is null or blank. Otherwise it returns the text before the first
     * space, so "Anna Lee" gives "Anna". A name with a leading space, such as " Anna", gives ""
     * because split returns an empty first element.
     */
    val firstName: String?
        get() = if(name == null || name!!.isBlank()) null else name!!.split(" ").firstOrNull()

    /**
     * With the flag set, the order is name, then generatedName, then the id as text. Without the
     * flag, generatedName is skipped. Example: with name null, generatedName "Blue Fox" and id 42,
     * true gives "Blue Fox" and false gives "42". An empty name is not null, so it is returned as
     * it is.
     */
    fun getDisplayName(showGeneratedNamesEnabled: Boolean) =
        if(showGeneratedNamesEnabled) name ?: generatedName ?: id.toString()
        else name ?: id.toString()

    /**
     * Takes the first space-separated word of getDisplayName, so "Blue Fox" gives "Blue". Unlike
     * getDisplayName, the flag here defaults to true.
     */
    fun getDisplayFirstName(showGeneratedNamesEnabled: Boolean = true) =
        getDisplayName(showGeneratedNamesEnabled).split(" ").firstOrNull() ?: ""

    /**
     * It is not written to the parcel and is not part of equals, hashCode or toString. A copy made
     * from a Parcel always starts with null here.
     */
    var avatarDrawable: Drawable? = null

    companion object {
        // Picks one of a fixed set of avatar colours for the given id
        fun pickColor(id: Int): Int {
            // The palette list is built again on every call. The index comes from id % 12, so the
            // list size must stay 12 for every colour to be reachable.
            val colorsPalette = listOf(
                Color.parseColor("#1abc9c"),
                Color.parseColor("#2ecc71"),
                Color.parseColor("#3d9cdc"),
                Color.parseColor("#f1c516"),
                Color.parseColor("#e68127"),
                Color.parseColor("#e75142"),
                Color.parseColor("#374c61"),
                Color.parseColor("#17b8ee"),
                Color.parseColor("#ec6988"),
                Color.parseColor("#9e5eb8"),
                Color.parseColor("#6a67ce"),
                Color.parseColor("#e03030")
            )

            // Kotlin's % keeps the sign of the id, so negative ids fall outside the range and
            // return 0. For example, the default id -1 gives 0, while id 25 gives 25 % 12 = 1, the
            // second colour.
            return if(id % 12 in 0..colorsPalette.lastIndex) colorsPalette[id % 12] else 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HcUserModel> = object : Parcelable.Creator<HcUserModel> {
            // Reads in exactly the order writeToParcel writes. Each boolean is an int, with any
            // non-zero value meaning true. For each nullable Long, Int or Location2, a flag int is
            // read first, and 0 means null with no value following. shortName is non-null, so the
            // !! throws if the parcel holds a null string at that position.
            override fun createFromParcel(parcel: Parcel) = HcUserModel(
                id = parcel.readInt(),
                deviceId = parcel.readInt(),
                name = parcel.readString(),
                telegramUsername = parcel.readString(),
                telegramBotUsername = parcel.readString(),
                shortName = parcel.readString()!!,
                countryCode = parcel.readString(),
                countryName = parcel.readString(),
                city = parcel.readString(),
                avatar = parcel.readString(),
                avatarRes = parcel.readInt(),
                email = parcel.readString(),
                avatarColor = parcel.readInt(),
                isUnsubscribed = parcel.readInt() != 0,
                isBlocked = parcel.readInt() != 0,
                isVisible = parcel.readInt() != 0,
                isDisabled = parcel.readInt() != 0,
                isOnline = parcel.readInt() != 0,
                hasChats = parcel.readInt() != 0,
                isTeam = parcel.readInt() != 0,
                lastSeen = if(parcel.readInt() == 0) null else parcel.readLong(),
                sessions = if(parcel.readInt() == 0) null else parcel.readLong(),
                generatedName = parcel.readString(),
                location = if(parcel.readInt() == 0) null else Location2.CREATOR.createFromParcel(parcel),
                isHidden = parcel.readInt() != 0,
                isVisibleInChats = parcel.readInt() != 0,
                lastOpenedChatId = if(parcel.readInt() == 0) null else parcel.readInt()
            )

            // Returns an array of the requested size holding only nulls, which the Parcel code
            // fills as it reads.
            override fun newArray(size: Int): Array<HcUserModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported for this object.
     */
    override fun describeContents() = 0

    /**
     * Any field added here must be read at the same position in createFromParcel, or every value
     * after it shifts and is read as the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(deviceId)
        dest.writeString(name)
        dest.writeString(telegramUsername)
        dest.writeString(telegramBotUsername)
        dest.writeString(shortName)
        dest.writeString(countryCode)
        dest.writeString(countryName)
        dest.writeString(city)
        dest.writeString(avatar)
        dest.writeInt(avatarRes)
        dest.writeString(email)
        dest.writeInt(avatarColor)
        dest.writeInt(if(isUnsubscribed) 1 else 0)
        dest.writeInt(if(isBlocked) 1 else 0)
        dest.writeInt(if(isVisible) 1 else 0)
        dest.writeInt(if(isDisabled) 1 else 0)
        dest.writeInt(if(isOnline) 1 else 0)
        dest.writeInt(if(hasChats) 1 else 0)
        dest.writeInt(if(isTeam) 1 else 0)
        // A null value is written as a single 0. Otherwise the code writes 1 followed by the
        // value, and the reader checks that flag before reading the Long. The !! is needed because
        // a mutable property cannot be smart-cast after the null check.
        if(lastSeen == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(lastSeen!!)
        }
        if(sessions == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(sessions!!)
        }
        dest.writeString(generatedName)
        if(location == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Location2 writes its own fields inline after the flag. The reader calls
            // Location2.CREATOR directly rather than a generic parcelable read, so no class name
            // is stored.
            location!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if(isHidden) 1 else 0)
        dest.writeInt(if(isVisibleInChats) 1 else 0)
        if(lastOpenedChatId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(lastOpenedChatId!!)
        }
    }

    /**
     * Starts from every primary-constructor default and then overwrites four fields. A null
     * customer name becomes "", and shortName is derived from that name. Fields not set here keep
     * their defaults, for example isDisabled stays true and avatarColor stays 0.
     */
    constructor(customer: HCUser) : this() {
        id = customer.serverId
        name = customer.name ?: ""
        shortName = name!!.getInitials()
        email = customer.email
    }

    /**
     * Two users are equal only when every constructor field matches, with nullable values compared
     * by value. avatarDrawable is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is HcUserModel) return false

        return id == other.id &&
            deviceId == other.deviceId &&
            name == other.name &&
            telegramUsername == other.telegramUsername &&
            telegramBotUsername == other.telegramBotUsername &&
            shortName == other.shortName &&
            countryCode == other.countryCode &&
            countryName == other.countryName &&
            city == other.city &&
            avatar == other.avatar &&
            avatarRes == other.avatarRes &&
            email == other.email &&
            avatarColor == other.avatarColor &&
            isUnsubscribed == other.isUnsubscribed &&
            isBlocked == other.isBlocked &&
            isVisible == other.isVisible &&
            isDisabled == other.isDisabled &&
            isOnline == other.isOnline &&
            hasChats == other.hasChats &&
            isTeam == other.isTeam &&
            lastSeen == other.lastSeen &&
            sessions == other.sessions &&
            generatedName == other.generatedName &&
            location == other.location &&
            isHidden == other.isHidden &&
            isVisibleInChats == other.isVisibleInChats &&
            lastOpenedChatId == other.lastOpenedChatId
    }

    /**
     * Combines the same fields as equals with the factor 31, so equal objects get equal hashes,
     * and each boolean adds 1 or 0. Because every field is a var, changing one after the object is
     * stored in a hash set or used as a map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (telegramUsername?.hashCode() ?: 0)
        result = 31 * result + (telegramBotUsername?.hashCode() ?: 0)
        result = 31 * result + shortName.hashCode()
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + avatarRes.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + avatarColor.hashCode()
        result = 31 * result + (if(isUnsubscribed) 1 else 0)
        result = 31 * result + (if(isBlocked) 1 else 0)
        result = 31 * result + (if(isVisible) 1 else 0)
        result = 31 * result + (if(isDisabled) 1 else 0)
        result = 31 * result + (if(isOnline) 1 else 0)
        result = 31 * result + (if(hasChats) 1 else 0)
        result = 31 * result + (if(isTeam) 1 else 0)
        result = 31 * result + (lastSeen?.hashCode() ?: 0)
        result = 31 * result + (sessions?.hashCode() ?: 0)
        result = 31 * result + (generatedName?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (if(isHidden) 1 else 0)
        result = 31 * result + (if(isVisibleInChats) 1 else 0)
        result = 31 * result + (lastOpenedChatId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field compared in equals, including email and location, but not avatarDrawable.
     */
    override fun toString(): String {
        return "HcUserModel(" +
            "id=$id, " +
            "deviceId=$deviceId, " +
            "name=$name, " +
            "telegramUsername=$telegramUsername, " +
            "telegramBotUsername=$telegramBotUsername, " +
            "shortName=$shortName, " +
            "countryCode=$countryCode, " +
            "countryName=$countryName, " +
            "city=$city, " +
            "avatar=$avatar, " +
            "avatarRes=$avatarRes, " +
            "email=$email, " +
            "avatarColor=$avatarColor, " +
            "isUnsubscribed=$isUnsubscribed, " +
            "isBlocked=$isBlocked, " +
            "isVisible=$isVisible, " +
            "isDisabled=$isDisabled, " +
            "isOnline=$isOnline, " +
            "hasChats=$hasChats, " +
            "isTeam=$isTeam, " +
            "lastSeen=$lastSeen, " +
            "sessions=$sessions, " +
            "generatedName=$generatedName, " +
            "location=$location, " +
            "isHidden=$isHidden, " +
            "isVisibleInChats=$isVisibleInChats, " +
            "lastOpenedChatId=$lastOpenedChatId)"
    }
}
