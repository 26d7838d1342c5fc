/*
 * Holds one mass message sent by an assistant bot to a set of contacts, in two forms: the message
 * itself, built by from and stored as a CallAssistantMassMessageRealmObject, and a sent instance
 * of it with status, source message id, recipients and per-status counts, built by fromSentMsg and
 * stored as a CallAssistantMassSentMessageRealmObject. Server maps, Realm objects and Parcels are
 * each turned into this plain object by a factory or constructor, and written back by
 * setupRealmObject or writeToParcel. Both setupRealmObject overloads reuse a stored bot with the
 * same identifier, so many messages share one stored bot. Equality and list lookup rest on
 * identifier, which must be non-null.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantBotRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMassMessageRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantMassSentMessageRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.UserRecipientRealmObject;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class CallAssistMassMessage implements Parcelable {
    private String identifier;
    private String name;
    private CallAssistBot bot;
    private long creationDate;
    private long updateDate;
    /**
     * Starts as NOT_DEFINED so writeToParcel and setupRealmObject can call toString on it
     * directly; anything passed to setSentStatus must likewise be non-null.
     */
    private Status sentStatus = Status.NOT_DEFINED;
    /**
     * Identifier of the mass message this sent instance belongs to; set by fromSentMsg, the
     * sent-message Realm constructor and the copy constructor.
     */
    private String origMessageId;

    //Local state
    private boolean isExpanded = false;

    //Recipients
    private List<UserContact> recipients = new ArrayList<>();

    //Recipients Counts per type
    private int failureCount;
    /**
     * These counts come from the server's recipient_count_per_status map in fromSentMsg and can
     * differ from getSentRecipientsCount, which counts the recipients list itself.
     */
    private int successCount;
    private int pendingCount;

    public enum Status {

        // Default TYPE
        @SerializedName("not_defined")
        NOT_DEFINED("not_defined"),

        @SerializedName("in_progress")
        IN_PROGRESS("in_progress"),

        @SerializedName("paused")
        PAUSED("paused"),

        @SerializedName("complete")
        COMPLETE("complete");

        String type;

        Status(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         *
         * Get type enum by string value
         *
         */
        public static Status getEnum(String str) {
            // Null or empty input maps to NOT_DEFINED rather than failing, as does any text that
            // matches no constant.
            if (Strings.isNullOrEmpty(str)) {
                return NOT_DEFINED;
            }
            for (Status statusType : Status.values()) {
                // Matching ignores case, so "Paused" and "PAUSED" both give PAUSED, while "done"
                // falls through to NOT_DEFINED.
                if (statusType.toString().equalsIgnoreCase(str)) {
                    return statusType;
                }
            }
            return NOT_DEFINED;
        }
    }

    /**
     *
     * Default constructor
     *
     */
    public CallAssistMassMessage() {
    }

    /**
     *
     * Constructor for copying
     *
     */
    public CallAssistMassMessage(CallAssistMassMessage src) {
        identifier = src.getIdentifier();
        name = src.getName();
        // The bot is copied through CallAssistBot's copy constructor so the two messages do not
        // share it; a null bot stays null. isExpanded is not copied and stays false.
        if (src.getBot() != null) {
            bot = new CallAssistBot(src.getBot());
        }
        creationDate = src.getCreationDate();
        updateDate = src.getUpdateDate();
        // A new list, so adding or removing recipients on one object leaves the other alone,
        // though the UserContact elements themselves are shared.
        recipients = new ArrayList<>(src.getRecipients());
        sentStatus = src.sentStatus;
        origMessageId = src.origMessageId;
        failureCount = src.failureCount;
        successCount = src.successCount;
        pendingCount = src.pendingCount;
    }

    /**
     *
     * Constructor for copying from realm object
     *
     */
    public CallAssistMassMessage(CallAssistantMassMessageRealmObject src) {
        // Reads only the fields that the matching setupRealmObject writes for this Realm type;
        // status stays NOT_DEFINED, updateDate and the counts stay 0 and recipients stays empty.
        identifier = src.getIdentifier();
        name = src.getName();
        if (src.getBot() != null) {
            bot = new CallAssistBot(src.getBot());
        }
        creationDate = src.getCreationDate();
    }

    /**
     *
     * Constructor for copying from realm object
     *
     */
    public CallAssistMassMessage(CallAssistantMassSentMessageRealmObject src) {
        identifier = src.getIdentifier();
        name = src.getName();
        // Stored status text goes through getEnum, so unknown or empty text becomes NOT_DEFINED.
        sentStatus = Status.getEnum(src.getStatus());
        origMessageId = src.getOrigMessageId();
        if (src.getBot() != null) {
            bot = new CallAssistBot(src.getBot());
        }
        creationDate = src.getCreationDate();
        updateDate = src.getUpdateDate();
        // Each stored recipient becomes a new UserContact; a null stored list leaves recipients
        // empty.
        if (src.getRecipients() != null) {
            for (UserRecipientRealmObject recipientRO : src.getRecipients()) {
                recipients.add(new UserContact(recipientRO));
            }
        }
    }

    /**
     *
     * Setup realm's object with the entity data
     *
     */
    public void setupRealmObject(CallAssistantMassMessageRealmObject dst, Realm realm) {
        // Because this may call copyToRealm and changes managed objects, it must run inside a
        // Realm write transaction.
        dst.setIdentifier(identifier);
        dst.setName(name);

        if (bot != null) {
            //Try to find existing bot
            CallAssistantBotRealmObject botRealmObject = realm.where(CallAssistantBotRealmObject.class).equalTo("identifier", bot.getIdentifier()).findFirst();
            // When no bot with this identifier is stored, an unmanaged object is filled first and
            // copyToRealm stores it; the managed copy it returns, not the unmanaged one, is what
            // dst must link to.
            if (botRealmObject == null) {
                //Create new bot COPY from the object model
                botRealmObject = new CallAssistantBotRealmObject();

                //Store current bot information into realm object before copying it into Realm
                bot.setupRealmObject(botRealmObject, realm);
                botRealmObject = realm.copyToRealm(botRealmObject);
            } else {
                //Update current bot information
                bot.setupRealmObject(botRealmObject, realm);
            }
            // Linking the found or newly stored bot means every message with the same bot
            // identifier points at one stored bot, and an update made here shows in all of them.
            dst.setBot(botRealmObject);
        }

        dst.setCreationDate(creationDate);
    }

    /**
     *
     * Setup realm's object with the entity data
     */
    public void setupRealmObject(CallAssistantMassSentMessageRealmObject dst, Realm realm) {
        dst.setIdentifier(identifier);
        // A null name leaves whatever name dst already holds, so updating a stored message from
        // data without a title keeps the stored title.
        if (name != null) {
            dst.setName(name);
        }

        // Same find-or-create bot lookup as the other overload, and likewise needs a write
        // transaction.
        if (bot != null) {
            //Try to find existing bot
            CallAssistantBotRealmObject botRealmObject = realm.where(CallAssistantBotRealmObject.class).equalTo("identifier", bot.getIdentifier()).findFirst();
            if (botRealmObject == null) {
                //Create new bot COPY from the object model
                botRealmObject = new CallAssistantBotRealmObject();

                //Store current bot information into realm object before copying it into Realm
                bot.setupRealmObject(botRealmObject, realm);
                botRealmObject = realm.copyToRealm(botRealmObject);
            } else {
                //Update current bot information
                bot.setupRealmObject(botRealmObject, realm);
            }
            dst.setBot(botRealmObject);
        }

        dst.setCreationDate(creationDate);
        dst.setUpdateDate(updateDate);
        // Status is stored as its text, which the sent-message constructor maps back with getEnum.
        dst.setStatus(sentStatus.toString());

        dst.setOrigMessageId(origMessageId);

        //Recipients
        if (!recipients.isEmpty()) {
            // The stored list is replaced, not merged, so recipients missing here vanish from dst;
            // an empty recipients list skips this block and leaves dst's stored recipients as they
            // were.
            dst.setRecipients(new RealmList<UserRecipientRealmObject>());
            for (UserContact recipient : recipients) {
                //Reuse the stored recipient if it exists, otherwise create a new one
                UserRecipientRealmObject recipientRO = realm.where(UserRecipientRealmObject.class).equalTo("identifier", recipient.getContactId()).findFirst();
                // Recipients are matched by contactId against the stored identifier, so a contact
                // already stored is updated in place rather than added twice.
                if (recipientRO == null) {
                    recipientRO = new UserRecipientRealmObject();
                }
                recipient.setupRealmObject(recipientRO, realm);

                //Add to massMsg
                dst.getRecipients().add(recipientRO);
            }
        }
    }

    /**
     *
     * Create object (mass message) from server structure
     *
     */
    public static CallAssistMassMessage from(Map<String, Object> src) {
        // A null or empty map yields null, so callers must check the result.
        if (src == null || src.isEmpty()) {
            return null;
        }
        CallAssistMassMessage massMessage = new CallAssistMassMessage();
        massMessage.setIdentifier(StructContentUtil.getString(src, "_id"));
        massMessage.setName(StructContentUtil.getString(src, "title"));
        massMessage.setBot(CallAssistBot.from(StructContentUtil.getMap(src, "bot")));
        DateTime dateTime = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(src, "updated_at"));
        // A missing or unparsable date leaves the field at 0; the same holds for created_at below.
        if (dateTime != null) {
            massMessage.setUpdateDate(dateTime.getMillis());
        }
        dateTime = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(src, "created_at"));
        if (dateTime != null) {
            massMessage.setCreationDate(dateTime.getMillis());
        }

        return massMessage;
    }

    /**
     *
     * Create sent message object (as part of mass message) from server structure
     *
     */
    public static CallAssistMassMessage fromSentMsg(Map<String, Object> src) {
        if (src == null || src.isEmpty()) {
            return null;
        }
        CallAssistMassMessage massMessage = new CallAssistMassMessage();
        massMessage.setIdentifier(StructContentUtil.getString(src, "_id"));
        massMessage.setName(StructContentUtil.getString(src, "title"));
        // Status text goes through getEnum, so "complete" gives COMPLETE and unknown text gives
        // NOT_DEFINED.
        massMessage.setSentStatus(Status.getEnum(StructContentUtil.getString(src, "status")));
        massMessage.setOrigMessageId(StructContentUtil.getString(src, "bulk_message_id"));

        Map<String, Object> bulkMessage = StructContentUtil.getMap(src, "bulk_message");
        // When the nested bulk_message map is present, its _id, title and bot override the
        // top-level values; for example bulk_message_id "a" with bulk_message._id "b" ends with
        // origMessageId "b".
        if (bulkMessage != null && !bulkMessage.isEmpty()) {
            massMessage.setOrigMessageId(StructContentUtil.getString(bulkMessage, "_id"));
            massMessage.setName(StructContentUtil.getString(bulkMessage, "title"));
            massMessage.setBot(CallAssistBot.from(StructContentUtil.getMap(bulkMessage, "bot")));
        }

        DateTime dateTime = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(src, "updated_at"));
        if (dateTime != null) {
            massMessage.setUpdateDate(dateTime.getMillis());
        }
        dateTime = ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(src, "created_at"));
        if (dateTime != null) {
            massMessage.setCreationDate(dateTime.getMillis());
        }

        Map<String, Object> recipientsDataCount = StructContentUtil.getMap(src, "recipient_count_per_status");
        // Counts are looked up under the text of UserContact.SentStatus constants, so those texts
        // must match the server's keys; without this map all three counts stay 0.
        if (recipientsDataCount != null && !recipientsDataCount.isEmpty()) {
            massMessage.setFailureCount(StructContentUtil.getInt(recipientsDataCount, UserContact.SentStatus.FAILURE.toString()));
            massMessage.setSuccessCount(StructContentUtil.getInt(recipientsDataCount, UserContact.SentStatus.SUCCESS.toString()));
            massMessage.setPendingCount(StructContentUtil.getInt(recipientsDataCount, UserContact.SentStatus.PENDING.toString()));
        }

        List<Map<String, Object>> recipients = StructContentUtil.getListOfMaps(src, "recipients");
        if (recipients != null && !recipients.isEmpty()) {
            // Lists.transform returns a view, not a copy: UserContact::fromRecipient runs each
            // time an element is read, so repeated reads give new UserContact instances.
            massMessage.setRecipients(Lists.transform(recipients, UserContact::fromRecipient));
        }

        return massMessage;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later read.
     */
    public static final Creator<CallAssistMassMessage> CREATOR = new Creator<CallAssistMassMessage>() {
        @Override
        public CallAssistMassMessage createFromParcel(Parcel in) {
            CallAssistMassMessage obj = new CallAssistMassMessage();

            //Read data from parcel
            obj.setIdentifier(in.readString());
            obj.setName(in.readString());
            // Uses CallAssistBot's class loader to rebuild the bot; a null bot written by
            // writeParcelable comes back as null.
            obj.setBot((CallAssistBot) in.readParcelable(CallAssistBot.class.getClassLoader()));
            obj.setCreationDate(in.readLong());
            obj.setUpdateDate(in.readLong());
            obj.setSentStatus(Status.getEnum(in.readString()));

            //Read recipients
            ArrayList<UserContact> recipients = new ArrayList<>();
            // Reads with UserContact.CREATOR to match writeTypedList in writeToParcel.
            in.readTypedList(recipients, UserContact.CREATOR);
            obj.setRecipients(recipients);

            return obj;
        }

        @Override
        public CallAssistMassMessage[] newArray(int size) {
            return new CallAssistMassMessage[size];
        }
    };

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CallAssistBot getBot() {
        return bot;
    }

    public void setBot(CallAssistBot bot) {
        this.bot = bot;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public List<UserContact> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<UserContact> recipients) {
        this.recipients = recipients;
    }

    public Status getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Status sentStatus) {
        this.sentStatus = sentStatus;
    }

    public String getOrigMessageId() {
        return origMessageId;
    }

    public void setOrigMessageId(String origMessageId) {
        this.origMessageId = origMessageId;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public void setFailureCount(int failureCount) {
        this.failureCount = failureCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    /**
     * Counts SUCCESS recipients in the list, independent of successCount from the server.
     */
    public int getSentRecipientsCount() { return getSentRecipientsCount(getRecipients()); }

    public int getFailedRecipientsCount() { return getFailedRecipientsCount(getRecipients()); }

    /**
     * Scans the list once; for example recipients with statuses SUCCESS, FAILURE, SUCCESS give 2
     * here and 1 from getFailedRecipientsCount. A null list throws NullPointerException.
     */
    public static int getSentRecipientsCount(List<UserContact> recipients) {
        int result = 0;
        for (UserContact contact : recipients) {
            if (contact.getSentStatus() == UserContact.SentStatus.SUCCESS) {
                result++;
            }
        }
        return result;
    }

    public static int getFailedRecipientsCount(List<UserContact> recipients) {
        int result = 0;
        for (UserContact contact : recipients) {
            if (contact.getSentStatus() == UserContact.SentStatus.FAILURE) {
                result++;
            }
        }
        return result;
    }

    /**
     *
     * Equals comparator to find the same object in a list. Only the identifier
     * is compared, so messages with the same identifier are the same object
     *
     */
    public boolean canBeFoundBy(Object o) {
        // Unlike equals, name is ignored, so a renamed copy is still found; a subclass instance
        // never matches, and a null identifier on this object throws NullPointerException.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistMassMessage that = (CallAssistMassMessage) o;

        return identifier.equals(that.identifier);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistMassMessage that = (CallAssistMassMessage) o;

        // Equality is identifier plus name, with two null names counting as equal; this object's
        // identifier must be non-null.
        if (!identifier.equals(that.identifier)) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals so equal messages hash alike; for example
        // identifier hash h with a null name gives 31*h.
        int result = identifier.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //Write instance data into parcel
        dest.writeString(identifier);
        // Field order here must match createFromParcel; sentStatus goes out as text and is read
        // back through getEnum.
        dest.writeString(name);
        dest.writeParcelable(bot, flags);
        dest.writeLong(creationDate);
        dest.writeLong(updateDate);
        dest.writeString(sentStatus.toString());

        //Write recipients
        dest.writeTypedList(recipients);
    }
}
