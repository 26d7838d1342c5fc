/*
 * A list of users plus a count of referring users and a summary text, made Parcelable so it can
 * pass between Android components. writeToParcel writes the inherited item list, then the count,
 * then the summary. CREATOR reads them back in that order, rebuilding each user through
 * User.CREATOR.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.User;

import java.util.ArrayList;

public class BecomeVendorSummaryResult extends ListItemsResult<User> implements Parcelable
{
    private int referringUsersCount;
    private String summary;

    public int getReferringUsersCount()
    {
        return referringUsersCount;
    }

    public void setReferringUsersCount(int referringUsersCount)
    {
        this.referringUsersCount = referringUsersCount;
    }

    public String getSummary()
    {
        return summary;
    }

    public void setSummary(String summary)
    {
        this.summary = summary;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // items comes from ListItemsResult; each element is written as a Parcelable user and read
        // back by readTypedList below.
        dest.writeTypedList(items);
        dest.writeInt(referringUsersCount);
        dest.writeString(summary);
    }

    public static final Creator<BecomeVendorSummaryResult> CREATOR = new Creator<BecomeVendorSummaryResult>()
    {
        @Override
        public BecomeVendorSummaryResult createFromParcel(Parcel in)
        {
            BecomeVendorSummaryResult result = new BecomeVendorSummaryResult();
            ArrayList<User> usersList = new ArrayList<>();
            in.readTypedList(usersList, User.CREATOR);
            result.setItems(usersList);
            result.setReferringUsersCount(in.readInt());
            result.setSummary(in.readString());
            return result;
        }

        @Override
        public BecomeVendorSummaryResult[] newArray(int size)
        {
            return new BecomeVendorSummaryResult[size];
        }
    };
}
