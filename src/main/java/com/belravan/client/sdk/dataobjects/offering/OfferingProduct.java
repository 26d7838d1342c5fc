/*
 * Holds one offering product and moves it between the server's map format, Android parcels,
 * outgoing form bodies and request maps. The static factories fill a fresh instance from a server
 * map, and the writers go the other way, each with its own rules for which keys are sent and which
 * are left out. writeToParcel and the protected Parcel constructor must handle the same fields in
 * the same order, after the parent's part. The copy constructor, equals and hashCode all run the
 * parent's logic first and then this class's fields, so new fields need handling in each of these
 * places.
 */
package com.belravan.client.sdk.dataobjects.offering;

import android.os.Parcel;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.FormBody;

import org.joda.time.DateTime;

/**
 * Adds product fields to OfferingItem and uses its identifier, type, attachments, hasAttachments
 * and sGson in the factories and writers below.
 */
public class OfferingProduct extends OfferingItem {
	private String name;
	private String description;
	/**
	 * Nullable: when null, toCreate and toUpdate leave out the "active" key, and equals treats two
	 * nulls as equal.
	 */
	private Boolean isActive;
	private String initialChatMessageText;
	private int preparationTimeSec;
	private int deliveryRadiusMiles;
	/**
	 * Set to 1 by from() whatever the server map holds, so getMinPrice then returns just the
	 * price.
	 */
	private int minQuantity;
	private int maxQuantity;
	private boolean enforceMaxQuantity;
	private Boolean isDeliverable;
	private boolean isPickable;
	/**
	 * Whole-number price; the form writers format it with "%d" and toPaymentRequest sends it as an
	 * Integer.
	 */
	private int price;
	/**
	 * Sent only by toUpdate, as "unset_price" set to "1" or "0".
	 */
	private boolean mustUnsetPrice;
	/**
	 * Text form of the price, used only by the user-product mapping (fromUserProduct,
	 * toUserProduct) and getPriceAsStringText.
	 */
	private String priceAsString;
	/**
	 * Starts as an empty list because the Parcel constructor fills these lists in place with
	 * readTypedList. from() only replaces them when the server list is non-empty.
	 */
	private List<OfferingTime> pickupTimes = new ArrayList<>();
	private List<OfferingTime> deliveryTimes = new ArrayList<>();
	private boolean allowSubscription;
	private boolean allowMultipleItems;
	private int forwardOrderLimitDays;
	private Boolean canBeDeliveredToBuyer;
	private OfferingPossibleTimes possiblePickupTimes;
	private OfferingPossibleTimes possibleDeliveryTimes;
	private String providerAddress;
	private String buyerAddress;
	/**
	 * Nullable so that "no distance known" can be told apart from 0; isDistanceFromProviderSet
	 * tests for that null.
	 */
	private Float distanceFromProviderMiles;
	private boolean hasFeasibleTimes;
	private DateTime providerVacationEndDate;

	/**
	 * Sets the inherited type so products built here, including those built by the factories,
	 * start as offerings.
	 */
	public OfferingProduct() {
		type = Type.OFFERING;
	}

