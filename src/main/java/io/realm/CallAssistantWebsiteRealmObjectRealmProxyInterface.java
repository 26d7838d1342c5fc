/*
 * Declares the accessor contract for a website model: scalar settings and flags, a list of social
 * links, and single links to a first step and a theme. Each field has a realmGet$ and realmSet$
 * pair of the same Java type. The social-link proxy further down implements the matching contract
 * for the elements of socialLinks.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteThemeRealmObject;

public interface CallAssistantWebsiteRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$updateAt();
    public void realmSet$updateAt(String value);
    /**
     * trialLeft is the only int here; every other scalar is a String or a boolean.
     */
    public int realmGet$trialLeft();
    public void realmSet$trialLeft(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$bio();
    public void realmSet$bio(String value);
    public boolean realmGet$enabled();
    public void realmSet$enabled(boolean value);
    public String realmGet$typeString();
    public void realmSet$typeString(String value);
    public RealmList<CallAssistantWebsiteSocialLinkRealmObject> realmGet$socialLinks();
    public void realmSet$socialLinks(RealmList<CallAssistantWebsiteSocialLinkRealmObject> value);
    /**
     * firstStep here is a CallAssistantStepRealmObject, a different type from the
     * CallAssistantStepSyncRealmObject used by the sync-bot interface.
     */
    public CallAssistantStepRealmObject realmGet$firstStep();
    public void realmSet$firstStep(CallAssistantStepRealmObject value);
    public CallAssistantWebsiteThemeRealmObject realmGet$theme();
    public void realmSet$theme(CallAssistantWebsiteThemeRealmObject value);
    public String realmGet$socialLinkPosition();
    public void realmSet$socialLinkPosition(String value);
    public boolean realmGet$placeholderTitle();
    public void realmSet$placeholderTitle(boolean value);
    public boolean realmGet$placeholderBio();
    public void realmSet$placeholderBio(boolean value);
    public boolean realmGet$hasScheduleTimes();
    public void realmSet$hasScheduleTimes(boolean value);
    public boolean realmGet$meetingCanBeScheduled();
    public void realmSet$meetingCanBeScheduled(boolean value);
}
