/*
 * Classifies a chat message into an ItemType for a role, and separately splits formatted text into
 * typed segments. MessageTypeBuilder collects the role and knowledge-base flag. In build it
 * derives the image, svg, video and chat-event flags from the text, then passes itself to the
 * private constructor. resolveMessageType picks the type from those flags in a fixed priority.
 * parseFormattedText configures a RichTextParser with one pattern per media kind and textType as
 * the default.
 */
package com.synevik.library

import com.synevik.library.ChatMessage.MessageRole

import com.gapps.library.utils.isVideoUrl
import java.util.regex.Pattern

/**
 * Instances come only from MessageTypeBuilder through the private constructors. Flags are copied
 * once into read-only properties.
 */
class MessageTypeResolver private constructor(
    private val userRole: MessageRole,
    private val isImage: Boolean,
    private val isFileImage: Boolean,
    private val isFile: Boolean,
    private val isVideo: Boolean,
    private val isKnowledgeBase: Boolean,
    private val isLocation: Boolean,
    private val isTech: Boolean,
    private val isTiff: Boolean,
    private val isSvg: Boolean,
    private val isNotTechNone: Boolean
) {

    private constructor(builder: MessageTypeBuilder) :
            this(
                userRole = builder.role,
                isImage = builder.isImage,
                isFileImage = builder.isFileImage,
                isFile = builder.isFile,
                isVideo = builder.isVideo,
                isKnowledgeBase = builder.isKnowledgeBase,
                isLocation = builder.isLocation,
                isTech = builder.isTech,
                isTiff = builder.isTiff,
                isSvg = builder.isSvg,
                isNotTechNone = builder.isNotTechNone
            )

    fun resolveMessageType(text: String?): ItemType {
        // Branches are tried in order, so technical and chat-event messages become SYSTEM before
        // any media check. A file always yields the file type when it is not an image, or when it
        // is a TIFF image.
        val messageType =  when {
            isTech -> ItemType.SYSTEM
            isNotTechNone -> ItemType.SYSTEM
            isFile && ((isFileImage && isTiff) || !isFileImage) -> ItemType.fileForRole(
                userRole
            )
            // Example: isFile and isFileImage true with isTiff false skips the file branch and
            // lands here as an image. The same flags with isTiff true stop at the file branch
            // above.
            isImage || isSvg || (isFile && isFileImage && !isTiff) -> ItemType.imageForRole(userRole)
            isVideo -> ItemType.videoForRole(userRole)
            isKnowledgeBase -> ItemType.knowledgeBaseForRole(userRole)
            isLocation -> ItemType.locationForRole(userRole)
            else -> ItemType.textForRole(userRole)
        }
        // Logs the chosen type name and the text up to its first newline, only when
        // ConfigHolder.isSecure is true.
        if (ConfigHolder.isSecure) {
            Logger.log("MESSAGE_TYPE", "${messageType.name}, ${text?.substringBefore("\n")}")
        }
        return messageType
    }

    companion object {

        /**
         * Each pattern is paired with the role's video or image type: embed frames and video hosts
         * map to video, markdown images and image URLs map to image. addPattern registers a
         * pattern with no type.
         */
        fun parseFormattedText(formattedText: String?, role: MessageRole) = formattedText?.let {
            val videoType = ItemType.videoForRole(role)
            val imageType = ItemType.imageForRole(role)
            val textType = ItemType.textForRole(role)

            try {
                RichTextParser()
                    .addRule(
                        Pattern.compile("(?:<|&lt;)iframe.+((?<=src=\").*?(?=[\"])).+(?:<|&lt;)\\/iframe(?:>|&gt;)"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("!\\[[^\\]]*\\]\\((.*?)\\s*(\"(?:.*[^\"])\")?\\s*\\)"),
                        imageType
                    )
                    .addRule(
                        Pattern.compile("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?"),
                        imageType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?:\\/\\/)?(?:www)?\\.?coub\\.com\\/(?:embed|view|api)\\/([_a-zA-Z0-9]+)"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?://)?(?:www\\.)?(?:(?:dailymotion\\.com(?:/embed)?/video)|dai\\.ly)/([a-zA-Z0-9]+)"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?://)?(?:www.|web.|m.)?(?:facebook|fb)?.com/(?:(?:video.php|watch?/)?\\?v=|.+/videos(?:/.+)?/)(\\d+)"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?:\\/\\/)?(?:www.)?hulu\\.(?:(?:com\\/\\S*(?:w(?:atch)?|eid)(?:\\/|=)?)|(?:tv\\/))?([a-zA-Z0-9]+)"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?://)(?:w{3})?(?:player\\.)?rutube\\.ru/video/(?:embed/)?([A-Za-z0-9]+)"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?:\\/\\/)?(?:www|embed)?\\.?ted\\.com\\/talks\\/([_a-zA-Z0-9]+)"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?:\\/\\/)?(?:www\\.)?ustream.(?:com|tv)\\/(?:recorded|embed|channel)\\/?(?:([0-9]+)|(\\S+))"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?://)(?:w{3})?(?:player\\.)?vimeo\\.com/(?:[a-z]*/)*([0-9]{6,11})"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?://)?(?:.+)?vzaar.com/?(?:videos/)?([0-9]+)"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?:\\/\\/)?(?:.+)?(?:wistia\\.(?:com|net)|wi\\.st)\\/(?:medias|embed|series)\\/(?:iframe\\/?)?(?:\\S+\\?\\S*wvideoid=)?([a-zA-Z0-9]+)"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?:\\/\\/)(?:www.)?(?:m.)?music.youtu(?:be|.be)?(?:\\.com)?(?:(?:\\w*.?:\\/\\/)?\\w*.?\\w*-?.?\\w*\\/(?:embed|e|v|watch|.*\\/)?\\??(?:feature=\\w*\\.?\\w*)?&?(?:v=)?\\/?)([\\w\\d_-]{11})"),
                        videoType
                    )
                    .addRule(
                        Pattern.compile("(?:http[s]?:\\/\\/)(?:www.)?(?:m.)?youtu(?:be|.be)?(?:\\.com)?(?:(?:\\w*.?:\\/\\/)?\\w*.?\\w*-?.?\\w*\\/(?:embed|e|v|watch|.*\\/)?\\??(?:feature=\\w*\\.?\\w*)?&?(?:v=)?\\/?)([\\w\\d_-]{11})"),
                        videoType
                    ).addPattern(Pattern.compile("(?:__|[*#])|\\[(.*?)\\]\\(.*?\\)"))
                    .setDefaultType(textType)
                    .parse(it)
            } catch (e: Exception) {
                // Any parser exception is printed and turned into null. Callers therefore see null
                // both for null input and for a failed parse.
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Mutable collector whose flags are readable but only set inside the builder.
     */
    class MessageTypeBuilder(
        private val text: String?
    ) {

        companion object {

            fun extractImageUrl(image: String?): String? {
                var extractedUrl: String? = null
                if (image != null) {
                    extractedUrl = Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?").find(image)
                        ?.groups?.get(1)?.value
                }
                return extractedUrl
            }
        }

        private val imageRegex = Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")
        /**
         * Allows an optional markdown image prefix and closing parenthesis around a URL ending in
         * .svg.
         */
        private val svgRegex =
            Regex("(?:\\!\\[[\\w ]*\\][\\(]?)?((?:http[s]?:\\/\\/)?[^\\\\\\n\\s]+\\.(?:svg))[\\)]?")

        /**
         * Stays CUSTOMER unless withRole receives a non-null role.
         */
        var role: MessageRole = MessageRole.CUSTOMER
            private set
        var isTech: Boolean = false
            private set
        var isNotTechNone: Boolean = false
            private set
        var isImage: Boolean = false
            private set
        var isTiff: Boolean = false
            private set
        var isSvg: Boolean = false
            private set
        var isFileImage: Boolean = false
            private set
        var isVideo: Boolean = false
            private set
        var isKnowledgeBase: Boolean = false
            private set
        var isLocation: Boolean = false
            private set
        var isFile: Boolean = false
            private set
        private var withParts = false

        fun withRole(role: String?): MessageTypeBuilder {
            // Only the exact string "tech" sets isTech. A null role clears it but keeps the
            // previous role.
            isTech = role == "tech"
            role?.let { this.role = MessageRole.parse(role) }
            return this
        }

        fun withKnowledgeBase(isKb: Boolean): MessageTypeBuilder {
            isKnowledgeBase = isKb
            return this
        }

        fun withParts(withParts: Boolean): MessageTypeBuilder {
            this.withParts = withParts
            return this
        }

        fun build() = resolveAndBuild()

        private fun resolveAndBuild(): ItemType {
            // Message parts short-circuit to the text type, skipping every text check and the
            // knowledge-base flag.
            if (withParts) return ItemType.textForRole(role)

            // matches requires the whole text to be the URL, so a URL inside a sentence leaves
            // isImage false. Null text gives false.
            isImage = text?.matches(imageRegex) ?: false
            isSvg = text?.matches(svgRegex) ?: false
            isVideo = text.isVideoUrl()
            // Any text that ChatEventType maps to something other than NONE ends up SYSTEM in
            // resolveMessageType.
            isNotTechNone = ChatEventType.fromString(text) != ChatEventType.NONE

            // Passes this builder's current flags to the resolver, which reads them once.
            return MessageTypeResolver(this).resolveMessageType(text)
        }
    }
}
