/*
 * Models one call-assistant event tied to a message, as a row of the assistant_data table. It can
 * be built from a CallAssistStep through the static factories, or read back from a cursor by bind.
 * It is written out through populate into ContentValues, through getInsertStatement into a
 * prepared INSERT, or into a Parcel. The projection array, the INDEX_ constants and the insert SQL
 * share one column order, so the cursor reads and the insert bind positions all depend on it.
 * processAssistantData reads the type, the action and the flags to choose string resources, and
 * returns the display strings and an interaction type in a ProcessedAssistantDataText.
 */
package com.android.messaging.datamodel.data;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.BidiFormatter;
import android.text.SpannableString;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;

import com.android.messaging.R;
import com.android.messaging.datamodel.DatabaseWrapper;
import com.android.messaging.util.Assert;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.RelativeTimeAgo;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIChatData;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds the state of one event in m-prefixed fields. It also holds runtime-only data (AI chat
 * data, outgoing texts, processed input) that is never persisted or parceled.
 */
public class MessageAssistantData implements Parcelable {

    /**
     * The projection to use when querying the assistant_data table for all fields needed to
     * create an instance via createFromCursor.
     */
    private static final String[] sProjection = {
            "_id",
            "message_id",
            "assistant_type",
            "action_type",
            "is_missed_call",
            "after_session_expired",
            "session_expiration_time",
            "sender_is_contact",
            "sender_name_or_number",
            "is_stop_assistant",
            "is_too_many_retries",
            "is_back_to_prev_menu",
            "menu_id",
            "menu_parent_id",
            "menu_name",
            "menu_q_text",
            "menu_sub_index",
            "menu_type",
            "is_ai_mode",
    };

    /**
     * Cursor column positions into sProjection. Because the insert SQL drops only _id, the
     * constants from 1 to 19 also serve as the 1-based SQLite bind positions in
     * getInsertStatement.
     */
    private static final int INDEX_ID = 0;
    private static final int INDEX_MESSAGE_ID = 1;
    /**
     * Public so that outside readers can fetch the assistant type column by its projection
     * position.
     */
    public static final int INDEX_ASSISTANT_TYPE = 2;
    private static final int INDEX_ACTION_TYPE = 3;
    private static final int INDEX_IS_MISSED_CALL = 4;
    private static final int INDEX_AFTER_SESSION_EXPIRED = 5;
    private static final int INDEX_EXPIRATION_TIME = 6;
    private static final int INDEX_SENDER_IS_CONTACT = 7;
    private static final int INDEX_SENDER_NAME_OR_NUMBER = 8;
    private static final int INDEX_IS_STOP_ASSISTANT = 9;
    private static final int INDEX_IS_TOO_MANY_RETRIES = 10;
    private static final int INDEX_IS_BACK_TO_PREV_MENU = 11;
    private static final int INDEX_MENU_ID = 12;
    private static final int INDEX_MENU_PARENT_ID = 13;
    private static final int INDEX_MENU_NAME = 14;
    private static final int INDEX_MENU_QUESTION_TEXT = 15;
    private static final int INDEX_MENU_SUB_INDEX = 16;
    private static final int INDEX_MENU_TYPE = 17;
    private static final int INDEX_IS_AI_MODE = 18;
    /**
     * Not a projection column. It is used only as bind position 19, the trailing conversation_id
     * placeholder of the insert SQL.
     */
    private static final int INDEX_CONVERSATION_ID = 19;



    /**
     * copyOfRange(sProjection, 1, 19) takes the entries at indices 1 to 18, so it skips _id and
     * keeps 18 column names. With conversation_id added that makes 19 columns, which matches the
     * 19 placeholders. A column added to sProjection must also extend this range and the
     * placeholder count.
     */
    private static final String INSERT_MESSAGE_ASSISTANT_DATA_SQL = "INSERT INTO assistant_data ( "
            + TextUtils.join(",", Arrays.copyOfRange(sProjection, 1, 19))
            + ", conversation_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Translates a cursor containing the fields included in sProjection to a MessageAssistantData.
     */
    public static MessageAssistantData createFromCursor(final Cursor cursor) {
        // bind with offset 0 also reads _id and message_id from the first two columns.
        final MessageAssistantData data = new MessageAssistantData();
        data.bind(cursor);
        // Returns null for a row without an _id, or for a row whose action_type is empty or not a
        // known ActionType string. Callers must handle a null result.
        if (data.getId() == null || data.getActionType() == ActionType.NOT_DEFINED) {
            return null;
        }
        return data;
    }

    /** Returns MessageAssistantData object at the specified index in the cursor */
    public static MessageAssistantData createFromCursorIndex(final Cursor cursor, final int index) {
        // With a nonzero offset, bind skips _id and message_id, so only the action type is checked
        // here, and the id and message id stay null.
        final MessageAssistantData data = new MessageAssistantData();
        data.bind(cursor, index);
        // An unknown or empty action string maps to NOT_DEFINED, and such rows yield null.
        if (data.getActionType() == ActionType.NOT_DEFINED) {
            return null;
        }
        return data;
    }

    /**
     * Returns the shared array itself, not a copy, so callers must not modify it.
     */
    public static String[] getProjection() {
        return sProjection;
    }

    /**
     * Reads the message id straight from its projection position, without building an object.
     */
    protected static String getMessageId(final Cursor cursor) {
        return cursor.getString(INDEX_MESSAGE_ID);
    }

