/*
 * Group subclass that records a group id and an error type for a group that failed to be added. It
 * is built either from a response map through from or from a Parcel through CREATOR.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.FailedToAddExtraInfo;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class FailedToAddGroupInfo extends Group implements FailedToAddExtraInfo {
    private ErrorType errorType;

    @Override
    public ErrorType getErrorType() {
        return errorType;
    }

    /**
     * The setter is private, so errorType can be set only by from and CREATOR.
     */
    private void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * Reads the _id and error keys and returns null when _id is null or empty, so callers must
     * handle a null result. The error text becomes an ErrorType through ErrorType.getTypeByText.
     */
    public static FailedToAddGroupInfo from(Map<String, Object> source) {
        String groupStringId = StructContentUtil.getString(source, "_id");
        GroupId groupId = null;
        if (!Strings.isNullOrEmpty(groupStringId)) {
            groupId = new GroupId();
            groupId.setIdentifier(groupStringId);
        }

        if (groupId != null) {
            FailedToAddGroupInfo groupInfo = new FailedToAddGroupInfo();
            groupInfo.setGroupId(groupId);
            groupInfo.setErrorType(ErrorType.getTypeByText(StructContentUtil.getString(source, "error")));
            return groupInfo;
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null errorType is written as an empty string so the reader always gets a string.
        // CREATOR passes that string back through getTypeByText.
        dest.writeString(errorType == null ? "" : errorType.toString());
    }

    public static final Parcelable.Creator<FailedToAddGroupInfo> CREATOR = new Parcelable.Creator<FailedToAddGroupInfo>() {
        public FailedToAddGroupInfo createFromParcel(Parcel in) {
            FailedToAddGroupInfo obj = new FailedToAddGroupInfo();
            Group.fillFieldsFromParcel(obj, in);
            obj.setErrorType(ErrorType.getTypeByText(in.readString()));
            return obj;
        }

        public FailedToAddGroupInfo[] newArray(int size) {
            return new FailedToAddGroupInfo[size];
        }
    };

}
