/*
 * A FileItemToUpload that also records afterFileId and a list of related offering ids. The copy
 * constructor gives the list a new backing list. Parcel writing and reading handle these two
 * fields after the superclass fields, in the same order on both sides.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.modules.FileItemToUpload;

import java.util.ArrayList;
import java.util.List;

public class UserCollectionFileItemToUpload extends FileItemToUpload {

    private String afterFileId;
    /**
     * Starts as an empty list because fillFieldsFromParcel reads into this existing list instead
     * of assigning a new one.
     */
    private List<String> relatedOfferingIds = new ArrayList<String>();

    public UserCollectionFileItemToUpload() {
    }

    public UserCollectionFileItemToUpload(UserCollectionFileItemToUpload other) {
        super(other);
        this.afterFileId = other.afterFileId;
        // Copies into a new list so the two instances' lists change independently. A null source
        // list leaves the empty default in place.
        if (other.relatedOfferingIds != null) {
            this.relatedOfferingIds = new ArrayList<String>(other.relatedOfferingIds);
        }
    }

    public String getAfterFileId() {
        return this.afterFileId;
    }

    public void setAfterFileId(String afterFileId) {
        this.afterFileId = afterFileId;
    }

    public List<String> getRelatedOfferingIds() {
        return this.relatedOfferingIds;
    }

    public void setRelatedOfferingIds(List<String> relatedOfferingIds) {
        this.relatedOfferingIds = relatedOfferingIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(afterFileId);
        dest.writeStringList(relatedOfferingIds);
    }

    public static void fillFieldsFromParcel(UserCollectionFileItemToUpload object, Parcel source) {
        // Superclass fields come first, matching writeToParcel, followed by afterFileId and then
        // the id list.
        FileItemToUpload.fillFieldsFromParcel(object, source);
        object.setAfterFileId(source.readString());
        // readStringList fills the existing list; on the creator's fresh instance, it ends up
        // holding exactly the parcelled ids.
        source.readStringList(object.relatedOfferingIds);
    }

    public static final Parcelable.Creator<UserCollectionFileItemToUpload> CREATOR = new Parcelable.Creator<UserCollectionFileItemToUpload>() {
        @Override
        public UserCollectionFileItemToUpload createFromParcel(Parcel source) {
            UserCollectionFileItemToUpload object = new UserCollectionFileItemToUpload();
            UserCollectionFileItemToUpload.fillFieldsFromParcel(object, source);
            return object;
        }

        @Override
        public UserCollectionFileItemToUpload[] newArray(int size) {
            return new UserCollectionFileItemToUpload[size];
        }
    };
}