    public enum ActionType {
        @SerializedName("not_defined") NOT_DEFINED("not_defined"),
        @SerializedName("assistant_sent_menu") ASSISTANT_SENT_MENU("assistant_sent_menu"),
        @SerializedName("user_unsuccessful_interaction")
        USER_UNSUCCESSFUL_INTERACTION("user_unsuccessful_interaction"),
        @SerializedName("user_requests_to_see_menu")
        USER_REQUESTS_TO_SEE_MENU("user_requests_to_see_menu"),
        @SerializedName("user_successful_interaction")
        USER_SUCCESSFUL_INTERACTION("user_successful_interaction"),
        @SerializedName("assistant_successful_response")
        ASSISTANT_SUCCESSFUL_RESPONSE("assistant_successful_response"),
        @SerializedName("assistant_paused_by_owner")
        ASSISTANT_PAUSED_BY_OWNER("assistant_paused_by_owner"),
        @SerializedName("assistant_unrecognized_response")
        ASSISTANT_UNRECOGNIZED_RESPONSE("assistant_unrecognized_response"),
        @SerializedName("assistant_loop_breaker") ASSISTANT_LOOP_BREAKER("assistant_loop_breaker"),
        @SerializedName("assistant_auto_respond_to_self") ASSISTANT_AUTO_RESPOND_TO_SELF("assistant_auto_respond_to_self"),
        @SerializedName("assistant_sent_waiting_ai_msg")
        ASSISTANT_AI_SENT_PROCESSING_MSG("assistant_sent_waiting_ai_msg"),
        @SerializedName("assistant_sent_ai_msg") ASSISTANT_AI_SENT_MSG("assistant_sent_ai_msg"),
        @SerializedName("assistant_sent_ai_intro") ASSISTANT_AI_SENT_INTRO_MSG("assistant_sent_ai_intro"),
        @SerializedName("assistant_follow_up_sent") ASSISTANT_FOLLOW_UP_SENT("assistant_follow_up_sent");


        /**
         * The stored string. It can differ from the constant name, as with
         * ASSISTANT_AI_SENT_PROCESSING_MSG, which is stored as "assistant_sent_waiting_ai_msg".
         */
        String type;
        ActionType(String type) {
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
         * Looks up by a case-insensitive linear scan of the stored strings. null, "" and any
         * unmatched text return NOT_DEFINED instead of throwing. For example,
         * "ASSISTANT_SENT_MENU" matches, while "sent_menu" gives NOT_DEFINED.
         */
        public static ActionType getEnum(final String value) {
            if (Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }
            for (final ActionType en : values()) {
                if(en.toString().equalsIgnoreCase(value)){
                    return en;
                }
            }
            return NOT_DEFINED;
        }
    }

    /**
     * Tells whether the user or the assistant produced the event. USER stores "USER" while
     * ASSISTANT stores "assistant". Both are written as they stand, and getEnum matches either
     * case.
     */
    public enum Type {
        @SerializedName("user") USER("USER"),
        @SerializedName("assistant")
        ASSISTANT("assistant");

        /**
         * The value written to the assistant_type column and to parcels.
         */
        String type;
        Type(String type) {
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
         * Case-insensitive lookup that defaults to USER for null, empty or unknown input. For
         * example, "Assistant" gives ASSISTANT and "bot" gives USER.
         */
        public static Type getEnum(final String value) {
            if (Strings.isNullOrEmpty(value)) {
                return USER;
            }
            for (final Type en : values()) {
                if(en.toString().equalsIgnoreCase(value)){
                    return en;
                }
            }
            return USER;
        }
    }


    /**
     * Id of the message row this data belongs to. populate requires it to be non-empty, and
     * getInsertStatement binds it unconditionally.
     */
    private String mMessageId;
    /**
     * Row id in assistant_data. It is null until set by updateId or read by bind at offset 0. It
     * is not parceled.
     */
    private String mId;
    private Type mType = Type.USER;
    private ActionType mActionType = ActionType.NOT_DEFINED;
    private boolean mIsMissedCall;
    private boolean mAfterSessionExpired;
    /**
     * Stored as an int column and bound as a long. It is not part of equals or hashCode.
     */
    private int mExpirationTime;
    private boolean mSenderIsContact;
    private String mSenderNameOrNumber;
    private boolean mIsStopAssistant;
    private boolean mIsTooManyRetries;
    private boolean mIsBackToPrevMenu;
    private String mMenuId;
    private String mMenuParentId;
    private String mMenuName;
    private String mMenuQuestionText;
    /**
     * -1 means no sub-step is selected. isAnswerToQuestion uses this sentinel, and bind keeps it
     * when the column is NULL.
     */
    private int mMenuSubIndex = -1;
    /**
     * UNKNOWN until a step or a cursor supplies a type. isQuestion and isAnswerToQuestion compare
     * it with FORM.
     */
    private CallAssistStep.Type mMenuType = CallAssistStep.Type.UNKNOWN;
    private boolean mIsAIMode;

    /**
     * Checked by writeToParcel before it writes.
     */
    private boolean mDestroyed;
    /**
     * Runtime-only AI chat payload. It is never persisted or parceled. aiChatDataHasExtraMsg reads
     * it.
     */
    private CallAssistAIChatData aiChatData;
    /**
     * Texts queued for sending. It starts as an empty mutable list, but setMessagesToSend may
     * replace it with any list, including null.
     */
    private List<String> messagesToSend = new ArrayList<>();

    //Data to update messages after processing
    private Object processedInputMsgData;
    /**
     * Runtime-only input text recorded after processing. It is not persisted.
     */
    private String processedInputText;


    /**
     * Used by the cursor factories, which then fill the fields through bind. No message id and no
     * step means the menu fields keep their defaults.
     */
    protected MessageAssistantData() {
        this(null, null, -1);
    }

    /**
     * The sub index is -1, so even a FORM step gets no question text.
     */
    public static MessageAssistantData createMessageData(CallAssistStep step){
        return new MessageAssistantData(null, step, -1);
    }
    /**
     * Overwrites only mMenuId, using an id built by CallAssistStep.convertId from the bot type and
     * id. The menu parent, name and type are left unchanged.
     */
    public void setCustomMenuId(CallAssistBot.Type type, String id){
        mMenuId = CallAssistStep.convertId("1", type, id);
    }
    /**
     * The index picks the FORM sub-step whose name becomes the question text.
     */
    public static MessageAssistantData createMessageDataWithIndex(CallAssistStep step, int index){
        return new MessageAssistantData(null, step, index);
    }

