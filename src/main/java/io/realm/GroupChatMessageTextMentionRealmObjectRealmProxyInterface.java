/*
 * Declares the getter and setter pair for each of the six stored mention fields. The proxy and the
 * JSON, copy and detached-copy helpers use these methods on both managed proxies and plain
 * instances.
 */
package io.realm;

public interface  GroupChatMessageTextMentionRealmObjectRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$objectTypeRaw();
    public void realmSet$objectTypeRaw(String value);
    public int realmGet$textRangeStart();
    public void realmSet$textRangeStart(int value);
    public int realmGet$textRangeLength();
    public void realmSet$textRangeLength(int value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$elementTypeRaw();
    public void realmSet$elementTypeRaw(String value);
}
