/*
 * Carries a paginated list of VendorWorkStatistic items across Android Parcels, using the item
 * list and pagination flag held by its parent result type. The creator builds an empty instance
 * and fills it through fillFromParcel, which reads back exactly what writeToParcel wrote.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.VendorWorkStatistic;

import java.util.ArrayList;

public class VendorWorkStatisticResult extends ListItemsPaginatedResult implements Parcelable {

    public static final Parcelable.Creator<VendorWorkStatisticResult> CREATOR = new Parcelable.Creator<VendorWorkStatisticResult>() {
        @Override
        public VendorWorkStatisticResult createFromParcel(Parcel parcel) {
            VendorWorkStatisticResult vendorWorkStatisticResult = new VendorWorkStatisticResult();
            fillFromParcel(parcel, vendorWorkStatisticResult);
            return vendorWorkStatisticResult;
        }

        @Override
        public VendorWorkStatisticResult[] newArray(int size) {
            return new VendorWorkStatisticResult[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The list is written before the pagination flag, and fillFromParcel reads them in this
        // same order, so reordering either side misaligns the data.
        parcel.writeTypedList(items);
        parcel.writeValue(Boolean.valueOf(isPaginated));
    }


    public static void fillFromParcel(Parcel parcel, VendorWorkStatisticResult vendorWorkStatisticResult) {
        ArrayList<VendorWorkStatistic> list = new ArrayList<>();
        // Each element is rebuilt through VendorWorkStatistic.CREATOR into a fresh list, which
        // then replaces the instance's items.
        parcel.readTypedList(list, VendorWorkStatistic.CREATOR);
        vendorWorkStatisticResult.setItems(list);
        vendorWorkStatisticResult.setPaginated((Boolean) parcel.readValue(Boolean.class.getClassLoader()));

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
