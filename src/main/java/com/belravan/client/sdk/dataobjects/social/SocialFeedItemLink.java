/*
 * Describes one URL found in a piece of text as the URL string plus a start offset and a length.
 * from reads it from the "url", "offset" and "length" keys of a server map, and toPost writes it
 * back under the same keys, so the two are inverses over those fields. It can also be copied and
 * passed as a Parcelable; writeToParcel and the Parcel constructor must keep the string-int-int
 * order in step.
 */
package com.belravan.client.sdk.dataobjects.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

public class SocialFeedItemLink
        implements Parcelable
{
    // The identified URL in text.
    private String url;

    // The start location of the URL identified in the text.
    private int linkRangeStart;

    // The length of the URL identified in the text.
    private int linkRangeLength;


    public SocialFeedItemLink()
    {
    }

    private SocialFeedItemLink(Parcel in)
    {
        url = in.readString();
        linkRangeStart = in.readInt();
        // Reads in exactly the order writeToParcel writes, url then start then length; swapping
        // the two ints would silently exchange offset and length.
        linkRangeLength = in.readInt();
    }

    /**
     * A shallow copy is enough, because the string is immutable and the other two fields are
     * primitives.
     */
    public SocialFeedItemLink(final SocialFeedItemLink socialFeedItemLink)
    {
        // Checks.
        Preconditions.checkNotNull(socialFeedItemLink);

        // Copy.
        this.url = socialFeedItemLink.url;
        this.linkRangeStart = socialFeedItemLink.linkRangeStart;
        this.linkRangeLength = socialFeedItemLink.linkRangeLength;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public int getLinkRangeStart()
    {
        return linkRangeStart;
    }

    public void setLinkRangeStart(int linkRangeStart)
    {
        this.linkRangeStart = linkRangeStart;
    }

    public int getLinkRangeLength()
    {
        return linkRangeLength;
    }

    public void setLinkRangeLength(int linkRangeLength)
    {
        this.linkRangeLength = linkRangeLength;
    }

    public static SocialFeedItemLink from(final Map<String, Object> map)
    {
        final SocialFeedItemLink socialFeedItemLink = new SocialFeedItemLink();

        socialFeedItemLink.setUrl(StructContentUtil.getString(map, "url"));
        // Together, offset and length give a span in the text: for example, offset 6 with length
        // 10 covers positions 6 through 15.
        socialFeedItemLink.setLinkRangeStart(StructContentUtil.getInt(map, "offset"));
        socialFeedItemLink.setLinkRangeLength(StructContentUtil.getInt(map, "length"));

        return socialFeedItemLink;
    }

    public Map<String, Object> toPost()
    {
        // Builds a fresh map on each call, so callers can change it without touching this object;
        // the int fields are boxed to Integer when put.
        final Map<String, Object> post = new HashMap<>();

        post.put("url", url);
        post.put("offset", linkRangeStart);
        post.put("length", linkRangeLength);

        return post;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (other == null || getClass() != other.getClass())
        {
            return false;
        }

        SocialFeedItemLink that = (SocialFeedItemLink) other;

        // The cheap int comparisons run before the string comparison.
        if (linkRangeStart != that.linkRangeStart)
        {
            return false;
        }

        if (linkRangeLength != that.linkRangeLength)
        {
            return false;
        }

        return url.equals(that.url);
    }

    @Override
    public int hashCode()
    {
        // Mixes url, start and length with the multiplier 31 so that equal links hash alike; two
        // links that differ only in length differ in hash by exactly that difference.
        int result = url.hashCode();
        result = 31 * result + linkRangeStart;
        result = 31 * result + linkRangeLength;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(url);
        dest.writeInt(linkRangeStart);
        dest.writeInt(linkRangeLength);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<SocialFeedItemLink> CREATOR = new Parcelable.Creator<SocialFeedItemLink>()
    {
        @Override
        public SocialFeedItemLink createFromParcel(Parcel source)
        {
            return new SocialFeedItemLink(source);
        }

        @Override
        public SocialFeedItemLink[] newArray(int size)
        {
            return new SocialFeedItemLink[size];
        }
    };
}
