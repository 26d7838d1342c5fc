/*
 * Base type for profile-like offering entries of several kinds, with a Type tag that steers every
 * polymorphic path. FROM parses a server map by its "type" key and hands it to the matching
 * subclass parser; OfferingClassItem.from, for one, calls the static from here for the shared
 * fields. copy and cloneList pick a subclass copy constructor by the same tag. For Parcels,
 * writeToParcel puts identifier and type first so CREATOR can read them and pick the subclass
 * constructor, which reads the remaining base fields and then its own. Equality and the
 * IProfileObject search match on identifier, type and attachments, with name text as a fallback
 * when there is no identifier.
 */
package com.belravan.client.sdk.dataobjects.offering;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.FormBody;

public class OfferingItem implements Parcelable, IProfileObject {

    /**
     * Wire names map through SerializedName and getEnum, and the title item uses the string
     * "default".
     */
    @SuppressWarnings("WeakerAccess")
    public enum Type {
        @SerializedName("not_defined")
        NOT_DEFINED("not_defined"),
        @SerializedName("default")
        TITLE_ITEM("default"),
        @SerializedName("offering")
        OFFERING("offering"),
        @SerializedName("service")
        SERVICE("service"),
        @SerializedName("class")
        CLASS_ITEM("class");

        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Case-insensitive match against each constant's string, so "Service" gives SERVICE and
         * "default" gives TITLE_ITEM; null, empty or unknown strings give NOT_DEFINED.
         */
        public static Type getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return NOT_DEFINED;
            }

            for (Type e : Type.values()) {
                if (e.toString().equalsIgnoreCase(value)) {
                    return e;
                }
            }

