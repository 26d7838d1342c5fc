/*
 * Declares accessor pairs for a message question's four string fields and its possibleAnswers
 * list.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.chat.GroupChatMessageAnswerRealmObject;

public interface GroupChatMessageQuestionRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$questionType();
    public void realmSet$questionType(String value);
    public String realmGet$answerTypeRaw();
    public void realmSet$answerTypeRaw(String value);
    public String realmGet$actionText();
    public void realmSet$actionText(String value);
    /**
     * possibleAnswers holds answer objects of the type whose proxy appears above; the setter takes
     * a whole list.
     */
    public RealmList<GroupChatMessageAnswerRealmObject> realmGet$possibleAnswers();
    public void realmSet$possibleAnswers(RealmList<GroupChatMessageAnswerRealmObject> value);
}
