/*
 * Represents a question posted in a group chat, adding timing, answer-count and answering rules to
 * the chat question base class. Instances are built from a server map by from, carried between
 * components as Parcelables, and filtered or ordered by the static helpers. canBeAnswered and
 * mustBeAnswered derive their result from answerOnce, forcedToAnswer and answersNumber. equals and
 * hashCode treat answersNumber only as zero versus positive.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.chat.ChatMessageAnswer;
import com.belravan.client.sdk.dataobjects.chat.ChatMessageQuestion;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

public class GroupQuestion extends ChatMessageQuestion {

    public static final Function<GroupQuestion, String> GET_QUESTION_ID = new Function<GroupQuestion, String>() {
        @Override
        public String apply(final GroupQuestion from) {
            return from.getIdentifier();
        }
    };

    /**
     * Adapter for Guava transforms over lists of server maps; a null or empty map yields null
     * rather than a question.
     */
    public static final Function<Map<String, Object>, GroupQuestion> FROM = new Function<Map<String, Object>, GroupQuestion>() {
        @Override
        public GroupQuestion apply(@Nullable final Map<String, Object> from) {
            return GroupQuestion.from(from);
        }
    };

    private DateTime askedAt;
    private boolean answerOnce;
    private int answersNumber;
    private boolean forcedToAnswer;
    private String text;

    public GroupQuestion(String identifier, String actionText) {
        super(identifier, actionText);
    }

    public GroupQuestion(GroupQuestion copyFrom) {
        super(copyFrom);
        this.askedAt = copyFrom.getAskedAt();
        this.answerOnce = copyFrom.isAnswerOnce();
        this.answersNumber = copyFrom.getAnswersNumber();
        this.forcedToAnswer = copyFrom.isForcedToAnswer();
        this.text = copyFrom.getText();
    }

    public DateTime getAskedAt() {
        return askedAt;
    }

    public void setAskedAt(DateTime askedAt) {
        this.askedAt = askedAt;
    }

    public boolean isAnswerOnce() {
        return answerOnce;
    }

    public void setAnswerOnce(boolean answerOnce) {
        this.answerOnce = answerOnce;
    }

    public int getAnswersNumber() {
        return answersNumber;
    }

    public void setAnswersNumber(int answersNumber) {
        this.answersNumber = answersNumber;
    }

    public boolean isForcedToAnswer() {
        return forcedToAnswer;
    }

    public void setForcedToAnswer(boolean forcedToAnswer) {
        this.forcedToAnswer = forcedToAnswer;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Builds a question from a server response map, returning null for a null or empty map.
     * answersNumber is the size of the "answers" list, so only how many answers exist is kept.
     * forcedToAnswer is read from the "suggest_to_answer" key.
     */
    @Nullable
    public static GroupQuestion from(Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        GroupQuestion question = new GroupQuestion(
                StructContentUtil.getString(data, "_id"),
                StructContentUtil.getString(data, "action_text"));
        question.setQuestionType(StructContentUtil.getString(data, "type"));
        question.setAnswerType(AnswerType.getEnum(StructContentUtil.getString(data, "answer_type")));
        question.setAnswerOnce(StructContentUtil.getBool(data, "answer_once"));
        question.setForcedToAnswer(StructContentUtil.getBool(data, "suggest_to_answer"));
        question.setAnswersNumber(StructContentUtil.getListSize(StructContentUtil.getListOfMaps(data, "answers")));
        question.setAskedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(data, "asked_at")));
        question.setText(StructContentUtil.getString(data, "body"));

        // Each possible answer gets a zero-based position in list order, and an empty label falls
        // back to its value; when the list is absent or empty, the possible answers are left as
        // the base class set them.
        List<Map<String, Object>> possibleAnswers = StructContentUtil.getListOfMaps(data, "possible_answers");
        if (possibleAnswers != null && !possibleAnswers.isEmpty()) {
            int position = 0;
            List<ChatMessageAnswer> answers = new ArrayList<>();
            for (Map<String, Object> possibleAnswerMap : possibleAnswers) {
                ChatMessageAnswer possibleAnswer = new ChatMessageAnswer(possibleAnswerMap);
                possibleAnswer.setPosition(position++);
                if (Strings.isNullOrEmpty(possibleAnswer.getLabel())) {
                    possibleAnswer.setLabel(possibleAnswer.getValue());
                }
                answers.add(possibleAnswer);
            }
            question.setPossibleAnswers(answers);
        }

        return question;
    }

    /**
     * Returns the group's questions that still must be answered, in the iteration order of the
     * group's question map; a null group or null map gives a new empty list.
     */
    public static List<GroupQuestion> forcedQuestionsFromGroup(Group group) {
        if (group == null || group.getChatMessageQuestions() == null) {
            return new ArrayList<>();
        } else {
            List<GroupQuestion> forced = new ArrayList<>();
            for (Map.Entry<String, GroupQuestion> questionEntry : group.getChatMessageQuestions().entrySet()) {
                GroupQuestion question = questionEntry.getValue();
                if (question.mustBeAnswered()) {
                    forced.add(question);
                }
            }
            return forced;
        }
    }

    /**
     * Sorts a copy, leaving the input list untouched; ties on askedAt fall back to text, where a
     * null text sorts as empty.
     */
    public static List<GroupQuestion> sortedQuestions(List<GroupQuestion> questions) {
        List<GroupQuestion> clone = new ArrayList<>(questions);
        Collections.sort(clone, new Comparator<GroupQuestion>() {
            @Override
            public int compare(final GroupQuestion o1, final GroupQuestion o2) {
                // Joda's DateTimeComparator treats a null askedAt as the current time, so undated
                // questions sort as if asked now.
                int result = DateTimeComparator.getInstance().compare(o1.getAskedAt(), o2.getAskedAt());
                if (0 == result) {
                    result = Strings.nullToEmpty(o1.text).compareTo(Strings.nullToEmpty(o2.text));
                }
                return result;
            }
        });
        return clone;
    }

    public static final Creator<GroupQuestion> CREATOR = new Creator<GroupQuestion>() {
        @Override
        public GroupQuestion createFromParcel(final Parcel parcel) {
            return new GroupQuestion(parcel);
        }

        @Override
        public GroupQuestion[] newArray(final int size) {
            return new GroupQuestion[size];
        }
    };

    /**
     * True unless the question allows only one answer and already has some: answerOnce true with
     * answersNumber 2 gives false, while answerOnce false always gives true.
     */
    public boolean canBeAnswered() {
        return !answerOnce || (answersNumber == 0);
    }

    /**
     * True only for a forced question nobody has answered yet; once answersNumber is above zero,
     * the question drops out of forcedQuestionsFromGroup.
     */
    public boolean mustBeAnswered() {
        return forcedToAnswer && (answersNumber == 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the base class data;
     * changing one side without the other misaligns every later read. The two booleans come back
     * as boxed Boolean values and are unboxed here.
     */
    protected GroupQuestion(final Parcel parcel) {
        super(parcel);
        this.askedAt = (DateTime) parcel.readSerializable();
        this.answerOnce = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.answersNumber = parcel.readInt();
        this.forcedToAnswer = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.text = parcel.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(askedAt);
        dest.writeValue(answerOnce);
        dest.writeInt(answersNumber);
        dest.writeValue(forcedToAnswer);
        dest.writeString(text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupQuestion)) return false;
        if (!super.equals(o)) return false;

        GroupQuestion that = (GroupQuestion) o;

        if (answerOnce != that.answerOnce) return false;
        // Only checks whether answers exist: the check passes when both counts are zero or both
        // are positive, so 2 and 5 are treated alike while 0 and 3 are not. askedAt is not
        // compared at all.
        if ((answersNumber != 0 || that.answersNumber != 0) && (answersNumber <= 0 || that.answersNumber <= 0)) return false;
        if (forcedToAnswer != that.forcedToAnswer) return false;
        return !(text != null ? !text.equals(that.text) : that.text != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (answerOnce ? 1 : 0);
        // Hashes the same zero-versus-positive split that equals uses, so equal questions get
        // equal hashes.
        result = 31 * result + (answersNumber > 0 ? 1 : 0);
        result = 31 * result + (forcedToAnswer ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // askedAt and text are left out of this output.
        return MoreObjects.toStringHelper(this)
                .add("super", super.toString())
                .add("answerOnce", answerOnce)
                .add("answersNumber", answersNumber)
                .add("forcedToAnswer", forcedToAnswer)
                .toString();
    }

}
