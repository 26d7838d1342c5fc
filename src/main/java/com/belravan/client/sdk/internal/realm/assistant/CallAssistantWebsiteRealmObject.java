package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm-persisted website settings; nested theme, first step and social links are stored as linked
 * Realm objects, so they must be managed by the same Realm before being attached.
 */
public class CallAssistantWebsiteRealmObject extends RealmObject {
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The placeholder flags mark title and bio as default text rather than user input; keep each
     * in step with its text field when either changes.
     */
    public boolean isPlaceholderTitle() {
        return placeholderTitle;
    }

    public void setPlaceholderTitle(boolean placeholderTitle) {
        this.placeholderTitle = placeholderTitle;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public boolean isPlaceholderBio() {
        return placeholderBio;
    }

    public void setPlaceholderBio(boolean placeholderBio) {
        this.placeholderBio = placeholderBio;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stored as a raw String, so ordering or comparing update times needs parsing first; no format
     * is enforced here.
     */
    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public boolean isHasScheduleTimes() {
        return hasScheduleTimes;
    }

    public void setHasScheduleTimes(boolean hasScheduleTimes) {
        this.hasScheduleTimes = hasScheduleTimes;
    }

    public boolean isMeetingCanBeScheduled() {
        return meetingCanBeScheduled;
    }

    public void setMeetingCanBeScheduled(boolean meetingCanBeScheduled) {
        this.meetingCanBeScheduled = meetingCanBeScheduled;
    }

    /**
     * Primitive int defaults to 0 on a fresh object, so zero cannot distinguish "none left" from
     * "never set".
     */
    public void setTrialLeft(int trialLeft) {
        this.trialLeft = trialLeft;
    }

    public int getTrialLeft() {
        return trialLeft;
    }

    public CallAssistantStepRealmObject getFirstStep() {
        return firstStep;
    }

    public void setFirstStep(CallAssistantStepRealmObject firstStep) {
        this.firstStep = firstStep;
    }

    public CallAssistantWebsiteThemeRealmObject getTheme() {
        return theme;
    }

    public void setTheme(CallAssistantWebsiteThemeRealmObject theme) {
        this.theme = theme;
    }

    public String getSocialLinkPosition() {
        return socialLinkPosition;
    }

    public void setSocialLinkPosition(String socialLinkPosition) {
        this.socialLinkPosition = socialLinkPosition;
    }

    public RealmList<CallAssistantWebsiteSocialLinkRealmObject> getSocialLinks() {
        return socialLinks;
    }

    /**
     * Replacing the list swaps the whole link set; order of the RealmList is kept as stored.
     */
    public void setSocialLinks(RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinks) {
        this.socialLinks = socialLinks;
    }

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

    /**
     * Field names are the Realm column names; renaming any requires a schema migration.
     */
    private CallAssistantStepRealmObject firstStep;

    private CallAssistantWebsiteThemeRealmObject theme;

    private String socialLinkPosition;

    private RealmList<CallAssistantWebsiteSocialLinkRealmObject> socialLinks;

}
