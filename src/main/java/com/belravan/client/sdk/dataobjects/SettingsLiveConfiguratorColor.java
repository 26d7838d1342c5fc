/*
 * Pairs a light-mode and a dark-mode color string, keyed in maps by the toString of
 * SdkUtils.UserInterfaceStyleType LIGHT and DARK. from reads a map into an instance, and toParams
 * writes the same two keys back, so a round trip keeps both values. Parceling writes the light
 * string and then the dark string, and CREATOR reads them through fillFieldsFromParcel in that
 * same order.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.SdkUtils;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

public class SettingsLiveConfiguratorColor implements Parcelable {

    private String lightModeColorHex;
    private String darkModeColorHex;

    public String getLightModeColorHex() {
        return lightModeColorHex;
    }

    public void setLightModeColorHex(String lightModeColorHex) {
        this.lightModeColorHex = lightModeColorHex;
    }

    public String getDarkModeColorHex() {
        return darkModeColorHex;
    }

    public void setDarkModeColorHex(String darkModeColorHex) {
        this.darkModeColorHex = darkModeColorHex;
    }

    public static SettingsLiveConfiguratorColor from(Map<String, Object> content) {
        // A null or empty map yields null instead of an instance with both colors unset.
        if (content == null || content.isEmpty()) {
            return null;
        }

        SettingsLiveConfiguratorColor settingsLiveConfiguratorColor = new SettingsLiveConfiguratorColor();

        // The two keys are read independently, so a map holding only the light key still yields an
        // instance.
        settingsLiveConfiguratorColor.setLightModeColorHex(StructContentUtil.getString(content, SdkUtils.UserInterfaceStyleType.LIGHT.toString()));
        settingsLiveConfiguratorColor.setDarkModeColorHex(StructContentUtil.getString(content, SdkUtils.UserInterfaceStyleType.DARK.toString()));

        return settingsLiveConfiguratorColor;
    }

    public Map<String, Object> toParams() {
        Map<String, Object> result = new HashMap<>();

        // Both keys are always put, even when a value is null, since HashMap accepts null values.
        result.put(SdkUtils.UserInterfaceStyleType.LIGHT.toString(), lightModeColorHex);
        result.put(SdkUtils.UserInterfaceStyleType.DARK.toString(), darkModeColorHex);

        return result;
    }

    public SettingsLiveConfiguratorColor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lightModeColorHex);
        dest.writeString(this.darkModeColorHex);
    }

    /**
     * Public and static so other code can read this object out of a larger parcel without CREATOR.
     * It must be called where writeToParcel's two strings begin and reads light before dark.
     */
    public static void fillFieldsFromParcel(final SettingsLiveConfiguratorColor settingsLiveConfiguratorColor,
                                            final Parcel source) {

        settingsLiveConfiguratorColor.setLightModeColorHex(source.readString());
        settingsLiveConfiguratorColor.setDarkModeColorHex(source.readString());
    }

    public static final Parcelable.Creator<SettingsLiveConfiguratorColor> CREATOR = new Parcelable.Creator<SettingsLiveConfiguratorColor>() {
        @Override
        public SettingsLiveConfiguratorColor createFromParcel(Parcel source) {

            final SettingsLiveConfiguratorColor settingsLiveConfiguratorColor = new SettingsLiveConfiguratorColor();

            SettingsLiveConfiguratorColor.fillFieldsFromParcel(settingsLiveConfiguratorColor, source);

            return settingsLiveConfiguratorColor;
        }

        @Override
        public SettingsLiveConfiguratorColor[] newArray(int size) {
            return new SettingsLiveConfiguratorColor[size];
        }
    };
}
