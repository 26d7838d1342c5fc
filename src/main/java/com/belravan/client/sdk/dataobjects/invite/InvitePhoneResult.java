/*
 * Holds the result of an invite-by-phone operation: the phone number acted on and the invite
 * points count afterwards. The points count is 0 until it is set.
 */
package com.belravan.client.sdk.dataobjects.invite;

/**
 * Holds result from invite phone operation
 */
public class InvitePhoneResult {
    private InvitePhoneNo phoneNo;
    private int updatedInvitePoints;

    public InvitePhoneNo getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(InvitePhoneNo phoneNo) {
        this.phoneNo = phoneNo;
    }

    public int getUpdatedInvitePoints() {
        return updatedInvitePoints;
    }

    public void setUpdatedInvitePoints(int updatedInvitePoints) {
        this.updatedInvitePoints = updatedInvitePoints;
    }
}