	/**
	 * Reads each field in exactly the order writeToParcel writes it. The primitive booleans come
	 * back through readValue as Boolean and are unboxed. The list fields were already created by
	 * their initializers when the parent constructor returned, so readTypedList has a list to
	 * fill.
	 */
	protected OfferingProduct(final Parcel in, final String identifier, final Type type) {
		super(in, identifier, type);
		name = in.readString();
		description = in.readString();
		isActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
		initialChatMessageText = in.readString();
		preparationTimeSec = in.readInt();
		deliveryRadiusMiles = in.readInt();
		minQuantity = in.readInt();
		maxQuantity = in.readInt();
		// The value was written with writeValue, so it comes back boxed and is unboxed on
		// assignment; reading it with readInt instead would shift every field after it.
		enforceMaxQuantity = (Boolean) in.readValue(Boolean.class.getClassLoader());
		isDeliverable = (Boolean) in.readValue(Boolean.class.getClassLoader());
		isPickable = (Boolean) in.readValue(Boolean.class.getClassLoader());
		price = in.readInt();
		mustUnsetPrice = (Boolean) in.readValue(Boolean.class.getClassLoader());
		priceAsString = in.readString();
		in.readTypedList(pickupTimes, OfferingTime.CREATOR);
		in.readTypedList(deliveryTimes, OfferingTime.CREATOR);
		allowSubscription = (Boolean) in.readValue(Boolean.class.getClassLoader());
		allowMultipleItems = (Boolean) in.readValue(Boolean.class.getClassLoader());
		forwardOrderLimitDays = in.readInt();
		canBeDeliveredToBuyer = (Boolean) in.readValue(Boolean.class.getClassLoader());
		possiblePickupTimes = in.readParcelable(OfferingPossibleTimes.class.getClassLoader());
		possibleDeliveryTimes = in.readParcelable(OfferingPossibleTimes.class.getClassLoader());
		providerAddress = in.readString();
		buyerAddress = in.readString();
		distanceFromProviderMiles = (Float) in.readValue(Float.class.getClassLoader());
		hasFeasibleTimes = (Boolean) in.readValue(Boolean.class.getClassLoader());
		// Joda DateTime is Serializable, so the vacation end date travels as a serialized object.
		// It must stay last, as in writeToParcel.
		providerVacationEndDate = (DateTime) in.readSerializable();
	}

	/**
	 * The two time lists get new ArrayList containers that hold the same OfferingTime elements.
	 * The possible-times objects go through their own copy constructor only when they are
	 * non-null. The DateTime is shared, which is harmless because Joda DateTime is immutable.
	 */
	public OfferingProduct(final OfferingProduct other) {
		super(other);
		name = other.name;
		description = other.description;
		isActive = other.isActive;
		initialChatMessageText = other.initialChatMessageText;
		preparationTimeSec = other.preparationTimeSec;
		deliveryRadiusMiles = other.deliveryRadiusMiles;
		minQuantity = other.minQuantity;
		maxQuantity = other.maxQuantity;
		enforceMaxQuantity = other.enforceMaxQuantity;
		isDeliverable = other.isDeliverable;
		isPickable = other.isPickable;
		price = other.price;
		mustUnsetPrice = other.mustUnsetPrice;
		priceAsString = other.priceAsString;
		pickupTimes = new ArrayList<>(other.pickupTimes);
		deliveryTimes = new ArrayList<>(other.deliveryTimes);
		allowSubscription = other.allowSubscription;
		allowMultipleItems = other.allowMultipleItems;
		forwardOrderLimitDays = other.forwardOrderLimitDays;
		canBeDeliveredToBuyer = other.canBeDeliveredToBuyer;
		if (other.possiblePickupTimes != null) {
			possiblePickupTimes = new OfferingPossibleTimes(other.possiblePickupTimes);
		}
		if (other.possibleDeliveryTimes != null) {
			possibleDeliveryTimes = new OfferingPossibleTimes(other.possibleDeliveryTimes);
		}
		providerAddress = other.providerAddress;
		buyerAddress = other.buyerAddress;
		distanceFromProviderMiles = other.distanceFromProviderMiles;
		hasFeasibleTimes = other.hasFeasibleTimes;
		providerVacationEndDate = other.providerVacationEndDate;
	}

	/**
	 * Runs the default constructor first so type is still OFFERING, then sets the nullable active
	 * flag to a definite value.
	 */
	public OfferingProduct(final boolean isActive) {
		this();
		this.isActive = isActive;
	}

	@Override
	public String getNameText() {
		return getName();
	}

	@Override
	public String getDescriptionText() {
		return getDescription();
	}

