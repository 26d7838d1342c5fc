/*
 * Carries the values of one job action (rating, recommendation, comment, attachments, offerings,
 * privacy, and category and community ids) and writes them out as request fields. The FormBody
 * writers and the Map writer read the same fields but emit different key sets. toReview sends
 * recommendation and privacy. toCreateNewReview sends offering ids instead. Both
 * toPendingVendorReview variants add an idempotency key and prefix most keys with "review_".
 * Parcel support writes the fields in a fixed order that fillFieldsFromParcel reads back in the
 * same order, with enums carried as their text.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;

public class JobActionData implements Parcelable {
    /**
     * Shared by every writer to turn attachment and offering-id lists into JSON array strings;
     * serializeNulls makes null-valued members appear as JSON null instead of being left out.
     */
    private static Gson sGson = new GsonBuilder().serializeNulls().create();

    private String uniqueKey;
    private String comment;
    /**
     * A null value leaves the "recommendation" key out. After a parcel round trip, null comes back
     * as NOT_DEFINED through getEnum, so the writers then send "not_defined".
     */
    private RecommendType recommendation;
    /**
     * Always sent, formatted with one decimal in Locale.US so the separator is a dot whatever the
     * device locale: 4f becomes "4.0", and an unset rating becomes "0.0".
     */
    private float rating;
    private boolean restartJob;
    /**
     * Starts empty; setters may store null, so every reader checks for null as well as emptiness.
     */
    private List<FileItemToUpload> filesToUpload = new ArrayList<>();
    private List<OfferingItem> offerings = new ArrayList<>();
    /**
     * NOT_DEFINED is the value toReview treats as "no choice", and it omits "privacy_setting" in
     * that case.
     */
    private User.JobOfferPrivacyType privacyType = User.JobOfferPrivacyType.NOT_DEFINED;
    private JobOffer inquiryOfferDetails;
    private String inquiryBusinessCategoryId;
    private String inquiryBusinessCategoryName;
    private boolean askToReview;
    private String communityId;


    public JobActionData() {
    }

    public JobActionData(float rating) {
        this.rating = rating;
    }

    public JobActionData(String comment) {
        this.comment = comment;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public JobActionData(String comment, List<FileItemToUpload>filesToUpload, User.JobOfferPrivacyType privacyType) {
        this.comment = comment;
        this.filesToUpload = filesToUpload;
        this.privacyType = privacyType;
    }

    public JobActionData(RecommendType recommendation) {
        this.recommendation = recommendation;
    }

    /**
     * Lists are copied into new ArrayLists, so adding or removing items on the copy leaves the
     * source untouched, though the items themselves are shared. The offer details go through
     * JobOffer's copy constructor. A null list in the source leaves this copy's default empty list
     * in place.
     */
    public JobActionData(JobActionData aActionData) {
        uniqueKey = aActionData.uniqueKey;
        comment = aActionData.comment;
        rating = aActionData.rating;
        recommendation = aActionData.recommendation;
        restartJob = aActionData.restartJob;
        if(aActionData.filesToUpload != null) {
            filesToUpload = new ArrayList<>(aActionData.filesToUpload);
        }
        if(aActionData.offerings != null) {
            offerings = new ArrayList<>(aActionData.offerings);
        }
        privacyType = aActionData.privacyType;
        if(aActionData.inquiryOfferDetails != null) {
            this.inquiryOfferDetails = new JobOffer(aActionData.inquiryOfferDetails);
        }
        this.inquiryBusinessCategoryId = aActionData.inquiryBusinessCategoryId;
        this.inquiryBusinessCategoryName = aActionData.inquiryBusinessCategoryName;
        this.askToReview = aActionData.askToReview;
        this.communityId = aActionData.communityId;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String aUniqueKey) {
        uniqueKey = aUniqueKey;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String aComment) {
        comment = aComment;
    }

    public RecommendType getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(RecommendType aRecommendation) {
        recommendation = aRecommendation;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float aRating) {
        rating = aRating;
    }

    public boolean isRestartJob() {
        return restartJob;
    }

    public void setRestartJob(boolean aRestartJob) {
        restartJob = aRestartJob;
    }

    /**
     * Returns the live list; edits made through it change what the writers send.
     */
    public List<FileItemToUpload> getFilesToUpload() {
        return filesToUpload;
    }

    public void setFilesToUpload(List<FileItemToUpload> aFilesToUpload) {
        filesToUpload = aFilesToUpload;
    }

    public List<OfferingItem> getOfferings() {
        return offerings;
    }

    public void setOfferings(List<OfferingItem> aOfferings) {
        offerings = aOfferings;
    }

    public User.JobOfferPrivacyType getPrivacyType() {
        return privacyType;
    }

    public void setPrivacyType(User.JobOfferPrivacyType aPrivacyType) {
        privacyType = aPrivacyType;
    }

    public JobOffer getInquiryOfferDetails() {
        return inquiryOfferDetails;
    }

    public void setInquiryOfferDetails(JobOffer aOfferDetails) {
        inquiryOfferDetails = aOfferDetails;
    }

    public String getInquiryBusinessCategoryId() {
        return inquiryBusinessCategoryId;
    }

    public void setInquiryBusinessCategoryId(String aBusinessCategoryId) {
        inquiryBusinessCategoryId = aBusinessCategoryId;
    }

    public String getInquiryBusinessCategoryName() {
        return inquiryBusinessCategoryName;
    }

    public void setInquiryBusinessCategoryName(String aBusinessCategoryName) {
        inquiryBusinessCategoryName = aBusinessCategoryName;
    }

    public boolean isAskToReview() {
        return askToReview;
    }

    public void setAskToReview(boolean aAskToReview) {
        askToReview = aAskToReview;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String aCommunityId) {
        communityId = aCommunityId;
    }

    /**
     * Fills a form for a review. Optional keys are added only when set: a null recommendation, a
     * null or empty comment, NOT_DEFINED privacy and empty ids are all skipped. Offerings and
     * uniqueKey are not sent here.
     */
    public void toReview(FormBody.Builder aBuilder) {
        if(recommendation != null) {
            aBuilder.add("recommendation", recommendation.toString());
        }
        aBuilder.add("star_rating", String.format(Locale.US, "%.1f", rating));
        if(!Strings.isNullOrEmpty(comment)) {
            aBuilder.add("comment", comment);
        }

        if(privacyType != User.JobOfferPrivacyType.NOT_DEFINED) {
            aBuilder.add("privacy_setting", privacyType.toString());
        }

        // Each file contributes its attachment's to() form, and the whole list goes out as one
        // JSON array string under "attachments".
        if(filesToUpload != null && !filesToUpload.isEmpty()) {
            List<Object> attachments = new ArrayList<>();
            for(FileItemToUpload fileItemToUpload: filesToUpload) {
                attachments.add(fileItemToUpload.getAttachment().to());
            }
            aBuilder.add("attachments", sGson.toJson(attachments));
        }

        if(!Strings.isNullOrEmpty(inquiryBusinessCategoryId)) {
            aBuilder.add("business_category_id", inquiryBusinessCategoryId);
        }
        if(!Strings.isNullOrEmpty(communityId)) {
            aBuilder.add("community_id", communityId);
        }
    }

    /**
     * Same form idea as toReview, but with no recommendation or privacy setting; the chosen
     * offerings are sent by identifier only.
     */
    public void toCreateNewReview(FormBody.Builder aBuilder) {
        if(!Strings.isNullOrEmpty(comment)) {
            aBuilder.add("comment", comment);
        }
        aBuilder.add("star_rating", String.format(Locale.US, "%.1f", rating));

        if(filesToUpload != null && !filesToUpload.isEmpty()) {
            List<Object> attachments = new ArrayList<>();
            for(FileItemToUpload fileItemToUpload: filesToUpload) {
                attachments.add(fileItemToUpload.getAttachment().to());
            }
            aBuilder.add("attachments", sGson.toJson(attachments));
        }

        // For example, two offerings with ids "a" and "b" produce offering_ids = ["a","b"] as a
        // single JSON string.
        if(offerings != null && !offerings.isEmpty()) {
            List<Object> offeringIds = new ArrayList<>();
            for(OfferingItem offeringItem: offerings) {
                offeringIds.add(offeringItem.getIdentifier());
            }
            aBuilder.add("offering_ids", sGson.toJson(offeringIds));
        }

        if(!Strings.isNullOrEmpty(inquiryBusinessCategoryId)) {
            aBuilder.add("business_category_id", inquiryBusinessCategoryId);
        }
        if(!Strings.isNullOrEmpty(communityId)) {
            aBuilder.add("community_id", communityId);
        }
    }

    /**
     * Form for a pending vendor review. Most keys carry a "review_" prefix, while
     * "recommendation", "star_rating", "idempotency_key" and "community_id" do not. Any key change
     * here must be mirrored in the Map overload below.
     */
    public void toPendingVendorReview(FormBody.Builder aBuilder) {
        // uniqueKey is sent as the idempotency key only when it is non-empty.
        if(!Strings.isNullOrEmpty(uniqueKey)) {
            aBuilder.add("idempotency_key", uniqueKey);
        }
        if(recommendation != null) {
            aBuilder.add("recommendation", recommendation.toString());
        }
        aBuilder.add("star_rating", String.format(Locale.US, "%.1f", rating));
        if(!Strings.isNullOrEmpty(comment)) {
            aBuilder.add("review_comment", comment);
        }

        if(filesToUpload != null && !filesToUpload.isEmpty()) {
            List<Object> attachments = new ArrayList<>();
            for(FileItemToUpload fileItemToUpload: filesToUpload) {
                attachments.add(fileItemToUpload.getAttachment().to());
            }
            aBuilder.add("review_attachments", sGson.toJson(attachments));
        }

        if(offerings != null && !offerings.isEmpty()) {
            List<Object> offeringIds = new ArrayList<>();
            for(OfferingItem offeringItem: offerings) {
                offeringIds.add(offeringItem.getIdentifier());
            }
            aBuilder.add("review_offering_ids", sGson.toJson(offeringIds));
        }

        if(!Strings.isNullOrEmpty(inquiryBusinessCategoryId)) {
            aBuilder.add("review_business_category_id", inquiryBusinessCategoryId);
        }
        if(!Strings.isNullOrEmpty(communityId)) {
            aBuilder.add("community_id", communityId);
        }
    }

    /**
     * Puts the same keys and string values as the FormBody overload into aData, overwriting any
     * entries already stored under those keys. Attachments and offering ids stay JSON strings
     * rather than nested lists.
     */
    public void toPendingVendorReview(Map<String, Object> aData) {
        if(!Strings.isNullOrEmpty(uniqueKey)) {
            aData.put("idempotency_key", uniqueKey);
        }
        if(recommendation != null) {
            aData.put("recommendation", recommendation.toString());
        }
        aData.put("star_rating", String.format(Locale.US, "%.1f", rating));
        if(!Strings.isNullOrEmpty(comment)) {
            aData.put("review_comment", comment);
        }

        if(filesToUpload != null && !filesToUpload.isEmpty()) {
            List<Object> attachments = new ArrayList<>();
            for(FileItemToUpload fileItemToUpload: filesToUpload) {
                attachments.add(fileItemToUpload.getAttachment().to());
            }
            aData.put("review_attachments", sGson.toJson(attachments));
        }

        if(offerings != null && !offerings.isEmpty()) {
            List<Object> offeringIds = new ArrayList<>();
            for(OfferingItem offeringItem: offerings) {
                offeringIds.add(offeringItem.getIdentifier());
            }
            aData.put("review_offering_ids", sGson.toJson(offeringIds));
        }

        if(!Strings.isNullOrEmpty(inquiryBusinessCategoryId)) {
            aData.put("review_business_category_id", inquiryBusinessCategoryId);
        }
        if(!Strings.isNullOrEmpty(communityId)) {
            aData.put("community_id", communityId);
        }
    }

    /**
     * The write order here is the contract for fillFieldsFromParcel; adding, removing or
     * reordering a field must be done in both places, or every later field is read from the wrong
     * position.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uniqueKey);
        out.writeString(comment);
        out.writeFloat(rating);
        // Enums are written as their text, with null written as a null string.
        out.writeString(recommendation != null ? recommendation.toString() : null);
        // Written boxed through writeValue, so fillFieldsFromParcel reads it back with readValue
        // and a Boolean cast.
        out.writeValue(restartJob);
        out.writeTypedList(filesToUpload);
        out.writeTypedList(offerings);
        out.writeString(privacyType != null ? privacyType.toString() : null);
        out.writeParcelable(inquiryOfferDetails, flags);
        out.writeString(inquiryBusinessCategoryId);
        out.writeString(inquiryBusinessCategoryName);
        out.writeValue(askToReview);
        out.writeString(communityId);
    }

    /**
     * Reads into an existing instance in exactly the order writeToParcel wrote. The lists are
     * always rebuilt as new non-null lists, and a missing or unknown enum text becomes
     * NOT_DEFINED.
     */
    public static void fillFieldsFromParcel(JobActionData jobActionData, Parcel in) {
        jobActionData.setUniqueKey(in.readString());
        jobActionData.setComment(in.readString());
        jobActionData.setRating(in.readFloat());
        jobActionData.setRecommendation(RecommendType.getEnum(in.readString()));
        jobActionData.setRestartJob((Boolean) in.readValue(Boolean.class.getClassLoader()));
        List<FileItemToUpload> filesToUpload = new ArrayList<>();
        in.readTypedList(filesToUpload, FileItemToUpload.CREATOR);
        jobActionData.setFilesToUpload(filesToUpload);
        List<OfferingItem> offerings = new ArrayList<>();
        in.readTypedList(offerings, OfferingItem.CREATOR);
        jobActionData.setOfferings(offerings);
        jobActionData.setPrivacyType(User.JobOfferPrivacyType.getEnum(in.readString()));
        jobActionData.setInquiryOfferDetails(in.readParcelable(JobOffer.class.getClassLoader()));
        jobActionData.setInquiryBusinessCategoryId(in.readString());
        jobActionData.setInquiryBusinessCategoryName(in.readString());
        jobActionData.setAskToReview((Boolean) in.readValue(Boolean.class.getClassLoader()));
        jobActionData.setCommunityId(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds an empty instance and lets fillFieldsFromParcel populate it.
     */
    public static final Creator<JobActionData> CREATOR = new Creator<JobActionData>() {
        @Override
        public JobActionData createFromParcel(Parcel in) {
            JobActionData actionData = new JobActionData();
            fillFieldsFromParcel(actionData, in);
            return actionData;
        }

        @Override
        public JobActionData[] newArray(int size) {
            return new JobActionData[size];
        }
    };

    /**
     * Each constant's text is what goes to the server and the parcel, and its SerializedName gives
     * Gson the same text.
     */
    public enum RecommendType {
        @SerializedName("dont_know") NOT_SURE("dont_know"),
        @SerializedName("yes") YES("yes"),
        @SerializedName("no") NO("no"),
        @SerializedName("not_defined") NOT_DEFINED("not_defined");

        private final String text;

        RecommendType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Reverse lookup from text to constant, built once from values().
         */
        private static final Map<String, RecommendType> TYPE_MAP =  new HashMap<String, RecommendType>() {{
            for (RecommendType type : RecommendType.values()) {
                put(type.text, type);
            }
        }};

        /**
         * A null, empty or unrecognised text maps to NOT_DEFINED: for example, "maybe" gives
         * NOT_DEFINED and "dont_know" gives NOT_SURE.
         */
        public static RecommendType getEnum(String aType) {
            if(Strings.isNullOrEmpty(aType)) {
                return NOT_DEFINED;
            }
            RecommendType result = TYPE_MAP.get(aType);
            return result != null ? result : NOT_DEFINED;
        }
    }
}
