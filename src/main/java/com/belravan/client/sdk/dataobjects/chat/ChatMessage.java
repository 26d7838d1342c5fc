/*
 * Models one group chat message and converts it between an incoming Smack XMPP Message, a Realm
 * persistence object and an Android Parcel, and back out to outgoing stanzas and JSON bodies. The
 * XMPP constructor reads sender and media-type extensions, then parses the JSON body with Gson
 * into text, link/file/media ContentItems, text mentions, shared contacts and an optional
 * question. The media, files and links lists are shared state read by most helpers through
 * mainContentItem, which picks the first media item, else the first file, else the first link.
 * toXMPPMessage and createXMPPBody serialize the same state back to JSON. writeToParcel and the
 * Parcel constructor must read and write fields in the same order.
 */
package com.belravan.client.sdk.dataobjects.chat;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupQuestion;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.modules.chat.extensions.SimpleExtensionElement;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageExtraRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageSharedContactRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageTextMentionRealmObject;
import com.belravan.client.sdk.util.DateFormatUtils;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jxmpp.util.XmppDateTime;

/**
 * Represents single plain text message with/without UI representable media part
 * (Ex. Link/Image/PDF e.t.c.) or custom group messages like(questions/USER - update group)
 */
public class ChatMessage implements Parcelable {

    /**
     * One Gson instance is shared by every message, both to parse incoming JSON bodies and to
     * serialize outgoing ones.
     */
    private static Gson sGson = new Gson();

    private static final Logger sLogger = new Logger(ChatMessage.class);

    /**
     * Fixed bodies keyed by media type; isPredefinedSentText compares a body against these values
     * and CONTENT_SENT_FILE_STRING, so changing a text here changes which stored bodies are
     * recognised.
     */
    public static final ImmutableMap<MediaType, String> MEDIA_CONTENT_SENT_STRINGS = new ImmutableMap.Builder<MediaType, String>()
            .put(MediaType.IMAGE, "Sent photo")
            .put(MediaType.AUDIO, "Sent audio")
            .put(MediaType.VIDEO, "Sent video")
            .put(MediaType.VOICE, "Sent a voice message")
            .build();
    public static final String CONTENT_SENT_FILE_STRING = "Sent file";

    /**
     * Most of these names are looked up or added as stanza extensions together with
     * DEFAULT_NAMESPACE further down.
     */
    public static final String LAST_HISTORY_MESSAGE_ID_ELEMENT_NAME = "lastmsgid";
    public static final String END_OF_HISTORY_ELEMENT_NAME = "lasthistorymessage";
    public static final String SENDER_ID_ELEMENT_NAME = "senderID";
    public static final String SENDER_NAME_ELEMENT_NAME = "senderName";
    public static final String SENDUPDATES_ELEMENT_NAME = "sendupdates";
    public static final String MESSAGE_ELEMENT_MEDIA_TYPE = "mediatype";
    public static final String CHATBOT_ELEMENT_NAME = "isBot";
    public static final String TIMESTAMP_ELEMENT_NAME = "timestamp";
    public static final String SHARING_USER_ID_ELEMENT_NAME = "sharing_user_id";
    public static final String DEFAULT_NAMESPACE = "jabber:client";

    /**
     * Guava Function returning a message's local id, usable with Guava transforms to turn a list
     * of messages into a list of ids.
     */
    public static final Function<ChatMessage, String> GET_ID = new Function<ChatMessage, String>() {
        @Override
        public String apply(ChatMessage input) {
            return input.getId();
        }
    };

    /**
     * Different sub-types of Chat messages
     * DEFAULT - plain text or media content
     */
    public enum MessageType {
        /**
         * Each constant carries the wire string used in the JSON body's type field and in Realm's
         * raw message type column; getEnum matches on this string, not on the constant name.
         */
        DEFAULT("default"),
        SYSTEM("system"),
        QUESTION("sf_question"),
        VOICE("user_voice");

        String type;

        MessageType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Null, empty and unrecognised values all fall back to DEFAULT, so a body with an unknown
         * type is read as a plain message instead of failing. The match ignores case: "SYSTEM" and
         * "system" both give SYSTEM.
         */
        public static MessageType getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return DEFAULT;
            }
            for (MessageType type : MessageType.values()) {
                if (type.toString().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return DEFAULT;
        }
    }

    /**
     * Different types of media message
     * TEXT - message with no media parts
     */
    public enum MediaType {
        NOT_DEFINED("not_defined"),
        TEXT("text"),
        IMAGE("image"),
        AUDIO("audio"),
        VIDEO("video"),
        VOICE("voice");

        String type;

        MediaType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Unlike MessageType, null or empty input gives NOT_DEFINED, while a non-empty unknown
         * value gives TEXT; for example "pdf" maps to TEXT. setupRealmObject stores name(), e.g.
         * "IMAGE", and that still matches "image" because the comparison ignores case.
         */
        public static MediaType getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }
            for (MediaType type : MediaType.values()) {
                if (type.toString().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return TEXT;
        }

        /**
         * True for IMAGE, AUDIO, VIDEO and VOICE; the instance method isMedia below differs
         * because it leaves VOICE out.
         */
        public boolean isContentMedia() {
            return this != NOT_DEFINED && this != TEXT;
        }
    }

    /**
     * Delivery status identifying message's acknowledged type
     */
    public enum DeliveryStatus {
        /**
         * Constant names are stored in Realm via name() and restored with valueOf, so renaming a
         * constant makes stored messages with the old name throw IllegalArgumentException when
         * read.
         */
        READY,
        SENDING,
        FAILED_TO_SEND,
        SENT,
        DELIVERED;
    }

    public enum ReadStatus {
        /**
         * Stored and restored by name, the same way as DeliveryStatus, so constant names are part
         * of the persisted format.
         */
        NOT_READ,
        OFFLINE_READ,
        READ
    }

    /**
     * id is the local identifier used by equals, hashCode and as the outgoing stanza id; serverId
     * holds the stanza id of a received message and is the source for
     * readCountNumberFromIdentifier.
     */
    private String id;
    private String serverId;
    private String body;
    /**
     * Epoch milliseconds; a boxed Long because the ChatState constructor leaves it null and
     * writeToParcel writes a presence byte for that case.
     */
    private Long date;
    /**
     * Bare room address; getGroupId derives the group id from it, so content items can only be
     * tagged with a group after it is set.
     */
    private String roomJid;
    private String senderID;
    private String senderName;
    private DeliveryStatus deliveryStatus;
    private ReadStatus readStatus;
    private boolean isChatBotMessage;
    /**
     * These defaults hold only until a constructor overwrites them; the Parcel constructor assigns
     * whatever values were written, which may be null.
     */
    private MessageType type = MessageType.DEFAULT;
    private MediaType mMediaType = MediaType.NOT_DEFINED;
    /**
     * The content lists start empty so hasLinks, hasMedia, hasFiles and mainContentItem work on a
     * fresh object; those checks also treat a null list as empty.
     */
    private List<ContentItem> links = new ArrayList<>();
    private List<ContentItem> media = new ArrayList<>();
    private List<ContentItem> files = new ArrayList<>();
    private List<ChatTextMention> textMentions = new ArrayList<>();

