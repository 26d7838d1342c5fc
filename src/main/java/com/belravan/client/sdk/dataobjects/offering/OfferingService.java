package com.belravan.client.sdk.dataobjects.offering;

import android.os.Parcel;

import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The type Offering service.
 */
public class OfferingService extends OfferingItem {

    private String title;
    private String description;
    private String initialChatMessageText;
    private int price;
    private String priceAsString;
    private boolean allowSubscription;
    private boolean canBeServiced;
    private int radiusMiles;
    private String providerAddress;
    private String buyerAddress;
    private Float distanceFromProviderMiles;
    private boolean isGeneralInquiry;

    /**
     * Instantiates a new Offering service.
     */
    public OfferingService() {
        super();
        this.type = Type.SERVICE;
    }

    /**
     * Instantiates a new Offering service.
     *
     * @param other the other
     */
    public OfferingService(OfferingService other) {
        super(other);
        this.title = other.title;
        this.description = other.description;
        this.initialChatMessageText = other.initialChatMessageText;
        this.price = other.price;
        this.priceAsString = other.priceAsString;
        this.allowSubscription = other.allowSubscription;
        this.canBeServiced = other.canBeServiced;
        this.radiusMiles = other.radiusMiles;
        this.providerAddress = other.providerAddress;
        this.buyerAddress = other.buyerAddress;
        this.distanceFromProviderMiles = other.distanceFromProviderMiles;
        this.isGeneralInquiry = other.isGeneralInquiry;
    }

    /**
     * Get title string.
     *
     * @return the string
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getNameText() {
        return getTitle();
    }

    @Override
    public String getDescriptionText() {
        return getDescription();
    }

    @Override
    public String getPriceAsStringText() {
        return getPriceAsString();
    }

    /**
     * Get description string.
     *
     * @return the string
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Get initial chat message text string.
     *
     * @return the string
     */
    public String getInitialChatMessageText() {
        return initialChatMessageText;
    }

    /**
     * Sets initial chat message text.
     *
     * @param initialChatMessageText the initial chat message text
     */
    public void setInitialChatMessageText(String initialChatMessageText) {
        this.initialChatMessageText = initialChatMessageText;
    }

    /**
     * Gets price.
     *
     * @return the price
     */
    public int getPrice() {
        return price;
    }

    /**
     * Sets price.
     *
     * @param price the price
     */
    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Get price as string string.
     *
     * @return the string
     */
    public String getPriceAsString() {
        return priceAsString;
    }

    /**
     * Sets price as string.
     *
     * @param priceAsString the price as string
     */
    public void setPriceAsString(String priceAsString) {
        this.priceAsString = priceAsString;
    }

    /**
     * Is allow subscription boolean.
     *
     * @return the boolean
     */
    public boolean isAllowSubscription() {
        return allowSubscription;
    }

    /**
     * Sets allow subscription.
     *
     * @param allowSubscription the allow subscription
     */
    public void setAllowSubscription(boolean allowSubscription) {
        this.allowSubscription = allowSubscription;
    }

    /**
     * Is can be serviced boolean.
     *
     * @return the boolean
     */
    public boolean isCanBeServiced() {
        return canBeServiced;
    }

    /**
     * Sets can be serviced.
     *
     * @param canBeServiced the can be serviced
     */
    public void setCanBeServiced(boolean canBeServiced) {
        this.canBeServiced = canBeServiced;
    }

    /**
     * Gets radius miles.
     *
     * @return the radius miles
     */
    public int getRadiusMiles() {
        return radiusMiles;
    }

    /**
     * Sets radius miles.
     *
     * @param radiusMiles the radius miles
     */
    public void setRadiusMiles(int radiusMiles) {
        this.radiusMiles = radiusMiles;
    }

    /**
     * Gets provider address.
     *
     * @return the provider address
     */
    public String getProviderAddress() {
        return providerAddress;
    }

    /**
     * Sets provider address.
     *
     * @param providerAddress the provider address
     */
    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    /**
     * Get buyer address string.
     *
     * @return the string
     */
    public String getBuyerAddress() {
        return buyerAddress;
    }

    /**
     * Sets buyer address.
     *
     * @param buyerAddress the buyer address
     */
    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    /**
     * Gets distance from provider miles.
     *
     * @return the distance from provider miles
     */
    public Float getDistanceFromProviderMiles() {
        return distanceFromProviderMiles;
    }

    /**
     * Is distance from provider set boolean.
     *
     * @return the boolean
     */
    public boolean isDistanceFromProviderSet() {
        return distanceFromProviderMiles != null;
    }

    /**
     * Sets distance from provider miles.
     *
     * @param distanceFromProviderMiles the distance from provider miles
     */
    public void setDistanceFromProviderMiles(Float distanceFromProviderMiles) {
        this.distanceFromProviderMiles = distanceFromProviderMiles;
    }

    /**
     * Is general inquiry boolean.
     *
     * @return the boolean
     */
    public boolean isGeneralInquiry() {
        return isGeneralInquiry;
    }

    /**
     * Sets general inquiry.
     *
     * @param generalInquiry the general inquiry
     */
    public void setGeneralInquiry(boolean generalInquiry) {
        isGeneralInquiry = generalInquiry;
    }

