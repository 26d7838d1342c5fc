/*
 * Carries a CallAssistInteractionsPerUser through the SelectEvent base, plus a phone number and
 * three flags: ignored, ignore landline and ignore international. These are filled in by setters
 * after construction. Each field keeps its Java default until set, so an event built only through
 * the constructor has a null number and every flag false.
 */
package com.android.messaging.ui.assistant.events;

import com.android.messaging.datamodel.assistant.SelectEvent;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;

public class AssistInteractionPerUserTopActionClickEvent extends SelectEvent<CallAssistInteractionsPerUser> {

    private String phoneNumber;
    private boolean isIgnored;
    private boolean isIgnoreLandline;
    private boolean isIgnoreInternational;

    public AssistInteractionPerUserTopActionClickEvent(CallAssistInteractionsPerUser callAssistInteractionsPerUser) {
        super(callAssistInteractionsPerUser);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isIgnored() {
        return isIgnored;
    }

    public void setIgnored(boolean ignored) {
        isIgnored = ignored;
    }

    public boolean isIgnoreLandline() {
        return isIgnoreLandline;
    }

    public void setIgnoreLandline(boolean ignoreLandline) {
        isIgnoreLandline = ignoreLandline;
    }

    public boolean isIgnoreInternational() {
        return isIgnoreInternational;
    }

    public void setIgnoreInternational(boolean ignoreInternational) {
        isIgnoreInternational = ignoreInternational;
    }
}