    private ChatMessageQuestion question;

    private String sharingUserIdentifier;
    private List<ChatMessageSharedContact> sharedContacts = new ArrayList<>();

    /**
     * chatState comes from the chatstates extension or the ChatState constructor;
     * isExternalMessage and hasToBeProcessed are plain flags that this class only stores and
     * carries through parceling.
     */
    private ChatState chatState;
    private boolean isExternalMessage;
    private boolean hasToBeProcessed;

    /**
     * Leaves id null and sets only date to the current time; callers are expected to fill the rest
     * through setters.
     */
    public ChatMessage() {
        date = System.currentTimeMillis();
    }

    /**
     * New outgoing text message: a freshly generated UUID serves as id, and the current time as
     * date.
     */
    public ChatMessage(String body) {
        this.id = SdkUtils.generateUUIDWithDefaultFormat();
        this.date = System.currentTimeMillis();
        this.body = body;
    }

    /**
     * Message that carries only a chat state: it gets a generated id, but date stays null and
     * there is no body.
     */
    public ChatMessage(ChatState chatState) {
        this.id = SdkUtils.generateUUIDWithDefaultFormat();
        this.chatState = chatState;
    }

    /**
     * Rebuilds a message from its Realm record. Order matters here: roomJid must be set before
     * getGroupId, and the media type before the isMedia check on records without extras.
     */
    public ChatMessage(GroupChatMessageRealmObject realmMessage) {
        setId(realmMessage.getIdentifier());
        setServerId(realmMessage.getServerId());
        setSenderID(realmMessage.getSenderId());
        setBody(realmMessage.getBody());
        setDate(realmMessage.getSentDate());
        setRoomJid(realmMessage.getRoomJid());
        setSenderName(realmMessage.getSenderName());
        setChatBotMessage(realmMessage.isChatBotMessage());
        setType(ChatMessage.MessageType.getEnum(realmMessage.getMessageTypeRaw()));
        setMediaType(ChatMessage.MediaType.getEnum(realmMessage.getMediaTypeRaw()));

        // An empty or missing raw status leaves the field null; a stored name matching no constant
        // makes valueOf throw.
        String deliveryStatus = realmMessage.getDeliveryStatusRaw();
        if (!Strings.isNullOrEmpty(deliveryStatus)) {
            setDeliveryStatus(ChatMessage.DeliveryStatus.valueOf(deliveryStatus));
        }

        String readStatus = realmMessage.getReadStatusRaw();
        if (!Strings.isNullOrEmpty(readStatus)) {
            setReadStatus(ReadStatus.valueOf(readStatus));
        }

        if (realmMessage.getQuestion() != null) {
            setQuestion(new ChatMessageQuestion(realmMessage.getQuestion()));
        }

        // Derived from the roomJid set above and may be null; each rebuilt content item is tagged
        // with it.
        GroupId groupId = getGroupId();

        RealmList<GroupChatMessageExtraRealmObject> extras = realmMessage.getExtras();
        if (extras != null && extras.size() > 0) {
            for (GroupChatMessageExtraRealmObject extra : extras) {
                // Each stored extra becomes a ContentItem and is sorted into its list by item
                // type; extras of any other type are dropped.
                ContentItem extraItem = new ContentItem(extra, realmMessage);

                extraItem.setGroupId(groupId);

                switch (extraItem.getType()) {
                    case LINK:
                        this.links.add(extraItem);
                        break;
                    case FILE:
                        this.files.add(extraItem);
                        break;
                    case MEDIA:
                        this.media.add(extraItem);
                        break;
                    default:
                        break;
                }
            }
        }

        // Older records carry media only as local and server URL columns. When the media type says
        // IMAGE, AUDIO or VIDEO but no extras produced an item, a default item is built from those
        // URLs; if both URLs are absent the type is downgraded to TEXT so nothing expects content
        // that does not exist.
        ContentItem mainContent = mainContentItem();

        if (isMedia() && mainContent == null) {
            String localUrl = realmMessage.getLocalUrl();
            String serverUrl = realmMessage.getServerUrl();

            if (localUrl != null || serverUrl != null) {
                // fillDefaultContentItemFromOldMediaFormat adds the item to this.media itself; the
                // return value is only used here to attach the group id.
                mainContent = fillDefaultContentItemFromOldMediaFormat(serverUrl, localUrl);
                if (mainContent != null) {
                    mainContent.setGroupId(groupId);
                }
            } else {
                mMediaType = MediaType.TEXT;
            }
        }

        RealmList<GroupChatMessageTextMentionRealmObject> mentions = realmMessage.getMentions();
        if (mentions != null && mentions.size() > 0) {
            for (GroupChatMessageTextMentionRealmObject realmMention : mentions) {
                ChatTextMention mention = new ChatTextMention(realmMention);
                this.textMentions.add(mention);
            }
        }

        // Copied even when null, unlike the shared-contact list, which is filled only when the
        // record has entries.
        this.sharingUserIdentifier = realmMessage.getSharingUserID();
        RealmList<GroupChatMessageSharedContactRealmObject> realmSharedContacts = realmMessage.getSharedContacts();
        if (realmSharedContacts != null && realmSharedContacts.size() > 0) {
            for (GroupChatMessageSharedContactRealmObject realmSharedContact : realmSharedContacts) {
                ChatMessageSharedContact sharedContact = new ChatMessageSharedContact(realmSharedContact);
                this.sharedContacts.add(sharedContact);
            }
        }
    }

