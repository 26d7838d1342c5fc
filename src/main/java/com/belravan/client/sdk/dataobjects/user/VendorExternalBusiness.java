/*
 * Describes one external business listing for a vendor: a page URL, a reviews URL, a review count
 * and a source Type. It converts to and from a Realm storage object, a parsed response map and a
 * Parcel. Type is stored as its lowercase string and mapped back through getEnum, which falls back
 * to NOT_DEFINED. Equality compares the two URLs and the type, not the review count.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.user.VendorExternalBusinessRealmObject;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.Map;

public class VendorExternalBusiness implements Parcelable {

	private String businessUrl;
	private String reviewsUrl;
	private int reviewsCount;
	/**
	 * Defaults to NOT_DEFINED so that type.toString() and hashCode have a value on a freshly
	 * constructed object.
	 */
	private Type type = Type.NOT_DEFINED;

	// Bridge of the Parcelable
	public static final Creator<VendorExternalBusiness> CREATOR = new Creator<VendorExternalBusiness>() {

		@Override
		public VendorExternalBusiness createFromParcel(Parcel source) {
			VendorExternalBusiness b = new VendorExternalBusiness();
			VendorExternalBusiness.fillFieldsFromParcel(b, source);
			return b;
		}

		@Override
		public VendorExternalBusiness[] newArray(int size) {
			return new VendorExternalBusiness[size];
		}
	};

	public enum Type {
		/**
		 * Each SerializedName value equals the enum's own string, so Gson and toString/getType
		 * produce the same text.
		 */
		@SerializedName("not_defined") NOT_DEFINED("not_defined"),
		@SerializedName("google")GOOGLE("google"),
		@SerializedName("yelp")YELP("yelp");

		String type;

		Type(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}

		@Override
		public String toString() {
			return type;
		}

		/**
		 * Matching ignores case: "Yelp" gives YELP, "bing" gives NOT_DEFINED, and null or "" gives
		 * NOT_DEFINED. "not_defined" reaches NOT_DEFINED through the final else branch.
		 */
		public static Type getEnum(String type) {

			if (Strings.isNullOrEmpty(type)) return Type.NOT_DEFINED;

			if (GOOGLE.toString().equalsIgnoreCase(type)) {
				return GOOGLE;
			} else if (YELP.toString().equalsIgnoreCase(type)) {
				return YELP;
			} else {
				return NOT_DEFINED;
			}
		}
	}

	public VendorExternalBusiness() {
		super();
	}

	public VendorExternalBusiness(VendorExternalBusinessRealmObject vendorExternalBusinessRealmObject) {
		this.businessUrl = vendorExternalBusinessRealmObject.getBusinessUrl();
		this.reviewsUrl = vendorExternalBusinessRealmObject.getReviewsUrl();
		this.reviewsCount = vendorExternalBusinessRealmObject.getReviewsCount();
		this.type = Type.getEnum(vendorExternalBusinessRealmObject.getType());
	}

	public VendorExternalBusiness(VendorExternalBusiness vendorExternalBusiness) {
		this.businessUrl = vendorExternalBusiness.businessUrl;
		this.reviewsUrl = vendorExternalBusiness.reviewsUrl;
		this.reviewsCount = vendorExternalBusiness.reviewsCount;
		this.type = vendorExternalBusiness.type;
	}

	public String getBusinessUrl() {
		return businessUrl;
	}

	public void setBusinessUrl(String businessUrl) {
		this.businessUrl = businessUrl;
	}

	public String getReviewsUrl() {
		return reviewsUrl;
	}

	public void setReviewsUrl(String reviewsUrl) {
		this.reviewsUrl = reviewsUrl;
	}

	public int getReviewsCount() {
		return reviewsCount;
	}

	public void setReviewsCount(int reviewsCount) {
		this.reviewsCount = reviewsCount;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	/**
	 * Type is stored as its string, which the Realm-object constructor turns back into a Type
	 * through getEnum.
	 */
	public void setupRealmObject(VendorExternalBusinessRealmObject obj, Realm realm) {
		obj.setBusinessUrl(this.businessUrl);
		obj.setReviewsUrl(this.reviewsUrl);
		obj.setReviewsCount(this.reviewsCount);
		obj.setType(this.type.toString());
	}

	// The next methods fill/parse the structs
	public static VendorExternalBusiness from(Map<String, Object> contentMap) {
		VendorExternalBusiness vendorExternalBusiness = new VendorExternalBusiness();

		vendorExternalBusiness.setBusinessUrl(StructContentUtil.getString(contentMap, "business_page_url"));
		vendorExternalBusiness.setReviewsUrl(StructContentUtil.getString(contentMap, "reviews_link"));
		vendorExternalBusiness.setReviewsCount(StructContentUtil.getInt(contentMap, "num_reviews"));
		// An unknown or missing source_id becomes NOT_DEFINED rather than failing.
		vendorExternalBusiness.setType(Type.getEnum(StructContentUtil.getString(contentMap, "source_id")));

		return vendorExternalBusiness;
	}

	/**
	 * reviewsCount is left out, so two listings that differ only in review count are equal.
	 * hashCode uses the same three fields and stays consistent with equals.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		VendorExternalBusiness that = (VendorExternalBusiness)o;

		if (businessUrl != null ? !businessUrl.equals(that.businessUrl) : that.businessUrl != null)
			return false;
		if (reviewsUrl != null ? !reviewsUrl.equals(that.reviewsUrl) : that.reviewsUrl != null)
			return false;
		if (type != that.type) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = businessUrl != null ? businessUrl.hashCode() : 0;
		result = 31 * result + (reviewsUrl != null ? reviewsUrl.hashCode() : 0);
		// Calls type.hashCode() directly, so it relies on type being non-null. The default value
		// and getEnum both supply a non-null type.
		result = 31 * result + type.hashCode();
		return result;
	}

	/**
	 * Applies the same checks as equals: matching class, both URLs and type, with the review count
	 * ignored.
	 */
	public boolean canBeFoundBy(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		VendorExternalBusiness that = (VendorExternalBusiness)o;

		if (businessUrl != null ? !businessUrl.equals(that.businessUrl) : that.businessUrl != null)
			return false;
		if (reviewsUrl != null ? !reviewsUrl.equals(that.reviewsUrl) : that.reviewsUrl != null)
			return false;
		if (type != that.type) return false;

		return true;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.businessUrl);
		dest.writeString(this.reviewsUrl);
		dest.writeInt(this.reviewsCount);
		// Type goes into the Parcel as a string and is decoded by getEnum in fillFieldsFromParcel,
		// so a round trip keeps its value.
		dest.writeString(this.type.toString());
	}

	public static void fillFieldsFromParcel(VendorExternalBusiness b, Parcel source) {
		b.setBusinessUrl(source.readString());
		b.setReviewsUrl(source.readString());
		b.setReviewsCount(source.readInt());
		b.setType(Type.getEnum(source.readString()));
	}
}
