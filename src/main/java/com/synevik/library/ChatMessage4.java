package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat message as the chat screen shows it, built by MessageMapper2 from a server message or
 * from an outgoing ChatItem. The content is a list of parts (text, files, links, articles).
 */
public class ChatMessage4 {

    public enum MessageRole {
        AGENT, CUSTOMER, TECH, SYSTEM;

        /** "agent" and "customer" as sent by the server; "tech" for system notes; else SYSTEM. */
        public static MessageRole parse(String from) {
            if ("agent".equals(from)) return AGENT;
            if ("customer".equals(from)) return CUSTOMER;
            if ("tech".equals(from)) return TECH;
            return SYSTEM;
        }
    }

    public static class BotOption {
        private final String id;
        private final String value;

        public BotOption(String id, String value) {
            this.id = id;
            this.value = value;
        }

        public String getId() { return id; }

        public String getValue() { return value; }

        public String getLabel() { return value; }
    }

    public static class BotParameters {
        public enum InputType { NONE, STRING, URL, INT, FLOAT, DATE, BOOLEAN, COLLECTION, BLOCK_INPUT }

        private final List<BotOption> options;
        private final String placeholder;
        private final String workflow;
        private final String externalId;
        private final InputType fieldType;
        private final List<String> path;

        public BotParameters(List<BotOption> options, String placeholder, String workflow, String externalId,
                             InputType fieldType, List<String> path) {
            this.options = options;
            this.placeholder = placeholder;
            this.workflow = workflow;
            this.externalId = externalId;
            this.fieldType = fieldType;
            this.path = path;
        }

        public List<BotOption> getOptions() { return options; }

        public String getPlaceholder() { return placeholder; }

        public String getWorkflow() { return workflow; }

        public String getExternalId() { return externalId; }

        public InputType getInputType() { return fieldType; }

        public List<String> getPath() { return path; }
    }

    public static class BroadcastData {
        public enum BroadcastType {
            PRIVATE, PROACTIVE, TARGETED, MANUAL_CHAT, MANUAL_EMAIL, UNSEEN_RESENT, SENT_BY_EMAIL_REPLY
        }

        private final int id;
        private final BroadcastType type;

        public BroadcastData(int id, BroadcastType type) {
            this.id = id;
            this.type = type;
        }

        public int getId() { return id; }

        public BroadcastType getType() { return type; }
    }

    /** A file of a message: uploaded (cdnName, url) or still local (uri). */
    public static class FileAttachment2 implements Parcelable {
        public enum FileType { IMAGE, VIDEO, FILE }

        private String name;
        private String url;
        private String mimeType;
        private String extension;
        private long size;
        private FileType type = FileType.FILE;
        private SUri uri;

        public FileAttachment2() {
        }

        public FileAttachment2(String name, String url, String mimeType, String extension, long size, FileType type, SUri uri) {
            this.name = name;
            this.url = url;
            this.mimeType = mimeType;
            this.extension = extension;
            this.size = size;
            this.type = type;
            this.uri = uri;
        }

        public String getName() { return name; }

        public String getUrl() { return url; }

        public String getMimeType() { return mimeType; }

        public String getExtension() { return extension; }

        public long getSize() { return size; }

        public FileType getType() { return type; }

        public SUri getUri() { return uri; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(name);
            out.writeString(url);
            out.writeString(mimeType);
            out.writeString(extension);
            out.writeLong(size);
            out.writeInt(type.ordinal());
            out.writeParcelable(uri, flags);
        }

        public static final Creator<FileAttachment2> CREATOR = new Creator<FileAttachment2>() {
            @Override
            public FileAttachment2 createFromParcel(Parcel in) {
                return new FileAttachment2(in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readLong(), FileType.values()[in.readInt()], in.readParcelable(SUri.class.getClassLoader()));
            }

            @Override
            public FileAttachment2[] newArray(int size) { return new FileAttachment2[size]; }
        };
    }

    /** A knowledge base article shown in a message. */
    public static class MessageArticle implements Parcelable {
        private final int id;
        private final String title;
        private final String preview;

        public MessageArticle(int id) {
            this(id, null, null);
        }

        public MessageArticle(int id, String title, String preview) {
            this.id = id;
            this.title = title;
            this.preview = preview;
        }

        public int getId() { return id; }

        public String getTitle() { return title; }

        public String getPreview() { return preview; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(id);
            out.writeString(title);
            out.writeString(preview);
        }