    /**
     * Parses and configures new message when message received from XMPP
     *
     * @param msg message from XMPP
     */
    public ChatMessage(final Message msg) {
        // serverId must be set first because getUniqueIdFromCurrentIdentifier derives the local id
        // from it; a stanza without an id yields an empty local id and a logged error.
        this.serverId = msg.getStanzaId();
        this.id = getUniqueIdFromCurrentIdentifier();
        this.date = System.currentTimeMillis();

        // For a from address like "room@service/alice" the split gives two parts and roomJid
        // becomes "room@service"; an address without a slash leaves roomJid null.
        String[] parts = msg.getFrom().split("/");
        if (parts.length > 1) {
            roomJid = parts[0];
        }

        SimpleExtensionElement extensionSenderId = (SimpleExtensionElement) msg.getExtension(SENDER_ID_ELEMENT_NAME, DEFAULT_NAMESPACE);
        if (extensionSenderId != null) {
            senderID = extensionSenderId.getValue();
        }

        SimpleExtensionElement extensionSenderName = (SimpleExtensionElement) msg.getExtension(SENDER_NAME_ELEMENT_NAME, DEFAULT_NAMESPACE);
        if (extensionSenderName != null) {
            senderName = extensionSenderName.getValue();
        } else {
            // Falls back to the resource part of the from address. Example: roomJid "room@service"
            // gives the search string "room@service/" of length 13; it is found at index 0, so
            // substring(13) yields "alice", which senderNameFromNickname then turns into the
            // display name. When the prefix is not found, the name is empty.
            String roomJidWithSlash = roomJid + "/";
            int index = msg.getFrom().indexOf(roomJidWithSlash);
            if (index != -1) {
                senderName = User.senderNameFromNickname(msg.getFrom().substring(index + roomJidWithSlash.length()));
            } else {
                senderName = "";
            }
        }

        // Only the presence of the isBot extension counts; its value is never read.
        isChatBotMessage = msg.getExtension(CHATBOT_ELEMENT_NAME, DEFAULT_NAMESPACE) != null;

        // Only the value "image" is recognised by value; any other value of the mediatype
        // extension sets VIDEO, and no extension sets TEXT. The JSON body below can still change
        // this for media extras and voice messages.
        SimpleExtensionElement extensionMediaType = (SimpleExtensionElement) msg.getExtension(MESSAGE_ELEMENT_MEDIA_TYPE, DEFAULT_NAMESPACE);
        if (extensionMediaType != null) {
            if (extensionMediaType.getValue().equals(MediaType.IMAGE.toString())) {
                mMediaType = MediaType.IMAGE;
            } else {
                mMediaType = MediaType.VIDEO;
            }
        } else {
            mMediaType = MediaType.TEXT;
        }

        // Retrieve the message body and parse it
        String messageBody;
        // Takes the body in the first listed language when the stanza has language-tagged bodies,
        // otherwise the default body.
        List<String> languages = msg.getBodyLanguages();
        if (!languages.isEmpty()) {
            messageBody = msg.getBody(languages.get(0));
        } else {
            messageBody = msg.getBody();
        }

        // The body is expected to be JSON. Gson returns null for a null or empty body, which skips
        // all JSON-derived fields below; malformed JSON makes Gson throw, and that exception
        // leaves this constructor.
        ChatMessageParsedFullBody parsedText = sGson.fromJson(messageBody, ChatMessageParsedFullBody.class);
        if (parsedText != null) {
            // An empty group id is normalised to null so prefillContentItemBeforeParse adds no
            // group_id key and no GroupId is built for the voice item.
            String groupId = GroupChatRoom.getObjectIdFromJid(roomJid);
            if (Strings.isNullOrEmpty(groupId)) {
                groupId = null;
            }

            // The message type is parsed before the content because the voice branch below depends
            // on it.
            this.body = parsedText.getBody();
            this.type = MessageType.getEnum(parsedText.getType());
            Map<String, List<Map<String, String>>> extra = parsedText.getExtra();
            // Newer bodies carry an extra map with optional "links", "files" and "media" lists;
            // older bodies carry a single mediaUrl, handled in the else branch.
            if (extra != null && extra.size() > 0) {
                List<Map<String, String>> urls = extra.get("links");
                prefillContentItemBeforeParse(urls, groupId, ContentItem.Type.LINK, this.links);

                List<Map<String, String>> files = extra.get("files");
                prefillContentItemBeforeParse(files, groupId, ContentItem.Type.FILE, this.files);

                List<Map<String, String>> medias = extra.get("media");
                prefillContentItemBeforeParse(medias, groupId, ContentItem.Type.MEDIA, this.media);
            } else {
                String url = parsedText.getMediaUrl();
                if (url != null) {
                    // A voice body becomes one MEDIA item with media type VOICE, using the body's
                    // description and URL and this message's id, text, sender and, when known,
                    // group.
                    if (type == MessageType.VOICE) {
                        ContentItem item = new ContentItem(this.id);
                        mMediaType = MediaType.VOICE;
                        item.setType(ContentItem.Type.MEDIA);
                        item.setTitle("");
                        item.setDescription(parsedText.getDescription());
                        item.setUrl(url);
                        item.setMediaType(mMediaType);
                        if (groupId != null) {
                            item.setGroupId(new GroupId(groupId));
                        }
                        item.setUserId(new UserId(senderID));
                        item.setMessageId(this.id);
                        item.setMessageText(this.body);
                        item.parseVoiceLength();
                        this.media.add(item);
                    } else {
                        // For other types an item is built only if isMedia holds, that is the
                        // mediatype extension gave IMAGE or VIDEO; a TEXT message with a mediaUrl
                        // gets no item.
                        fillDefaultContentItemFromOldMediaFormat(url, null);
                    }
                }
            }

            // Each mention points into the body by start and length. Example: body "hi Bob" has
            // length 6; start 3, length 3 passes since 3 is not above 6 - 3, and the text is
            // "Bob"; start 4, length 3 is rejected since 4 is above 3. Comparing against length
            // minus range length avoids the int overflow that start + length could cause.
            List<Map<String, Object>> textMentionsList = parsedText.getMentions();
            if (textMentionsList != null) {
                for (Map<String, Object> map : textMentionsList) {
                    ChatTextMention mention = ChatTextMention.from(map);
                    if (mention != null) {
                        int start = mention.getTextRangeStart();
                        int length = mention.getTextRangeLength();
                        if (this.body == null || start < 0 || length < 0 || start > this.body.length() - length) {
                            sLogger.e("mention range out of message body bounds");
                            continue;
                        }
                        String text = this.body.substring(start, start + length);
                        mention.setText(text);
                        textMentions.add(mention);
                    }
                }
            }

            // Only read when the body parsed as JSON; a stanza with a null or empty body keeps no
            // sharing user id even if the extension is present.
            SimpleExtensionElement extensionSharingUserID = (SimpleExtensionElement) msg.getExtension(SHARING_USER_ID_ELEMENT_NAME, DEFAULT_NAMESPACE);
            if (extensionSharingUserID != null) {
                this.sharingUserIdentifier = extensionSharingUserID.getValue();
            }

            // Each raw map goes through ChatMessageSharedContact.from, and entries for which it
            // returns null are skipped.
            List<Map<String, Object>> sharedContacts = parsedText.getSharedContacts();
            if (sharedContacts != null) {
                for (Map<String, Object> map : sharedContacts) {
                    ChatMessageSharedContact sharedContact = ChatMessageSharedContact.from(map);
                    if (sharedContact != null) {
                        this.sharedContacts.add(sharedContact);
                    }
                }
            }

            // A question is attached only when the answer type is known and a question id is
            // present. Answers get positions 0, 1, 2 in list order, and an answer with an empty
            // label shows its value instead.
            ChatMessageQuestion.AnswerType answerType = ChatMessageQuestion.AnswerType.getEnum(parsedText.getAnswerType());
            if (answerType != ChatMessageQuestion.AnswerType.NOT_DEFINED && !Strings.isNullOrEmpty(parsedText.getQuestionId())) {
                ChatMessageQuestion question = new ChatMessageQuestion(parsedText.getQuestionId(), parsedText.getActionText());
                question.setAnswerType(answerType);
                question.setQuestionType(parsedText.getQuestionType());
                List<Map<String, String>> possibleAnswers = parsedText.getPossibleAnswers();
                if (possibleAnswers != null && !possibleAnswers.isEmpty()) {
                    List<ChatMessageAnswer> actualAnswers = new ArrayList<>();
                    int position = 0;
                    for (Map<String, String> possibleAnswer : possibleAnswers) {
                        ChatMessageAnswer answer = new ChatMessageAnswer(possibleAnswer);
                        answer.setPosition(position);
                        if (Strings.isNullOrEmpty(answer.getLabel())) {
                            answer.setLabel(answer.getValue());
                        }
                        actualAnswers.add(answer);
                        position++;
                    }
                    question.setPossibleAnswers(actualAnswers);
                }
                setQuestion(question);
            }
        }

        // The chat state is looked up by namespace alone; the instanceof check makes sure the cast
        // below only runs on a ChatStateExtension.
        ExtensionElement chatStateExtension = msg.getExtension("http://jabber.org/protocol/chatstates");
        if (chatStateExtension != null && chatStateExtension instanceof ChatStateExtension) {
            ChatState state = ((ChatStateExtension) chatStateExtension).getChatState();
            this.chatState = state;
        }

        // A server timestamp in XEP-0082 format replaces the receipt time set at the start; if
        // parsing fails, the error is logged and the receipt time stays.
        try {
            SimpleExtensionElement timestamp = (SimpleExtensionElement) msg.getExtension(TIMESTAMP_ELEMENT_NAME, DEFAULT_NAMESPACE);
            if (timestamp != null) {
                Date date = XmppDateTime.parseXEP0082Date(timestamp.getValue());
                this.date = date.getTime();
            }
        } catch (ParseException e) {
            sLogger.e("error while parsing timestamp from message" + e);
        }
    }

