/*
 * Represents one entry of an offering profile list: an identifier, an entry type, a creation time
 * and an OfferingItem payload whose concrete class follows the type. from builds it from a server
 * map, taking the type from the nested "object" and choosing OfferingProduct, OfferingClassItem or
 * OfferingTitleItem to parse that object. The Parcel constructor uses the same type to pick a
 * class loader when reading the payload back. toUpdate writes the entry's identifier and then lets
 * the payload add its own form fields.
 */
package com.belravan.client.sdk.dataobjects.offering;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import okhttp3.FormBody;

import org.joda.time.DateTime;

public class OfferingProfileItem implements Parcelable {
	/**
	 * Guava adapter so lists of raw maps can be mapped through from; a null or empty map yields
	 * null.
	 */
	public static final Function<Map<String, Object>, OfferingProfileItem> FROM = new Function<Map<String, Object>, OfferingProfileItem>() {
		@Override
		public OfferingProfileItem apply(Map<String, Object> map) {
			return OfferingProfileItem.from(map);
		}
	};

	private String       identifier;
	private Type   type         = Type.NOT_DEFINED;
	private DateTime     createdAt;
	private OfferingItem offeringItem;

	/**
	 * Not parceled, copied or compared in equals, so it resets to false after a copy or unparcel.
	 */
	private boolean shouldAnimateView;

	public OfferingProfileItem() {}

	/**
	 * Reads in the order writeToParcel writes. type must be restored before the switch because it
	 * chooses the class loader for the payload; NOT_DEFINED or any other value uses the
	 * OfferingItem loader.
	 */
	private OfferingProfileItem(Parcel in) {
		identifier = in.readString();
		type = (Type) in.readValue(Type.class.getClassLoader());
		createdAt = (DateTime) in.readSerializable();

		switch (type) {
			case OFFERING:
				offeringItem = in.readParcelable(OfferingProduct.class.getClassLoader());
				break;
			case CLASS_ITEM:
				offeringItem = in.readParcelable(OfferingClassItem.class.getClassLoader());
				break;
			case TITLE_ITEM:
				offeringItem = in.readParcelable(OfferingTitleItem.class.getClassLoader());
				break;
			case NOT_DEFINED:
			default:
				offeringItem = in.readParcelable(OfferingItem.class.getClassLoader());
				break;
		}
	}

	/**
	 * identifier and createdAt are shared as-is, since String and Joda DateTime are immutable; the
	 * payload goes through OfferingItem.copy.
	 */
	public OfferingProfileItem(OfferingProfileItem source) {
		Preconditions.checkNotNull(source);

		this.identifier = source.identifier;
		this.type = source.type;
		this.createdAt = source.createdAt;
		if (source.offeringItem != null) {
			this.offeringItem = OfferingItem.copy(source.offeringItem);
		}
	}

	/**
	 * Builds an OFFERING entry around a new OfferingProduct; identifier and createdAt stay null
	 * until set.
	 */
	public static OfferingProfileItem createOfferingProfileItem(boolean isService) {
		OfferingProfileItem item = new OfferingProfileItem();
		item.setType(Type.OFFERING);
		item.setOfferingItem(new OfferingProduct(isService));

		return item;
	}

	public static OfferingProfileItem createTitleProfileItem() {
		OfferingProfileItem item = new OfferingProfileItem();
		item.setType(Type.TITLE_ITEM);
		item.setOfferingItem(new OfferingTitleItem());

		return item;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public DateTime getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(DateTime createdAt) {
		this.createdAt = createdAt;
	}

	public OfferingItem getOfferingItem() {
		return offeringItem;
	}

	public void setOfferingItem(OfferingItem offeringItem) {
		this.offeringItem = offeringItem;
	}

	public boolean isShouldAnimateView() {
		return shouldAnimateView;
	}

	public void setShouldAnimateView(boolean shouldAnimateView) {
		this.shouldAnimateView = shouldAnimateView;
	}

	public static OfferingProfileItem from(Map<String, Object> structContent) {
		if (structContent == null || structContent.isEmpty()) {
			return null;
		}

		OfferingProfileItem result = new OfferingProfileItem();

		result.setIdentifier(StructContentUtil.getString(structContent, "_id"));
		result.setType(Type.getEnum(StructContentUtil.getString(structContent, "type")));
		result.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(structContent, "created_at")));