        public static final Creator<MessageArticle> CREATOR = new Creator<MessageArticle>() {
            @Override
            public MessageArticle createFromParcel(Parcel in) {
                return new MessageArticle(in.readInt(), in.readString(), in.readString());
            }

            @Override
            public MessageArticle[] newArray(int size) { return new MessageArticle[size]; }
        };
    }

    /** A link preview of a message, from the server's tech data. */
    public static class Link {
        public String url;
        public String link_text;
        public String description;
        public String title;
        public String site;
        public String imageSize;
        public String imageUrl;
        public String videoUrl;
        public Integer videoWidth;
        public java.util.concurrent.TimeUnit videoType;
        public Long videoDuration;
        public String videoDurationId;
        public boolean isEmbed;
    }

    private int id;
    private Integer messageId;
    private String cid;
    private String uuid;
    private long createdAt;
    private String timestamp;
    private Integer agent;
    private boolean agentOnly;
    private boolean optionSelection;
    private String subject;
    private BotParameters botParameters;
    private Link link;
    private MessageRole role = MessageRole.SYSTEM;
    private String text;
    private final List<MessageContent2> contents = new ArrayList<>();
    private ItemType itemType = ItemType.NONE;
    private boolean video;
    private boolean lastEdited;
    private boolean read;
    private boolean email;
    private boolean sent = true;
    private BroadcastData messageInfo;

    public ChatMessage4() {
    }

    public ChatMessage4(ChatMessage4 from) {
        id = from.id;
        messageId = from.messageId;
        cid = from.cid;
        uuid = from.uuid;
        createdAt = from.createdAt;
        timestamp = from.timestamp;
        agent = from.agent;
        agentOnly = from.agentOnly;
        optionSelection = from.optionSelection;
        subject = from.subject;
        botParameters = from.botParameters;
        link = from.link;
        role = from.role;
        text = from.text;
        contents.addAll(from.contents);
        itemType = from.itemType;
        video = from.video;
        lastEdited = from.lastEdited;
        read = from.read;
        email = from.email;
        sent = from.sent;
        messageInfo = from.messageInfo;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public Integer getMessageId() { return messageId; }

    public void setMessageId(Integer messageId) { this.messageId = messageId; }

    public String getCid() { return cid; }

    public void setCid(String cid) { this.cid = cid; }

    public String getUuid() { return uuid; }

    public void setUuid(String uuid) { this.uuid = uuid; }

    public long getCreatedAt() { return createdAt; }

    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }

    public String getTimestamp() { return timestamp; }

    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

    public Integer getAgent() { return agent; }

    public void setAgent(Integer agent) { this.agent = agent; }

    public boolean isAgentOnly() { return agentOnly; }

    public void setAgentOnly(boolean agentOnly) { this.agentOnly = agentOnly; }

    public boolean isOptionSelection() { return optionSelection; }

    public void setOptionSelection(boolean optionSelection) { this.optionSelection = optionSelection; }

    public String getSubject() { return subject; }

    public void setSubject(String subject) { this.subject = subject; }

    public BotParameters getBotParameters() { return botParameters; }

    public void setBotParameters(BotParameters botParameters) { this.botParameters = botParameters; }

    public Link getLink() { return link; }

    public void setLink(Link link) { this.link = link; }

    public MessageRole getRole() { return role; }

    public void setRole(MessageRole role) { this.role = role; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public String getContentText() { return text; }

    public List<MessageContent2> getContents() { return contents; }

    public ItemType getItemType() { return itemType; }

    public void setItemType(ItemType itemType) { this.itemType = itemType; }

    public boolean isVideo() { return video; }

    public void setVideo(boolean video) { this.video = video; }

    public boolean isEdited() { return lastEdited; }

    public void setLastEdited(boolean lastEdited) { this.lastEdited = lastEdited; }

    public boolean isRead() { return read; }

    public void setRead(boolean read) { this.read = read; }

    public boolean isEmail() { return email; }

    public void setEmail(boolean email) { this.email = email; }

    public boolean isSent() { return sent; }

    public void setSent(boolean sent) { this.sent = sent; }

    public BroadcastData getMessageInfo() { return messageInfo; }

    public void setMessageInfo(BroadcastData messageInfo) { this.messageInfo = messageInfo; }

    public boolean isOutgoing() { return role == MessageRole.CUSTOMER; }
}
