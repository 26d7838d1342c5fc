/*
 * Combines a subscription state result, a calendars list result and a list of GA events on top of
 * the inherited items. The copy constructor shares the two nested results by reference.
 * hasActiveCalendars reads the calendars result directly.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistGAEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Combines a subscription state result and a calendars list result.
 */
public class MultiApiResult extends ListItemsResult {
    private SubscriptionStateResult subscriptionStateResult;

    private ListItemsResult calendarsListResult;

    /**
     * Starts empty; the copy constructor does not take it from the source, so a copy keeps its own
     * empty list.
     */
    private List<CallAssistGAEvent> gaEvents = new ArrayList<>();

    public MultiApiResult() {

    }

    /**
     * Items go into a new list through the base, while subscriptionStateResult and
     * calendarsListResult are the same objects as in source.
     */
    public MultiApiResult(MultiApiResult source) {
        super(source);
        this.subscriptionStateResult = source.subscriptionStateResult;
        this.calendarsListResult = source.calendarsListResult;
    }

    public SubscriptionStateResult getSubscriptionStateResult() {
        return subscriptionStateResult;
    }

    public void setSubscriptionStateResult(SubscriptionStateResult subscriptionStateResult) {
        this.subscriptionStateResult = subscriptionStateResult;
    }

    public ListItemsResult getCalendarsListResult() {
        return calendarsListResult;
    }

    public void setCalendarsListResult(ListItemsResult calendarsListResult) {
        this.calendarsListResult = calendarsListResult;
    }

    /**
     * True when the calendars result has at least one item. It throws NullPointerException if
     * calendarsListResult or its items list was never set.
     */
    public boolean hasActiveCalendars() {
        return !calendarsListResult.getItems().isEmpty();
    }

    public List<CallAssistGAEvent> getGaEvents() {
        return gaEvents;
    }

    public void setGaEvents(List<CallAssistGAEvent> gaEvents) {
        this.gaEvents = gaEvents;
    }
}