    /**
     * Creates message assistant data
     *
     * @param messageId message id
     * @param step menu step data if applied, can be null
     * @param subMenuIndex sub menu index, can be {@code -1}
     */
    private MessageAssistantData(String messageId, CallAssistStep step, int subMenuIndex) {
        // The menu fields are copied only when a step is given. Otherwise the menu id, parent and
        // name stay null, the type stays UNKNOWN and the sub index stays -1.
        mMessageId = messageId;
        if (step != null) {
            mMenuId = step.getIdentifier();
            mMenuParentId = step.getParentId();
            mMenuName = step.getName();
            mMenuSubIndex = subMenuIndex;
            mMenuType = step.getType();
            // The question text is set only for FORM steps whose index falls inside the sub-step
            // list. For example, with 3 sub-steps, index 2 takes the third step's name, while
            // index 3 or -1 leaves the text null. The sub index itself is stored either way.
            if (step.getType() == CallAssistStep.Type.FORM) {
                if (subMenuIndex >= 0 && step.getSteps().size() > subMenuIndex) {
                    mMenuQuestionText = step.getSteps().get(subMenuIndex).getName();
                }
            }
        }
    }

    /**
     * Updates the message id to be linked to this message assistant data object
     *
     * <p>This should only be used when it has not yet been linked to a message.
     */
    public void updateMessageId(final String newMessageId) {
        // Passes when the new id is empty (clearing is always allowed) or when no message id is
        // set yet. Replacing one non-empty id with another trips the assertion.
        Assert.isTrue(TextUtils.isEmpty(newMessageId) || TextUtils.isEmpty(mMessageId));
        mMessageId = newMessageId;
    }

    /**
     * Updates the id of this message assistant data object
     *
     * <p>This should only be used when it has not yet been persisted in the db.
     */
    public void updateId(final String newId) {
        // The same rule as updateMessageId: the id may be cleared, or set once while it is still
        // empty.
        Assert.isTrue(TextUtils.isEmpty(newId) || TextUtils.isEmpty(mId));
        mId = newId;
    }

    /**
     * Reads a row shaped exactly like sProjection, starting at column 0.
     */
    protected void bind(final Cursor cursor) {
        bind(cursor, 0);
    }

    /**
     * indexOffset is the column where this projection's layout begins inside a wider cursor. Every
     * column is read at offset plus its INDEX_ constant.
     */
    protected void bind(final Cursor cursor, int indexOffset) {
        // The id and message id are taken only for a standalone row, and they are read at fixed
        // positions without the offset.
        if (indexOffset == 0) {
            mId = cursor.getString(INDEX_ID);
            mMessageId = cursor.getString(INDEX_MESSAGE_ID);
        }
        // Unknown strings fall back to the enum defaults (USER, NOT_DEFINED) rather than failing.
        mType = Type.getEnum(cursor.getString(indexOffset + INDEX_ASSISTANT_TYPE));
        mActionType = ActionType.getEnum(cursor.getString(indexOffset + INDEX_ACTION_TYPE));
        // Integer flags map to booleans as non-zero gives true, so 0 or NULL gives false.
        mIsMissedCall = cursor.getInt(indexOffset + INDEX_IS_MISSED_CALL) != 0;
        mAfterSessionExpired = cursor.getInt(indexOffset + INDEX_AFTER_SESSION_EXPIRED) != 0;
        mExpirationTime = cursor.getInt(indexOffset + INDEX_EXPIRATION_TIME);
        mIsAIMode = cursor.getInt(indexOffset + INDEX_IS_MISSED_CALL) != 0;
        mSenderIsContact = cursor.getInt(indexOffset + INDEX_SENDER_IS_CONTACT) != 0;
        mSenderNameOrNumber = cursor.getString(indexOffset + INDEX_SENDER_NAME_OR_NUMBER);
        // This read of the is_ai_mode column decides the final value of mIsAIMode.
        mIsAIMode = cursor.getInt(indexOffset + INDEX_IS_AI_MODE) != 0;
        mIsStopAssistant = cursor.getInt(indexOffset + INDEX_IS_STOP_ASSISTANT) != 0;
        mIsTooManyRetries = cursor.getInt(indexOffset + INDEX_IS_TOO_MANY_RETRIES) != 0;
        mIsBackToPrevMenu = cursor.getInt(indexOffset + INDEX_IS_BACK_TO_PREV_MENU) != 0;
        mMenuId = cursor.getString(indexOffset + INDEX_MENU_ID);
        mMenuParentId = cursor.getString(indexOffset + INDEX_MENU_PARENT_ID);
        mMenuName = cursor.getString(indexOffset + INDEX_MENU_NAME);
        mMenuQuestionText = cursor.getString(indexOffset + INDEX_MENU_QUESTION_TEXT);
        // A NULL sub index column leaves the field at its current value, which is -1 on a freshly
        // built object, instead of reading NULL as 0.
        if (cursor.getString(indexOffset + INDEX_MENU_SUB_INDEX) != null) {
            mMenuSubIndex = cursor.getInt(indexOffset + INDEX_MENU_SUB_INDEX);
        }
        // The menu type string goes through the SDK enum's getEnum.
        mMenuType = CallAssistStep.Type.getEnum(cursor.getString(indexOffset + INDEX_MENU_TYPE));
    }

    /**
     * Fills the values for an insert or update of assistant_data. It writes neither _id nor
     * conversation_id, so the caller must supply those if the write needs them.
     */
    public final void populate(final ContentValues values) {
        // A message id is required, because every assistant row is keyed to a message.
        Assert.isTrue(!TextUtils.isEmpty(mMessageId));
        values.put("message_id", mMessageId);
        values.put("assistant_type", mType.toString());
        values.put("action_type", mActionType.toString());
        values.put("is_missed_call", mIsMissedCall);
        values.put("after_session_expired", mAfterSessionExpired);
        values.put("session_expiration_time", mExpirationTime);
        values.put("sender_is_contact", mSenderIsContact);
        values.put("sender_name_or_number", mSenderNameOrNumber);
        values.put("is_stop_assistant", mIsStopAssistant);
        values.put("is_too_many_retries", mIsTooManyRetries);
        values.put("is_back_to_prev_menu", mIsBackToPrevMenu);
        values.put("menu_id", mMenuId);
        values.put("menu_parent_id", mMenuParentId);
        values.put("menu_name", mMenuName);
        values.put("menu_q_text", mMenuQuestionText);
        values.put("menu_sub_index", mMenuSubIndex);
        values.put("menu_type", mMenuType.toString());
        values.put("is_ai_mode", mIsAIMode);
    }

