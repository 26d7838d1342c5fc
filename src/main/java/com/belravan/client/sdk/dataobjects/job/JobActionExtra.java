/*
 * Holds the sharing hints parsed from a response map: whether to suggest sharing, through which
 * channel, a feed-item link and an optional parsed feed item. from() builds an instance from the
 * map. writeToParcel and the private Parcel constructor must handle the four fields in the same
 * order.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

public class JobActionExtra implements Parcelable {
    private boolean suggestedToShare;
    /**
     * Defaults to SYSTEM, which is also what getEnum returns for missing or unknown text.
     */
    private ShareType suggestedToShareType = ShareType.SYSTEM;
    private String feedItemUrl;
    private ActivityFeedItem feedItem;

    public JobActionExtra() {
    }

    private JobActionExtra(Parcel in) {
        // The cast unboxes to a primitive boolean; writeToParcel always writes a Boolean through
        // writeValue, so the value read here matches that write.
        suggestedToShare = (boolean)in.readValue(Boolean.class.getClassLoader());
        suggestedToShareType = ShareType.getEnum(in.readString());
        feedItemUrl = in.readString();
        feedItem = in.readParcelable(ActivityFeedItem.class.getClassLoader());
    }

    public boolean isSuggestedToShare() {
        return suggestedToShare;
    }

    public void setSuggestedToShare(boolean aSuggestedToShare) {
        suggestedToShare = aSuggestedToShare;
    }

    public ShareType getSuggestedToShareType() {
        return suggestedToShareType;
    }

    public void setSuggestedToShareType(ShareType aSuggestedToShareType) {
        suggestedToShareType = aSuggestedToShareType;
    }

    public String getFeedItemUrl() {
        return feedItemUrl;
    }

    public void setFeedItemUrl(String aFeedItemUrl) {
        feedItemUrl = aFeedItemUrl;
    }

    public ActivityFeedItem getFeedItem() {
        return feedItem;
    }

    public void setFeedItem(ActivityFeedItem aFeedItem) {
        feedItem = aFeedItem;
    }

    /**
     * Reads "suggest_to_share", "suggest_to_share_type", "feed_item_link" and "feed_item" through
     * StructContentUtil. The feed item is parsed only when its map is present and non-empty;
     * otherwise it stays null.
     */
    public static JobActionExtra from(Map<String, Object> aContent) {
        JobActionExtra jobActionExtra = new JobActionExtra();
        jobActionExtra.setSuggestedToShare(
                StructContentUtil.getBool(aContent, "suggest_to_share"));
        jobActionExtra.setSuggestedToShareType(ShareType.getEnum(
                StructContentUtil.getString(aContent, "suggest_to_share_type")));
        jobActionExtra.setFeedItemUrl(StructContentUtil.getString(aContent, "feed_item_link"));
        Map<String, Object> activityFeedItemMap = StructContentUtil.getMap(aContent, "feed_item");
        if(activityFeedItemMap != null && !activityFeedItemMap.isEmpty()) {
            jobActionExtra.setFeedItem(ActivityFeedItem.from(activityFeedItemMap));
        }
        return jobActionExtra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeValue(suggestedToShare);
        // Written as the constant's text and mapped back by getEnum when read.
        out.writeString(suggestedToShareType.toString());
        out.writeString(feedItemUrl);
        out.writeParcelable(feedItem, i);
    }

    public static final Creator<JobActionExtra> CREATOR = new Creator<JobActionExtra>() {
        @Override
        public JobActionExtra createFromParcel(Parcel in) {
            return new JobActionExtra(in);
        }

        @Override
        public JobActionExtra[] newArray(int size) {
            return new JobActionExtra[size];
        }
    };

    /**
     * The text of each constant is the form used in response maps and parcels.
     */
    public enum ShareType {
        SYSTEM("system"),
        FACEBOOK("facebook");

        private final String text;

        ShareType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        private static final Map<String, ShareType> TYPE_MAP = new HashMap<String, ShareType>() {{
            for (ShareType type : ShareType.values()) {
                put(type.text, type);
            }
        }};

        /**
         * A null, empty or unrecognised text maps to SYSTEM: for example, "facebook" gives
         * FACEBOOK, while "email" gives SYSTEM.
         */
        public static ShareType getEnum(String aShareType) {
            if(Strings.isNullOrEmpty(aShareType)) {
                return SYSTEM;
            }
            ShareType result = TYPE_MAP.get(aShareType);
            return result != null ? result : SYSTEM;
        }
    }
}
