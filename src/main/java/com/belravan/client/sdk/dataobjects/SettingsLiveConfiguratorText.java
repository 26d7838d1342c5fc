/*
 * Holds a map from language key to text, copied in from a decoded map and returned as a fresh map
 * by toParams. writeToParcel writes the entry count and then each key and value as strings.
 * fillFieldsFromParcel reads the count and then that many key and value pairs, which is how
 * CREATOR rebuilds an instance.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SettingsLiveConfiguratorText implements Parcelable {

    /**
     * Starts as an empty map, so toParams and writeToParcel work before any setter is called.
     */
    private Map<String, Object> langToText = new HashMap<>();

    public Map<String, Object> getLangToText() {
        return langToText;
    }

    public void setLangToText(Map<String, Object> langToText) {
        this.langToText = langToText;
    }

    public static SettingsLiveConfiguratorText from(Map<String, Object> content) {
        if (content == null || content.isEmpty()) {
            return null;
        }

        SettingsLiveConfiguratorText settingsLiveConfiguratorText = new SettingsLiveConfiguratorText();
        // Copies the input, so later changes to content do not alter this object.
        settingsLiveConfiguratorText.setLangToText(new HashMap<>(content));

        return settingsLiveConfiguratorText;
    }

    public Map<String, Object> toParams() {
        Map<String, Object> result = new HashMap<>();

        // Returns a new map, so callers can change the result without touching langToText.
        result.putAll(this.langToText);

        return result;
    }

    public SettingsLiveConfiguratorText() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.langToText.size());
        for (Map.Entry<String, Object> entry : this.langToText.entrySet()) {
            dest.writeString(entry.getKey());
            // Each value is cast to String, so a non-String value in the map throws
            // ClassCastException here.
            dest.writeString((String) entry.getValue());
        }
    }

    public static void fillFieldsFromParcel(final SettingsLiveConfiguratorText settingsLiveConfiguratorText,
                                            final Parcel source) {
        int langToTextSize = source.readInt();

        // A count of -1 returns early and leaves the target's existing map in place, which is
        // empty for a new instance.
        if (langToTextSize == -1) {
            return;
        }

        Map<String, Object> mapToText = new HashMap<>();
        for (int index = 0; index < langToTextSize; index++) {
            // Java evaluates arguments left to right, so the key is read before its value,
            // matching the write order.
            mapToText.put(source.readString(), source.readString());
        }

        settingsLiveConfiguratorText.setLangToText(mapToText);
    }

    public static final Parcelable.Creator<SettingsLiveConfiguratorText> CREATOR = new Parcelable.Creator<SettingsLiveConfiguratorText>() {
        @Override
        public SettingsLiveConfiguratorText createFromParcel(Parcel source) {

            final SettingsLiveConfiguratorText settingsLiveConfiguratorText = new SettingsLiveConfiguratorText();

            SettingsLiveConfiguratorText.fillFieldsFromParcel(settingsLiveConfiguratorText, source);

            return settingsLiveConfiguratorText;
        }

        @Override
        public SettingsLiveConfiguratorText[] newArray(int size) {
            return new SettingsLiveConfiguratorText[size];
        }
    };
}
