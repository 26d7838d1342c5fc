/*
 * Holds the options for listing professionals in sections: which sections to return (recommended,
 * starred, all), a full-refresh list size and a location area. It only carries these values and
 * moves them through Parcels. fillFieldsFromParcel must read the fields in the exact order that
 * writeToParcel writes them.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.location.LocationArea;

public class ListProfessionalsInSectionsInfo implements Parcelable {

    /**
     * All three section flags default to false, so a new instance asks for no section until one is
     * set.
     */
    private boolean returnRecommendedVendors;
    private boolean returnStarredVendors;
    private boolean returnAllPros;
    /**
     * Starts at the ListItemsResult default that marks no full refresh, so a caller that never
     * sets it keeps that value.
     */
    private int fullRefreshWithItemsListSize = ListItemsResult.DEFAULT_NO_FULL_REFRESH_VALUE;
    private LocationArea locationArea;

    public boolean isReturnRecommendedVendors() {
        return returnRecommendedVendors;
    }

    public void setReturnRecommendedVendors(boolean returnRecommendedVendors) {
        this.returnRecommendedVendors = returnRecommendedVendors;
    }

    public boolean isReturnStarredVendors() {
        return returnStarredVendors;
    }

    public void setReturnStarredVendors(boolean returnStarredVendors) {
        this.returnStarredVendors = returnStarredVendors;
    }

    public boolean isReturnAllPros() {
        return returnAllPros;
    }

    public void setReturnAllPros(boolean returnAllPros) {
        this.returnAllPros = returnAllPros;
    }

    public int getFullRefreshWithItemsListSize() {
        return fullRefreshWithItemsListSize;
    }

    public void setFullRefreshWithItemsListSize(int fullRefreshWithItemsListSize) {
        this.fullRefreshWithItemsListSize = fullRefreshWithItemsListSize;
    }

    public LocationArea getLocationArea() {
        return locationArea;
    }

    public void setLocationArea(LocationArea locationArea) {
        this.locationArea = locationArea;
    }

    public static final Creator<ListProfessionalsInSectionsInfo> CREATOR = new Creator<ListProfessionalsInSectionsInfo>() {

        // Creates an empty instance and lets fillFieldsFromParcel set every field, so the parcel's
        // values replace all the defaults.
        @Override public ListProfessionalsInSectionsInfo createFromParcel(Parcel source) {
            ListProfessionalsInSectionsInfo object = new ListProfessionalsInSectionsInfo();
            fillFieldsFromParcel(object, source);

            return object;
        }

        @Override public ListProfessionalsInSectionsInfo[] newArray(int size) {
            return new ListProfessionalsInSectionsInfo[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags go through writeValue as boxed Boolean values; the reader casts each one back
        // to Boolean and unboxes it into its setter.
        dest.writeValue(returnRecommendedVendors);
        dest.writeValue(returnStarredVendors);
        dest.writeValue(returnAllPros);
        dest.writeInt(fullRefreshWithItemsListSize);
        // A null area is written as a null parcelable and readParcelable then returns null, so an
        // unset area stays unset after the trip.
        dest.writeParcelable(locationArea, flags);
    }

    public static void fillFieldsFromParcel(ListProfessionalsInSectionsInfo info, Parcel source) {
        // Reads in write order: three flags, the refresh size, then the area. Reordering either
        // side shifts every later field.
        info.setReturnRecommendedVendors((Boolean) source.readValue(Boolean.class.getClassLoader()));
        info.setReturnStarredVendors((Boolean) source.readValue(Boolean.class.getClassLoader()));
        info.setReturnAllPros((Boolean) source.readValue(Boolean.class.getClassLoader()));
        info.setFullRefreshWithItemsListSize(source.readInt());
        info.setLocationArea((LocationArea) source.readParcelable(LocationArea.class.getClassLoader()));
    }

}
