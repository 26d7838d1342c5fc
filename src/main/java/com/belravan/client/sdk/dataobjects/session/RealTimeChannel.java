/*
 * Describes one real-time channel by its type, expiration time and cursor, and converts it from
 * and to a string-keyed map. from reads the three keys defined in JsonKeys, while to writes back
 * only channel and cursor, so the expiration does not round-trip. A static helper checks whether a
 * list of action strings contains a given action type's string form.
 */
package com.belravan.client.sdk.dataobjects.session;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Descriptor for real-time channels.
 * 
 * 
 */
public class RealTimeChannel {

    private RealTimeUpdate.ChannelType type;

    private DateTime expiration;

    private String cursor;

    public RealTimeUpdate.ChannelType getType() {
	return type;
    }

    public void setType(RealTimeUpdate.ChannelType type) {
	this.type = type;
    }

    public DateTime getExpiration() {
	return expiration;
    }

    public void setExpiration(DateTime expiration) {
	this.expiration = expiration;
    }

    public String getCursor() {
	return cursor;
    }

    public void setCursor(String cursor) {
	this.cursor = cursor;
    }

    /**
     * Builds a new instance from a parsed map; the cursor may come out null when the key is
     * absent.
     */
    public static RealTimeChannel from(Map<String, Object> source) {
	RealTimeChannel result = new RealTimeChannel();
	result.setCursor(StructContentUtil.getString(source, JsonKeys.CURSOR));
	result.setExpiration(ApiConfiguration
		.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(source, JsonKeys.EXPIRATION)));
	// Default is set first so that a missing or empty channel value leaves CHANNEL_NOT_DEFINED
	// instead of calling getEnum.
	result.setType(RealTimeUpdate.ChannelType.CHANNEL_NOT_DEFINED);
	String channelType = StructContentUtil.getString(source, JsonKeys.CHANNEL);
	if (!Strings.isNullOrEmpty(channelType)) {
	    result.setType(RealTimeUpdate.ChannelType.getEnum(channelType));
	}
	return result;
    }

    /**
     * Needs type to be non-null because toString is called on it directly; instances from from
     * always have one. Appends into the caller's builder and returns it for chaining, skipping an
     * empty cursor.
     */
    public ImmutableMap.Builder<String, Object> to(ImmutableMap.Builder<String, Object> result) {
	String typeStr = this.type.toString();
	if (!Strings.isNullOrEmpty(typeStr)) {
	    result.put(JsonKeys.CHANNEL, typeStr);
	}
	if (!Strings.isNullOrEmpty(this.cursor)) {
	    result.put(JsonKeys.CURSOR, this.cursor);
	}
	return result;
    }

    /**
     * Matches by exact string equality against the action type's toString, so an empty type string
     * always yields false without checking the list.
     */
    public static boolean actionStringsContainsActionType(List<String> actionStrings,
	    RealTimeUpdate.ActionType actionType) {
	String actionTypeString = actionType.toString();
	boolean result = false;
	if (!Strings.isNullOrEmpty(actionTypeString)) {
	    result = actionStrings.contains(actionTypeString);
	}
	return result;
    }

    /**
     * Key names shared by from and to, so both sides of the map conversion use the same spelling.
     */
    private static class JsonKeys {

	private static final String EXPIRATION = "exp";

	private static final String CURSOR = "cursor";

	private static final String CHANNEL = "channel";
    }

}
