/*
 * Offering variant for a class, adding title, description, initial chat message text, integer
 * price and a subscription flag on top of OfferingItem. from lets OfferingItem.from fill the
 * shared fields and then reads its own keys and photos. The Parcel constructor and writeToParcel
 * append these fields after the base fields in one fixed order. Its title doubles as the name text
 * and the display name.
 */
package com.belravan.client.sdk.dataobjects.offering;

import android.os.Parcel;

import com.belravan.client.sdk.dataobjects.files.FileAttachment;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OfferingClassItem extends OfferingItem {
    private String title;
    private String description;
    private String initialChatMessageText;
    private int price;
    private boolean allowSubscription;

    /**
     * Sets CLASS_ITEM so that OfferingItem.copy, cloneList and the Parcel CREATOR route this
     * object back to this class.
     */
    public OfferingClassItem() {
        super();
        this.type = Type.CLASS_ITEM;
    }

    /**
     * Base fields are copied by OfferingItem's copy constructor, which also duplicates the
     * provider.
     */
    public OfferingClassItem(OfferingClassItem copy) {
        super(copy);
        this.title = copy.title;
        this.description = copy.description;
        this.initialChatMessageText = copy.initialChatMessageText;
        this.price = copy.price;
        this.allowSubscription = copy.allowSubscription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public String getInitialChatMessageText() {
        return initialChatMessageText;
    }

    public void setInitialChatMessageText(String value) {
        initialChatMessageText = value;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int value) {
        price = value;
    }

    public boolean isAllowSubscription() {
        return allowSubscription;
    }

    public void setAllowSubscription(boolean value) {
        allowSubscription = value;
    }

    /**
     * OfferingItem.from returns null for null or empty data, and this then returns null too; it
     * also overwrites type from the "type" key. Photos become a new ArrayList copied out of the
     * lazy Lists.transform view, so later reads do not re-run FileAttachment.from; without photos
     * the list stays the empty one from construction.
     */
    public static OfferingClassItem from(Map<String, Object> data) {
        OfferingClassItem offeringItem = (OfferingClassItem) OfferingItem.from(new OfferingClassItem(), data);
        if (offeringItem == null) {
            return null;
        }

        offeringItem.setTitle(StructContentUtil.getString(data, "title"));
        offeringItem.setDescription(StructContentUtil.getString(data, "description"));
        offeringItem.setInitialChatMessageText(StructContentUtil.getString(data, "initial_chat_msg"));
        offeringItem.setPrice(StructContentUtil.getInt(data, "price"));
        offeringItem.setAllowSubscription(StructContentUtil.getBool(data, "allow_subscription"));

        List<Map<String, Object>> photos = StructContentUtil.getListOfMaps(data, "photos");
        if (photos != null && !photos.isEmpty()) {
            offeringItem.attachments = new ArrayList<>(Lists.transform(photos, FileAttachment::from));
        }

        return offeringItem;
    }

    @Override
    public String getNameText() {
        return title;
    }

    @Override
    public String displayName() {
        return title;
    }

    /**
     * Called by OfferingItem.CREATOR after it has read identifier and type; the base constructor
     * reads the shared fields, then these follow in writeToParcel's order.
     */
    OfferingClassItem(Parcel in, String identifier, Type type) {
        super(in, identifier, type);
        this.title = in.readString();
        this.description = in.readString();
        this.initialChatMessageText = in.readString();
        this.price = in.readInt();
        // allowSubscription was written with writeValue, so it comes back as a boxed Boolean and
        // is unboxed here.
        this.allowSubscription = (boolean)in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Base fields go first because the Parcel constructor reads them before the class fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(initialChatMessageText);
        dest.writeInt(price);
        dest.writeValue(allowSubscription);
    }
}
