package com.belravan.client.sdk.dataobjects.offering;

import android.os.Parcel;

import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import okhttp3.FormBody;

/**
 * The type Offering title item.
 */
public class OfferingTitleItem extends OfferingItem {
    private String title;
    private String description;

    /**
     * Instantiates a new Offering title item.
     */
    public OfferingTitleItem() {
        super();
        this.type = Type.TITLE_ITEM;
    }

    /**
     * Instantiates a new Offering title item.
     *
     * @param other the other
     */
    public OfferingTitleItem(OfferingTitleItem other) {
        super(other);
        this.title = other.title;
        this.description = other.description;
    }

    @Override
    public String getNameText() {
        return this.title;
    }

    @Override
    public String getDescriptionText() {
        return getDescription();
    }

    /**
     * Gets the title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description.
     *
     * @param description the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * From offering title item.
     *
     * @param map the map
     * @return the offering title item
     */
    public static OfferingTitleItem from(Map<String, Object> map) {
        OfferingTitleItem item = (OfferingTitleItem) OfferingItem.from(new OfferingTitleItem(), map);

        if (item == null)
            return null;

        item.setTitle(StructContentUtil.getString(map, "title"));
        item.setDescription(StructContentUtil.getString(map, "description"));

        return item;
    }

    @Override
    public String displayName() {
        return this.title;
    }

    /**
     * Instantiates a new Offering title item.
     *
     * @param in         the in
     * @param identifier the identifier
     * @param type       the type
     */
    OfferingTitleItem(Parcel in, String identifier, Type type) {
        super(in, identifier, type);
        title = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(description);
    }

    @Override
    public void toCreate(FormBody.Builder builder) {
        // An empty or null title is left out of the form entirely, while the description is always
        // sent, as an empty string when null.
        if (!Strings.isNullOrEmpty(title))
            builder.add("title", title);

        builder.add("description", description != null ? description : "");
    }

    @Override
    public void toUpdate(FormBody.Builder builder) {
        toCreate(builder);
        // Tells the server whether to clear the description; "1" is sent whenever the description
        // is null or empty, matching the empty value toCreate sends.
        builder.add("unset_description", Strings.isNullOrEmpty(description) ? "1" : "0");
    }
}
