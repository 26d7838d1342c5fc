/*
 * Stores one assistant website as a Realm record. It holds text for identifier, type, title, bio,
 * update time and social link position, flags for placeholder title and bio, enabled state and
 * scheduling, and a trial counter. It also links to a first step and a theme and keeps an ordered
 * list of social links. Every public accessor forwards to its realmGet$/realmSet$ method, which
 * Realm's proxy subclass overrides for managed objects; on an unmanaged copy these touch the plain
 * fields. Values pass through unchanged: the type, time and position strings are not parsed here.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.RealmList;
import io.realm.CallAssistantWebsiteRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * The theme, first step and social links are separate Realm objects, so a managed website refers
 * to them by link instead of holding copies. An edit to a linked managed theme is therefore seen
 * by every website that links to it.
 */
public class CallAssistantWebsiteRealmObject extends RealmObject implements CallAssistantWebsiteRealmObjectRealmProxyInterface {
    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getTypeString() {
        return realmGet$typeString();
    }

    public void setTypeString(String typeString) {
        realmSet$typeString(typeString);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * The placeholder flag is stored apart from the title and is never derived from it. The getter
     * returns whatever was last stored, which is false on a fresh unmanaged instance.
     */
    public boolean isPlaceholderTitle() {
        return realmGet$placeholderTitle();
    }

    public void setPlaceholderTitle(boolean placeholderTitle) {
        realmSet$placeholderTitle(placeholderTitle);
    }

    public String getBio() {
        return realmGet$bio();
    }

    public void setBio(String bio) {
        realmSet$bio(bio);
    }

    public boolean isPlaceholderBio() {
        return realmGet$placeholderBio();
    }

    public void setPlaceholderBio(boolean placeholderBio) {
        realmSet$placeholderBio(placeholderBio);
    }

    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public void setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
    }

    public String getUpdateAt() {
        return realmGet$updateAt();
    }

    public void setUpdateAt(String updateAt) {
        realmSet$updateAt(updateAt);
    }

    /**
     * Boolean getters keep the is prefix even when the name already reads as a question, so the
     * method is isHasScheduleTimes while the stored property stays hasScheduleTimes.
     */
    public boolean isHasScheduleTimes() {
        return realmGet$hasScheduleTimes();
    }

    public void setHasScheduleTimes(boolean hasScheduleTimes) {
        realmSet$hasScheduleTimes(hasScheduleTimes);
    }

    public boolean isMeetingCanBeScheduled() {
        return realmGet$meetingCanBeScheduled();
    }

    public void setMeetingCanBeScheduled(boolean meetingCanBeScheduled) {
        realmSet$meetingCanBeScheduled(meetingCanBeScheduled);
    }

    /**
     * The count is stored exactly as given, with no bound, so setTrialLeft(-1) reads back as -1. A
     * new unmanaged instance reads 0.
     */
    public void setTrialLeft(int trialLeft) {
        realmSet$trialLeft(trialLeft);
    }

    public int getTrialLeft() {
        return realmGet$trialLeft();
    }

    /**
     * Returns the linked step object, or null when none has been set.
     */
    public CallAssistantStepRealmObject getFirstStep() {
        return realmGet$firstStep();
    }

    public void setFirstStep(CallAssistantStepRealmObject firstStep) {
        realmSet$firstStep(firstStep);
    }

    public CallAssistantWebsiteThemeRealmObject getTheme() {
        return realmGet$theme();
    }

    public void setTheme(CallAssistantWebsiteThemeRealmObject theme) {
        realmSet$theme(theme);
    }

    public String getSocialLinkPosition() {
        return realmGet$socialLinkPosition();
    }

    public void setSocialLinkPosition(String socialLinkPosition) {
        realmSet$socialLinkPosition(socialLinkPosition);
    }

    /**
     * On an unmanaged instance this returns the same list object last passed to setSocialLinks, or
     * null if none was set. The order of its elements is the order in which the links are kept.
     */
    public RealmList<CallAssistantWebsiteSocialLinkRealmObject> getSocialLinks() {
        return realmGet$socialLinks();
    }

    public void setSocialLinks(RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinks) {
        realmSet$socialLinks(socialLinks);
    }

    /**
     * Field names double as Realm property names, so renaming one, or changing its type, alters
     * the stored schema.
     */
    private String identifier;

    private String typeString;

    private String title;

    private boolean placeholderTitle;

    private String bio;

    private boolean placeholderBio;

    private boolean enabled;

    private String updateAt;

    private boolean hasScheduleTimes;

    private boolean meetingCanBeScheduled;

    private int trialLeft;

    private CallAssistantStepRealmObject firstStep;

    private CallAssistantWebsiteThemeRealmObject theme;

    private String socialLinkPosition;

    private RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinks;

    /**
     * These are the proxy-interface accessors the public methods call. Managed instances get their
     * database reads and writes through overrides of these methods, so code should not reach
     * around them to the fields.
     */
    public String realmGet$identifier() { return identifier; }
    public void realmSet$identifier(String value) { identifier = value; }
    public String realmGet$typeString() { return typeString; }
    public void realmSet$typeString(String value) { typeString = value; }
    public String realmGet$title() { return title; }
    public void realmSet$title(String value) { title = value; }
    public boolean realmGet$placeholderTitle() { return placeholderTitle; }
    public void realmSet$placeholderTitle(boolean value) { placeholderTitle = value; }
    public String realmGet$bio() { return bio; }
    public void realmSet$bio(String value) { bio = value; }
    public boolean realmGet$placeholderBio() { return placeholderBio; }
    public void realmSet$placeholderBio(boolean value) { placeholderBio = value; }
    public boolean realmGet$enabled() { return enabled; }
    public void realmSet$enabled(boolean value) { enabled = value; }
    public String realmGet$updateAt() { return updateAt; }
    public void realmSet$updateAt(String value) { updateAt = value; }
    public boolean realmGet$hasScheduleTimes() { return hasScheduleTimes; }
    public void realmSet$hasScheduleTimes(boolean value) { hasScheduleTimes = value; }
    public boolean realmGet$meetingCanBeScheduled() { return meetingCanBeScheduled; }
    public void realmSet$meetingCanBeScheduled(boolean value) { meetingCanBeScheduled = value; }
    public int realmGet$trialLeft() { return trialLeft; }
    public void realmSet$trialLeft(int value) { trialLeft = value; }
    public CallAssistantStepRealmObject realmGet$firstStep() { return firstStep; }
    public void realmSet$firstStep(CallAssistantStepRealmObject value) { firstStep = value; }
    public CallAssistantWebsiteThemeRealmObject realmGet$theme() { return theme; }
    public void realmSet$theme(CallAssistantWebsiteThemeRealmObject value) { theme = value; }
    public String realmGet$socialLinkPosition() { return socialLinkPosition; }
    public void realmSet$socialLinkPosition(String value) { socialLinkPosition = value; }
    public RealmList<CallAssistantWebsiteSocialLinkRealmObject> realmGet$socialLinks() { return socialLinks; }
    public void realmSet$socialLinks(RealmList<CallAssistantWebsiteSocialLinkRealmObject> value) { socialLinks = value; }
}
