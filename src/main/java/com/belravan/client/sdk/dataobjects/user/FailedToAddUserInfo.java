/*
 * Describes a user who could not be added. It carries the User fields plus an error type parsed
 * from the server's error text, and it travels through Parcels after the User fields.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.FailedToAddExtraInfo;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

public class FailedToAddUserInfo extends User implements FailedToAddExtraInfo {

    public static final Parcelable.Creator<FailedToAddUserInfo> CREATOR = new Parcelable.Creator<FailedToAddUserInfo>() {

        @Override
        public FailedToAddUserInfo createFromParcel(Parcel source) {
            FailedToAddUserInfo user = new FailedToAddUserInfo();
            // Reads the User fields first and then the error text, matching the order in which
            // writeToParcel writes them.
            User.fillFieldsFromParcel(user, source);
            user.setErrorType(ErrorType.getTypeByText(source.readString()));
            return user;
        }

        @Override
        public FailedToAddUserInfo[] newArray(int size) {
            return new FailedToAddUserInfo[size];
        }

    };

    private ErrorType errorType;

    @Override
    public ErrorType getErrorType() {
        return errorType;
    }

    /**
     * Private, so the error type is set only by from and by CREATOR.
     */
    private void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public static FailedToAddUserInfo from(Map<String, Object> data) {
        FailedToAddUserInfo user = new FailedToAddUserInfo();
        String email = StructContentUtil.getString(data, "email");

        // Entries without an email yield null, so callers must skip null results.
        if (!Strings.isNullOrEmpty(email)) {
            user.setEmail(email);
            user.setDisplayName(StructContentUtil.getString(data, "display_name"));
            ErrorType errorType = ErrorType.getTypeByText(StructContentUtil.getString(data, "error"));
            user.setErrorType(errorType);

            return user;
        }

        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null error type is written as an empty string, so the reader finds a string in either
        // case; a non-null type round-trips through toString and getTypeByText.
        dest.writeString(this.errorType == null ? "" : this.errorType.toString());
    }

}