            return NOT_DEFINED;
        }
    }

    /**
     * Subclass constructors set their own tag, and from or setType can overwrite it.
     */
    protected Type type = Type.NOT_DEFINED;

    protected String identifier;

    /**
     * Decides whether getManagedAttachments exposes the list; it takes no part in equality or
     * hashing.
     */
    protected boolean hasAttachments;
    /**
     * Starts as an empty list, which the Parcel constructor fills in place with readTypedList.
     */
    protected List<FileAttachment> attachments = new ArrayList<>();
    private Vendor provider;

    private int reviewsCount;

    public OfferingItem() {
    }

    /**
     * Expects CREATOR to have already read identifier and type from the Parcel, and reads the rest
     * in the order writeToParcel writes them after those two.
     */
    protected OfferingItem(Parcel in, String identifier, Type type) {
        this.identifier = identifier;
        this.type = type;

        this.hasAttachments = (boolean) in.readValue(Boolean.class.getClassLoader());
        in.readTypedList(this.attachments, FileAttachment.CREATOR);
        this.provider = in.readParcelable(Vendor.class.getClassLoader());
        this.reviewsCount = in.readInt();
    }

    /**
     * The attachment list becomes a new ArrayList holding the same FileAttachment objects, while
     * the provider is duplicated through Vendor's copy constructor; a null provider stays null.
     */
    protected OfferingItem(OfferingItem copy) {
        Preconditions.checkNotNull(copy);

        this.identifier = copy.identifier;
        this.type = copy.type;

        this.hasAttachments = copy.hasAttachments;
        if (copy.attachments != null) {
            this.attachments = new ArrayList<>(copy.attachments);
        }
        if (copy.provider != null) {
            this.provider = new Vendor(copy.provider);
        }
        this.reviewsCount = copy.reviewsCount;
    }

    /**
     * Dispatches on the type tag rather than the runtime class, so a tag that disagrees with the
     * class makes the cast throw ClassCastException; NOT_DEFINED yields a plain OfferingItem.
     */
    public static OfferingItem copy(OfferingItem copy) {
        Preconditions.checkNotNull(copy);
        switch (copy.type) {
            case OFFERING:
                return new OfferingProduct((OfferingProduct) copy);
            case SERVICE:
                return new OfferingService((OfferingService) copy);
            case CLASS_ITEM:
                return new OfferingClassItem((OfferingClassItem) copy);
            case TITLE_ITEM:
                return new OfferingTitleItem((OfferingTitleItem) copy);
            default:
                return new OfferingItem(copy);
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        identifier = value;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type value) {
        type = value;
    }

    public boolean isHasAttachments() {
        return hasAttachments;
    }

    public void setHasAttachments(boolean value) {
        hasAttachments = value;
    }

    public List<FileAttachment> getAttachments() {
        return attachments;
    }

    /**
     * Returns the stored list only when hasAttachments is true, otherwise a new empty list on each
     * call.
     */
    public List<FileAttachment> getManagedAttachments() {
        return hasAttachments ? attachments : new ArrayList<>();
    }

    public void setAttachments(List<FileAttachment> value) {
        attachments = value;
    }

    public Vendor getProvider() {
        return provider;
    }

    public String getProviderId() {
        return provider != null ? provider.getId() : null;
    }

    public String getProviderFirstName() {
        return provider != null ? provider.getFirstName() : null;
    }

    public String getProviderLastName() {
        return provider != null ? provider.getLastName() : null;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    /**
     * Fills the shared fields into the given instance and returns it, or returns null for null or
     * empty data without touching it. The vendor review count is set only when Vendor.from returns
     * a vendor, while the offering's own review count is always read.
     */
    public static OfferingItem from(OfferingItem offeringItem, Map<String, Object> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        offeringItem.setIdentifier(StructContentUtil.getString(data, "_id"));
        offeringItem.setType(Type.getEnum(StructContentUtil.getString(data, "type")));

        offeringItem.provider = Vendor.from(StructContentUtil.getMap(data, "vendor"));
        if (offeringItem.provider != null) {
            offeringItem.provider.setVendorReviewersCount(StructContentUtil.getInt(data, "num_vendor_reviews"));
        }
        offeringItem.reviewsCount = StructContentUtil.getInt(data, "num_offering_reviews");

        return offeringItem;
    }

    /**
     * Parses a server map into the subclass named by its "type" value, e.g. "class" goes to
     * OfferingClassItem.from; NOT_DEFINED, which includes a missing or unknown type, yields null.
     */
    public static final Function<Map<String, Object>, OfferingItem> FROM = data -> {
        String typeValue = StructContentUtil.getString(data, "type");

        OfferingItem offeringItem;
        Type type = Type.getEnum(typeValue);
        switch (type) {
            case OFFERING:
                offeringItem = OfferingProduct.from(data);
                break;
            case SERVICE:
                offeringItem = OfferingService.from(data);
                break;
            case CLASS_ITEM:
                offeringItem = OfferingClassItem.from(data);
                break;
            case TITLE_ITEM:
                offeringItem = OfferingTitleItem.from(data);
                break;
            default:
                offeringItem = null;
        }

        return offeringItem;
    };

    /**
     * Matches only objects of the exact same class with equal identifier and type. When the
     * identifier is null, name text must also match, so two unsaved items of one type are told
     * apart by name. Attachments are compared with List.equals, element by element in order.
     */
    @Override
    public boolean canBeFoundBy(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        OfferingItem that = (OfferingItem) obj;

        if (!Objects.equals(identifier, that.identifier)) {
            return false;
        }

        if (type != that.type) {
            return false;
        }

        if (identifier == null) {
            if (!Objects.equals(getNameText(), that.getNameText())) {
                return false;
            }
        }

        if (!attachments.equals(that.attachments)) {
            return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        return canBeFoundBy(o);
    }

    /**
     * Leaves out hasAttachments, which canBeFoundBy ignores, so items equal by canBeFoundBy hash
     * alike.
     */
    @Override
    public int hashCode() {
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + type.hashCode();
        result = 31 * result + (attachments != null ? attachments.hashCode() : 0);
        return result;
    }

    /**
     * Copies each item with its subclass copy constructor; items tagged NOT_DEFINED match no case
     * and are left out, so the result can be shorter than the input, whereas copy returns a plain
     * OfferingItem for them.
     */
    public static List<OfferingItem> cloneList(List<OfferingItem> items) {
        List<OfferingItem> copy = new ArrayList<>(items.size());

        for (OfferingItem offeringItem : items) {
            switch (offeringItem.getType()) {
                case OFFERING:
                    copy.add(new OfferingProduct((OfferingProduct) offeringItem));
                    break;
                case SERVICE:
                    copy.add(new OfferingService((OfferingService) offeringItem));
                    break;
                case CLASS_ITEM:
                    copy.add(new OfferingClassItem((OfferingClassItem) offeringItem));
                    break;
                case TITLE_ITEM:
                    copy.add(new OfferingTitleItem((OfferingTitleItem) offeringItem));
                    break;
            }
        }
        return copy;
    }

    /**
     * The base has no name; OfferingClassItem returns its title here, and the value also feeds
     * getFirstName and the null-identifier branch of canBeFoundBy.
     */
    @Override
    public String getNameText() {
        return null;
    }

    public String getPriceAsStringText() {
        return null;
    }

    /**
     * One Gson instance shared by all offerings, configured to write null fields as explicit JSON
     * nulls.
     */
    protected static Gson sGson = new GsonBuilder().serializeNulls().create();

    /**
     * Neither form writer adds anything at this level, so a plain OfferingItem contributes no
     * fields to an update or create request.
     */
    public void toUpdate(FormBody.Builder builder) {

    }

    public void toCreate(FormBody.Builder builder) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Identifier and type come first because CREATOR reads them to choose a constructor;
     * OfferingClassItem calls this first and appends its own fields after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeValue(type);

        dest.writeValue(hasAttachments);
        dest.writeTypedList(attachments);

        dest.writeParcelable(provider, flags);
        dest.writeInt(reviewsCount);
    }

    /**
     * Reads identifier and type, then switches on type so the matching subclass constructor reads
     * the rest; NOT_DEFINED builds a plain OfferingItem.
     */
    public static final Parcelable.Creator<OfferingItem> CREATOR = new Parcelable.Creator<OfferingItem>() {
        @Override
        public OfferingItem createFromParcel(Parcel in) {
            String identifier = in.readString();
            Type type = (Type) in.readValue(Type.class.getClassLoader());
            switch (type) {
                case OFFERING:
                    return new OfferingProduct(in, identifier, type);
                case SERVICE:
                    return new OfferingService(in, identifier, type);
                case CLASS_ITEM:
                    return new OfferingClassItem(in, identifier, type);
                case TITLE_ITEM:
                    return new OfferingTitleItem(in, identifier, type);
                default:
                    return new OfferingItem(in, identifier, type);
            }
        }

        @Override
        public OfferingItem[] newArray(int size) {
            return new OfferingItem[size];
        }
    };

    @Override
    public String getId() {
        return getIdentifier();
    }

    /**
     * Uses the first attachment's thumbnail URL regardless of hasAttachments, and null when the
     * list is empty.
     */
    @Override
    public String getAvatarUrlString() {
        return getAttachments().isEmpty() ? null : getAttachments().get(0).getThumbnail().getUrl();
    }

    /**
     * The offering's name stands in as the profile first name, and the last name stays null.
     */
    @Override
    public String getFirstName() {
        return getNameText();
    }

    @Override
    public String getLastName() {
        return null;
    }

    public String displayName() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    /**
     * Offerings never report a requested action, and setting one has no effect.
     */
    @Override
    public boolean isActionRequested() {
        return false;
    }

    @Override
    public void setActionRequested(boolean value) {
    }
}
