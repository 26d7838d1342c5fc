/*
 * Adds an invite status to a phone number, so each contact number carries where it is in the
 * invite lifecycle. Instances come from a server map through from(), or from a parcel through
 * CREATOR. The status travels as its lowercase text, and getEnum maps that text back to a
 * constant. CREATOR reads the phone number as a single string and then the status text, so it
 * relies on PhoneNo.writeToParcel writing exactly that one string before this class appends the
 * status.
 */
package com.belravan.client.sdk.dataobjects.invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.PhoneNo;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Extended PhoneNo holding also invite status which determines the lifecycle of invited contact phone numer
 */
public class InvitePhoneNo extends PhoneNo {

    public static final Creator<InvitePhoneNo> CREATOR = new Creator<InvitePhoneNo>() {
        @Override
        public InvitePhoneNo createFromParcel(Parcel in) {
            InvitePhoneNo inviteEmailAddress = new InvitePhoneNo(in.readString());
            // When the status was null it was written as an empty string, and getEnum turns that
            // back into NOT_DEFINED. Text that matches no constant gives null.
            inviteEmailAddress.setInviteStatus(InvitePhoneStatus.getEnum(in.readString()));
            return inviteEmailAddress;
        }

        @Override
        public InvitePhoneNo[] newArray(int size) {
            return new InvitePhoneNo[size];
        }
    };
    private InvitePhoneStatus inviteStatus;

    public InvitePhoneNo(String phoneNo) {
        super(phoneNo);
        // New numbers start as NOT_DEFINED rather than null, so a number with no known status
        // still has a usable value.
        this.inviteStatus = InvitePhoneStatus.NOT_DEFINED;
    }

    public InvitePhoneStatus getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(InvitePhoneStatus inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    /**
     * Enum of all possible statuses for invited phone number
     */
    public enum InvitePhoneStatus {
        NOT_DEFINED("not_defined"),
        CAN_BE_INVITED("can_be_invited"),
        ALREADY_INVITED("already_invited"),
        ALREADY_JOINED("already_joined");

        /**
         * Reverse lookup from wire text to constant, built once when the enum class initialises.
         * By then all four constants exist, so values() covers every one of them.
         */
        private static final Map<String, InvitePhoneStatus> PHONE_STATUSES =
                new HashMap<String, InvitePhoneStatus>() {
                    {
                        for (InvitePhoneStatus inviteStatus : InvitePhoneStatus.values()) {
                            put(inviteStatus.text, inviteStatus);
                        }
                    }
                };

        private final String text;

        private InvitePhoneStatus(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }


        /**
         * Null or empty input gives NOT_DEFINED. Any other text is looked up in the map, so
         * "already_joined" gives ALREADY_JOINED, while unknown text such as "pending" gives null.
         */
        public static InvitePhoneStatus getEnum(String value) {
            if (Strings.isNullOrEmpty(value)) {
                return InvitePhoneStatus.NOT_DEFINED;
            } else  {
                return PHONE_STATUSES.get(value);
            }
        }
    }

    /**
     * Returns null for a null or empty map, and also when "phone_number" is missing or empty. A
     * missing "status" key resolves to NOT_DEFINED through getEnum.
     */
    public static InvitePhoneNo from(Map<String, Object> structMap) {
        InvitePhoneNo invitePhoneNo = null;
        if(structMap != null && structMap.size() > 0) {
            String phoneNumber = StructContentUtil.getString(structMap, "phone_number");
            if (Strings.isNullOrEmpty(phoneNumber)) {
                return null;
            }
            invitePhoneNo = new InvitePhoneNo(phoneNumber);
            invitePhoneNo.setInviteStatus(InvitePhoneStatus.getEnum(StructContentUtil.getString(structMap, "status")));
        }
        return invitePhoneNo;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // A null status is written as "" so that the reading side can restore NOT_DEFINED instead
        // of failing.
        out.writeString(inviteStatus == null ? "" : inviteStatus.toString());
    }
}