	@Override
	public String getPriceAsStringText() {
		return getPriceAsString();
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public Boolean getActive() {
		return isActive;
	}

	public void setActive(final Boolean active) {
		isActive = active;
	}

	public String getInitialChatMessageText() {
		return initialChatMessageText;
	}

	public void setInitialChatMessageText(final String initialChatMessageText) {
		this.initialChatMessageText = initialChatMessageText;
	}

	public int getPreparationTimeSec() {
		return preparationTimeSec;
	}

	public void setPreparationTimeSec(final int preparationTimeSec) {
		this.preparationTimeSec = preparationTimeSec;
	}

	public int getDeliveryRadiusMiles() {
		return deliveryRadiusMiles;
	}

	public void setDeliveryRadiusMiles(final int deliveryRadiusMiles) {
		this.deliveryRadiusMiles = deliveryRadiusMiles;
	}

	public int getMinQuantity() {
		return minQuantity;
	}

	public void setMinQuantity(final int minQuantity) {
		this.minQuantity = minQuantity;
	}

	public int getMaxQuantity() {
		return maxQuantity;
	}

	public void setMaxQuantity(final int maxQuantity) {
		this.maxQuantity = maxQuantity;
	}

	public boolean isEnforceMaxQuantity() {
		return enforceMaxQuantity;
	}

	public void setEnforceMaxQuantity(final boolean enforceMaxQuantity) {
		this.enforceMaxQuantity = enforceMaxQuantity;
	}

	public Boolean getDeliverable() {
		return isDeliverable;
	}

	public void setDeliverable(final Boolean deliverable) {
		isDeliverable = deliverable;
	}

	public boolean isPickable() {
		return isPickable;
	}

	public void setPickable(final boolean pickable) {
		isPickable = pickable;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(final int price) {
		this.price = price;
	}

	public String getPriceAsString() {
		return priceAsString;
	}

	public void setPriceAsString(final String priceAsString) {
		this.priceAsString = priceAsString;
	}

	public boolean isMustUnsetPrice() {
		return mustUnsetPrice;
	}

	public void setMustUnsetPrice(final boolean mustUnsetPrice) {
		this.mustUnsetPrice = mustUnsetPrice;
	}

	/**
	 * Price times the minimum quantity, with a quantity below 1 counted as 1. For example, price
	 * 500 with minQuantity 0 gives 500, and with minQuantity 3 gives 1500.
	 */
	public int getMinPrice() {
		return getPrice() * Math.max(getMinQuantity(), 1);
	}

	/**
	 * Returns the live list, so a caller that adds to it changes this product and what
	 * writeToParcel writes.
	 */
	public List<OfferingTime> getPickupTimes() {
		return pickupTimes;
	}

	/**
	 * Keeps the given list itself rather than a copy.
	 */
	public void setPickupTimes(final List<OfferingTime> pickupTimes) {
		this.pickupTimes = pickupTimes;
	}

	public List<OfferingTime> getDeliveryTimes() {
		return deliveryTimes;
	}

	public void setDeliveryTimes(final List<OfferingTime> deliveryTimes) {
		this.deliveryTimes = deliveryTimes;
	}

	public boolean isAllowSubscription() {
		return allowSubscription;
	}

	public void setAllowSubscription(final boolean allowSubscription) {
		this.allowSubscription = allowSubscription;
	}

	public boolean isAllowMultipleItems() {
		return allowMultipleItems;
	}

	public void setAllowMultipleItems(final boolean allowMultipleItems) {
		this.allowMultipleItems = allowMultipleItems;
	}

	public int getForwardOrderLimitDays() {
		return forwardOrderLimitDays;
	}

	public void setForwardOrderLimitDays(final int forwardOrderLimitDays) {
		this.forwardOrderLimitDays = forwardOrderLimitDays;
	}

	public Boolean getCanBeDeliveredToBuyer() {
		return canBeDeliveredToBuyer;
	}

	public void setCanBeDeliveredToBuyer(final Boolean canBeDeliveredToBuyer) {
		this.canBeDeliveredToBuyer = canBeDeliveredToBuyer;
	}

	public OfferingPossibleTimes getPossiblePickupTimes() {
		return possiblePickupTimes;
	}

	public void setPossiblePickupTimes(final OfferingPossibleTimes possiblePickupTimes) {
		this.possiblePickupTimes = possiblePickupTimes;
	}

	public OfferingPossibleTimes getPossibleDeliveryTimes() {
		return possibleDeliveryTimes;
	}

	public void setPossibleDeliveryTimes(final OfferingPossibleTimes possibleDeliveryTimes) {
		this.possibleDeliveryTimes = possibleDeliveryTimes;
	}

	public String getProviderAddress() {
		return providerAddress;
	}

	public void setProviderAddress(final String providerAddress) {
		this.providerAddress = providerAddress;
	}

	public String getBuyerAddress() {
		return buyerAddress;
	}

	public void setBuyerAddress(final String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}

	public Float getDistanceFromProviderMiles() {
		return distanceFromProviderMiles;
	}

	/**
	 * True only when a distance was supplied, for example one that from() read from
	 * "distance_from_provider_miles".
	 */
	public boolean isDistanceFromProviderSet() {
		return distanceFromProviderMiles != null;
	}

	public void setDistanceFromProviderMiles(final Float distanceFromProviderMiles) {
		this.distanceFromProviderMiles = distanceFromProviderMiles;
	}

	public boolean isHasFeasibleTimes() {
		return hasFeasibleTimes;
	}

	public void setHasFeasibleTimes(final boolean hasFeasibleTimes) {
		this.hasFeasibleTimes = hasFeasibleTimes;
	}

	public DateTime getProviderVacationEndDate() {
		return providerVacationEndDate;
	}

	public void setProviderVacationEndDate(final DateTime providerVacationEndDate) {
		this.providerVacationEndDate = providerVacationEndDate;
	}

	/**
	 * The parent's from() fills the common fields first, and a null result ends the method with
	 * null. After that each product field comes from its server key. getBoolean is used where the
	 * field is a nullable Boolean, and getBool where it is a primitive.
	 */
	public static OfferingProduct from(final Map<String, Object> values) {
		final OfferingProduct info = (OfferingProduct) from(new OfferingProduct(), values);
		if (info == null) {
			return null;
		}
		info.setName(StructContentUtil.getString(values, "title"));
		info.setDescription(StructContentUtil.getString(values, "description"));
		info.setActive(StructContentUtil.getBoolean(values, "active"));
		info.setInitialChatMessageText(StructContentUtil.getString(values, "initial_chat_msg"));
		info.setDeliveryRadiusMiles(StructContentUtil.getInt(values, "delivery_radius_miles"));
		info.setPreparationTimeSec(StructContentUtil.getInt(values, "preparation_time_sec"));
		// Both quantity bounds are fixed at 1 here rather than read from the map.
		info.setMinQuantity(1);
		info.setMaxQuantity(1);
		info.setEnforceMaxQuantity(StructContentUtil.getBool(values, "enforce_max_quantity"));
		info.setPrice(StructContentUtil.getInt(values, "price"));
		info.setDeliverable(StructContentUtil.getBoolean(values, "is_deliverable"));
		info.setPickable(StructContentUtil.getBool(values, "is_pickable"));
		info.setAllowSubscription(StructContentUtil.getBool(values, "allow_subscription"));
		info.setAllowMultipleItems(StructContentUtil.getBool(values, "allow_multiple_items"));
		final List<Map<String, Object>> pickupTimeMaps = StructContentUtil.getListOfMaps(values, "pickup_times");
		if (pickupTimeMaps != null && !pickupTimeMaps.isEmpty()) {
			// Lists.transform gives a lazy view that would run OfferingTime.FROM again on each
			// access, so it is copied into an ArrayList once. An absent or empty server list keeps
			// the empty default.
			info.setPickupTimes(new ArrayList<>(Lists.transform(pickupTimeMaps, OfferingTime.FROM)));
		}
		final List<Map<String, Object>> deliveryTimeMaps = StructContentUtil.getListOfMaps(values, "delivery_times");
		if (deliveryTimeMaps != null && !deliveryTimeMaps.isEmpty()) {
			info.setDeliveryTimes(new ArrayList<>(Lists.transform(deliveryTimeMaps, OfferingTime.FROM)));
		}
		info.setForwardOrderLimitDays(StructContentUtil.getInt(values, "forward_order_limit_days"));
		// Sets the parent's photo flag and attachment list; toUpdate later uses the flag to decide
		// whether the photos are sent or cleared.
		info.hasAttachments = StructContentUtil.getBool(values, "has_photos");
		final List<Map<String, Object>> photos = StructContentUtil.getListOfMaps(values, "photos");
		if (photos != null && !photos.isEmpty()) {
			info.attachments = new ArrayList<>(Lists.transform(photos, FileAttachment::from));
		}
		info.setCanBeDeliveredToBuyer(StructContentUtil.getBoolean(values, "can_be_delivered"));
		final Map<String, Object> possiblePickupTimes = StructContentUtil.getMap(values, "possible_pickup_times");
		if (possiblePickupTimes != null && !possiblePickupTimes.isEmpty()) {
			// Tags the parsed slots with this product's identifier, which the parent's from() has
			// already set, and marks them as pickup so they stay apart from the delivery slots
			// below.
			OfferingPossibleTimes pickupTimes = OfferingPossibleTimes.from(possiblePickupTimes);
			pickupTimes.setOfferingId(info.getIdentifier());
			pickupTimes.setType(OfferingPossibleTime.Type.PICKUP);
			info.setPossiblePickupTimes(pickupTimes);
		}
		final Map<String, Object> possibleDeliveryTimes = StructContentUtil.getMap(values, "possible_delivery_times");
		if (possibleDeliveryTimes != null && !possibleDeliveryTimes.isEmpty()) {
			OfferingPossibleTimes deliveryTimes = OfferingPossibleTimes.from(possibleDeliveryTimes);
			deliveryTimes.setOfferingId(info.getIdentifier());
			deliveryTimes.setType(OfferingPossibleTime.Type.DELIVERY);
			info.setPossibleDeliveryTimes(deliveryTimes);
		}
		info.setProviderAddress(StructContentUtil.getString(values, "provider_address"));
		info.setBuyerAddress(StructContentUtil.getString(values, "buyer_address"));
		info.setDistanceFromProviderMiles(StructContentUtil.getFloat(values, "distance_from_provider_miles"));
		info.setHasFeasibleTimes(StructContentUtil.getBool(values, "has_feasible_times"));
		String vacationIso = StructContentUtil.getString(values, "provider_vacation_until");
		// The server sends the vacation end as an ISO string, and ApiConfiguration turns it into a
		// DateTime.
		info.setProviderVacationEndDate(ApiConfiguration.parseServerSpecifiedDateTimeIso(vacationIso));
		return info;
	}

	/**
	 * Reads the smaller user-product map. The identifier is read from "id" explicitly, the type is
	 * forced to OFFERING, and "price" is kept as text in priceAsString rather than parsed into the
	 * int price. toUserProduct writes these same four keys back.
	 */
	public static OfferingProduct fromUserProduct(final Map<String, Object> values) {
		final OfferingProduct info = (OfferingProduct) from(new OfferingProduct(), values);
		if (info == null) {
			return null;
		}
		info.setIdentifier(StructContentUtil.getString(values, "id"));
		info.setName(StructContentUtil.getString(values, "title"));
		info.setDescription(StructContentUtil.getString(values, "description"));
		info.setType(OfferingItem.Type.OFFERING);
		info.setPriceAsString(StructContentUtil.getString(values, "price"));
		return info;
	}

	@Override
	public String displayName() {
		return this.name;
	}

	/**
	 * Must mirror the Parcel constructor field for field. The primitive booleans go through
	 * writeValue, so the reader has to use readValue for them too.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(name);
		dest.writeString(description);
		dest.writeValue(isActive);
		dest.writeString(initialChatMessageText);
		dest.writeInt(preparationTimeSec);
		dest.writeInt(deliveryRadiusMiles);
		dest.writeInt(minQuantity);
		dest.writeInt(maxQuantity);
		dest.writeValue(enforceMaxQuantity);
		dest.writeValue(isDeliverable);
		dest.writeValue(isPickable);
		dest.writeInt(price);
		dest.writeValue(mustUnsetPrice);
		dest.writeString(priceAsString);
		dest.writeTypedList(pickupTimes);
		dest.writeTypedList(deliveryTimes);
		dest.writeValue(allowSubscription);
		dest.writeValue(allowMultipleItems);
		dest.writeInt(forwardOrderLimitDays);
		dest.writeValue(canBeDeliveredToBuyer);
		dest.writeParcelable(possiblePickupTimes, flags);
		dest.writeParcelable(possibleDeliveryTimes, flags);
		dest.writeString(providerAddress);
		dest.writeString(buyerAddress);
		dest.writeValue(distanceFromProviderMiles);
		dest.writeValue(hasFeasibleTimes);
		dest.writeSerializable(providerVacationEndDate);
	}

	@Override
	public void toCreate(final FormBody.Builder requestBuilder) {
		if (!Strings.isNullOrEmpty(name)) {
			requestBuilder.add("title", name);
		}
		requestBuilder.add("description", description == null ? "" : description);
		if (isActive != null) {
			requestBuilder.add("active", isActive ? "1" : "0");
		}
		requestBuilder.add("price", String.format(Locale.US, "%d", price));
		if (this.attachments != null) {
			final List<Map<String, Object>> array = new ArrayList<>();
			for (final FileAttachment file : this.attachments) {
				array.add(file.to());
			}
			requestBuilder.add("photos", sGson.toJson(array));
		}
	}

	@Override
	public void toUpdate(final FormBody.Builder requestBuilder) {
		if (!Strings.isNullOrEmpty(name)) {
			requestBuilder.add("title", name);
		}
		requestBuilder.add("description", description == null ? "" : description);
		if (isActive != null) {
			requestBuilder.add("active", isActive ? "1" : "0");
		}
		requestBuilder.add("price", String.format(Locale.US, "%d", price));
		requestBuilder.add("unset_price", mustUnsetPrice ? "1" : "0");
		// "unset_description" is "1" when the description is null or empty, so a blank description
		// clears the server copy while "description" still goes out as "".
		requestBuilder.add("unset_description", !Strings.isNullOrEmpty(this.description) ? "0" : "1");
		if (this.attachments != null) {
			// An empty list is sent when photos were removed
			final List<Map<String, Object>> array = new ArrayList<>();
			// With hasAttachments false but a non-null list, the loop is skipped and "photos" goes
			// out as "[]".
			if (this.hasAttachments) {
				for (final FileAttachment file : this.attachments) {
					array.add(file.to());
				}
			}
			requestBuilder.add("photos", sGson.toJson(array));
		}
	}

	/**
	 * Adds title (only when non-empty), offering id, numeric price and type name to the caller's
	 * map. Keys already in the map with the same names are overwritten.
	 */
	public void toPaymentRequest(final Map<String, Object> request) {
		if (!Strings.isNullOrEmpty(name)) {
			request.put("title", name);
		}
		request.put("offering_id", identifier);
		request.put("price", price);
		request.put("type", type.toString());
	}

	/**
	 * Counterpart of fromUserProduct: it writes the same keys, with the text price and not the int
	 * price. Null fields are stored as null values in the HashMap.
	 */
	public Map<String, Object> toUserProduct() {
		final Map<String, Object> obj = new HashMap<>();
		obj.put("id", identifier);
		obj.put("title", name);
		obj.put("price", priceAsString);
		obj.put("description", description);
		return obj;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;
		final OfferingProduct that = (OfferingProduct) o;
		if (preparationTimeSec != that.preparationTimeSec) return false;
		if (deliveryRadiusMiles != that.deliveryRadiusMiles) return false;
		if (minQuantity != that.minQuantity) return false;
		if (maxQuantity != that.maxQuantity) return false;
		if (enforceMaxQuantity != that.enforceMaxQuantity) return false;
		if (isPickable != that.isPickable) return false;
		if (price != that.price) return false;
		if (mustUnsetPrice != that.mustUnsetPrice) return false;
		if (allowSubscription != that.allowSubscription) return false;
		if (allowMultipleItems != that.allowMultipleItems) return false;
		if (forwardOrderLimitDays != that.forwardOrderLimitDays) return false;
		if (hasFeasibleTimes != that.hasFeasibleTimes) return false;
		if (!Objects.equals(name, that.name)) return false;
		if (!Objects.equals(description, that.description)) return false;
		if (!Objects.equals(isActive, that.isActive)) return false;
		if (!Objects.equals(initialChatMessageText, that.initialChatMessageText))
			return false;
		if (!Objects.equals(isDeliverable, that.isDeliverable)) return false;
		if (!Objects.equals(priceAsString, that.priceAsString)) return false;
		if (!Objects.equals(pickupTimes, that.pickupTimes)) return false;
		if (!Objects.equals(deliveryTimes, that.deliveryTimes)) return false;
		if (!Objects.equals(canBeDeliveredToBuyer, that.canBeDeliveredToBuyer))
			return false;
		if (possiblePickupTimes != null ?
				!possiblePickupTimes.equals(that.possiblePickupTimes) :
				that.possiblePickupTimes != null)
			return false;
		if (possibleDeliveryTimes != null ?
				!possibleDeliveryTimes.equals(that.possibleDeliveryTimes) :
				that.possibleDeliveryTimes != null)
			return false;
		if (providerAddress != null ?
				!providerAddress.equals(that.providerAddress) :
				that.providerAddress != null)
			return false;
		if (buyerAddress != null ?
				!buyerAddress.equals(that.buyerAddress) :
				that.buyerAddress != null)
			return false;
		if (distanceFromProviderMiles != null ?
				!distanceFromProviderMiles.equals(that.distanceFromProviderMiles) :
				that.distanceFromProviderMiles != null)
			return false;
		return Objects.equals(providerVacationEndDate, that.providerVacationEndDate);

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (isActive != null ? isActive.hashCode() : 0);
		result =
				31 * result + (initialChatMessageText != null ?
						initialChatMessageText.hashCode() :
						0);
		result = 31 * result + preparationTimeSec;
		result = 31 * result + deliveryRadiusMiles;
		result = 31 * result + minQuantity;
		result = 31 * result + maxQuantity;
		result = 31 * result + (enforceMaxQuantity ? 1 : 0);
		result = 31 * result + (isDeliverable != null ? isDeliverable.hashCode() : 0);
		result = 31 * result + (isPickable ? 1 : 0);
		result = 31 * result + price;
		result = 31 * result + (mustUnsetPrice ? 1 : 0);
		result = 31 * result + (priceAsString != null ? priceAsString.hashCode() : 0);
		result = 31 * result + (allowSubscription ? 1 : 0);
		result = 31 * result + (allowMultipleItems ? 1 : 0);
		result = 31 * result + forwardOrderLimitDays;
		result =
				31 * result + (canBeDeliveredToBuyer != null ?
						canBeDeliveredToBuyer.hashCode() :
						0);
		result =
				31 * result + (providerAddress != null ? providerAddress.hashCode() : 0);
		result = 31 * result + (buyerAddress != null ? buyerAddress.hashCode() : 0);
		result =
				31 * result + (distanceFromProviderMiles != null ?
						distanceFromProviderMiles.hashCode() :
						0);
		result = 31 * result + (hasFeasibleTimes ? 1 : 0);
		return result;
	}
}
