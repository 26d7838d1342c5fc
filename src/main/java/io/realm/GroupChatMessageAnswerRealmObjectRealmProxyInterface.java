/*
 * Accessor pairs for the answer's three fields; the proxy implements them, and its copy and JSON
 * routines call them.
 */
package io.realm;

public interface GroupChatMessageAnswerRealmObjectRealmProxyInterface {
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
