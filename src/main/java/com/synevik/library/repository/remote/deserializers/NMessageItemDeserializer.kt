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
    // A separate Gson is built so Timestamp fields use TimeDataDeserializer; it is created anew on
    // every message.
    val gsonWithParser = GsonBuilder().registerTypeAdapter(
      Timestamp::class.java, TimeDataDeserializer()
    ).create()
    val mainElement = gsonWithParser.fromJson<NMessageItem>(json, NMessageItem::class.java)
    val objectType = json.asJsonObject

    if (objectType.has("techData")) {
      val techDataElement = objectType.get("techData")
      // techData arriving as an array is skipped, leaving messageMeta as the plain parse produced
      // it.
      if (!techDataElement.isJsonArray) {
        mainElement.messageMeta = gsonWithParser.fromJson<MessageMeta>(
          techDataElement,
          MessageMeta::class.java
        )
      }
    }

    if (objectType.has("file")) {
      val fileElement = objectType.get("file")
      // file may be a list or a single object; both become the attachments list.
      if (fileElement.isJsonArray) {
        mainElement.attachments = gsonWithParser.fromJson(
          fileElement,
          object : TypeToken<List<ChatItem.FileAttachment>>() {}.type
        )
      } else if (fileElement.isJsonObject) {
        mainElement.attachments = listOf(
          gsonWithParser.fromJson(
            fileElement,
            ChatItem.FileAttachment::class.java
          )
        )
      }
    }

    // Broadcast info sent as flat fields instead of a nested object
    if (objectType.has("broadcast").not() && objectType.has("broadcastId")) {
      try {
        // Missing or non-int flat fields default to 0; any exception is logged and the broadcast
        // stays unset.
        val broadcastId = objectType.getIntOrNull("broadcastId") ?: 0
        val broadcastType = objectType.getIntOrNull("broadcastType") ?: 0
        val broadcastSendingType = objectType.getIntOrNull("broadcastSendingType") ?: 0
        val broadcastChat = objectType.getIntOrNull("broadcastChat") ?: 0
        mainElement.broadcast = Broadcast(broadcastId, broadcastType, broadcastSendingType, broadcastChat)
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }

    if (objectType.has("attachments")) {
      val attachmentElement = objectType.get("attachments")

      // A non-array attachments value is a knowledge base link, not files.
      if (!attachmentElement.isJsonArray) {
        mainElement.knowledgeBase = gsonWithParser.fromJson(
          attachmentElement,
          NMessageAttachment::class.java
        )
      } else {
        val attachments = gsonWithParser.fromJson<List<ChatItem.FileAttachment>>(
          attachmentElement,
          object : TypeToken<List<ChatItem.FileAttachment>>() {}.type
        )

        // Array attachments are appended after any parsed from file, keeping both sources.
        mainElement.attachments = mainElement.attachments.orEmpty() + attachments
      }
    }

    return mainElement
  }
}
