/*
 * Models a question attached to a chat message: an identifier, action text, question type, an
 * AnswerType and an optional list of ChatMessageAnswer choices. It converts to and from Realm
 * objects and Parcels and can be deep-copied, and the answer type is stored in Realm as its
 * lowercase code and read back through AnswerType.getEnum. Answers loaded from Realm are sorted by
 * position, and an empty answer list becomes null when read from Realm or a Parcel. Equality and
 * hashing use the identifier, action text, question type and answer type, but not the answers.
 */
package com.belravan.client.sdk.dataobjects.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject;
import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageQuestionRealmObject;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatMessageQuestion implements Parcelable {

    public static final Parcelable.Creator<ChatMessageQuestion> CREATOR = new Parcelable.Creator<ChatMessageQuestion>() {
        @Override
        public ChatMessageQuestion createFromParcel(Parcel source) {
            return new ChatMessageQuestion(source);
        }

        @Override
        public ChatMessageQuestion[] newArray(int size) {
            return new ChatMessageQuestion[size];
        }
    };
    /**
     * Maps each Boolean to its text form, true to "true" and false to "false".
     */
    public static final ImmutableMap<Boolean, String> PREDEFINED_BOOLEAN_VALUES =
            new ImmutableMap.Builder<Boolean, String>()
                    .put(true, "true")
                    .put(false, "false")
                    .build();

    private String identifier;
    private String actionText;
    private String questionType;
    /**
     * Defaults to NOT_DEFINED, so the two-string constructor and a Realm object with no raw type
     * both leave this value.
     */
    private AnswerType answerType = AnswerType.NOT_DEFINED;
    private List<ChatMessageAnswer> possibleAnswers;

    protected ChatMessageQuestion(Parcel in) {
        identifier = in.readString();
        actionText = in.readString();
        questionType = in.readString();
        // Read as a generic value with the enum's class loader, matching the writeValue call in
        // writeToParcel.
        answerType = (AnswerType) in.readValue(AnswerType.class.getClassLoader());
        List<ChatMessageAnswer> result = new ArrayList<>();
        in.readTypedList(result, ChatMessageAnswer.CREATOR);
        // An empty list is kept as null, so a question parceled with either null or no answers
        // comes back with getPossibleAnswers returning null.
        if(!result.isEmpty()) {
            possibleAnswers = new ArrayList<>(result);
        }
    }

    public ChatMessageQuestion(ChatMessageQuestion chatMessageQuestion) {
        identifier = chatMessageQuestion.getIdentifier();
        actionText = chatMessageQuestion.getActionText();
        questionType = chatMessageQuestion.getQuestionType();
        answerType = chatMessageQuestion.getAnswerType();
        List<ChatMessageAnswer> possibleAnswers = chatMessageQuestion.getPossibleAnswers();
        // Each answer is copied with the ChatMessageAnswer copy constructor, so editing an answer
        // in the copy leaves the source's answers untouched; a null list stays null.
        if (possibleAnswers != null) {
            this.possibleAnswers = new ArrayList<>();
            for (ChatMessageAnswer possibleAnswer : possibleAnswers) {
                this.possibleAnswers.add(new ChatMessageAnswer(possibleAnswer));
            }
        }
    }

    ChatMessageQuestion(GroupChatMessageQuestionRealmObject realmObject) {
        identifier = realmObject.getIdentifier();
        actionText = realmObject.getActionText();
        questionType = realmObject.getQuestionType();
        String answerTypeRaw = realmObject.getAnswerTypeRaw();
        // Null or empty raw text keeps NOT_DEFINED; other text goes through getEnum, so "datetime"
        // becomes DATE_TIME and an unrecognized code also yields NOT_DEFINED.
        if (!Strings.isNullOrEmpty(answerTypeRaw)) {
            answerType = AnswerType.getEnum(answerTypeRaw);
        }
        if (realmObject.getPossibleAnswers() != null && realmObject.getPossibleAnswers().size() > 0) {
            possibleAnswers = new ArrayList<>();
            for (GroupChatMessageAnswerRealmObject realmAnswer : realmObject.getPossibleAnswers()) {
                possibleAnswers.add(new ChatMessageAnswer(realmAnswer));
            }
            // Sorts by each answer's position through ChatMessageAnswer.compareTo, so stored
            // positions 2, 0, 1 come back in the order 0, 1, 2.
            Collections.sort(possibleAnswers);
        }
    }

    public ChatMessageQuestion(String identifier, String actionText) {
        this.identifier = identifier;
        this.actionText = actionText;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public AnswerType getAnswerType() {
        return answerType;
    }

    public void setAnswerType(AnswerType answerType) {
        this.answerType = answerType;
    }

    public List<ChatMessageAnswer> getPossibleAnswers() {
        return possibleAnswers;
    }

    public void setPossibleAnswers(List<ChatMessageAnswer> possibleAnswers) {
        this.possibleAnswers = possibleAnswers;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("identifier", identifier)
                .add("actionText", actionText)
                .add("answerType", answerType)
                .add("possibleAnswers", possibleAnswers)
                .toString();
    }

    GroupChatMessageQuestionRealmObject toRealmObject() {
        GroupChatMessageQuestionRealmObject realmObject = new GroupChatMessageQuestionRealmObject();
        setupRealmObject(realmObject, null);
        return realmObject;
    }

    private void setupRealmObject(GroupChatMessageQuestionRealmObject realmObject, Realm realm) {
        realmObject.setIdentifier(identifier);
        realmObject.setActionText(actionText);
        realmObject.setQuestionType(questionType);
        if (answerType != null) {
            // toString gives the lowercase code, so DATE_TIME is stored as "datetime", which
            // getEnum maps back when loading.
            realmObject.setAnswerTypeRaw(answerType.toString());
        }

        // A Realm answer list is created only when there are answers, and each answer keeps its
        // own position field rather than being renumbered by its place in the list.
        if (possibleAnswers != null && !possibleAnswers.isEmpty()) {
            realmObject.setPossibleAnswers(new RealmList<>());

            for (ChatMessageAnswer possibleAnswer : possibleAnswers) {
                realmObject.getPossibleAnswers().add(possibleAnswer.toRealmObject());
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatMessageQuestion)) return false;

        ChatMessageQuestion that = (ChatMessageQuestion) o;

        if (!identifier.equals(that.identifier)) return false;
        if (actionText != null ? !actionText.equals(that.actionText) : that.actionText != null) return false;
        if (questionType != null ? !questionType.equals(that.questionType) : that.questionType != null) return false;
        return answerType == that.answerType;

    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual multiply-by-31 scheme, so equal
        // questions get equal hashes.
        int result = identifier.hashCode();
        result = 31 * result + (actionText != null ? actionText.hashCode() : 0);
        result = 31 * result + (questionType != null ? questionType.hashCode() : 0);
        result = 31 * result + answerType.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: identifier, action text, question
        // type, answer type, then the answer list.
        dest.writeString(identifier);
        dest.writeString(actionText);
        dest.writeString(questionType);
        dest.writeValue(answerType);
        dest.writeTypedList(possibleAnswers);
    }

    public enum AnswerType {
        NOT_DEFINED("not_defined"),
        BOOLEAN("boolean"),
        TEXT("text"),
        NUMBER("number"),
        DATE("date"),
        DATE_TIME("datetime");

        /**
         * Holds the lowercase code used in storage and returned by toString.
         */
        String type;

        AnswerType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the code rather than the constant name, so values parsed from stored text must
         * go through getEnum, not valueOf.
         */
        @Override
        public String toString() {
            return type;
        }


        public static AnswerType getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }
            for (AnswerType answerType : AnswerType.values()) {
                // Matching ignores case, so "Boolean" and "BOOLEAN" both give BOOLEAN, and a
                // string with no match falls through to NOT_DEFINED.
                if (answerType.toString().equalsIgnoreCase(type)) {
                    return answerType;
                }
            }
            return NOT_DEFINED;
        }
    }
}
