/*
 * Extends the parsed media body with the fields of a question message: a question id, action text,
 * answer type, question type and the raw possible answers as string maps. The constructor passes
 * body, extra, mentions and shared providers to the parent's extra-based constructor, so URL,
 * description, length and type are not set there, and the question fields stay null until their
 * setters run.
 */
package com.belravan.client.sdk.dataobjects.chat;

import java.util.List;
import java.util.Map;

public class ChatMessageParsedFullBody extends ChatMessageParsedMediaBody {
    private String sf_question_id;
    private String action_text;
    private String answer_type;
    private String question_type;
    private List<Map<String, String>> possible_answers;

    public ChatMessageParsedFullBody(String body, Map<String, List<Map<String, String>>> extra, List<Map<String, Object>> mentions,
                                     List<Map<String, Object>> shared_potential_providers) {
        super(body, extra, mentions, shared_potential_providers);
    }

    public String getQuestionId() {
        return sf_question_id;
    }

    /**
     * The getter and setter names differ from the field sf_question_id that they read and write.
     */
    public void setQuestionId(String questionId) {
        this.sf_question_id = questionId;
    }

    public String getActionText() {
        return action_text;
    }

    public void setActionText(String actionText) {
        this.action_text = actionText;
    }

    public String getAnswerType() {
        return answer_type;
    }

    public void setAnswerType(String answerType) {
        this.answer_type = answerType;
    }

    public String getQuestionType() {
        return question_type;
    }

    public void setQuestionType(String questionType) {
        this.question_type = questionType;
    }

    public List<Map<String, String>> getPossibleAnswers() {
        return possible_answers;
    }

    public void setPossibleAnswers(List<Map<String, String>> possibleAnswers) {
        this.possible_answers = possibleAnswers;
    }
}