    /**
     * Prepares the cached INSERT for this object within the current transaction and returns it
     * unexecuted, so the caller runs it. Both mMessageId and conversationId are bound without a
     * null check, so they must be non-null.
     */
    public SQLiteStatement getInsertStatement(
            final DatabaseWrapper db, final String conversationId) {
        // Asks the wrapper for the prepared statement registered under the given key with the SQL
        // above.
        final SQLiteStatement insert = db.getStatementInTransaction(
                4,
                INSERT_MESSAGE_ASSISTANT_DATA_SQL);
        // The statement is reused between calls, so old bindings must be cleared. Every field
        // skipped below when null then inserts as NULL instead of the previous row's value.
        insert.clearBindings();
        // Bind positions follow the column order of INSERT_MESSAGE_ASSISTANT_DATA_SQL
        insert.bindString(INDEX_MESSAGE_ID, mMessageId);
        // The nullable strings are bound only when present, which leaves a NULL column otherwise.
        if (mType != null) insert.bindString(INDEX_ASSISTANT_TYPE, mType.toString());
        if (mActionType != null) insert.bindString(INDEX_ACTION_TYPE, mActionType.toString());
        // Booleans are bound as 1 or 0, matching the non-zero check in bind.
        insert.bindLong(INDEX_IS_MISSED_CALL, mIsMissedCall ? 1 : 0);
        insert.bindLong(INDEX_AFTER_SESSION_EXPIRED, mAfterSessionExpired ? 1 : 0);
        insert.bindLong(INDEX_EXPIRATION_TIME, mExpirationTime);
        insert.bindLong(INDEX_SENDER_IS_CONTACT, mSenderIsContact ? 1 : 0);
        insert.bindLong(INDEX_IS_AI_MODE, mIsAIMode ? 1 : 0);
        // The bind calls need not follow column order, because each one names its own position.
        if (mSenderNameOrNumber != null) insert.bindString(INDEX_SENDER_NAME_OR_NUMBER, mSenderNameOrNumber);
        insert.bindLong(INDEX_IS_STOP_ASSISTANT, mIsStopAssistant ? 1 : 0);
        insert.bindLong(INDEX_IS_TOO_MANY_RETRIES, mIsTooManyRetries ? 1 : 0);
        insert.bindLong(INDEX_IS_BACK_TO_PREV_MENU, mIsBackToPrevMenu ? 1 : 0);
        if (mMenuId != null) insert.bindString(INDEX_MENU_ID, mMenuId);
        if (mMenuParentId != null) insert.bindString(INDEX_MENU_PARENT_ID, mMenuParentId);
        if (mMenuName != null) insert.bindString(INDEX_MENU_NAME, mMenuName);
        if (mMenuQuestionText != null) insert.bindString(INDEX_MENU_QUESTION_TEXT, mMenuQuestionText);
        // Always bound, so "no sub-step" is stored as -1, not NULL.
        insert.bindLong(INDEX_MENU_SUB_INDEX, mMenuSubIndex);
        if (mMenuType != null) insert.bindString(INDEX_MENU_TYPE, mMenuType.toString());
        // Position 19 is the trailing conversation_id placeholder.
        insert.bindString(INDEX_CONVERSATION_ID, conversationId);

        return insert;
    }

    public String getId() {
        return mId;
    }

    public String getMessageId() {
        return mMessageId;
    }


    public Type getType() {
        return mType;
    }

    public ActionType getActionType() {
        return mActionType;
    }

    public boolean isMissedCall() {
        return mIsMissedCall;
    }

    public boolean isAfterSessionExpired() {
        return mAfterSessionExpired;
    }

    public int getExpirationTime() {
        return mExpirationTime;
    }

    public boolean isSenderIsContact() {
        return mSenderIsContact;
    }

    public String getSenderNameOrNumber() {
        return mSenderNameOrNumber;
    }

    public boolean isStopAssistant() {
        return mIsStopAssistant;
    }

    public boolean isTooManyRetries() {
        return mIsTooManyRetries;
    }

    public boolean isBackToPrevMenu() {
        return mIsBackToPrevMenu;
    }

    public String getMenuId() {
        return mMenuId;
    }

    public String getMenuParentId() {
        return mMenuParentId;
    }

    public String getMenuName() {
        return mMenuName;
    }

    public String getMenuQuestionText() {
        return mMenuQuestionText;
    }

    public int getMenuSubIndex() {
        return mMenuSubIndex;
    }

    public CallAssistStep.Type getMenuType() {
        return mMenuType;
    }

    /**
     * True for a user reply to a FORM question, which needs a user event, a FORM menu type and a
     * sub index other than -1.
     */
    public boolean isAnswerToQuestion(){
        return mType == Type.USER &&
                mMenuType == CallAssistStep.Type.FORM &&
                mMenuSubIndex != -1;
    }