    /**
     * Create ContentItems from raw extras
     */
    private void prefillContentItemBeforeParse(List<Map<String, String>> items, String groupId, ContentItem.Type itemType, List<ContentItem> destination) {
        // Copies each raw map and adds the message context, so this must run after id, body,
        // senderID and isChatBotMessage are set, as the constructor ensures. The raw "type" key
        // holds the link or media subtype; it is copied to link_type or media_type and then
        // overwritten with the item kind. Example: a media map {"type":"image"} gains media_type
        // "image", and type becomes MEDIA's string form.
        if (items != null && items.size() > 0) {
            for (Map<String, String> map : items) {
                Map<String, String> prefilledMap = new HashMap<>(map);

                if (groupId != null) {
                    prefilledMap.put("group_id", groupId);
                }

                prefilledMap.put("message_id", this.id);
                prefilledMap.put("message_body", this.body);
                prefilledMap.put("is_chatbot", this.isChatBotMessage ? "1" : "0");
                prefilledMap.put("user_id", this.senderID);

                if (itemType == ContentItem.Type.LINK) {
                    prefilledMap.put("link_type", map.get("type"));
                } else if (itemType == ContentItem.Type.MEDIA) {
                    // Every media item overwrites the message's media type, so with several media
                    // items the last item's subtype wins.
                    mMediaType = MediaType.getEnum(map.get("type"));
                    prefilledMap.put("media_type", map.get("type"));
                }
                prefilledMap.put("type", itemType.toString());

                ContentItem item = ContentItem.from(prefilledMap);
                destination.add(item);
            }
        }
    }

