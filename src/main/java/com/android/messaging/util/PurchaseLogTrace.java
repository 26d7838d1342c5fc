/*
 * Holds diagnostic details about one purchase attempt, namely its type, trial flag, API mode,
 * error code and message, and a list of step strings. It can be copied, and it can be sent between
 * Android components as a Parcelable.
 */
package com.android.messaging.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PurchaseLogTrace implements Parcelable {

    private int purchaseType;
    private boolean purchaseWithTrial;
    private boolean usingOldAPI;
    private int errorCode;
    private String errorMsg;
    /**
     * getSteps returns this list itself, so callers can add steps directly. setSteps replaces the
     * reference without copying it.
     */
    private List<String> steps = new ArrayList<>();

    public PurchaseLogTrace() {}

    public PurchaseLogTrace(PurchaseLogTrace another) {
        this.purchaseType = another.purchaseType;
        this.purchaseWithTrial = another.purchaseWithTrial;
        this.errorCode = another.errorCode;
        this.errorMsg = another.errorMsg;
        this.usingOldAPI = another.usingOldAPI;
        // The steps list is copied so the two objects do not share it. The strings inside are
        // shared, which is harmless because strings are immutable.
        this.steps = new ArrayList<>(another.steps);
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public boolean isPurchaseWithTrial() {
        return purchaseWithTrial;
    }

    public void setPurchaseWithTrial(boolean purchaseWithTrial) {
        this.purchaseWithTrial = purchaseWithTrial;
    }

    public boolean isUsingOldAPI() {
        return usingOldAPI;
    }

    public void setUsingOldAPI(boolean usingOldAPI) {
        this.usingOldAPI = usingOldAPI;
    }

    public List<String> getSteps() {
        return steps;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSteps(List<String> steps) {
        this.steps = steps;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order: int, boxed Boolean, int, String, boxed Boolean,
        // string list. createFromParcel must read them in exactly the same order.
        dest.writeInt(this.purchaseType);
        dest.writeValue(this.purchaseWithTrial);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
        dest.writeValue(this.usingOldAPI);
        dest.writeStringList(this.steps);
    }


    public static final Creator<PurchaseLogTrace> CREATOR = new Creator<PurchaseLogTrace>() {
        public PurchaseLogTrace createFromParcel(Parcel source) {
            PurchaseLogTrace ret = new PurchaseLogTrace();
            ret.purchaseType = source.readInt();
            ret.purchaseWithTrial = (boolean) source.readValue(Boolean.class.getClassLoader());
            ret.errorCode = source.readInt();
            ret.errorMsg = source.readString();
            ret.usingOldAPI = (boolean) source.readValue(Boolean.class.getClassLoader());
            // Reads into the list the no-arg constructor has already created, so readStringList
            // fills that existing list.
            source.readStringList(ret.steps);
            return ret;
        }

        public PurchaseLogTrace[] newArray(int size) {
            return new PurchaseLogTrace[size];
        }
    };
}