    /**
     * True for an assistant event that asked a FORM question, which needs question text to be set.
     */
    public boolean isQuestion(){
        return mType == Type.ASSISTANT &&
                mMenuType == CallAssistStep.Type.FORM &&
                mMenuQuestionText != null;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor must read back in the same
     * order. mId, the AI chat data, the outgoing texts and the processed input are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Assert.isTrue(!mDestroyed);
        dest.writeString(mMessageId);
        // toString gives the stored strings that getEnum maps back.
        dest.writeString(mType.toString());
        dest.writeString(mActionType.toString());
        // Booleans go through writeValue, which is why the constructor reads them with readValue
        // and casts them to Boolean.
        dest.writeValue(mIsMissedCall);
        dest.writeValue(mAfterSessionExpired);
        dest.writeInt(mExpirationTime);
        dest.writeValue(mSenderIsContact);
        dest.writeString(mSenderNameOrNumber);
        dest.writeValue(mIsAIMode);
        dest.writeValue(mIsStopAssistant);
        dest.writeValue(mIsTooManyRetries);
        dest.writeValue(mIsBackToPrevMenu);
        dest.writeString(mMenuId);
        dest.writeString(mMenuParentId);
        dest.writeString(mMenuName);
        dest.writeString(mMenuQuestionText);
        dest.writeInt(mMenuSubIndex);
        dest.writeString(mMenuType.toString());

    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Any reorder on either side
     * misaligns every later field.
     */
    protected MessageAssistantData(Parcel in) {
        mMessageId = in.readString();
        mType = Type.getEnum(in.readString());
        mActionType = ActionType.getEnum(in.readString());
        // Each readValue must match a writeValue of a Boolean, or the cast and unboxing fail.
        mIsMissedCall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mAfterSessionExpired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mExpirationTime = in.readInt();
        mSenderIsContact = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mSenderNameOrNumber = in.readString();
        mIsAIMode = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsStopAssistant = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsTooManyRetries = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsBackToPrevMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mMenuId = in.readString();
        mMenuParentId = in.readString();
        mMenuName = in.readString();
        mMenuQuestionText = in.readString();
        mMenuSubIndex = in.readInt();
        mMenuType = CallAssistStep.Type.getEnum(in.readString());
    }

    /**
     * Compares the message id, type, action, boolean flags, menu id, parent id, sub index and menu
     * type. mId, the expiration time, the sender name, the menu name and the question text do not
     * take part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) return false;

        MessageAssistantData that = (MessageAssistantData) o;

        if (mIsMissedCall != that.mIsMissedCall) return false;
        if (mAfterSessionExpired != that.mAfterSessionExpired) return false;
        if (mSenderIsContact != that.mSenderIsContact) return false;
        if (mIsAIMode != that.mIsAIMode) return false;
        if (mIsStopAssistant != that.mIsStopAssistant) return false;
        if (mIsTooManyRetries != that.mIsTooManyRetries) return false;
        if (mIsBackToPrevMenu != that.mIsBackToPrevMenu) return false;
        if (mMenuSubIndex != that.mMenuSubIndex) return false;
        if (mMessageId != null ? !mMessageId.equals(that.mMessageId) : that.mMessageId != null)
            return false;
        if (mType != that.mType) return false;
        if (mActionType != that.mActionType) return false;
        if (mMenuId != null ? !mMenuId.equals(that.mMenuId) : that.mMenuId != null) return false;
        if (mMenuParentId != null ? !mMenuParentId.equals(that.mMenuParentId) : that.mMenuParentId != null)
            return false;
        return mMenuType == that.mMenuType;

    }
    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, so equal objects hash alike.
        int result = mMessageId != null ? mMessageId.hashCode() : 0;
        // Assumes mType and mActionType are non-null, which holds while only the enum defaults,
        // getEnum or non-null setters assign them.
        result = 31 * result + mType.hashCode();
        result = 31 * result + mActionType.hashCode();
        result = 31 * result + (mIsMissedCall ? 1 : 0);
        result = 31 * result + (mAfterSessionExpired ? 1 : 0);
        result = 31 * result + (mSenderIsContact ? 1 : 0);
        result = 31 * result + (mIsAIMode ? 1 : 0);
        result = 31 * result + (mIsStopAssistant ? 1 : 0);
        result = 31 * result + (mIsTooManyRetries ? 1 : 0);
        result = 31 * result + (mIsBackToPrevMenu ? 1 : 0);
        result = 31 * result + (mMenuId != null ? mMenuId.hashCode() : 0);
        result = 31 * result + (mMenuParentId != null ? mMenuParentId.hashCode() : 0);
        result = 31 * result + mMenuSubIndex;
        result = 31 * result + (mMenuType != null ? mMenuType.hashCode() : 0);
        return result;
    }

    public void setType(Type mType) {
        this.mType = mType;
    }

    public void setActionType(ActionType mActionType) {
        this.mActionType = mActionType;
    }

    public void setIsMissedCall(boolean isMissedCall) {
        this.mIsMissedCall = isMissedCall;
    }

    public void setAfterSessionExpired(boolean afterSessionExpired) {
        this.mAfterSessionExpired = afterSessionExpired;
    }

    public void setExpirationTime(int mExpirationTime) {
        this.mExpirationTime = mExpirationTime;
    }

    public boolean isAIMode() {
        return mIsAIMode;
    }

    /**
     * Propagates the flag to the processed-input data when that is itself a MessageAssistantData,
     * which keeps the two in step.
     */
    public void setAIMode(boolean AIMode) {
        mIsAIMode = AIMode;
        if(processedInputMsgData instanceof  MessageAssistantData){
            ((MessageAssistantData) processedInputMsgData).setAIMode(mIsAIMode);
        }
    }

    public CallAssistAIChatData getAiChatData() {
        return aiChatData;
    }

    public void setAiChatData(CallAssistAIChatData aiChatData) {
        this.aiChatData = aiChatData;
    }

    /**
     * True only when chat data exists and carries a non-empty extra welcome message.
     */
    public boolean aiChatDataHasExtraMsg(){
        return aiChatData != null && !TextUtils.isEmpty(aiChatData.getExtraWelcomeMessage());
    }

    public void setIsStopAssistant(boolean mIsStopAssistant) {
        this.mIsStopAssistant = mIsStopAssistant;
    }

    public void setIsTooManyRetries(boolean mIsTooManyRetries) {
        this.mIsTooManyRetries = mIsTooManyRetries;
    }

    public void setIsBackToPrevMenu(boolean mIsBackToPrevMenu) {
        this.mIsBackToPrevMenu = mIsBackToPrevMenu;
    }

    public void setSenderIsContact(boolean mSenderIsContact) {
        this.mSenderIsContact = mSenderIsContact;
    }

    public void setSenderNameOrNumber(String mSenderNameOrNumber) {
        this.mSenderNameOrNumber = mSenderNameOrNumber;
    }

    /**
     * Returns the live list, so changes by the caller affect this object.
     */
    public List<String> getMessagesToSend() {
        return messagesToSend;
    }

    public void setMessagesToSend(List<String> messagesToSend) {
        this.messagesToSend = messagesToSend;
    }

    public Object getProcessedInputMsgData() {
        return processedInputMsgData;
    }

    /**
     * Propagates the current AI mode to the attached data on assignment. setAIMode keeps it
     * updated afterwards.
     */
    public void setProcessedInputMsgData(Object processedInputMsgData) {
        this.processedInputMsgData = processedInputMsgData;
        if(processedInputMsgData instanceof  MessageAssistantData){
            ((MessageAssistantData) processedInputMsgData).setAIMode(mIsAIMode);
        }
    }

    public String getProcessedInputText() {
        return processedInputText;
    }

    public void setProcessedInputText(String processedInputText) {
        this.processedInputText = processedInputText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor. The rebuilt object has no mId.
     */
    public static final Creator<MessageAssistantData> CREATOR = new Creator<MessageAssistantData>() {
        @Override
        public MessageAssistantData createFromParcel(Parcel in) {
            return new MessageAssistantData(in);
        }

        @Override
        public MessageAssistantData[] newArray(int size) {
            return new MessageAssistantData[size];
        }
    };

    //get UI text based on assistant data class
    public static ProcessedAssistantDataText processAssistantData(
            MessageAssistantData data, String messageText, BidiFormatter bidiFormatter,
            Resources resources) {
        // title and subtitle stay null for most assistant actions. When no case matches, all three
        // strings stay null and the interaction type keeps its NOT_DEFINED default.
        String title = null;
        String subtitle = null;
        String fullText = null;
        ActionType actionType = data.getActionType();
        ProcessedAssistantDataText results = new ProcessedAssistantDataText();
        // The app locale drives both the formatting and the toLowerCase calls below.
        Locale locale = BuglePrefs.getAppPrefs().getCurrentLocale();

        // Names, titles and user text are wrapped with the direction of the formatter's context,
        // so mixed-script names do not reorder the surrounding sentence.
        TextDirectionHeuristic textDirectionHeuristic = bidiFormatter.isRtlContext() ?
                TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
        // Selects first by who acted (USER or ASSISTANT), then by action type. A USER event with
        // an assistant action, or the reverse, falls into a default and produces nothing.
        switch (data.getType()) {
            case USER: {
                switch (actionType) {
                    // The colon is stripped from the title and the subtitle is lowercased so that
                    // both read as one sentence in fullText.
                    case USER_REQUESTS_TO_SEE_MENU: {
                        title = resources.getString(R.string.conversation_assistant_user_requested,
                                data.getSenderNameOrNumber());
                        subtitle = resources.getString(R.string.conversation_assistant_user_request_menu);
                        fullText = String.format(locale, "%s %s",
                                bidiFormatter.unicodeWrap(title.replace(":", ""), textDirectionHeuristic),
                                subtitle.toLowerCase(locale));
                        break;
                    }
                    case USER_UNSUCCESSFUL_INTERACTION: {
                        title = resources.getString(R.string.conversation_assistant_user_sent,
                                data.getSenderNameOrNumber());
                        // The raw message text becomes the subtitle.
                        subtitle = bidiFormatter.unicodeWrap(messageText, textDirectionHeuristic);
                        fullText = String.format(locale, "%s %s",
                                bidiFormatter.unicodeWrap(title, textDirectionHeuristic), subtitle);
                        break;
                    }
                    case USER_SUCCESSFUL_INTERACTION: {
                        // The branches are checked in priority order: a FORM answer first, then
                        // back-to-previous-menu, then pause, then a plain selection. Only the
                        // answer, pause and selection branches set an interaction type, so
                        // back-to-menu keeps NOT_DEFINED.
                        if (data.isAnswerToQuestion()) {
                            title = resources.getString(R.string.conversation_assistant_user_answered,
                                    data.getSenderNameOrNumber());
                            subtitle = bidiFormatter.unicodeWrap(messageText, textDirectionHeuristic);
                            fullText = String.format(locale, "%s %s",
                                    bidiFormatter.unicodeWrap(title, textDirectionHeuristic), subtitle);
                            results.setInteractionType(CallAssistInteraction.Type.MENU_USER_ANSWERED);
                        } else if (data.isBackToPrevMenu()) {
                            title = resources.getString(R.string.conversation_assistant_user_requested,
                                    data.getSenderNameOrNumber());
                            subtitle = resources.getString(R.string.conversation_assistant_user_go_previous_menu);
                            fullText = String.format(locale, "%s %s",
                                    bidiFormatter.unicodeWrap(title.replace(":", ""), textDirectionHeuristic),
                                    subtitle.toLowerCase(locale));
                        } else if (data.isStopAssistant()) {
                            title = resources.getString(R.string.conversation_assistant_user_requested,
                                    data.getSenderNameOrNumber());
                            subtitle = resources.getString(R.string.conversation_assistant_user_pause_requested);
                            results.setInteractionType(CallAssistInteraction.Type.USER_STOPPED_ASSISTANT);
                            fullText = String.format(locale, "%s %s",
                                    bidiFormatter.unicodeWrap(title.replace(":", ""), textDirectionHeuristic),
                                    subtitle.toLowerCase(locale));
                        } else {
                            // In AI mode, fullText comes from the user-interacting template filled
                            // with the wrapped sender. Otherwise it is the selected-menu title
                            // followed by the menu name.
                            if (data.isAIMode()) {
                                title = resources.getString(R.string.conversation_assistant_ai_interaction_title);
                                subtitle = bidiFormatter.unicodeWrap(data.getSenderNameOrNumber(), textDirectionHeuristic);
                                fullText = String.format(locale, "%s",
                                        bidiFormatter.unicodeWrap(resources.getString(R.string.conversation_assistant_ai_user_interacting, subtitle),
                                        textDirectionHeuristic));
                            }else {
                                title = resources.getString(R.string.conversation_assistant_user_selected,
                                        data.getSenderNameOrNumber());
                                subtitle = bidiFormatter.unicodeWrap(data.getMenuName(), textDirectionHeuristic);
                                fullText = String.format(locale, "%s %s",
                                        bidiFormatter.unicodeWrap(title, textDirectionHeuristic), subtitle);
                            }
                            results.setInteractionType(CallAssistInteraction.Type.MENU_USER_SELECTION);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case ASSISTANT: {
                switch (actionType) {
                    // Both AI message actions produce the same fixed text and no interaction type.
                    case ASSISTANT_AI_SENT_PROCESSING_MSG:
                        //do not show loading message
                    case ASSISTANT_AI_SENT_MSG:{
                        title = null;
                        subtitle = null;
                        fullText = resources.getString(R.string.conversation_ai_assistant_sent_message);
                        break;
                    }
                    case ASSISTANT_AI_SENT_INTRO_MSG:{
                        title = null;
                        subtitle = null;
                        fullText = resources.getString(R.string.conversation_assistant_ai_intro_reply);
                        break;
                    }
                    // Missed-call events get autoreply or session texts. Other menu sends depend
                    // on whether the bot type derived from the menu id is an incoming-SMS type.
                    case ASSISTANT_SENT_MENU: {

                        // setting holds the wrapped settings-link text. It is passed to the
                        // session templates and stored as strChange next to the spannable text.
                        if (data.isMissedCall()) {
                            String setting = bidiFormatter.unicodeWrap(resources.getString(
                                    R.string.conversation_assistant_settings_link));
                            // With no menu id, the default bot is SMS with a null id. Otherwise
                            // the bot type and id are decoded from the menu id.
                            CallAssistBot.Type botType = TextUtils.isEmpty(data.getMenuId()) ?
                                    CallAssistBot.Type.SMS :
                                    CallAssistStep.getBotTypeFromId(data.getMenuId());
                            String botId = TextUtils.isEmpty(data.getMenuId()) ? null :
                                    CallAssistStep.getBotIdFromId(data.getMenuId());
                            // The bot settings come from the database proxy and are looked up by
                            // id and type.
                            CallAssistBot assistBot = UiUtils.getDatabaseProxy().assistantBot(
                                    botId, botType);
                            // Contacts and non-contacts use separate session-reset intervals.
                            long sessionTime = data.isSenderIsContact() ?
                                    assistBot.getResetSessionAfterForContacts() :
                                    assistBot.getResetSessionAfter();
                            // Only SMS and SMS_NONCONTACTS bots keep their interval. Every other
                            // bot type forces 0, which skips all the session texts below.
                            if (botType != CallAssistBot.Type.SMS &&
                                    botType != CallAssistBot.Type.SMS_NONCONTACTS) {
                                sessionTime = 0;
                            }
                            // The interval is turned into relative wording for the templates.
                            String expiredTime = RelativeTimeAgo.toRelative(sessionTime);
                            // After an expired session, the restart template replaces fullText
                            // when an interval exists. Before expiry, fullText is always the plain
                            // title plus sender, and the session note only extends the span text.
                            if (data.isAfterSessionExpired()) {
                                if (data.isSenderIsContact()) {
                                    // AI mode uses a shared call title, so the contact and phone
                                    // variants differ only when not in AI mode.
                                    int address = data.isAIMode() ? R.string.conversation_assistant_ai_reply_title_call : R.string.conversation_assistant_missed_call_opening_contact_line1;
                                    title = resources.getString(address);
                                    // With a positive interval, the restart template gets the
                                    // relative time, the wrapped sender and the settings link, and
                                    // this is marked REPEAT_CALL. With 0, it falls back to the
                                    // title plus sender and AUTOREPLY.
                                    if (sessionTime > 0) {
                                        fullText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                                                resources.getString(
                                                        R.string.conversation_assistant_missed_call_restart_contact),
                                                expiredTime, bidiFormatter.unicodeWrap(
                                                        data.getSenderNameOrNumber()), setting);
                                        // The span text carries the same string as fullText, and
                                        // strChange records the settings text passed into it.
                                        SpannableString spannableString = new SpannableString(fullText);
                                        results.setSpanText(spannableString);
                                        results.setStrChange(setting);
                                        results.setInteractionType(CallAssistInteraction.Type.REPEAT_CALL);
                                    }else {
                                        // The contact path wraps the sender for direction, while
                                        // the phone path below inserts it as it stands.
                                        results.setInteractionType(CallAssistInteraction.Type.AUTOREPLY);
                                        fullText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", title, bidiFormatter.unicodeWrap(data.getSenderNameOrNumber()));
                                    }

                                } else {
                                    int address = data.isAIMode() ? R.string.conversation_assistant_ai_reply_title_call : R.string.conversation_assistant_missed_call_opening_phone_line1;
                                    title = resources.getString(address);
                                    if (sessionTime > 0) {
                                        fullText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                                                resources.getString(
                                                        R.string.conversation_assistant_missed_call_restart_phone),
                                                expiredTime, bidiFormatter.unicodeWrap(
                                                        data.getSenderNameOrNumber()), setting);
                                        SpannableString spannableString = new SpannableString(fullText);
                                        results.setSpanText(spannableString);
                                        results.setStrChange(setting);
                                        results.setInteractionType(CallAssistInteraction.Type.REPEAT_CALL);
                                    } else {
                                        results.setInteractionType(CallAssistInteraction.Type.AUTOREPLY);
                                        fullText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", title, data.getSenderNameOrNumber());
                                    }
                                }
                            } else {
                                // In this branch the interaction is AUTOREPLY whatever the
                                // interval. The interval only decides whether spanText and
                                // strChange are set.
                                if (data.isSenderIsContact()) {
                                    int addressTitle = data.isAIMode() ? R.string.conversation_assistant_ai_reply_title_call : R.string.conversation_assistant_missed_call_opening_contact_line1;
                                    title = resources.getString(addressTitle);
                                    fullText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", title, bidiFormatter.unicodeWrap(data.getSenderNameOrNumber()));
                                    // For example, with an interval of one hour, spanText holds
                                    // the title and sender, a blank line, and then the line2
                                    // template filled with the relative time and the settings
                                    // link.
                                    if (sessionTime > 0) {
                                        // the session note goes only into the span text
                                        String spanText = fullText + "\n\n" + String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                                                resources.getString(R.string.conversation_assistant_missed_call_opening_contact_line2),
                                                expiredTime, setting);
                                        SpannableString spannableString = new SpannableString(spanText);
                                        results.setSpanText(spannableString);
                                        results.setStrChange(setting);
                                    }
                                    results.setInteractionType(CallAssistInteraction.Type.AUTOREPLY);
                                } else {
                                    int address = data.isAIMode() ? R.string.conversation_assistant_ai_reply_title_call : R.string.conversation_assistant_missed_call_opening_phone_line1;
                                    title = resources.getString(address);
                                    fullText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", title, data.getSenderNameOrNumber());
                                    if (sessionTime > 0) {
                                        // the session note goes only into the span text
                                        String spanText = fullText + "\n\n" + String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                                                resources.getString(R.string.conversation_assistant_missed_call_opening_phone_line2),
                                                expiredTime, setting);
                                        SpannableString spannableString = new SpannableString(spanText);
                                        results.setSpanText(spannableString);
                                        results.setStrChange(setting);
                                    }
                                    results.setInteractionType(CallAssistInteraction.Type.AUTOREPLY);
                                }
                            }
                        } else {
                            // The same menu-id decoding as in the missed-call path, with SMS as
                            // the default when the id is empty.
                            CallAssistBot.Type botType = TextUtils.isEmpty(data.getMenuId()) ?
                                    CallAssistBot.Type.SMS :
                                    CallAssistStep.getBotTypeFromId(data.getMenuId());
                            // Only the two incoming-SMS bot types count as replies to an incoming
                            // message. Every other type gets the generic sent-menu text and no
                            // interaction type.
                            boolean isIncomingMessage = botType
                                    == CallAssistBot.Type.SMS_INCOMING
                                    || botType == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS;
                            if (isIncomingMessage) {
                                if (data.isSenderIsContact()) {
                                    int address = data.isAIMode() ? R.string.conversation_assistant_ai_reply_title_message : R.string.conversation_assistant_new_message_contact_line1;
                                    title = resources.getString(address);
                                    fullText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", title, bidiFormatter.unicodeWrap(data.getSenderNameOrNumber()));
                                    results.setInteractionType(CallAssistInteraction.Type.AUTOREPLY);
                                } else {
                                    int address = data.isAIMode() ? R.string.conversation_assistant_ai_reply_title_message : R.string.conversation_assistant_new_message_phone_line1;
                                    title = resources.getString(address);
                                    fullText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", title, data.getSenderNameOrNumber());
                                    results.setInteractionType(CallAssistInteraction.Type.AUTOREPLY);
                                }
                            } else {
                                // title stays null here and no interaction type is set.
                                fullText = resources.getString(R.string.conversation_assistant_sent_menu);
                            }
                        }
                        break;
                    }
                    case ASSISTANT_SUCCESSFUL_RESPONSE: {
                        // A FORM question takes precedence over the pause flag. The asked template
                        // receives the wrapped question text.
                        if (data.isQuestion()) {
                            fullText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                                    resources.getString(R.string.conversation_assistant_asked),
                                    bidiFormatter.unicodeWrap(data.getMenuQuestionText()));
                        } else if (data.isStopAssistant()) {
                            fullText = resources.getString(
                                    R.string.conversation_assistant_paused);
                        } else {
                            fullText = resources.getString(
                                    R.string.conversation_assistant_responded_successfully);
                        }
                        break;
                    }
                    case ASSISTANT_PAUSED_BY_OWNER: {
                        fullText = resources.getString(
                                R.string.conversation_assistant_paused_by_owner);
                        break;
                    }
                    // The retry-limit flag switches to the paused-after-retries text, and
                    // otherwise the text is the generic unrecognized text.
                    case ASSISTANT_UNRECOGNIZED_RESPONSE: {
                        if (data.isTooManyRetries()) {
                            fullText = resources.getString(
                                    R.string.conversation_assistant_paused_many_retries);
                        } else {
                            fullText = resources.getString(
                                    R.string.conversation_assistant_unrecognized);
                        }
                        break;
                    }
                    case ASSISTANT_LOOP_BREAKER: {
                        fullText = resources.getString(
                                R.string.conversation_assistant_loop_breaker);
                        break;
                    }case ASSISTANT_AUTO_RESPOND_TO_SELF: {
                        // This can be null if the caller passed null.
                        fullText = messageText;
                        break;
                    }
                    case ASSISTANT_FOLLOW_UP_SENT: {

                        // The title is followed by the sender as it stands, without direction
                        // wrapping, and the interaction is tagged SENT_SMART_FOLLOW_UP.
                        title = resources.getString(R.string.conversation_assistant_followed_up);
                        results.setInteractionType(CallAssistInteraction.Type.SENT_SMART_FOLLOW_UP);
                        fullText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s %s", title, data.getSenderNameOrNumber());
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
        // All three strings are copied at the end, so any branch that skipped one leaves it null
        // in the result.
        results.setTitle(title);
        results.setSubtitle(subtitle);
        results.setFullText(fullText);



        return results;
    }

    /**
     * Result holder for processAssistantData. spanText and strChange are set only in the
     * missed-call branches that have a positive session interval, and stay null otherwise.
     */
    public static class ProcessedAssistantDataText {
        private String title;
        private String subtitle;
        private String fullText;
        private SpannableString spanText;
        /**
         * The settings-link text passed into the templates that built spanText.
         */
        private String strChange;
        private CallAssistInteraction.Type interactionType;

        /**
         * Starts as NOT_DEFINED, which is returned whenever no branch sets an interaction type.
         */
        public ProcessedAssistantDataText() {
            this.interactionType = CallAssistInteraction.Type.NOT_DEFINED;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getFullText() {
            return fullText;
        }

        public void setFullText(String fullText) {
            this.fullText = fullText;
        }

        public SpannableString getSpanText() {
            return spanText;
        }

        public void setSpanText(SpannableString spanText) {
            this.spanText = spanText;
        }

        public String getStrChange() {
            return strChange;
        }

        public void setStrChange(String strChange) {
            this.strChange = strChange;
        }

        public CallAssistInteraction.Type getInteractionType() {
            return interactionType;
        }

        public void setInteractionType(CallAssistInteraction.Type interactionType) {
            this.interactionType = interactionType;
        }
    }
}
