package com.synevik.library

class TextDraftPayload(private val text: String) : TranslationBase() {

    /**
     * Passes the file metadata along with the text given at construction.
     */
    suspend fun toPayload(from: MessageFile): ChatMessage4.FileAttachment2 {
        return translate(
            text,
            from.originalFilename,
            from.cdnName,
            from.resourceType,
            from.extension,
            from.size
        )
    }

}
