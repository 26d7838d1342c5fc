/*
 * Models a call-assistant bot of the mini-website kind, adding a title, bio, theme, social links
 * with a display position and a trial countdown to the fields it inherits. Data comes in from a
 * server map through fromWebsite, from storage through the Realm constructor, or from a Parcel
 * through CREATOR. It goes out through toUpdate as request params, setupRealmObject into storage,
 * and writeToParcel. Website items live as children of a root step whose identifier is
 * UNIQUE_ROOT_ID, so the step tree and the flat items list are converted at both edges.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantStepRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteSocialLinkRealmObject;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteThemeRealmObject;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class CallAssistWebsite extends CallAssistBot {

    /**
     * Identifier of the root step built by initalizeFirstStep, also passed to
     * CallAssistStep.fromWebsiteItem for each website item.
     */
    public static final String UNIQUE_ROOT_ID = "website_root";

    public static final Creator<CallAssistWebsite> CREATOR =
            new Creator<CallAssistWebsite>() {
                // Reads fields in exactly the order writeToParcel writes them: base bot fields,
                // then user profile fields, then website fields, ending with trialLeft. A field
                // added or moved must change on both sides together, or every later read takes the
                // wrong data.
                @Override
                public CallAssistWebsite createFromParcel(Parcel in) {
                    CallAssistWebsite assistBot = new CallAssistWebsite();
                    assistBot.setIdentifier(in.readString());
                    assistBot.setType(CallAssistBot.Type.getEnum(in.readString()));
                    assistBot.setWelcomeMessage(in.readString());
                    assistBot.setReplyToNonContacts((Boolean) in.readValue(Boolean.class.getClassLoader()));
                    assistBot.setReplyToContacts((Boolean) in.readValue(Boolean.class.getClassLoader()));
                    assistBot.setIgnoreInternationCall((Boolean) in.readValue(Boolean.class.getClassLoader()));
                    assistBot.setIgnoreLandline((Boolean) in.readValue(Boolean.class.getClassLoader()));
                    assistBot.setEnabled((Boolean) in.readValue(Boolean.class.getClassLoader()));
                    assistBot.setHasScheduleTimes((Boolean) in.readValue(Boolean.class.getClassLoader()));
                    assistBot.setMeetingCanBeScheduled((Boolean) in.readValue(Boolean.class.getClassLoader()));
                    assistBot.setResetSessionAfter(in.readLong());
                    assistBot.setResetSessionAfterForContacts(in.readLong());
                    assistBot.setUpdateAt((DateTime) in.readSerializable());
                    assistBot.setFirstStep(in.<CallAssistStep>readParcelable(CallAssistStep.class.getClassLoader()));

                    assistBot.setDownloadLinkUrl(in.readString());
                    assistBot.setUserProfileUrl(in.readString());
                    assistBot.setUserContactsAppId(in.readString());
                    assistBot.setUserPhoneNumber(in.readString());
                    assistBot.setUserDisplayName(in.readString());
                    assistBot.setUserBusinessName(in.readString());
                    // readTypedList fills a list the caller supplies, so an empty list is made
                    // first and then passed to the setter.
                    List<BusinessCategory> tmpUserCategories = new ArrayList<>();
                    in.readTypedList(tmpUserCategories, BusinessCategory.CREATOR);
                    assistBot.setUserCategories(tmpUserCategories);
                    assistBot.setUserLocation(in.<Location>readParcelable(Location.class.getClassLoader()));
                    assistBot.setUserReviewUrl(in.readString());
                    assistBot.setUserStarRating(in.readFloat());
                    assistBot.setUserRatingsCount(in.readInt());

                    assistBot.setTitle(in.readString());
                    assistBot.setPlaceholderTitle((Boolean) in.readValue(Boolean.class.getClassLoader()));
                    assistBot.setBio(in.readString());
                    assistBot.setPlaceholderBio((Boolean) in.readValue(Boolean.class.getClassLoader()));

                    assistBot.setTheme((CallAssistWebsiteTheme) in.readParcelable(CallAssistWebsiteTheme.class.getClassLoader()));
                    List<CallAssistWebsiteSocialLink> tmpSocialLinks = new ArrayList<>();
                    in.readTypedList(tmpSocialLinks, CallAssistWebsiteSocialLink.CREATOR);
                    assistBot.setSocialLinks(tmpSocialLinks);
                    // The position travels as its string value; getEnum turns a null or
                    // unrecognised string into TOP.
                    assistBot.setSocialLinkPosition(SocialLinkPosition.getEnum(in.readString()));

                    // isStartingTrial is not part of the parcel, so an unparcelled website always
                    // has it false.
                    assistBot.setTrialLeft(in.readInt());
                    return assistBot;
                }

                @Override
                public CallAssistWebsite[] newArray(int size) {
                    return new CallAssistWebsite[size];
                }
            };

    private String title;
    private boolean isPlaceholderTitle;
    private String bio;
    private boolean isPlaceholderBio;
    private CallAssistWebsiteTheme theme;
    /**
     * Starts empty and at TOP, so a website built from base fields alone still has a list and a
     * position for toUpdate and writeToParcel, which both call toString on the position.
     */
    private List<CallAssistWebsiteSocialLink> socialLinks = new ArrayList<>();
    private SocialLinkPosition socialLinkPosition = SocialLinkPosition.TOP;

    /**
     * Remaining trial time in seconds, as read from trial_ends_in_sec; getTrialLeftInDays converts
     * it to days.
     */
    private int trialLeft;
    /**
     * Kept only in memory: the copy constructor carries it, but the parcel and Realm paths do not.
     */
    private boolean isStartingTrial;

    public CallAssistWebsite() {

    }

    /**
     * Copies only base bot fields; the website fields keep their defaults of null title, bio and
     * theme, an empty link list and TOP.
     */
    public CallAssistWebsite(CallAssistBot callAssistBot) {
        super(callAssistBot);
    }

    /**
     * Deep copy: each social link and the theme get new instances, so editing the copy's links or
     * theme leaves the source untouched. A null theme stays null.
     */
    public CallAssistWebsite(CallAssistWebsite website) {
        super(website);

        this.title = website.title;
        this.isPlaceholderTitle = website.isPlaceholderTitle;
        this.bio = website.bio;
        this.isPlaceholderBio = website.isPlaceholderBio;
        this.isStartingTrial = website.isStartingTrial;
        this.socialLinkPosition = website.socialLinkPosition;

        for (int i = 0; i < website.socialLinks.size(); i++) {
            this.socialLinks.add(new CallAssistWebsiteSocialLink(website.socialLinks.get(i)));
        }

        if (website.theme != null) {
            this.theme = new CallAssistWebsiteTheme(website.theme);
        }
        this.trialLeft = website.trialLeft;
    }

    /**
     * Rebuilds from stored data; base fields not set here keep their defaults and isStartingTrial
     * stays false. The stored date string is parsed with the ApiConfiguration format that
     * setupRealmObject writes it in.
     */
    public CallAssistWebsite(CallAssistantWebsiteRealmObject realmObject) {
        this.identifier = realmObject.getIdentifier();
        this.type = Type.getEnum(realmObject.getTypeString());
        this.enabled = realmObject.isEnabled();
        if (realmObject.getFirstStep() != null) {
            this.firstStep = new CallAssistStep(realmObject.getFirstStep());
        }
        this.updateAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(realmObject.getUpdateAt());
        this.hasScheduleTimes = realmObject.isHasScheduleTimes();
        this.meetingCanBeScheduled = realmObject.isMeetingCanBeScheduled();
        this.title = realmObject.getTitle();
        this.isPlaceholderTitle = realmObject.isPlaceholderTitle();
        this.bio = realmObject.getBio();
        this.isPlaceholderBio = realmObject.isPlaceholderBio();
        this.socialLinkPosition = SocialLinkPosition.getEnum(realmObject.getSocialLinkPosition());
        for (CallAssistantWebsiteSocialLinkRealmObject linkObj : realmObject.getSocialLinks()) {
            CallAssistWebsiteSocialLink link = new CallAssistWebsiteSocialLink(linkObj);
            this.socialLinks.add(link);
        }
        if (realmObject.getTheme() != null) {
            this.theme = new CallAssistWebsiteTheme(realmObject.getTheme());
        }
        trialLeft = realmObject.getTrialLeft();
    }

    /**
     * Writes this website into a Realm object, reusing stored child objects where it can. It calls
     * realm.copyToRealm, which Realm allows only inside a write transaction, and calls toString on
     * type and socialLinkPosition, so both must be set. updateAt is written only when set, so a
     * null leaves the stored value as it was.
     */
    public void setupRealmObject(CallAssistantWebsiteRealmObject realmObject, Realm realm) {
        realmObject.setIdentifier(identifier);
        realmObject.setTypeString(type.toString());
        realmObject.setEnabled(enabled);
        if (updateAt != null) {
            realmObject.setUpdateAt(ApiConfiguration.stringFromServerSpecifiedDateTime(updateAt));
        }

        // The step is looked up by identifier so that a repeat save updates the stored step
        // instead of adding a second one; only a step not found is copied into the Realm.
        if (firstStep != null) {
            CallAssistantStepRealmObject firstStepObj = realm.where(CallAssistantStepRealmObject.class)
                    .equalTo("identifier", firstStep.getIdentifier())
                    .findFirst();
            if (firstStepObj == null) {
                firstStepObj = new CallAssistantStepRealmObject();
                firstStep.setupRealmObject(firstStepObj, realm);
                firstStepObj = realm.copyToRealm(firstStepObj);
            } else {
                firstStep.setupRealmObject(firstStepObj, realm);
            }
            realmObject.setFirstStep(firstStepObj);
        }
        realmObject.setMeetingCanBeScheduled(meetingCanBeScheduled);
        realmObject.setHasScheduleTimes(hasScheduleTimes);
        realmObject.setTitle(title);
        realmObject.setPlaceholderTitle(isPlaceholderTitle);
        realmObject.setBio(bio);
        realmObject.setPlaceholderBio(isPlaceholderBio);
        realmObject.setSocialLinkPosition(socialLinkPosition.toString());

        // Reuse existing realm objects of the same link type where possible
        final RealmList<CallAssistantWebsiteSocialLinkRealmObject> oldSocialLinkObjList = realmObject.getSocialLinks();
        // The old list was captured above, so the loop can still search it after this replacement;
        // stored links that no current link matches are only dropped from the list, not deleted.
        realmObject.setSocialLinks(new RealmList<>());
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            CallAssistantWebsiteSocialLinkRealmObject oldObj = null;
            if (oldSocialLinkObjList != null) {
                // The first stored link whose raw type equals this link's type string is reused;
                // with no match, a new object is set up below.
                for (CallAssistantWebsiteSocialLinkRealmObject obj : oldSocialLinkObjList) {
                    if (Objects.equals(obj.getTypeRaw(), link.getType().toString())) {
                        oldObj = obj;
                        break;
                    }
                }
            }

            if (oldObj == null) {
                oldObj = new CallAssistantWebsiteSocialLinkRealmObject();
            }
            link.setupRealmObject(oldObj, realm);
            realmObject.getSocialLinks().add(oldObj);
        }

        // An existing stored theme is updated in place, otherwise a new managed one is made; when
        // this website has no theme, the stored theme link is set to null.
        CallAssistantWebsiteThemeRealmObject themeRealmObject = null;
        CallAssistantWebsiteThemeRealmObject oldThemeRealmObject = realmObject.getTheme();
        if (theme != null) {
            themeRealmObject = oldThemeRealmObject != null ? oldThemeRealmObject
                    : realm.copyToRealm(new CallAssistantWebsiteThemeRealmObject());
            theme.setupRealmObject(themeRealmObject, realm);
        }
        realmObject.setTheme(themeRealmObject);

        realmObject.setTrialLeft(trialLeft);
    }

    public CallAssistWebsiteTheme getTheme() {
        return theme;
    }

    public void setTheme(CallAssistWebsiteTheme theme) {
        this.theme = theme;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPlaceholderTitle() {
        return isPlaceholderTitle;
    }

    public void setPlaceholderTitle(boolean placeholderTitle) {
        isPlaceholderTitle = placeholderTitle;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public boolean isPlaceholderBio() {
        return isPlaceholderBio;
    }

    public void setPlaceholderBio(boolean placeholderBio) {
        isPlaceholderBio = placeholderBio;
    }

    public boolean isStartingTrial() {
        return isStartingTrial;
    }

    public void setStartingTrial(boolean startingTrial) {
        isStartingTrial = startingTrial;
    }

    public void setTrialLeft(int trialLeft) {
        this.trialLeft = trialLeft;
    }

    public int getTrialLeft() {
        return trialLeft;
    }

    public SocialLinkPosition getSocialLinkPosition() {
        return socialLinkPosition;
    }

    public void setSocialLinkPosition(SocialLinkPosition socialLinkPosition) {
        this.socialLinkPosition = socialLinkPosition;
    }

    public List<CallAssistWebsiteSocialLink> getSocialLinks() {
        return socialLinks;
    }

    public void setSocialLinks(List<CallAssistWebsiteSocialLink> socialLinks) {
        this.socialLinks = socialLinks;
    }

    /**
     * Scans in list order and stops at the first link of the given type.
     */
    public boolean hasLinkWithType(CallAssistWebsiteSocialLink.Type type) {
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            if (link.getType() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first link of the given type, or null when none has it.
     */
    public CallAssistWebsiteSocialLink getLinkWithType(CallAssistWebsiteSocialLink.Type type) {
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            if (link.getType() == type) {
                return link;
            }
        }
        return null;
    }

    public void setEnabledSocialLinks(boolean enabled) {
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            link.setEnabled(enabled);
        }
    }

    /**
     * Also true for an empty list; a link counts as filled when its value is neither null nor
     * empty.
     */
    public boolean isAllLinksEmpty() {
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            if (!Strings.isNullOrEmpty(link.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A link counts only when its value is non-empty and it is enabled as well.
     */
    public boolean hasLinkNotEmptyAndEnabled() {
        for (CallAssistWebsiteSocialLink link : socialLinks) {
            if (!Strings.isNullOrEmpty(link.getValue()) && link.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * False when there is no root step or when the root has no child steps.
     */
    public boolean hasSteps() {
        if (firstStep != null) {
            return !firstStep.getSteps().isEmpty();
        }
        return false;
    }

    /**
     * Whole days, truncated: 172799 seconds is one day plus 86399 seconds, so the result is 1.
     */
    public int getTrialLeftInDays() {
        return (int) TimeUnit.SECONDS.toDays(trialLeft);
    }

    // Convert map to call assist website
    public static CallAssistWebsite fromWebsite(Map<String, Object> websiteMap) {
        // A null or empty map gives null. Base fields come from CallAssistBot.from, then the type
        // is forced to MINI_WEBSITE whatever the map holds.
        if (websiteMap == null || websiteMap.isEmpty()) {
            return null;
        }
        CallAssistBot bot = CallAssistBot.from(websiteMap);
        CallAssistWebsite website = new CallAssistWebsite(bot);
        website.setType(Type.MINI_WEBSITE);

        // Website related properties
        website.setPlaceholderTitle(StructContentUtil.getBool(websiteMap, "is_placeholder_title"));
        website.setPlaceholderBio(StructContentUtil.getBool(websiteMap, "is_placeholder_bio"));
        website.setTitle(StructContentUtil.getString(websiteMap, "title"));
        website.setTheme(CallAssistWebsiteTheme.from(StructContentUtil.getMap(websiteMap, "theme")));
        website.setBio(StructContentUtil.getString(websiteMap, "bio"));
        List<Map<String, Object>> botItemMaps = StructContentUtil.getListOfMaps(websiteMap, "items");

        // First step
        CallAssistStep step = initalizeFirstStep();
        // A root step is always built, so after this method firstStep is non-null even when the
        // map has no items; each item becomes one child, in list order.
        if (botItemMaps != null && !botItemMaps.isEmpty()) {
            for (Map<String, Object> item : botItemMaps) {
                step.getSteps().add(CallAssistStep.fromWebsiteItem(item, UNIQUE_ROOT_ID));
            }
        }
        website.setFirstStep(step);

        // Social link details for website
        website.setSocialLinkPosition(SocialLinkPosition.getEnum(StructContentUtil.getString(websiteMap, "social_links_position")));
        // Links are replaced only when the map lists some; otherwise the default empty list stays.
        // The position falls back to TOP through getEnum.
        List<Map<String, Object>> socialLinkMaps = StructContentUtil.getListOfMaps(websiteMap, "social_links");
        if (socialLinkMaps != null && !socialLinkMaps.isEmpty()) {
            // Lists.transform returns a lazy view that would rerun from on each access, so its
            // results are copied into an ArrayList once.
            website.setSocialLinks(new ArrayList<>(Lists.transform(socialLinkMaps, CallAssistWebsiteSocialLink::from)));
        }

        website.setTrialLeft(StructContentUtil.getInt(websiteMap, "trial_ends_in_sec"));
        return website;
    }

    /**
     * Root step holding the website items as its children: enabled, of SUBMENU type, with
     * UNIQUE_ROOT_ID as identifier and an empty string as second argument.
     */
    public static CallAssistStep initalizeFirstStep() {
        CallAssistStep firstStep = new CallAssistStep(UNIQUE_ROOT_ID, "");
        firstStep.setEnabled(true);
        firstStep.setType(CallAssistStep.Type.SUBMENU);
        return firstStep;
    }

    /**
     * Fills request params for saving the website. A title or bio still marked as placeholder is
     * left out. The theme goes under custom_theme, while fromWebsite reads it from theme. Only the
     * root's children are sent as items, so the root never appears there, and a missing root sends
     * an empty list.
     */
    @Override
    public void toUpdate(Map<String, Object> params) {
        params.put("enabled", enabled);
        if (!isPlaceholderTitle) {
            params.put("title", title);
        }
        if (!isPlaceholderBio) {
            params.put("bio", bio);
        }
        if (theme != null) {
            params.put("custom_theme", theme.toUpdate());
        }
        params.put("social_links_position", socialLinkPosition.toString());
        params.put("social_links", new ArrayList<>(Lists.transform(socialLinks, CallAssistWebsiteSocialLink::toUpdate)));
        List<Map<String, Object>> botItemMaps = new ArrayList<>();
        if (firstStep != null) {
            for (CallAssistStep item : firstStep.getSteps()) {
                botItemMaps.add(item.toCallWebsiteItemMap());
            }
        }
        params.put("items", botItemMaps);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match CREATOR exactly. type and socialLinkPosition are written through
     * toString, so both must be non-null here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(type.toString());
        dest.writeString(welcomeMessage);
        dest.writeValue(replyToNonContacts);
        dest.writeValue(replyToContacts);
        dest.writeValue(ignoreInternationCall);
        dest.writeValue(ignoreLandline);
        dest.writeValue(enabled);
        dest.writeValue(hasScheduleTimes);
        dest.writeValue(meetingCanBeScheduled);
        dest.writeLong(resetSessionAfter);
        dest.writeLong(resetSessionAfterForContacts);
        dest.writeSerializable(updateAt);
        dest.writeParcelable(firstStep, flags);

        dest.writeString(downloadLinkUrl);
        dest.writeString(userProfileUrl);
        dest.writeString(userContactsAppId);
        dest.writeString(userPhoneNumber);
        dest.writeString(userDisplayName);
        dest.writeString(userBusinessName);
        dest.writeTypedList(userCategories);
        dest.writeParcelable(userLocation, flags);
        dest.writeString(userReviewUrl);
        dest.writeFloat(userStarRating);
        dest.writeInt(userRatingsCount);

        dest.writeString(title);
        // writeValue boxes each primitive flag, and CREATOR reads it back with readValue and a
        // Boolean cast.
        dest.writeValue(isPlaceholderTitle);
        dest.writeString(bio);
        dest.writeValue(isPlaceholderBio);

        dest.writeParcelable(theme, flags);
        dest.writeTypedList(socialLinks);
        // Written as its string value so that getEnum can map it back on read.
        dest.writeString(socialLinkPosition.toString());

        dest.writeInt(trialLeft);
    }

    // region Social link position
    public enum SocialLinkPosition {

        @SerializedName("bottom")
        BOTTOM("bottom"),
        @SerializedName("top")
        TOP("top");

        /**
         * String form of the position; toString returns it, and the parcel, Realm object and
         * request params all store that string.
         */
        String type;

        SocialLinkPosition(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return this.type;
        }

        /**
         * Matches each constant's string without regard to case, so BoTToM gives BOTTOM, while
         * null, empty or an unknown value such as left gives TOP.
         */
        public static SocialLinkPosition getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return TOP;
            }

            for (SocialLinkPosition position : SocialLinkPosition.values()) {
                if (position.toString().equalsIgnoreCase(type)) {
                    return position;
                }
            }

            return TOP;
        }
    }
    // endregion
}