    /**
     * From offering service.
     *
     * @param map the map
     * @return the offering service
     */
    public static OfferingService from(Map<String, Object> map) {
        // The base parser receives the fresh instance and returns it typed as OfferingItem, so the
        // cast holds only while OfferingItem.from hands back the object it was given; a null
        // return is passed on to the caller.
        OfferingService item = (OfferingService) OfferingItem.from(new OfferingService(), map);

        if (item == null)
            return null;

        item.setTitle(StructContentUtil.getString(map, "title"));
        item.setDescription(StructContentUtil.getString(map, "description"));
        item.setInitialChatMessageText(StructContentUtil.getString(map, "initial_chat_msg"));
        item.setPrice(StructContentUtil.getInt(map, "price"));
        item.setAllowSubscription(StructContentUtil.getBool(map, "allow_subscription"));
        item.setCanBeServiced(StructContentUtil.getBool(map, "can_be_serviced"));
        item.setRadiusMiles(StructContentUtil.getInt(map, "service_radius_miles"));

        // Attachments are replaced only when the payload carries at least one photo; an absent or
        // empty "photos" list leaves whatever the base parser set.
        List<Map<String, Object>> photos = StructContentUtil.getListOfMaps(map, "photos");
        if (photos != null && !photos.isEmpty())
            item.attachments = new ArrayList<>(Lists.transform(photos, FileAttachment::from));

        item.setProviderAddress(StructContentUtil.getString(map, "provider_address"));
        item.setBuyerAddress(StructContentUtil.getString(map, "buyer_address"));
        // Stored as a nullable Float so that isDistanceFromProviderSet can tell a missing distance
        // apart from a real distance of zero.
        item.setDistanceFromProviderMiles(StructContentUtil.getFloat(map, "distance_from_provider_miles"));
        item.setGeneralInquiry(StructContentUtil.getBool(map, "is_general_inquiry"));

        return item;
    }

    /**
     * From user service offering service.
     *
     * @param map the map
     * @return the offering service
     */
    public static OfferingService fromUserService(Map<String, Object> map) {
        // This parser reads the reduced user-service shape: the price arrives as the string in
        // "price" and goes into priceAsString, while the int price field is left at zero.
        OfferingService item = (OfferingService) OfferingItem.from(new OfferingService(), map);

        if (item == null)
            return null;

        item.setIdentifier(StructContentUtil.getString(map, "id"));
        item.setTitle(StructContentUtil.getString(map, "title"));
        item.setDescription(StructContentUtil.getString(map, "description"));
        // Type is set again explicitly after the base parser ran, so the result is always a
        // SERVICE whatever the payload said.
        item.setType(Type.SERVICE);
        item.setPriceAsString(StructContentUtil.getString(map, "price"));

        return item;
    }

    /**
     * To user service map.
     *
     * @return the map
     */
    public Map<String, Object> toUserService() {
        Map<String, Object> obj = new HashMap<>();

        obj.put("id", identifier);
        obj.put("title", title);
        obj.put("price", priceAsString);
        obj.put("description", description);

        return obj;
    }


    @Override
    public String displayName() {
        return this.title;
    }


    /**
     * Instantiates a new Offering service.
     *
     * @param in         the parcel
     * @param identifier the identifier
     * @param type       the type
     */
    protected OfferingService(Parcel in, String identifier, Type type) {
        super(in, identifier, type);
        title = in.readString();
        description = in.readString();
        initialChatMessageText = in.readString();
        price = in.readInt();
        priceAsString = in.readString();
        // The booleans are written with writeValue, so each one is read back as a boxed value with
        // a type tag; readBoolean or readInt here would misread the stream. Unboxing would throw
        // if a null were ever read.
        allowSubscription = (Boolean) in.readValue(Boolean.class.getClassLoader());
        canBeServiced = (Boolean) in.readValue(Boolean.class.getClassLoader());
        radiusMiles = in.readInt();
        providerAddress = in.readString();
        buyerAddress = in.readString();
        // The Float stays boxed across the parcel so a null distance survives the round trip.
        distanceFromProviderMiles = (Float) in.readValue(Float.class.getClassLoader());
        isGeneralInquiry = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(initialChatMessageText);
        dest.writeInt(price);
        dest.writeString(priceAsString);
        dest.writeValue(allowSubscription);
        dest.writeValue(canBeServiced);
        dest.writeInt(radiusMiles);
        dest.writeString(providerAddress);
        dest.writeString(buyerAddress);
        dest.writeValue(distanceFromProviderMiles);
        dest.writeValue(isGeneralInquiry);
    }

    /**
     * The base fields are compared first by super.equals; class equality is exact, so a subclass
     * instance never equals an OfferingService.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OfferingService service = (OfferingService) o;

        if (price != service.price) return false;
        if (allowSubscription != service.allowSubscription) return false;
        if (canBeServiced != service.canBeServiced) return false;
        if (radiusMiles != service.radiusMiles) return false;
        if (isGeneralInquiry != service.isGeneralInquiry) return false;
        if (!Objects.equals(title, service.title)) return false;
        if (!Objects.equals(description, service.description))
            return false;
        if (!Objects.equals(initialChatMessageText, service.initialChatMessageText))
            return false;
        if (!Objects.equals(priceAsString, service.priceAsString)) return false;
        if (!Objects.equals(providerAddress, service.providerAddress))
            return false;
        if (!Objects.equals(buyerAddress, service.buyerAddress)) return false;
        return Objects.equals(distanceFromProviderMiles, service.distanceFromProviderMiles);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result
                + (initialChatMessageText != null ? initialChatMessageText.hashCode() : 0);
        result = 31 * result + price;
        result = 31 * result + (priceAsString != null ? priceAsString.hashCode() : 0);
        result = 31 * result + (allowSubscription ? 1 : 0);
        result = 31 * result + (canBeServiced ? 1 : 0);
        result = 31 * result + radiusMiles;
        result = 31 * result
                + (providerAddress != null ? providerAddress.hashCode() : 0);
        result = 31 * result + (buyerAddress != null ? buyerAddress.hashCode() : 0);
        result = 31 * result
                + (distanceFromProviderMiles != null ? distanceFromProviderMiles.hashCode() : 0);
        result = 31 * result + (isGeneralInquiry ? 1 : 0);

        return result;
    }

}
