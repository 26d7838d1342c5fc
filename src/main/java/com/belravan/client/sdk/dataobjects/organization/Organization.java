/*
 * Holds one organization (identifier, name, optional logo picture and invite-campaign flag) and
 * converts it between an API data map, a Realm storage object, an Android Parcel and plain copies.
 * Identity rests on the identifier alone, so equals and hashCode ignore every other field. The
 * selection flag is separate display state that none of these conversions carries.
 */
package com.belravan.client.sdk.dataobjects.organization;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.internal.realm.group.organization.OrganizationRealmObject;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class Organization implements Parcelable {

    /**
     * Guava function mapping organizations to their identifiers; a null element throws when
     * getIdentifier is called.
     */
    public static final Function<Organization, String> GET_ID = new Function<Organization, String>() {
        @Override
        public String apply(Organization entity) {
            return entity.getIdentifier();
        }
    };

    public static final Function<Map<String, Object>, Organization> FROM = new Function<Map<String, Object>, Organization>() {

        @Override
        public Organization apply(Map<String, Object> dataMap) {
            return Organization.from(dataMap);
        }
    };

    private String identifier;
    private String name;
    private Picture logo;
    private boolean hasActiveInviteCampaign;

    public Organization() {
    }

    /**
     * Builds from a stored Realm row; a null or empty stored logo URL leaves logo null rather than
     * creating a Picture without a URL.
     */
    public Organization(OrganizationRealmObject obj) {
        this.identifier = obj.getIdentifier();
        this.name = obj.getName();

        if (!Strings.isNullOrEmpty(obj.getLogoUrlString())) {
            this.logo = new Picture(obj.getLogoUrlString());
        }
        this.hasActiveInviteCampaign = obj.isHasActiveInviteCampaign();
    }

    /**
     * Copies fields onto a Realm object; when logo is null the object's existing logo URL is left
     * as it was, not cleared.
     */
    public void setupRealmObject(OrganizationRealmObject obj) {
        obj.setIdentifier(this.identifier);
        obj.setName(this.name);
        if (this.logo != null) {
            obj.setLogoUrlString(this.logo.getUrlString());
        }
        obj.setHasActiveInviteCampaign(this.hasActiveInviteCampaign);
    }

    /**
     * Copies another organization, creating a fresh Picture for the logo so the two objects do not
     * share it; a null argument throws.
     */
    public Organization(Organization org) {
        if (org == null) {
            throw new RuntimeException("Cloning null organization object is forbidden...");
        }

        this.identifier = org.getIdentifier();
        this.name = org.getName();
        Picture orgLogo = org.getLogo();
        this.logo = orgLogo == null ? null : new Picture(orgLogo.getUrlString());
        this.hasActiveInviteCampaign = org.hasActiveInviteCampaign();
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Picture getLogo() {
        return logo;
    }

    public void setLogo(Picture logo) {
        this.logo = logo;
    }

    public boolean hasActiveInviteCampaign() {
        return hasActiveInviteCampaign;
    }

    public void setHasActiveInviteCampaign(boolean hasActiveInviteCampaign) {
        this.hasActiveInviteCampaign = hasActiveInviteCampaign;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("organizationId", identifier)
                .add("name", name)
                .add("logo", logo)
                .add("hasActiveInviteCampaign", hasActiveInviteCampaign)
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parses an API map; an entry without a non-empty "_id" yields null instead of an
     * organization. The logo comes from the nested "logo" map through Picture.from, which returns
     * null for a null or empty map, and a missing "active_invite_campaign" becomes false, e.g.
     * {_id: "a1", name: "X"} gives id a1, name X, flag false.
     */
    public static Organization from(Map<String, Object> dataMap) {
        String orgId = StructContentUtil.getString(dataMap, "_id");

        if (Strings.isNullOrEmpty(orgId)) {
            return null;
        }

        Organization organization = new Organization();
        organization.setIdentifier(orgId);

        String name = StructContentUtil.getString(dataMap, "name");
        organization.setName(name);

        Map<String, Object> logoDataMap = StructContentUtil.getMap(dataMap, "logo");
        Picture logo = Picture.from(logoDataMap);
        organization.setLogo(logo);

        Boolean hasActiveInviteCampaign = StructContentUtil.getBoolean(dataMap, "active_invite_campaign");
        organization.setHasActiveInviteCampaign(hasActiveInviteCampaign != null ? hasActiveInviteCampaign : false);

        return organization;
    }

    /**
     * Field order here is the parcel format: identifier, name, logo, then the flag boxed with
     * writeValue; fillFieldsFromParcel reads in the same order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeParcelable(logo, flags);
        dest.writeValue(hasActiveInviteCampaign);
    }

    /**
     * Reads the writeToParcel sequence, in the same order, into an existing instance.
     */
    public static void fillFieldsFromParcel(Organization obj, Parcel dest) {
        obj.setIdentifier(dest.readString());
        obj.setName(dest.readString());
        obj.setLogo((Picture) dest.readParcelable(Picture.class.getClassLoader()));
        obj.setHasActiveInviteCampaign((Boolean) dest.readValue(Boolean.class.getClassLoader()));
    }

    public static final Parcelable.Creator<Organization> CREATOR = new Parcelable.Creator<Organization>() {
        public Organization createFromParcel(Parcel in) {
            Organization obj = new Organization();
            fillFieldsFromParcel(obj, in);
            return obj;
        }

        public Organization[] newArray(int size) {
            return new Organization[size];
        }
    };

    /**
     * Display-only selection state; it is not written to the parcel or the Realm object, not
     * copied, and does not affect equals.
     */
    private transient boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Organization that = (Organization) o;

        // Equal when identifiers match, two null identifiers counting as a match, regardless of
        // name, logo or flag; hashCode uses the same field.
        return identifier != null ? identifier.equals(that.identifier) : that.identifier == null;
    }

    @Override
    public int hashCode() {
        return identifier != null ? identifier.hashCode() : 0;
    }
}
