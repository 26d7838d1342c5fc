/*
 * Models one assistant fact that the server sends as a map entry keyed by a fact name. from()
 * parses that map into a Type plus fields, and toMap() or toDBMap() build the map back. A custom
 * fact carries its own title, value and enabled flag. Every other type carries only an enabled
 * flag under its own key, plus a WhatsApp phone or a product or service count. The instance
 * methods check or write the matching User profile field, and the Parcelable code carries the
 * object between Android components.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.VendorWebsite;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CallAssistAIFact implements Parcelable
{
	/**
	 * Joins website URLs into one string in combinedWebsiteMsg, so two URLs "a" and "b" become
	 * "a;b".
	 */
	public static final String STRING_COMPONENTS_DIVIDER = ";";

	public enum Type
	{
		@SerializedName("unknown")
		UNKNOWN("unknown"),
		@SerializedName("custom_fact")
		CUSTOM_FACT("custom_fact"),
		@SerializedName("schedule_meeting")
		SCHEDULE_MEETING("schedule_meeting"),
		@SerializedName("schedule")
		VIEW_WORKING_HOURS("schedule"),
		@SerializedName("about_me")
		ABOUT_US("about_me"),
		@SerializedName("address")
		VIEW_ADDRESS("address"),
		@SerializedName("website")
		VIEW_WEBSITE("website"),
		@SerializedName("whatsapp_link")
		VIEW_WHATSAPP("whatsapp_link"),
		@SerializedName("instagram_link")
		VIEW_INSTAGRAM("instagram_link"),
		@SerializedName("fb_link")
		VIEW_FACEBOOK("fb_link"),
		@SerializedName("tiktok_link")
		VIEW_TIKTOK("tiktok_link"),
		@SerializedName("twitter_link")
		VIEW_TWITTER("twitter_link"),
		@SerializedName("linkedin_link")
		VIEW_LINKEDIN("linkedin_link"),
		@SerializedName("reviews")
		VIEW_REVIEWS("reviews"),
		@SerializedName("email")
		BUSINESS_EMAIL("email"),
		@SerializedName("products")
		PRODUCTS("products"),
		@SerializedName("services")
		SERVICES("services"),
		;

		Type(String type)
		{
			this.type = type;
		}

		String type;

		public String getType() {return this.type;}

		@Override
		public String toString() {return this.type;}

		/**
		 * Matches the wire string case-insensitively, so "WEBSITE" gives VIEW_WEBSITE. Null, empty
		 * or unmatched input such as "whatsapp_phone" gives UNKNOWN and never null.
		 */
		public static Type getEnum(String type)
		{
			if (Strings.isNullOrEmpty(type))
				return UNKNOWN;
			for (Type realType : Type.values())
			{
				if (realType.toString().equalsIgnoreCase(type))
					return realType;
			}
			return UNKNOWN;
		}

		/**
		 * True only for VIEW_REVIEWS.
		 */
		public static boolean isVendorProfileTypeRequired(Type fact)
		{
			return fact == VIEW_REVIEWS;
		}

		public static boolean isVendorFact(Type fact)
		{
			return fact == VIEW_REVIEWS || fact == BUSINESS_EMAIL || fact == VIEW_WORKING_HOURS || fact == SCHEDULE_MEETING
					|| fact == VIEW_WEBSITE;
		}

		/**
		 * Lists the types whose shown value is read from a User field; isUserFieldNotSaved
		 * compares exactly these types against the user.
		 */
		public boolean isTypeDepOnUserField()
		{
			return this == ABOUT_US || this == VIEW_ADDRESS || this == BUSINESS_EMAIL
					|| this == VIEW_WEBSITE || this == VIEW_INSTAGRAM
					|| this == VIEW_FACEBOOK || this == VIEW_TIKTOK || this == VIEW_TWITTER || this == VIEW_LINKEDIN;
		}

		/**
		 * Inverse of getTypeFromSocialLink for the five social types. Every other constant,
		 * VIEW_WHATSAPP included, maps to the social link UNKNOWN.
		 */
		public CallAssistWebsiteSocialLink.Type socialLinkType()
		{
			switch (this)
			{
				case VIEW_INSTAGRAM:
					return CallAssistWebsiteSocialLink.Type.INSTAGRAM;
				case VIEW_FACEBOOK:
					return CallAssistWebsiteSocialLink.Type.FACEBOOK;
				case VIEW_TIKTOK:
					return CallAssistWebsiteSocialLink.Type.TIKTOK;
				case VIEW_TWITTER:
					return CallAssistWebsiteSocialLink.Type.TWITTER;
				case VIEW_LINKEDIN:
					return CallAssistWebsiteSocialLink.Type.LINKEDIN;
				case UNKNOWN:
				case CUSTOM_FACT:
				case SCHEDULE_MEETING:
				case VIEW_WORKING_HOURS:
				case ABOUT_US:
				case VIEW_ADDRESS:
				case VIEW_WEBSITE:
				case VIEW_WHATSAPP:
				case VIEW_REVIEWS:
				case BUSINESS_EMAIL:
				case PRODUCTS:
				case SERVICES:
				default:
					return CallAssistWebsiteSocialLink.Type.UNKNOWN;
			}
		}

		/**
		 * The switch on a null argument throws NullPointerException; any social type not listed
		 * maps to UNKNOWN.
		 */
		public static Type getTypeFromSocialLink(CallAssistWebsiteSocialLink.Type type)
		{
			switch (type)
			{
				case INSTAGRAM:
					return CallAssistAIFact.Type.VIEW_INSTAGRAM;
				case FACEBOOK:
					return CallAssistAIFact.Type.VIEW_FACEBOOK;
				case TIKTOK:
					return CallAssistAIFact.Type.VIEW_TIKTOK;
				case TWITTER:
					return CallAssistAIFact.Type.VIEW_TWITTER;
				case LINKEDIN:
					return CallAssistAIFact.Type.VIEW_LINKEDIN;
				case UNKNOWN:
				default:
					return CallAssistAIFact.Type.UNKNOWN;
			}
		}
	}

	/**
	 * Read and written by from() and toMap() only for CUSTOM_FACT.
	 */
	private String title;
	private String value;

	/**
	 * Defaults to true, so a fact built by a constructor starts enabled until from() or the parcel
	 * sets it.
	 */
	private boolean enabled = true;
	private Type type = Type.UNKNOWN;
	/**
	 * Holds the raw server key when type is UNKNOWN, so that toMap() writes the flag back under
	 * that same key.
	 */
	private String serverUnknownType;
	private String phoneNumber;
	/**
	 * Filled from num_products or num_services by from(), and used by isFactEmpty for PRODUCTS and
	 * SERVICES.
	 */
	private int offeringsCount;
	/**
	 * Starts at -1 and is only copied and parcelled in this class.
	 */
	private int customFactIndex = -1;

	public CallAssistAIFact()
	{
	}

	/**
	 * Copies every field, including those that equals() ignores.
	 */
	public CallAssistAIFact(CallAssistAIFact aiFact)
	{
		title = aiFact.getTitle();
		value = aiFact.getValue();
		enabled = aiFact.enabled;
		type = aiFact.type;
		serverUnknownType = aiFact.serverUnknownType;
		phoneNumber = aiFact.phoneNumber;
		offeringsCount = aiFact.offeringsCount;
		customFactIndex = aiFact.customFactIndex;
	}

	/**
	 * The other fields keep their defaults: enabled true, customFactIndex -1 and counts 0.
	 */
	public CallAssistAIFact(String title, Type type)
	{
		this.title = title;
		this.type = type;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public Type getType()
	{
		return type;
	}

	public void setType(Type type)
	{
		this.type = type;
	}


	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	public int getOfferingsCount()
	{
		return offeringsCount;
	}

	public void setOfferingsCount(int offeringsCount)
	{
		this.offeringsCount = offeringsCount;
	}


	public String getServerUnknownType()
	{
		return serverUnknownType;
	}

	public void setServerUnknownType(String serverUnknownType)
	{
		this.serverUnknownType = serverUnknownType;
	}


	public int getCustomFactIndex()
	{
		return customFactIndex;
	}

	public void setCustomFactIndex(int customFactIndex)
	{
		this.customFactIndex = customFactIndex;
	}


	public boolean isUnknown()
	{
		return this.type == Type.UNKNOWN;
	}

	public boolean isVendorProfileRequiredType()
	{
		return Type.isVendorProfileTypeRequired(type);
	}

	public boolean isPremiumProfileType()
	{
		return isProfileTypePremium(type);
	}

	/**
	 * Four types count as premium: VIEW_REVIEWS, SCHEDULE_MEETING, VIEW_WORKING_HOURS and
	 * CUSTOM_FACT.
	 */
	public static boolean isProfileTypePremium(Type type)
	{
		return type == Type.VIEW_REVIEWS || type == Type.SCHEDULE_MEETING || type == Type.VIEW_WORKING_HOURS || type == Type.CUSTOM_FACT;
	}

	/**
	 * Returns true when the data the fact would show is missing. isEmpty stays true, so each "?
	 * false : isEmpty" simply negates its test. Reviews and email also require a vendor user, and
	 * PRODUCTS with offeringsCount 0 gives true while 3 gives false. SCHEDULE_MEETING,
	 * VIEW_WORKING_HOURS and UNKNOWN are never empty.
	 */
	public boolean isFactEmpty(User user)
	{
		boolean isEmpty = true;
		switch (type)
		{
			case VIEW_INSTAGRAM:
				return user.isSocialLinkWithTypeEmpty(CallAssistWebsiteSocialLink.Type.INSTAGRAM);
			case VIEW_FACEBOOK:
				return user.isSocialLinkWithTypeEmpty(CallAssistWebsiteSocialLink.Type.FACEBOOK);
			case VIEW_TIKTOK:
				return user.isSocialLinkWithTypeEmpty(CallAssistWebsiteSocialLink.Type.TIKTOK);
			case VIEW_TWITTER:
				return user.isSocialLinkWithTypeEmpty(CallAssistWebsiteSocialLink.Type.TWITTER);
			case VIEW_LINKEDIN:
				return user.isSocialLinkWithTypeEmpty(CallAssistWebsiteSocialLink.Type.LINKEDIN);
			case VIEW_WHATSAPP:
				return Strings.isNullOrEmpty(phoneNumber);
			case ABOUT_US:
				return Strings.isNullOrEmpty(user.getAbout());
			case VIEW_ADDRESS:
				return user.getBusinessPickupLocation() != null ? false : isEmpty;
			case VIEW_WEBSITE:
				return user.getVendorWebsites().isEmpty();
			case VIEW_REVIEWS:
				return (user.getVendorReviewUrl() != null && user.isVendor()) ? false : isEmpty;
			case CUSTOM_FACT:
				return Strings.isNullOrEmpty(title);
			case BUSINESS_EMAIL:
				return !Strings.isNullOrEmpty(user.getVendorBusinessEmail()) && user.isVendor() ? false : isEmpty;
			case PRODUCTS:
			case SERVICES:
				return offeringsCount != 0 ? false : isEmpty;
			case SCHEDULE_MEETING:
			case VIEW_WORKING_HOURS:
			case UNKNOWN:
			default:
				return false;
		}
	}

	/**
	 * Returns true when msgStr differs from the user's current value for this type. Objects.equals
	 * treats two nulls as equal. Types that have no user field, WhatsApp and the offerings
	 * included, return false.
	 */
	public boolean isUserFieldNotSaved(User user, String msgStr)
	{
		switch (type)
		{
			case VIEW_INSTAGRAM:
				return !Objects.equals(user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.INSTAGRAM), msgStr);
			case VIEW_FACEBOOK:
				return !Objects.equals(user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.FACEBOOK), msgStr);
			case VIEW_TIKTOK:
				return !Objects.equals(user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TIKTOK), msgStr);
			case VIEW_TWITTER:
				return !Objects.equals(user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TWITTER), msgStr);
			case VIEW_LINKEDIN:
				return !Objects.equals(user.getSocialLinkWithType(CallAssistWebsiteSocialLink.Type.LINKEDIN), msgStr);
			case ABOUT_US:
				return !Objects.equals(user.getAbout(), msgStr);
			case VIEW_ADDRESS:
				// Requires a non-null pickup location on the user, or this throws
				// NullPointerException.
				return !Objects.equals(user.getBusinessPickupLocation().getAddress(), msgStr);
			case VIEW_WEBSITE:
				// Websites are compared as one joined string, so msgStr must list the same URLs in
				// the same order with the ";" divider.
				return !Objects.equals(combinedWebsiteMsg(user.getVendorWebsites()), msgStr);
			case BUSINESS_EMAIL:
				return !Objects.equals(user.getVendorBusinessEmail(), msgStr);
			case CUSTOM_FACT:
			case VIEW_REVIEWS:
			case SCHEDULE_MEETING:
			case VIEW_WORKING_HOURS:
			case UNKNOWN:
			default:
				return false;
		}
	}

	/**
	 * Writes msgStr into the user field matching the type. VIEW_WEBSITE and the types without a
	 * user field leave the user unchanged.
	 */
	public void saveTypeDepUserField(User user, String msgStr)
	{
		switch (type)
		{
			case VIEW_INSTAGRAM:
				user.saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type.INSTAGRAM, msgStr);
				break;
			case VIEW_FACEBOOK:
				user.saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type.FACEBOOK, msgStr);
				break;
			case VIEW_TIKTOK:
				user.saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TIKTOK, msgStr);
				break;
			case VIEW_TWITTER:
				user.saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type.TWITTER, msgStr);
				break;
			case VIEW_LINKEDIN:
				user.saveSocialLinkWithType(CallAssistWebsiteSocialLink.Type.LINKEDIN, msgStr);
				break;
			case ABOUT_US:
				user.setAbout(msgStr);
				break;
			case VIEW_ADDRESS:
				user.getBusinessPickupLocation().setAddress(msgStr);
				break;
			case BUSINESS_EMAIL:
				user.setVendorBusinessEmail(msgStr);
				break;
			case VIEW_WEBSITE:
			case CUSTOM_FACT:
			case VIEW_REVIEWS:
			case SCHEDULE_MEETING:
			case VIEW_WORKING_HOURS:
			case UNKNOWN:
			default:
				break;
		}
	}

	/**
	 * Joins the URLs in list order, so "a.com" and "b.com" give "a.com;b.com" and an empty list
	 * gives "".
	 */
	public static String combinedWebsiteMsg(List<VendorWebsite> vendorWebsites)
	{
		return TextUtils.join(CallAssistAIFact.STRING_COMPONENTS_DIVIDER, Lists.transform(vendorWebsites, VendorWebsite::getUrl));
	}

	/**
	 * Returns null for a null or empty map, and for the "whatsapp_phone" key, because toMap stores
	 * that key as an extra beside "whatsapp_link" rather than as a fact of its own.
	 */
	public static CallAssistAIFact from(Map<String, Object> factsMap, String aiFactName)
	{
		if (factsMap == null || factsMap.isEmpty() || Objects.equals(aiFactName, "whatsapp_phone"))
			return null;

		CallAssistAIFact aiFact = new CallAssistAIFact();
		aiFact.type = Type.getEnum(aiFactName);
		if (aiFact.type == Type.UNKNOWN)
		{
			aiFact.serverUnknownType = aiFactName;
			// An unknown key stays enabled unless its value is exactly Boolean.FALSE, so a missing
			// or non-boolean value keeps it true.
			aiFact.setEnabled(!Boolean.FALSE.equals(factsMap.get(aiFactName)));
		}

		if (aiFact.type == Type.CUSTOM_FACT)
		{
			// For a custom fact the map is the fact's own object, holding title, value and enabled
			// keys.
			aiFact.setTitle(StructContentUtil.getString(factsMap, "title"));
			aiFact.setValue(StructContentUtil.getString(factsMap, "value"));
			aiFact.setEnabled(StructContentUtil.getBool(factsMap, "enabled"));
		}
		else if (aiFact.type != Type.UNKNOWN)
		{
			// A known fact stores its flag under its own wire name, for example "website" -> true.
			aiFact.setEnabled(StructContentUtil.getBool(factsMap, aiFactName));

			if (aiFact.type == Type.VIEW_WHATSAPP)
			{
				aiFact.setPhoneNumber(StructContentUtil.getString(factsMap, "whatsapp_phone"));
			}
			else if (aiFact.type == Type.PRODUCTS)
			{
				Integer productsCount = StructContentUtil.getIntegerFromIntString(factsMap, "num_products");
				// A null count becomes 0, which isFactEmpty then reports as empty.
				aiFact.setOfferingsCount(productsCount != null ? productsCount : 0);
			}
			else if (aiFact.type == Type.SERVICES)
			{
				Integer servicesCount = StructContentUtil.getIntegerFromIntString(factsMap, "num_services");
				aiFact.setOfferingsCount(servicesCount != null ? servicesCount : 0);
			}
		}

		return aiFact;
	}

	/**
	 * Server form, which leaves out the offerings counts.
	 */
	public Map<String, Object> toMap()
	{
		return toMap(true);
	}

	/**
	 * Local storage form, which keeps the offerings counts.
	 */
	public Map<String, Object> toDBMap()
	{
		return toMap(false);
	}

	/**
	 * Mirrors from(). For example, PRODUCTS with 5 offerings gives {"products": true} for the
	 * server and {"products": true, "num_products": 5} for storage.
	 */
	private Map<String, Object> toMap(boolean forServer)
	{
		Map<String, Object> aiFactsMap = new HashMap<>();

		if (type == Type.CUSTOM_FACT)
		{
			aiFactsMap.put("title", title);
			// An empty value is left out instead of being sent as an empty string.
			if (!Strings.isNullOrEmpty(value))
				aiFactsMap.put("value", value);
			aiFactsMap.put("enabled", enabled);
		}
		else
		{
			// An unknown type is written under serverUnknownType, so an unrecognised server key
			// round-trips unchanged.
			aiFactsMap.put(type != Type.UNKNOWN ? type.toString() : serverUnknownType, enabled);

			if (type == Type.VIEW_WHATSAPP)
			{
				aiFactsMap.put("whatsapp_phone", phoneNumber);
			}
			else if (type == Type.PRODUCTS && !forServer)
			{
				aiFactsMap.put("num_products", offeringsCount);
			}
			else if (type == Type.SERVICES && !forServer)
			{
				aiFactsMap.put("num_services", offeringsCount);
			}
		}
		return aiFactsMap;
	}

	/**
	 * Compares title, value, type and phoneNumber; enabled, the counts and customFactIndex do not
	 * affect equality, and hashCode uses the same four fields.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CallAssistAIFact aiFact = (CallAssistAIFact) o;
		if (!Objects.equals(title, aiFact.title)) return false;
		if (!Objects.equals(value, aiFact.value)) return false;
		if (type != aiFact.type) return false;
		return Objects.equals(phoneNumber, aiFact.phoneNumber);
	}

	@Override
	public int hashCode()
	{
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (value != null ? value.hashCode() : 0);
		// type must be non-null here, or hashCode throws NullPointerException.
		result = 31 * result + (type.hashCode());
		result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
		return result;
	}

	/**
	 * A looser match than equals: the type must match, and a custom fact must also match on title.
	 * Two VIEW_WEBSITE facts with different values therefore match.
	 */
	public boolean canBeFoundBy(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CallAssistAIFact aiFact = (CallAssistAIFact) o;
		if (type != aiFact.type) return false;
		if (type == Type.CUSTOM_FACT && !Objects.equals(title, aiFact.title)) return false;
		return true;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The write order must match the read order in createFromParcel field by field, or the fields
	 * are read into the wrong places.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(title);
		dest.writeString(value);
		dest.writeValue(enabled);
		dest.writeValue(type);
		dest.writeString(serverUnknownType);

		dest.writeString(phoneNumber);
		dest.writeInt(offeringsCount);
		dest.writeInt(customFactIndex);
	}

	public static final Parcelable.Creator<CallAssistAIFact> CREATOR = new Parcelable.Creator<CallAssistAIFact>()
	{

		@Override
		public CallAssistAIFact createFromParcel(Parcel in)
		{
			CallAssistAIFact user = new CallAssistAIFact();
			user.setTitle(in.readString());
			user.setValue(in.readString());
			// readValue returns a boxed Boolean, so a null here would throw when setEnabled
			// unboxes it.
			user.setEnabled((Boolean) in.readValue(Boolean.class.getClassLoader()));
			user.setType((Type) in.readValue(Type.class.getClassLoader()));
			user.setServerUnknownType(in.readString());

			user.setPhoneNumber(in.readString());
			user.setOfferingsCount(in.readInt());
			user.setCustomFactIndex(in.readInt());
			return user;
		}

		@Override
		public CallAssistAIFact[] newArray(int size)
		{
			return new CallAssistAIFact[size];
		}

	};

}