		// Process offering item
		Map<String, Object> offeringObject = StructContentUtil.getMap(structContent, "object");
		// The nested object's type decides the entry type. After this check, the result's type
		// always equals the mapped nested type, whatever the outer "type" said. For example, an
		// outer "title" with a nested item parsed as OfferingItem.Type.SERVICE ends up OFFERING.
		String offeringType = StructContentUtil.getString(offeringObject, "type");
		Type oppostedType = Type.mapToType(OfferingItem.Type.getEnum(offeringType));
		if (oppostedType != result.getType()) {
			result.setType(oppostedType);
		}

		// Stays null for NOT_DEFINED, so an entry whose nested type is unknown has no payload.
		OfferingItem offeringItem = null;
		switch (result.getType()) {
			case OFFERING:
				offeringItem = OfferingProduct.from(offeringObject);
				break;
			case CLASS_ITEM:
				offeringItem = OfferingClassItem.from(offeringObject);
				break;
			case TITLE_ITEM:
				offeringItem = OfferingTitleItem.from(offeringObject);
				break;
			default:
				break;
		}

		result.setOfferingItem(offeringItem);

		return result;
	}

	/**
	 * Compares identifier, type, createdAt and payload. hashCode combines the same four and calls
	 * type.hashCode directly, so type must be non-null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		OfferingProfileItem that = (OfferingProfileItem) o;

		if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null) return false;
		if (type != that.type) return false;
		if (createdAt != null ? !createdAt.equals(that.createdAt) : that.createdAt != null) return false;

		return offeringItem != null ? offeringItem.equals(that.offeringItem) : that.offeringItem == null;

	}

	@Override
	public int hashCode() {
		int result = identifier != null ? identifier.hashCode() : 0;
		result = 31 * result + type.hashCode();
		result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
		result = 31 * result + (offeringItem != null ? offeringItem.hashCode() : 0);
		return result;
	}

	/**
	 * Requires a non-null payload, since the remaining form fields come from offeringItem.toUpdate
	 * after item_id.
	 */
	public void toUpdate(FormBody.Builder formBuilder) {
		formBuilder.add("item_id", identifier);
		offeringItem.toUpdate(formBuilder);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(identifier);
		dest.writeValue(type);
		dest.writeSerializable(createdAt);

		// writeParcelable stores the payload's class name with it; the reading side still relies
		// on type to pick the class loader that resolves it.
		dest.writeParcelable(offeringItem, flags);
	}

	public static final Parcelable.Creator<OfferingProfileItem> CREATOR = new Parcelable.Creator<OfferingProfileItem>() {
		@Override
		public OfferingProfileItem createFromParcel(Parcel in) {
			return new OfferingProfileItem(in);
		}

		@Override
		public OfferingProfileItem[] newArray(int size) {
			return new OfferingProfileItem[size];
		}
	};

	public enum Type {
		NOT_DEFINED("not_defined"),
		TITLE_ITEM("title"),
		OFFERING("offering"),
		CLASS_ITEM("class");

		String type;

		private Type(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}

		@Override
		public String toString() {
			return type;
		}

		public static Type getEnum(String value) {
			if (Strings.isNullOrEmpty(value)) {
				return NOT_DEFINED;
			}

			for (Type v : values()) {
				if (v.toString().equalsIgnoreCase(value)) {
					return v;
				}
			}

			return NOT_DEFINED;
		}

		/**
		 * Folds payload item types into entry types: SERVICE and OFFERING both become OFFERING, so
		 * both are parsed as OfferingProduct; anything unmatched becomes NOT_DEFINED.
		 */
		public static Type mapToType(OfferingItem.Type type) {
			switch (type) {
				case NOT_DEFINED:
					return NOT_DEFINED;
				case TITLE_ITEM:
					return TITLE_ITEM;
				case SERVICE:
				case OFFERING:
					return OFFERING;
				case CLASS_ITEM:
					return CLASS_ITEM;
				default:
					return NOT_DEFINED;
			}
		}
	}
}
