/*
 * Turns one message JSON object into an NMessageItem in two stages. First, a Gson instance with
 * the Timestamp adapter binds all fields by reflection. Then the code overwrites the fields whose
 * wire shape varies: techData is used only when it is not an array, and file may be an array or a
 * single object. Flat broadcastId fields are folded into a Broadcast. An attachments value that is
 * an object becomes the knowledge base attachment, while an array is appended to the file
 * attachments. The file step must run before the attachments step so that array attachments are
 * added to the file entries rather than replaced by them.
 */
package com.synevik.library.repository.remote.deserializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.synevik.library.Broadcast
import com.synevik.library.NMessageItem
import com.synevik.library.ChatItem
import com.synevik.library.NMessageAttachment
import com.synevik.library.MessageMeta
import com.synevik.library.Timestamp
import com.synevik.library.getIntOrNull
import java.lang.reflect.Type

/**
 * Builds a NMessageItem and then fills fields whose JSON shape varies between object and array.
 */
internal class NMessageItemDeserializer : JsonDeserializer<NMessageItem> {

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): NMessageItem {
    // A new Gson is created on every call rather than using context. This keeps the reflective
    // NMessageItem parse from re-entering this deserializer when it is registered for that type.
    val gsonWithParser = GsonBuilder().registerTypeAdapter(
      Timestamp::class.java, TimeDataDeserializer()
    ).create()
    val message = gsonWithParser.fromJson<NMessageItem>(json, NMessageItem::class.java)
    val jsonObject = json.asJsonObject

    if (jsonObject.has("techData")) {
      val techDataElement = jsonObject.get("techData")
      if (!techDataElement.isJsonArray) {
        message.messageMeta = gsonWithParser.fromJson<MessageMeta>(
          techDataElement,
          MessageMeta::class.java
        )
      }
    }

    if (jsonObject.has("file")) {
      val fileElement = jsonObject.get("file")
      if (fileElement.isJsonArray) {
        message.attachments = gsonWithParser.fromJson(
          fileElement,
          object : TypeToken<List<ChatItem.FileAttachment>>() {}.type
        )
      } else if (fileElement.isJsonObject) {
        message.attachments = listOf(
          gsonWithParser.fromJson(
            fileElement,
            ChatItem.FileAttachment::class.java
          )
        )
      }
    }

    // Broadcast info sent as flat fields instead of a nested object
    if (jsonObject.has("broadcast").not() && jsonObject.has("broadcastId")) {
      try {
        // Any field that getIntOrNull returns as null becomes 0. For example, broadcastId 12 with
        // the other three null gives Broadcast(12, 0, 0, 0).
        val broadcastId = jsonObject.getIntOrNull("broadcastId") ?: 0
        val broadcastType = jsonObject.getIntOrNull("broadcastType") ?: 0
        val broadcastSendingType = jsonObject.getIntOrNull("broadcastSendingType") ?: 0
        val broadcastChat = jsonObject.getIntOrNull("broadcastChat") ?: 0
        message.broadcast = Broadcast(broadcastId, broadcastType, broadcastSendingType, broadcastChat)
      } catch (ex: Exception) {
        // A failure here leaves message.broadcast at whatever reflection set, and the rest of the
        // parse continues.
        ex.printStackTrace()
      }
    }

    if (jsonObject.has("attachments")) {
      val attachmentElement = jsonObject.get("attachments")

      if (!attachmentElement.isJsonArray) {
        message.knowledgeBase = gsonWithParser.fromJson(
          attachmentElement,
          NMessageAttachment::class.java
        )
      } else {
        val attachments = gsonWithParser.fromJson<List<ChatItem.FileAttachment>>(
          attachmentElement,
          object : TypeToken<List<ChatItem.FileAttachment>>() {}.type
        )

        // orEmpty treats a missing file list as empty. For example, two file entries plus three
        // attachment entries give five attachments.
        message.attachments = message.attachments.orEmpty() + attachments
      }
    }

    return message
  }
}
