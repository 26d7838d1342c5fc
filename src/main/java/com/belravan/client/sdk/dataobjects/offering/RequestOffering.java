package com.belravan.client.sdk.dataobjects.offering;

import android.os.Parcel;
import android.os.Parcelable;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Request offering.
 */
public class RequestOffering implements Parcelable {

    /**
     * The constant CREATOR.
     */
    public static final Creator<RequestOffering> CREATOR = new Creator<RequestOffering>() {
        @Override
        public RequestOffering createFromParcel(Parcel in) {
            return new RequestOffering(in);
        }

        @Override
        public RequestOffering[] newArray(int size) {
            return new RequestOffering[size];
        }
    };


    private OfferingProduct offering;
    /**
     * Defaults to 1 so an item built from a product alone starts as a single unit.
     */
    private int quantity = 1;
    private int total;

    /**
     * Instantiates a new Request offering.
     */
    public RequestOffering() {
    }

    /**
     * Instantiates a new Request offering.
     *
     * @param in the in
     */
    protected RequestOffering(Parcel in) {
        this.offering = in.readParcelable(OfferingProduct.class.getClassLoader());
        this.quantity = in.readInt();
        this.total = in.readInt();
    }

    /**
     * Instantiates a new Request offering.
     *
     * @param offering the offering
     */
    public RequestOffering(OfferingProduct offering) {
        this.offering = offering;
        // The total starts as one unit's price and is not recomputed when the quantity changes;
        // callers must call setTotal themselves. The offering must be non-null here.
        this.total = offering.getPrice();
    }

    /**
     * Gets offering.
     *
     * @return the offering
     */
    public OfferingProduct getOffering() {
        return offering;
    }

    /**
     * Sets offering.
     *
     * @param offering the offering
     */
    public void setOffering(OfferingProduct offering) {
        this.offering = offering;
    }

    /**
     * Gets quantity.
     *
     * @return the quantity
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * Sets quantity.
     *
     * @param quantity the quantity
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Gets total.
     *
     * @return the total
     */
    public int getTotal() {
        return total;
    }

    /**
     * Sets total.
     *
     * @param total the total
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * From request offering.
     *
     * @param map the map
     * @return the request offering
     */
    public static RequestOffering from(Map<String, Object> map) {
        if (map == null || map.isEmpty())
            return null;

        RequestOffering item = new RequestOffering();
        // The product is parsed from the same map as the request, then its identifier is replaced
        // by "offering_id", which here takes precedence over any id the product parser read.
        item.offering = OfferingProduct.from(map);
        if (item.offering != null)
            item.offering.identifier = StructContentUtil.getString(map, "offering_id");
        item.total = StructContentUtil.getInt(map, "total");
        // A payload without "quantity" replaces the default of 1 with whatever getInt returns for
        // a missing key.
        item.quantity = StructContentUtil.getInt(map, "quantity");

        return item;
    }

    /**
     * To payment request map.
     *
     * @return the map
     */
    public Map<String, Object> toPaymentRequest() {
        Map<String, Object> map = new HashMap<>();

        // Throws if offering is null; the product writes its own keys first, and "total" and
        // "quantity" then overwrite any keys of the same name.
        this.offering.toPaymentRequest(map);
        map.put("total", total);
        map.put("quantity", quantity);

        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestOffering that = (RequestOffering) o;

        return offering != null ? offering.equals(that.offering) : that.offering == null;

    }

    @Override
    public int hashCode() {
        return offering != null ? offering.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.offering, flags);
        dest.writeInt(this.quantity);
        dest.writeInt(this.total);
    }
}
