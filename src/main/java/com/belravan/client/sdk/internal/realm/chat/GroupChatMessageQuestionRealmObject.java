/*
 * Stores one question carried by a chat message in Realm: its type strings, an action text and a
 * RealmList of answer options. Public accessors go through realmGet$/realmSet$, so a Realm proxy
 * can back a managed instance while an unmanaged one keeps the values in the fields.
 */
package com.belravan.client.sdk.internal.realm.chat;

import io.realm.GroupChatMessageQuestionRealmObjectRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A question carried by a chat message, keyed by identifier, with its possible answers.
 */
public class GroupChatMessageQuestionRealmObject extends RealmObject implements GroupChatMessageQuestionRealmObjectRealmProxyInterface {
    private String identifier;
    /**
     * Question type and answer type are raw strings, not mapped to typed values here, so any
     * value, including null, is stored unchanged.
     */
    private String questionType;
    private String answerTypeRaw;
    private String actionText;
    /**
     * Null on a new unmanaged instance until setPossibleAnswers is called, so callers must not
     * assume an empty list. Its entries are answer objects that carry their own position.
     */
    private RealmList<GroupChatMessageAnswerRealmObject> possibleAnswers;

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getQuestionType() {
        return realmGet$questionType();
    }

    public void setQuestionType(String questionType) {
        realmSet$questionType(questionType);
    }

    public String getAnswerTypeRaw() {
        return realmGet$answerTypeRaw();
    }

    public void setAnswerTypeRaw(String answerTypeRaw) {
        realmSet$answerTypeRaw(answerTypeRaw);
    }

    public String getActionText() {
        return realmGet$actionText();
    }

    public void setActionText(String actionText) {
        realmSet$actionText(actionText);
    }

    public RealmList<GroupChatMessageAnswerRealmObject> getPossibleAnswers() {
        return realmGet$possibleAnswers();
    }

    /**
     * On an unmanaged instance the given list reference itself is stored, so later changes to that
     * list show through getPossibleAnswers.
     */
    public void setPossibleAnswers(RealmList<GroupChatMessageAnswerRealmObject> possibleAnswers) {
        realmSet$possibleAnswers(possibleAnswers);
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String realmGet$questionType() {
        return questionType;
    }

    @Override
    public void realmSet$questionType(String questionType) {
        this.questionType = questionType;
    }

    @Override
    public String realmGet$answerTypeRaw() {
        return answerTypeRaw;
    }

    @Override
    public void realmSet$answerTypeRaw(String answerTypeRaw) {
        this.answerTypeRaw = answerTypeRaw;
    }

    @Override
    public String realmGet$actionText() {
        return actionText;
    }

    @Override
    public void realmSet$actionText(String actionText) {
        this.actionText = actionText;
    }

    /**
     * Returns the field as is, which may be null on an unmanaged object.
     */
    @Override
    public RealmList<GroupChatMessageAnswerRealmObject> realmGet$possibleAnswers() {
        return possibleAnswers;
    }

    @Override
    public void realmSet$possibleAnswers(RealmList<GroupChatMessageAnswerRealmObject> possibleAnswers) {
        this.possibleAnswers = possibleAnswers;
    }
}