    /**
     * Create default media ContentItem from MediaUrl and MediaType
     */
    private ContentItem fillDefaultContentItemFromOldMediaFormat(String mediaUrl, String localUrl) {
        // Builds an item only when isMedia holds and at least one URL exists; mediaUrl becomes the
        // item URL and localUrl the local file path. The item is appended to this.media and
        // returned; otherwise null is returned and nothing changes.
        ContentItem defaultMediaItem = null;

        if (isMedia() && (mediaUrl != null || localUrl != null)) {
            defaultMediaItem = new ContentItem(this.id);
            defaultMediaItem.setType(ContentItem.Type.MEDIA);
            defaultMediaItem.setTitle("");
            defaultMediaItem.setUrl(mediaUrl);
            defaultMediaItem.setMediaType(mMediaType);
            defaultMediaItem.setUserId(new UserId(this.senderID));
            defaultMediaItem.setMessageId(this.id);
            defaultMediaItem.setMessageText(this.body);
            defaultMediaItem.setLocalFilePath(localUrl);
            this.media.add(defaultMediaItem);
        }

        return defaultMediaItem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSenderID() {
        return senderID;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getRoomJid() {
        return roomJid;
    }

    public void setRoomJid(String roomJid) {
        this.roomJid = roomJid;
    }

    public ChatMessage.DeliveryStatus getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(ChatMessage.DeliveryStatus deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public ReadStatus getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(ReadStatus readStatus) {
        this.readStatus = readStatus;
    }

    public boolean isChatBotMessage() {
        return isChatBotMessage;
    }

    public void setChatBotMessage(boolean isChatBotMessage) {
        this.isChatBotMessage = isChatBotMessage;
    }

    public boolean isExternalMessage() {
        return isExternalMessage;
    }

    public void setExternalMessage(boolean externalMessage) {
        isExternalMessage = externalMessage;
    }

    public boolean hasToBeProcessed() {
        return hasToBeProcessed;
    }

    public void setHasToBeProcessed(boolean hasToBeProcessed) {
        this.hasToBeProcessed = hasToBeProcessed;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public MediaType getMediaType() {
        return mMediaType;
    }

    public void setMediaType(MediaType mMediaType) {
        this.mMediaType = mMediaType;
    }

    public ChatState getChatState() {
        return chatState;
    }

    public void setChatState(ChatState mChatState) {
        this.chatState = mChatState;
    }

    public ChatMessageQuestion getQuestion() {
        return question;
    }

    private void setQuestion(ChatMessageQuestion question) {
        this.question = question;
    }

    public List<ContentItem> getLinks() {
        return links;
    }

    public void setLinks(List<ContentItem> links) {
        this.links = links;
    }

    public List<ContentItem> getMedia() {
        return media;
    }

    public void setMedia(List<ContentItem> media) {
        this.media = media;
    }

    public List<ContentItem> getFiles() {
        return files;
    }

    public void setFiles(List<ContentItem> files) {
        this.files = files;
    }

    public List<ChatTextMention> getTextMentions() {
        return textMentions;
    }

    public void setTextMentions(List<ChatTextMention> textMentions) {
        this.textMentions = textMentions;
    }

    public String getSharingUserIdentifier() {
        return sharingUserIdentifier;
    }

    public void setSharingUserIdentifier(String sharingUserIdentifier) {
        this.sharingUserIdentifier = sharingUserIdentifier;
    }

    public List<ChatMessageSharedContact> getSharedContacts() {
        return sharedContacts;
    }

    public void setSharedContacts(List<ChatMessageSharedContact> sharedContacts) {
        this.sharedContacts = sharedContacts;
    }

    /**
     * Only IMAGE, AUDIO and VIDEO count; VOICE and TEXT do not, which is what decides whether the
     * legacy URL paths above build a default item.
     */
    public boolean isMedia() {
        return mMediaType == MediaType.IMAGE || mMediaType == MediaType.AUDIO || mMediaType == MediaType.VIDEO;
    }

    public boolean isSystemMessage() {
        return type != null && type == MessageType.SYSTEM;
    }

    public boolean isQuestionMessage() {
        return type != null && type == MessageType.QUESTION;
    }

    public boolean isVoiceMessage() {
        return type != null && type == MessageType.VOICE;
    }

    /**
     * Enabled only for a QUESTION message whose question id is present in the given map and whose
     * GroupQuestion reports it can be answered; a null or empty map gives false.
     */
    public boolean isAnswerActionEnabled(Map<String, GroupQuestion> questions) {
        return questions != null && !questions.isEmpty() && isQuestionMessage() && question != null &&
                questions.get(question.getIdentifier()) != null && questions.get(this.question.getIdentifier()).canBeAnswered();
    }

    /**
     * Null or empty text gives false; otherwise true when the text equals one of the fixed media
     * texts or the file text.
     */
    public static boolean isPredefinedSentText(String text) {
        return !Strings.isNullOrEmpty(text) && (MEDIA_CONTENT_SENT_STRINGS.values().contains(text) || text.equals(ChatMessage.CONTENT_SENT_FILE_STRING));
    }

    public boolean hasPredefinedSentText() {
        return isPredefinedSentText(body);
    }

    public boolean hasLinks() {
        return links != null && links.size() > 0;
    }

    public boolean hasMedia() {
        return media != null && media.size() > 0;
    }

    public boolean hasFiles() {
        return files != null && files.size() > 0;
    }

    /**
     * Reports the type of the main content item, or NOT_DEFINED when the message has no content.
     */
    public ContentItem.Type getContentType() {
        ContentItem contentItem = mainContentItem();

        if (contentItem != null) {
            return contentItem.getType();
        }

        return ContentItem.Type.NOT_DEFINED;
    }

    /**
     * Priority is media, then files, then links, taking the first element of the first non-empty
     * list. Example: a message holding one link and one image returns the image.
     */
    public ContentItem mainContentItem() {
        if (hasMedia()) {
            return media.get(0);
        } else if (hasFiles()) {
            return files.get(0);
        } else if (hasLinks()) {
            return links.get(0);
        }

        return null;
    }

    public boolean hasThumbnailContent() {
        ContentItem contentItem = mainContentItem();
        return contentItem != null && contentItem.hasThumbnailContent();
    }

    /**
     * Shareable only after the server acknowledged it (SENT or DELIVERED), when the main item has
     * a local file path and the message has media or files; link-only messages never qualify.
     */
    public boolean hasShareableContent() {
        boolean sendingDeliveredStatus = deliveryStatus == DeliveryStatus.SENT || deliveryStatus == DeliveryStatus.DELIVERED;
        return !Strings.isNullOrEmpty(getLocalFilePath()) && sendingDeliveredStatus && (hasMedia() || hasFiles());
    }

    /**
     * Like the getters that follow, delegates to the main content item and gives null when there
     * is none.
     */
    public String getLocalFilePath() {
        ContentItem contentItem = mainContentItem();
        return contentItem != null ? contentItem.getLocalFilePath() : null;
    }

    public String getLocalThumbnailFilePath() {
        ContentItem contentItem = mainContentItem();
        return contentItem != null ? contentItem.getLocalThumbnailFilePath() : null;
    }

    public Uri getLocalFileUri() {
        ContentItem contentItem = mainContentItem();
        return contentItem != null ? contentItem.getLocalFileUri() : null;
    }

    public String getServerUrl() {
        ContentItem contentItem = mainContentItem();
        return contentItem != null ? contentItem.getUrl() : null;
    }

    /**
     * Converts the main item's server URL to a Uri through SdkUtils.getUriFromPath.
     */
    public Uri getServerUri() {
        String serverUrl = getServerUrl();
        return SdkUtils.getUriFromPath(serverUrl);
    }

    /**
     * A null argument clears all three lists by replacing them with new empty lists. Otherwise the
     * first element of the list that mainContentItem would pick is replaced, keeping the same
     * priority; with all lists empty nothing happens.
     */
    public void updateMainContentItem(ContentItem contentItem) {
        if (contentItem == null) {
            this.media = new ArrayList<>();
            this.files = new ArrayList<>();
            this.links = new ArrayList<>();
            return;
        }

        if (hasMedia()) {
            this.media.set(0, contentItem);
        } else if (hasFiles()) {
            this.files.set(0, contentItem);
        } else if (hasLinks()) {
            this.links.set(0, contentItem);
        }
    }

    /**
     * READY counts as sending as well, so a message that is queued but not yet sent is reported as
     * in progress.
     */
    public boolean isInSendingState() {
        ChatMessage.DeliveryStatus deliveryStatus = getDeliveryStatus();
        return deliveryStatus == ChatMessage.DeliveryStatus.SENDING || deliveryStatus == ChatMessage.DeliveryStatus.READY;
    }

    /**
     * Finds for text mention from description of models
     */
    public ChatTextMention textMentionByMention(ChatTextMention mention) {
        // Element type and object type must match, then object ids must be equal or both null; the
        // first matching mention is returned.
        if (mention == null) {
            return null;
        }

        for (ChatTextMention currentMention : getTextMentions()) {
            if (currentMention.getElementType() == mention.getElementType() && currentMention.getObjectType() == mention.getObjectType()) {
                if ((currentMention.getObjectId() == null && mention.getObjectId() == null)
                        || (currentMention.getObjectId() != null && currentMention.getObjectId().equals(mention.getObjectId()))) {
                    return currentMention;
                }
            }
        }

        return null;
    }

    /**
     * Finds user mention from desscription of models
     */
    public ChatTextMention textMentionByUserId(UserId userId) {
        // Only DEFAULT-element mentions of USER objects whose object id equals the user's
        // identifier match; a null user id gives null.
        if (userId == null) {
            return null;
        }

        for (ChatTextMention currentMention : getTextMentions()) {
            if ((currentMention.getElementType() == ChatTextMention.ElementType.DEFAULT
                    && currentMention.getObjectType() == ObjectTextMention.Type.USER)
                    && (currentMention.getObjectId() != null && currentMention.getObjectId().equals(userId.getIdentifier()))) {
                return currentMention;
            }
        }

        return null;
    }

    /**
     * The comparison ignores case, and a message with a null or empty sender id never matches any
     * user.
     */
    public boolean isFromUser(UserId userId) {
        return isFromUser(userId.getIdentifier());
    }

    public boolean isFromUser(String userId) {
        return !Strings.isNullOrEmpty(senderID) && senderID.equalsIgnoreCase(userId);
    }

    /**
     * Content of the message on Json format
     */
    private String toJson() {
        // JSON for a plain-text body without content, mentions or shared contacts.
        ChatMessageParsedTextBody parsedBody = new ChatMessageParsedTextBody(body);
        return sGson.toJson(parsedBody, ChatMessageParsedTextBody.class);
    }

    /**
     * Content of the message and all its content parts
     */
    private String toJsonWithContent() {
        // Voice messages serialise the main item's URL, description and play length, passing null
        // when the length is not positive so Gson leaves it out by default. Other messages send
        // all extras without group filtering, plus mentions and shared contacts.
        if (isVoiceMessage()) {
            ContentItem contentItem = mainContentItem();
            return sGson.toJson(new ChatMessageParsedMediaBody(body,
                            contentItem.getUrl(),
                            contentItem.getDescription(),
                            contentItem.getVoicePlayLength() > 0 ? contentItem.getVoicePlayLength() : null,
                            MessageType.VOICE.toString(),
                            createMentions(),
                            createSharedContacts()),
                    ChatMessageParsedMediaBody.class);
        } else {
            return sGson.toJson(new ChatMessageParsedMediaBody(body, createExtras(null), createMentions(), createSharedContacts()), ChatMessageParsedMediaBody.class);
        }
    }

    /**
     * Null when no object id can be read from roomJid, for example while roomJid is still unset.
     */
    public GroupId getGroupId() {
        String groupId = GroupChatRoom.getObjectIdFromJid(getRoomJid());
        return groupId != null ? new GroupId(groupId) : null;
    }

    /**
     * Builds an unmanaged Realm object, passing null for the Realm argument of setupRealmObject.
     */
    public GroupChatMessageRealmObject toRealmObject() {
        GroupChatMessageRealmObject realmObject = new GroupChatMessageRealmObject();
        setupRealmObject(realmObject, null);
        return realmObject;
    }

    private void setupRealmObject(GroupChatMessageRealmObject realmObject, Realm rowRealm) {
        realmObject.setIdentifier(id);
        realmObject.setServerId(serverId);
        realmObject.setSenderId(senderID);
        realmObject.setBody(body);
        realmObject.setRoomJid(roomJid);
        realmObject.setSentDate(date);
        realmObject.setSenderName(senderName);
        realmObject.setChatBotMessage(isChatBotMessage);

        // The message type is stored by its wire string via toString, while media type, delivery
        // status and read status are stored by name(); the Realm constructor's getEnum and valueOf
        // calls rely on these formats.
        if (type != null) {
            realmObject.setMessageTypeRaw(type.toString());
        }

        if (mMediaType != null) {
            realmObject.setMediaTypeRaw(mMediaType.name());
        }

        if (deliveryStatus != null) {
            realmObject.setDeliveryStatusRaw(deliveryStatus.name());
        }

        if (readStatus != null) {
            realmObject.setReadStatusRaw(readStatus.name());
        }

        // All three lists are written into one extras list in the order links, media, files; the
        // Realm constructor sorts them back by item type.
        boolean hasExtras = hasLinks() || hasFiles() || hasMedia();
        if (hasExtras) {
            realmObject.setExtras(new RealmList<GroupChatMessageExtraRealmObject>());
            for (ContentItem item : this.links) {
                realmObject.getExtras().add(item.toRealmObject());
            }
            for (ContentItem item : this.media) {
                realmObject.getExtras().add(item.toRealmObject());
            }
            for (ContentItem item : this.files) {
                realmObject.getExtras().add(item.toRealmObject());
            }
        }

        // The legacy URL columns are written empty because content is stored as extras; the Realm
        // constructor only falls back to these columns when no extra produced a main item.
        realmObject.setLocalUrl(null);
        realmObject.setServerUrl(null);

        if (question != null) {
            realmObject.setQuestion(question.toRealmObject());
        }

        // Mentions and shared contacts are written only when present, so an empty list leaves the
        // Realm lists untouched.
        if (!textMentions.isEmpty()) {
            realmObject.setMentions(new RealmList<GroupChatMessageTextMentionRealmObject>());
            for (ChatTextMention mention : textMentions) {
                realmObject.getMentions().add(mention.toRealmObject());
            }
        }

        realmObject.setSharingUserID(this.sharingUserIdentifier);

        if (!sharedContacts.isEmpty()) {
            realmObject.setSharedContacts(new RealmList<GroupChatMessageSharedContactRealmObject>());
            for (ChatMessageSharedContact sharedContact : sharedContacts) {
                realmObject.getSharedContacts().add(sharedContact.toRealmObject());
            }
        }
    }

    /**
     * Without a body the stanza carries no body at all. Otherwise it uses the plain JSON when
     * there is no content item, mention or shared contact, and the full JSON when any is present.
     * The local id becomes the stanza id, and sender id, sender name, sharing user and an active
     * chat state are added as extensions.
     */
    public Message toXMPPMessage() {
        Message packet = new Message();

        if (body != null) {
            String messageContent = null;
            ContentItem contentItem = mainContentItem();
            boolean hasAdditionalData = contentItem != null || !textMentions.isEmpty() || !sharedContacts.isEmpty();
            if (!hasAdditionalData) {
                messageContent = toJson();
            } else {
                messageContent = toJsonWithContent();
            }
            packet.setBody(messageContent);
        }

        packet.setStanzaId(id);
        packet.addExtension(getSenderIDExtension());
        packet.addExtension(getSenderNameExtension());
        packet.addExtension(getSharingUserIDExtension());
        packet.addExtension(getChatStateExtension(ChatState.active));

        return packet;
    }

    /**
     * State-only stanza: no body, just the given chat state plus sender id and name, reusing this
     * message's id.
     */
    public Message toXMPPMessageState(ChatState aChatState) {
        Message packet = new Message();

        packet.setStanzaId(id);

        packet.addExtension(getChatStateExtension(aChatState));
        packet.addExtension(getSenderIDExtension());
        packet.addExtension(getSenderNameExtension());

        return packet;
    }

    /**
     * Same plain-or-full decision as toXMPPMessage, but returns the body object and passes groupId
     * so extras are filtered to that group and reduced to required parameters; null when there is
     * no body.
     */
    public ChatMessageParsedTextBody createXMPPBody(GroupId groupId) {
        if (body != null) {
            ContentItem contentItem = mainContentItem();
            boolean hasAdditionalData = contentItem != null || !textMentions.isEmpty() || !sharedContacts.isEmpty();
            if (!hasAdditionalData) {
                return new ChatMessageParsedTextBody(body);
            } else {
                return new ChatMessageParsedMediaBody(body,
                        createExtras(groupId),
                        createMentions(),
                        createSharedContacts());
            }
        }
        return null;
    }

    /**
     * Returns an empty map when there is no content. A list key is added for each non-empty list
     * even if filtering drops all its items. An item is kept when no group is given, when it has
     * no group, or when its group matches; for example with group G1, items tagged G1, G2 and none
     * keep G1 and none. Any group filter also switches items to required parameters only.
     */
    private Map<String, List<Map<String, String>>> createExtras(GroupId groupId) {
        Map<String, List<Map<String, String>>> extras = new HashMap<>();
        boolean hasExtras = hasLinks() || hasFiles() || hasMedia();

        if (!hasExtras) {
            return extras;
        }

        if (hasLinks()) {
            List<Map<String, String>> itemsMap = new ArrayList<>();
            extras.put("links", itemsMap);

            for (ContentItem item : this.links) {
                if (groupId == null || item.getGroupId() == null || item.getGroupId().equals(groupId)) {
                    boolean onlyRequiredParameters = groupId != null;
                    itemsMap.add(item.toChatMessageExtras(onlyRequiredParameters));
                }
            }
        }


        if (hasMedia()) {
            List<Map<String, String>> itemsMap = new ArrayList<>();
            extras.put("media", itemsMap);

            for (ContentItem item : this.media) {
                if (groupId == null || item.getGroupId() == null || item.getGroupId().equals(groupId)) {
                    boolean onlyRequiredParameters = groupId != null;
                    itemsMap.add(item.toChatMessageExtras(onlyRequiredParameters));
                }
            }
        }

        if (hasFiles()) {
            List<Map<String, String>> itemsMap = new ArrayList<>();
            extras.put("files", itemsMap);

            for (ContentItem item : this.files) {
                if (groupId == null || item.getGroupId() == null || item.getGroupId().equals(groupId)) {
                    boolean onlyRequiredParameters = groupId != null;
                    itemsMap.add(item.toChatMessageExtras(onlyRequiredParameters));
                }
            }
        }

        return extras;
    }

    /**
     * Always returns a list, empty when there are no mentions, so the JSON body gets an empty
     * array rather than null.
     */
    private List<Map<String, Object>> createMentions() {
        List<Map<String, Object>> mentions = new ArrayList<>();
        if (!textMentions.isEmpty()) {
            for (ChatTextMention mention : textMentions) {
                mentions.add(mention.toChatMessageMention());
            }
        }

        return mentions;
    }

    /**
     * Always returns a list, empty when there are no shared contacts, in the same way as
     * createMentions.
     */
    private List<Map<String, Object>> createSharedContacts() {
        List<Map<String, Object>> contacts = new ArrayList<>();
        if (!sharedContacts.isEmpty()) {
            for (ChatMessageSharedContact contact : sharedContacts) {
                contacts.add(contact.toChatMap());
            }
        }

        return contacts;
    }

    /**
     * The anonymous subclass puts the element in DEFAULT_NAMESPACE, the namespace the XMPP
     * constructor looks it up in.
     */
    private ExtensionElement getSenderIDExtension() {
        return new SimpleExtensionElement(SENDER_ID_ELEMENT_NAME, this.senderID) {
            @Override
            public String getNamespace() {
                return DEFAULT_NAMESPACE;
            }
        };
    }

    private ExtensionElement getSenderNameExtension() {
        return new SimpleExtensionElement(SENDER_NAME_ELEMENT_NAME, this.senderName) {
            @Override
            public String getNamespace() {
                return DEFAULT_NAMESPACE;
            }
        };
    }

    /**
     * Null when there is no sharing user id, so no sharing element is built for ordinary messages.
     */
    private ExtensionElement getSharingUserIDExtension() {
        if (Strings.isNullOrEmpty(sharingUserIdentifier)) {
            return null;
        }

        return new SimpleExtensionElement(SHARING_USER_ID_ELEMENT_NAME, this.sharingUserIdentifier) {
            @Override
            public String getNamespace() {
                return DEFAULT_NAMESPACE;
            }
        };
    }

    /**
     * Wraps the given state in the standard chat-state extension that the XMPP constructor reads
     * back by its namespace.
     */
    private ExtensionElement getChatStateExtension(ChatState chatState) {
        return new ChatStateExtension(chatState);
    }

    /**
     * Element carrying the media type's wire string under the mediatype name, the form the XMPP
     * constructor compares against "image".
     */
    private ExtensionElement getMessageTypeExtension() {
        return new SimpleExtensionElement(MESSAGE_ELEMENT_MEDIA_TYPE, this.mMediaType.toString()) {
            @Override
            public String getNamespace() {
                return DEFAULT_NAMESPACE;
            }
        };
    }

    /**
     * True when the stanza carries the end-of-history element; its value is never read.
     */
    public static boolean lastHistoryTagExists(Message stanza) {
        return (SimpleExtensionElement) stanza.getExtension(END_OF_HISTORY_ELEMENT_NAME, DEFAULT_NAMESPACE) != null;
    }

    /**
     * Value of the last-history-message-id element, or null when the stanza has none.
     */
    public static String getLastHistoryMessageId(Message stanza) {
        SimpleExtensionElement idExtension = (SimpleExtensionElement) stanza.getExtension(LAST_HISTORY_MESSAGE_ID_ELEMENT_NAME, DEFAULT_NAMESPACE);
        return (idExtension != null) ? idExtension.getValue() : null;
    }

    public boolean hasValidServerId() {
        return !Strings.isNullOrEmpty(getServerId());
    }

    /**
     * Throws IllegalStateException when there is no server id; otherwise SdkUtils reads the
     * counter out of the server id.
     */
    public int readCountNumberFromIdentifier() {
        Preconditions.checkState(hasValidServerId());
        return SdkUtils.readCounterFromString(serverId);
    }

    /**
     * Logs and returns an empty string when no server id is known; otherwise SdkUtils derives the
     * id from the server id.
     */
    private String getUniqueIdFromCurrentIdentifier() {
        if (Strings.isNullOrEmpty(serverId)) {
            sLogger.e("serverId == null");
            return "";
        }
        return SdkUtils.getUniqueIdFromIdentifier(serverId);
    }

    /**
     * Builds a set-type IQ in the urn:xmpp:mucreadrecv namespace that reports this message as read
     * or received in the given room, identified by its server id and date. The message is captured
     * in a local so the anonymous IQ can read it, and rightAngleBracket closes the query start tag
     * before the child elements are written.
     */
    public IQ readRecvQuery(final String roomJid, final boolean read) {
        final ChatMessage message = this;

        IQ iq = new IQ("query", "urn:xmpp:mucreadrecv") {
            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                xml.rightAngleBracket();
                xml.element("group", roomJid);
                xml.element("type", read ? "read" : "recv");
                xml.element("timestamp", iso8601Formatter().format(message.getDate()));
                xml.element("msgid", message.getServerId());
                xml.element("sendupdates", "true");
                return xml;
            }
        };
        iq.setType(IQ.Type.set);
        return iq;
    }

    /**
     * Creates a new formatter on each call. The 'Z' is a literal, so setting UTC is what makes the
     * output correct; for example epoch 0 formats as "1970-01-01T00:00:00.000Z".
     */
    public static DateFormat iso8601Formatter() {
        DateFormat isoFormat = DateFormatUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        TimeZone utc = TimeZone.getTimeZone("UTC");
        isoFormat.setTimeZone(utc);
        return isoFormat;
    }

    /**
     * Merges the server's copy of a message into this one. The server id is taken when present.
     * For each content list, incoming items are found in the local list by ContentItem.equals; a
     * found item gets the incoming URL and thumbnail URL and size when they are non-null. The
     * first incoming item with no local match makes the whole incoming list replace the local one
     * and ends the loop for that list.
     */
    public void copyInfoFromIncomingMessage(ChatMessage newMessage) {
        if (newMessage == null) {
            return;
        }

        if (newMessage.getServerId() != null) {
            this.setServerId(newMessage.getServerId());
        }

        if (newMessage.hasLinks()) {
            for (ContentItem incomingItem : newMessage.links) {
                int index = this.links.indexOf(incomingItem);
                if (index == -1) {
                    // Links are copied into a new list here, whereas media and files below take
                    // the incoming list object itself.
                    this.links = new ArrayList<>(newMessage.links);
                    break;
                }

                ContentItem existingItem = this.links.get(index);
                if (incomingItem.getUrl() != null) {
                    existingItem.setUrl(incomingItem.getUrl());
                }

                if (incomingItem.getThumbnailUrl() != null) {
                    existingItem.setThumbnailUrl(incomingItem.getThumbnailUrl());
                    existingItem.setThumbnailWidth(incomingItem.getThumbnailWidth());
                    existingItem.setThumbnailHeight(incomingItem.getThumbnailHeight());
                }
            }
        }

        if (newMessage.hasMedia()) {
            for (ContentItem incomingItem : newMessage.media) {
                int index = this.media.indexOf(incomingItem);
                if (index == -1) {
                    this.media = newMessage.media;
                    break;
                }

                ContentItem existingItem = this.media.get(index);
                if (incomingItem.getUrl() != null) {
                    existingItem.setUrl(incomingItem.getUrl());
                }

                if (incomingItem.getThumbnailUrl() != null) {
                    existingItem.setThumbnailUrl(incomingItem.getThumbnailUrl());
                    existingItem.setThumbnailWidth(incomingItem.getThumbnailWidth());
                    existingItem.setThumbnailHeight(incomingItem.getThumbnailHeight());
                }
            }
        }

        if (newMessage.hasFiles()) {
            for (ContentItem incomingItem : newMessage.files) {
                int index = this.files.indexOf(incomingItem);
                if (index == -1) {
                    this.files = newMessage.files;
                    break;
                }

                ContentItem existingItem = this.files.get(index);
                if (incomingItem.getUrl() != null) {
                    existingItem.setUrl(incomingItem.getUrl());
                }

                if (incomingItem.getThumbnailUrl() != null) {
                    existingItem.setThumbnailUrl(incomingItem.getThumbnailUrl());
                    existingItem.setThumbnailWidth(incomingItem.getThumbnailWidth());
                    existingItem.setThumbnailHeight(incomingItem.getThumbnailHeight());
                }
            }
        }
    }

    /**
     * Leaves out the content lists, mentions, shared contacts and sender id, so log lines stay
     * short.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("serverId", serverId)
                .add("body", body)
                .add("date", date)
                .add("senderName", senderName)
                .add("roomJid", roomJid)
                .add("deliveryStatus", deliveryStatus)
                .add("readStatus", readStatus)
                .add("mMediaType", mMediaType)
                .add("question", question)
                .toString();
    }

    /**
     * Identity is the local id alone: two messages with the same id are equal whatever their
     * content, and two with null ids are equal. hashCode follows the same rule, so messages can be
     * used as keys or found with indexOf.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMessage that = (ChatMessage) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly. date gets a presence byte because
     * writeLong cannot carry null; booleans and enums go through writeValue as boxed objects, and
     * the content lists as typed lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.serverId);
        dest.writeString(this.body);
        if (this.date == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.date);
        }
        dest.writeString(this.senderName);
        dest.writeString(this.senderID);
        dest.writeString(this.roomJid);
        dest.writeValue(this.isChatBotMessage);
        dest.writeValue(this.isExternalMessage);
        dest.writeValue(this.deliveryStatus);
        dest.writeValue(this.readStatus);
        dest.writeValue(this.mMediaType);
        dest.writeValue(this.type);
        dest.writeValue(this.chatState);
        dest.writeValue(this.hasToBeProcessed);
        dest.writeTypedList(this.links);
        dest.writeTypedList(this.media);
        dest.writeTypedList(this.files);
        dest.writeParcelable(this.question, flags);
        dest.writeTypedList(this.textMentions);
        dest.writeString(this.sharingUserIdentifier);
        dest.writeTypedList(this.sharedContacts);
    }

    /**
     * Reads in the same order as writeToParcel. Each list is created before readTypedList because
     * that method fills an existing list rather than returning a new one.
     */
    protected ChatMessage(Parcel in) {
        this.id = in.readString();
        this.serverId = in.readString();
        this.body = in.readString();
        this.date = in.readByte() == 0 ? null : in.readLong();
        this.senderName = in.readString();
        this.senderID = in.readString();
        this.roomJid = in.readString();
        this.isChatBotMessage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isExternalMessage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deliveryStatus = (ChatMessage.DeliveryStatus) in.readValue(DeliveryStatus.class.getClassLoader());
        this.readStatus = (ReadStatus) in.readValue(ReadStatus.class.getClassLoader());
        this.mMediaType = (MediaType) in.readValue(MediaType.class.getClassLoader());
        this.type = (MessageType) in.readValue(MessageType.class.getClassLoader());
        this.chatState = (ChatState) in.readValue(ChatState.class.getClassLoader());
        this.hasToBeProcessed = (Boolean) in.readValue(Boolean.class.getClassLoader());

        this.links = new ArrayList<>();
        in.readTypedList(this.links, ContentItem.CREATOR);

        this.media = new ArrayList<>();
        in.readTypedList(this.media, ContentItem.CREATOR);

        this.files = new ArrayList<>();
        in.readTypedList(this.files, ContentItem.CREATOR);

        this.question = in.readParcelable(ChatMessageQuestion.class.getClassLoader());

        this.textMentions = new ArrayList<>();
        in.readTypedList(this.textMentions, ChatTextMention.CREATOR);

        this.sharingUserIdentifier = in.readString();

        this.sharedContacts = new ArrayList<>();
        in.readTypedList(this.sharedContacts, ChatMessageSharedContact.CREATOR);
    }

    /**
     * Android uses this static CREATOR to rebuild messages and message arrays from a Parcel.
     */
    public static final Parcelable.Creator<ChatMessage> CREATOR = new Parcelable.Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
