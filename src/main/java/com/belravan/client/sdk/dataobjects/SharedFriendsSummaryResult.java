/*
 * Adds to a list result the id of the user whose shared friends are listed, a shared friend count
 * and a summary string, and makes the whole result Parcelable. writeToParcel writes the items as a
 * typed list, then the user id, the count and the summary. CREATOR reads them in that same order
 * and rebuilds the items as User objects with User.CREATOR.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;

import java.util.ArrayList;
import java.util.List;

public class SharedFriendsSummaryResult extends ListItemsResult implements Parcelable {
    private UserId userId;

    /**
     * Stored separately from items; nothing in this class ties it to the size of the items list.
     */
    private int sharedFriendsCount;
    private String summary;

    public SharedFriendsSummaryResult() {
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getSharedFriendsCount() {
        return sharedFriendsCount;
    }

    public void setSharedFriendsCount(int sharedFriendsCount) {
        this.sharedFriendsCount = sharedFriendsCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Items are read back with User.CREATOR, so they must be User instances for the round trip
        // to give the same list.
        dest.writeTypedList(this.items);
        dest.writeParcelable(this.userId, flags);
        dest.writeInt(this.sharedFriendsCount);
        dest.writeString(this.summary);
    }

    public static final Creator<SharedFriendsSummaryResult> CREATOR = new Creator<SharedFriendsSummaryResult>() {
        @Override
        public SharedFriendsSummaryResult createFromParcel(Parcel source) {
            SharedFriendsSummaryResult sharedFriendsSummaryResult = new SharedFriendsSummaryResult();

            List<User> users = new ArrayList<>();
            source.readTypedList(users, User.CREATOR);
            sharedFriendsSummaryResult.setItems(users);

            // A null userId written by writeParcelable comes back as null here, and it is read
            // with UserId's class loader.
            sharedFriendsSummaryResult.setUserId((UserId) source.readParcelable(UserId.class.getClassLoader()));
            sharedFriendsSummaryResult.setSharedFriendsCount(source.readInt());
            sharedFriendsSummaryResult.setSummary(source.readString());

            return sharedFriendsSummaryResult;
        }

        @Override
        public SharedFriendsSummaryResult[] newArray(int size) {
            return new SharedFriendsSummaryResult[size];
        }
    };
}
