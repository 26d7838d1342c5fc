/*
 * Carries what a client sends to activate: an activation code, user, location with its accuracy, a
 * guest-mode flag, timezone id, unique key, purchase id, token and package name, plus a string map
 * of extra parameters. It moves between Android components as a Parcelable. writeToParcel writes
 * the fields in one fixed order, and CREATOR reads them back in that same order through the
 * setters, so the two must be changed together. The extras travel last, as a count followed by key
 * and value pairs.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.location.Location;
import com.belravan.client.sdk.dataobjects.user.User;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

public class ActivationData implements Parcelable
{
    private String activationCode;
    private User user;

    /**
     * Final, and only grown through setExtraParameter; callers only ever get a copy of it, so it
     * cannot be changed from outside.
     */
    private final Map<String, String> extraParameters = new HashMap<>();
    private Location location;
    private float accuracyMeters;
    private boolean isFromGuestMode;
    private String timezoneId;
    private String uniqueKey;

    private String purchaseId;
    private String purchaseToken;
    private String purchasePackageName;

    /**
     * Each read mirrors a write in writeToParcel at the same position; reading one field out of
     * turn shifts every later value.
     */
    public static final Creator<ActivationData> CREATOR = new Creator<ActivationData>()
    {
        @Override
        public ActivationData createFromParcel(Parcel in)
        {
            final ActivationData activationData = new ActivationData();
            // Goes through the checked setter, so a parcel whose activation code is null or empty
            // makes this throw IllegalArgumentException.
            activationData.setActivationCode(in.readString());
            activationData.setUser(in.<User>readParcelable(User.class.getClassLoader()));
            activationData.setLocation(in.<Location>readParcelable(Location.class.getClassLoader()));
            activationData.setAccuracyMeters(in.readFloat());
            // writeValue stored the flag as a boxed Boolean; the cast unboxes it back to a
            // primitive.
            activationData.setFromGuestMode((boolean) in.readValue(Boolean.class.getClassLoader()));
            activationData.setTimezoneId(in.readString());
            activationData.setUniqueKey(in.readString());
            activationData.setPurchaseId(in.readString());
            activationData.setPurchaseToken(in.readString());
            activationData.setPurchasePackageName(in.readString());

            int numOfExtraParams = in.readInt();
            for(int i = 0; i < numOfExtraParams; i++)
            {
                // Java evaluates the two arguments left to right, so the first string read is the
                // key and the second is the value, matching the write loop.
                activationData.setExtraParameter(in.readString(), in.readString());
            }
            return activationData;
        }

        @Override
        public ActivationData[] newArray(int size)
        {
            return new ActivationData[size];
        }
    };

    public String getActivationCode()
    {
        return activationCode;
    }

    public ActivationData setActivationCode(String activationCode)
    {
        // Rejects null and "" with an IllegalArgumentException whose message names the field; no
        // other setter here checks its input.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(activationCode), "ActivationData.activationCode");
        this.activationCode = activationCode;
        return this;
    }

    public User getUser()
    {
        return user;
    }

    public ActivationData setUser(User user)
    {
        this.user = user;
        return this;
    }

    public ImmutableMap<String, String> getExtraParameters()
    {
        // Builds a fresh immutable copy on each call, so later setExtraParameter calls do not show
        // in a copy already taken; Guava's copyOf throws NullPointerException if any key or value
        // is null.
        return ImmutableMap.copyOf(extraParameters);
    }

    public void setExtraParameter(String key, String value)
    {
        // A repeated key replaces the earlier value.
        extraParameters.put(key, value);
    }

    public Location getLocation()
    {
        return location;
    }

    public void setLocation(Location location)
    {
        this.location = location;
    }

    public float getAccuracyMeters()
    {
        return accuracyMeters;
    }

    public void setAccuracyMeters(float accuracyMeters)
    {
        this.accuracyMeters = accuracyMeters;
    }

    public boolean isFromGuestMode()
    {
        return isFromGuestMode;
    }

    public void setFromGuestMode(boolean fromGuestMode)
    {
        isFromGuestMode = fromGuestMode;
    }

    public String getTimezoneId()
    {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId)
    {
        this.timezoneId = timezoneId;
    }

    public String getUniqueKey()
    {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey)
    {
        this.uniqueKey = uniqueKey;
    }

    public String getPurchaseId()
    {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId)
    {
        this.purchaseId = purchaseId;
    }

    public String getPurchaseToken()
    {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken)
    {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchasePackageName()
    {
        return purchasePackageName;
    }

    public void setPurchasePackageName(String purchasePackageName)
    {
        this.purchasePackageName = purchasePackageName;
    }

    @Override
    public String toString()
    {
        // Prints only the code, user and extras; location, timezone, unique key and purchase
        // fields are left out.
        return MoreObjects.toStringHelper(this)
                .add("activationCode", activationCode)
                .add("user", user)
                .add("extras", extraParameters)
                .toString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(activationCode);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(location, flags);
        dest.writeFloat(accuracyMeters);
        dest.writeValue(isFromGuestMode);
        dest.writeString(timezoneId);

        dest.writeString(uniqueKey);
        dest.writeString(purchaseId);
        dest.writeString(purchaseToken);
        dest.writeString(purchasePackageName);

        dest.writeInt(extraParameters.size());
        for(Map.Entry<String, String> extraParam : extraParameters.entrySet())
        {
            dest.writeString(extraParam.getKey());
            dest.writeString(extraParam.getValue());
        }
    }
}
