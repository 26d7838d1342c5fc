/*
 * Declares seventeen String getter and setter pairs for a website theme record, using the
 * realmGet$ and realmSet$ naming that the Realm proxy code in this program casts to when it reads
 * or writes model fields. Every field is exposed as text, including colors, URLs, the theme delta
 * and the names ending in Raw.
 */
package io.realm;

/**
 * An implementer must supply all seventeen pairs. The interface sets no null rule for any of them,
 * so whether a setter accepts null is decided by the implementing class.
 */
public interface CallAssistantWebsiteThemeRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$typeRaw();
    public void realmSet$typeRaw(String value);
    public String realmGet$fontColor();
    public void realmSet$fontColor(String value);
    public String realmGet$layout();
    public void realmSet$layout(String value);
    public String realmGet$backgroundStyleRaw();
    public void realmSet$backgroundStyleRaw(String value);
    public String realmGet$backgroundColor();
    public void realmSet$backgroundColor(String value);
    public String realmGet$backgroundGradientEndColor();
    public void realmSet$backgroundGradientEndColor(String value);
    public String realmGet$backgroundGradientDirectionRaw();
    public void realmSet$backgroundGradientDirectionRaw(String value);
    public String realmGet$backgroundImageUrl();
    public void realmSet$backgroundImageUrl(String value);
    public String realmGet$buttonStyleRaw();
    public void realmSet$buttonStyleRaw(String value);
    public String realmGet$buttonColor();
    public void realmSet$buttonColor(String value);
    public String realmGet$buttonFontColor();
    public void realmSet$buttonFontColor(String value);
    public String realmGet$buttonShadowColor();
    public void realmSet$buttonShadowColor(String value);
    public String realmGet$deltaFromOriginalTheme();
    public void realmSet$deltaFromOriginalTheme(String value);
    public String realmGet$backgroundImageFileId();
    public void realmSet$backgroundImageFileId(String value);
    public String realmGet$font();
    public void realmSet$font(String value);
}
