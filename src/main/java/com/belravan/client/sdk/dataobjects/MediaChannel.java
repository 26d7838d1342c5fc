/*
 * An audio output channel, a name plus a ChannelType, that can travel in a Parcel. Four shared
 * constants cover every type except Bluetooth. A Bluetooth channel needs the public constructor
 * with an explicit name. Parceling writes the name and the type's text, and reading turns the text
 * back into a type through ChannelType.getEnum. equals and hashCode both use name and type, so
 * channels can serve as map or set keys while those fields stay unchanged.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

public class MediaChannel implements Parcelable {

    /**
     * Each constant's name is its type text; for example, SPEAKER_CHANNEL has the name "Speaker".
     * The setters are public, so changing a constant changes it for every holder; use the clone
     * constructor to get a separate instance.
     */
    public static final MediaChannel AUTO_CHANNEL = new MediaChannel(ChannelType.MEDIA_CHANNEL_AUTO);

    public static final MediaChannel SPEAKER_CHANNEL = new MediaChannel(ChannelType.MEDIA_CHANNEL_SPEAKER);

    public static final MediaChannel INTERNAL_CHANNEL = new MediaChannel(ChannelType.MEDIA_CHANNEL_INTERNAL);

    public static final MediaChannel HEADPHONES_CHANNEL = new MediaChannel(ChannelType.MEDIA_CHANNEL_HEADPHONES);

    public enum ChannelType {
        MEDIA_CHANNEL_AUTO("Auto"),
        MEDIA_CHANNEL_SPEAKER("Speaker"),
        MEDIA_CHANNEL_INTERNAL("Earpiece"),
        MEDIA_CHANNEL_BLUETOOTH("Bluetooth"),
        MEDIA_CHANNEL_HEADPHONES("Headphones");

        private final String text;
        /**
         * Built from values() once the enum constants exist; keys are the display texts used by
         * toString() and by parceling.
         */
        private static final Map<String /*channelTypeText*/, ChannelType> CHANNEL_TYPE_MAP = new HashMap<String, ChannelType>() {
            {
                for (final ChannelType channelType : ChannelType.values()) {
                    this.put(channelType.text, channelType);
                }
            }
        };

        ChannelType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Null or empty text gives MEDIA_CHANNEL_AUTO. Other text is an exact, case-sensitive
         * lookup: "Bluetooth" gives MEDIA_CHANNEL_BLUETOOTH, but "bluetooth" or any unknown text
         * returns null.
         */
        public static ChannelType getEnum(String text) {
            if (Strings.isNullOrEmpty(text)) {
                return MEDIA_CHANNEL_AUTO;
            }
            return CHANNEL_TYPE_MAP.get(text);

        }
    }

    private String name;

    private ChannelType type;

    public MediaChannel(String name, ChannelType type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Clone constructor
     * 
     * @param mediaChannel the channel to copy
     */
    public MediaChannel(MediaChannel mediaChannel) {
        // A null source is rejected with a RuntimeException; name and type references are copied
        // into a new instance.
        if (mediaChannel == null) {
            throw new RuntimeException("Cloning null object is forbidden... ");
        }
        this.name = mediaChannel.getName();
        this.type = mediaChannel.getType();
    }

    /**
     * Only AUTO, SPEAKER, INTERNAL and HEADPHONES pass; BLUETOOTH reaches the default branch and
     * throws, because a Bluetooth channel takes its name from the public constructor.
     */
    private MediaChannel(ChannelType channelType) {
        switch (channelType) {
        case MEDIA_CHANNEL_AUTO:
        case MEDIA_CHANNEL_SPEAKER:
        case MEDIA_CHANNEL_INTERNAL:
        case MEDIA_CHANNEL_HEADPHONES:
            break;
        default:
            throw new RuntimeException("Retricted use of constructor");
        }
        this.name = channelType.toString();
        this.type = channelType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ChannelType getType() {
        return type;
    }

    public void setType(ChannelType type) {
        this.type = type;
    }

    /**
     * The type hash is added without the prime multiplier: a null name with a null type gives 31*1
     * + 0 + 0 = 31. Both fields also drive equals, so equal channels hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = result + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // isAssignableFrom accepts subclasses of MediaChannel as well; the type is compared by
        // identity, which holds for enum constants, and the name with equals.
        if (obj == null || !MediaChannel.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        MediaChannel other = (MediaChannel)obj;
        if (type == null) {
            if (other.type != null)
                return false;
        } else if (type != other.type)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("name", name)
                .add("type", type)
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The name goes first and the type text second; createFromParcel reads in the same order. A
     * null type throws NullPointerException at toString().
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.type.toString());
    }

    public static final Creator<MediaChannel> CREATOR = new Creator<MediaChannel>() {

        @Override
        public MediaChannel createFromParcel(Parcel source) {
            // The type is filled in after construction from its text. Because getEnum is
            // exact-match, a text that matches no constant leaves the type null.
            MediaChannel mediaChannel = new MediaChannel(source.readString(), null);
            mediaChannel.setType(ChannelType.getEnum(source.readString()));
            return mediaChannel;
        }

        @Override
        public MediaChannel[] newArray(int size) {
            return new MediaChannel[size];
        }

    };
}
