/*
 * Converts a server Customer into the HcUserModel used by the UI. Fields are copied directly,
 * while initials, the avatar colour, the hasChats flag and the location are derived.
 */
package com.synevik.library

class CustomerMapper {
    /**
     * city is assigned twice; the later from.city assignment wins over deviceId. location is built
     * last so it reads the final country and city values.
     */
    suspend fun map(from: Customer): HcUserModel {
        return HcUserModel().apply {
            id = from.id
            deviceId = from.deviceId
            name = from.name
            generatedName = from.generatedName
            telegramUsername = from.telegramUsername
            telegramBotUsername = from.telegramBotUsername
            // The initials are taken from the name assigned on the line above.
            shortName = name.getInitials()
            countryCode = from.countryCode
            countryName = from.country
            city = from.city
            // When the payload has no colour, one is generated from the id.
            avatarColor = from.color?.toColor() ?: HcUserModel.pickColor(from.id)
            email = from.email
            isUnsubscribed = from.isUnsubscribed
            isBlocked = from.isBlocked
            // A null hasChats is stored as false.
            hasChats = from.hasChats ?: false
            lastOpenedChatId = from.lastOpenedChatId
            // The location is built from the country code, country and city assigned above.
            location = Location2(countryCode, countryName, city)
        }
    }
}
