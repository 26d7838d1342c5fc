/*
 * Keeps one website theme as a Realm record of seventeen nullable strings covering identity,
 * background, buttons, font and layout. Colours, styles, gradient direction, image references and
 * the delta are stored as the strings they arrive in. Nothing here parses, validates or defaults
 * them, so readers must handle null and any unexpected text. Each public getter and setter calls
 * its realmGet$/realmSet$ counterpart. That lets Realm's proxy subclass route a managed instance
 * to the database, while an unmanaged one uses its own fields.
 */
package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.CallAssistantWebsiteThemeRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A theme is its own Realm object, so several website records can link to the same managed theme.
 * An edit made through these setters inside a write transaction is then seen through each of those
 * links.
 */
public class CallAssistantWebsiteThemeRealmObject extends RealmObject implements CallAssistantWebsiteThemeRealmObjectRealmProxyInterface {
    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getTypeRaw() {
        return realmGet$typeRaw();
    }

    public void setTypeRaw(String typeRaw) {
        realmSet$typeRaw(typeRaw);
    }

    /**
     * Values with the Raw suffix are kept as plain strings, and nothing in this class maps them to
     * typed values.
     */
    public String getBackgroundStyleRaw() {
        return realmGet$backgroundStyleRaw();
    }

    public void setBackgroundStyleRaw(String backgroundStyleRaw) {
        realmSet$backgroundStyleRaw(backgroundStyleRaw);
    }

    public String getBackgroundColor() {
        return realmGet$backgroundColor();
    }

    public void setBackgroundColor(String backgroundColor) {
        realmSet$backgroundColor(backgroundColor);
    }

    /**
     * The gradient end colour is a separate field from the background colour. Setting one never
     * touches the other, so either can be null while the other is set, whatever the background
     * style string says.
     */
    public String getBackgroundGradientEndColor() {
        return realmGet$backgroundGradientEndColor();
    }

    public void setBackgroundGradientEndColor(String backgroundGradientEndColor) {
        realmSet$backgroundGradientEndColor(backgroundGradientEndColor);
    }

    /**
     * The background image is described twice, by URL and by file id. The two are stored
     * independently, and either may be null.
     */
    public String getBackgroundImageUrl() {
        return realmGet$backgroundImageUrl();
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        realmSet$backgroundImageUrl(backgroundImageUrl);
    }

    public String getBackgroundImageFileId() {
        return realmGet$backgroundImageFileId();
    }

    public void setBackgroundImageFileId(String backgroundImageFileId) {
        realmSet$backgroundImageFileId(backgroundImageFileId);
    }

    /**
     * The direction is kept as a raw string. It is stored even when the background style and
     * colours are absent, since nothing here checks them together.
     */
    public String getBackgroundGradientDirectionRaw() {
        return realmGet$backgroundGradientDirectionRaw();
    }

    public void setBackgroundGradientDirectionRaw(String backgroundGradientDirectionRaw) {
        realmSet$backgroundGradientDirectionRaw(backgroundGradientDirectionRaw);
    }

    public String getButtonFontColor() {
        return realmGet$buttonFontColor();
    }

    public void setButtonFontColor(String buttonFontColor) {
        realmSet$buttonFontColor(buttonFontColor);
    }

    public String getButtonStyleRaw() {
        return realmGet$buttonStyleRaw();
    }

    public void setButtonStyleRaw(String buttonStyleRaw) {
        realmSet$buttonStyleRaw(buttonStyleRaw);
    }

    public String getLayout() {
        return realmGet$layout();
    }

    public void setLayout(String layout) {
        realmSet$layout(layout);
    }

    public String getButtonColor() {
        return realmGet$buttonColor();
    }

    public void setButtonColor(String buttonColor) {
        realmSet$buttonColor(buttonColor);
    }

    public String getButtonShadowColor() {
        return realmGet$buttonShadowColor();
    }

    public void setButtonShadowColor(String buttonShadowColor) {
        realmSet$buttonShadowColor(buttonShadowColor);
    }

    public String getFontColor() {
        return realmGet$fontColor();
    }

    public void setFontColor(String fontColor) {
        realmSet$fontColor(fontColor);
    }

    public String getFont() {
        return realmGet$font();
    }

    public void setFont(String font) {
        realmSet$font(font);
    }

    /**
     * The delta is stored as an opaque string and is returned exactly as last set.
     */
    public String getDeltaFromOriginalTheme() {
        return realmGet$deltaFromOriginalTheme();
    }

    public void setDeltaFromOriginalTheme(String deltaFromOriginalTheme) {
        realmSet$deltaFromOriginalTheme(deltaFromOriginalTheme);
    }

    /**
     * As in the other records, each field name is a stored property name, so renaming one is a
     * schema change that needs a migration.
     */
    private String identifier;

    private String name;

    private String typeRaw;

    private String backgroundStyleRaw;

    private String backgroundColor;

    private String backgroundGradientEndColor;

    private String backgroundImageUrl;

    private String backgroundImageFileId;

    private String backgroundGradientDirectionRaw;

    private String buttonFontColor;

    private String buttonStyleRaw;

    private String layout;

    private String buttonColor;

    private String buttonShadowColor;

    private String fontColor;

    private String font;

    private String deltaFromOriginalTheme;

    /**
     * These are the proxy-interface accessors that the public methods call. Direct field access
     * would bypass the database on a managed instance, so changes should keep going through these
     * pairs.
     */
    public String realmGet$identifier() { return identifier; }
    public void realmSet$identifier(String value) { identifier = value; }
    public String realmGet$name() { return name; }
    public void realmSet$name(String value) { name = value; }
    public String realmGet$typeRaw() { return typeRaw; }
    public void realmSet$typeRaw(String value) { typeRaw = value; }
    public String realmGet$backgroundStyleRaw() { return backgroundStyleRaw; }
    public void realmSet$backgroundStyleRaw(String value) { backgroundStyleRaw = value; }
    public String realmGet$backgroundColor() { return backgroundColor; }
    public void realmSet$backgroundColor(String value) { backgroundColor = value; }
    public String realmGet$backgroundGradientEndColor() { return backgroundGradientEndColor; }
    public void realmSet$backgroundGradientEndColor(String value) { backgroundGradientEndColor = value; }
    public String realmGet$backgroundImageUrl() { return backgroundImageUrl; }
    public void realmSet$backgroundImageUrl(String value) { backgroundImageUrl = value; }
    public String realmGet$backgroundImageFileId() { return backgroundImageFileId; }
    public void realmSet$backgroundImageFileId(String value) { backgroundImageFileId = value; }
    public String realmGet$backgroundGradientDirectionRaw() { return backgroundGradientDirectionRaw; }
    public void realmSet$backgroundGradientDirectionRaw(String value) { backgroundGradientDirectionRaw = value; }
    public String realmGet$buttonFontColor() { return buttonFontColor; }
    public void realmSet$buttonFontColor(String value) { buttonFontColor = value; }
    public String realmGet$buttonStyleRaw() { return buttonStyleRaw; }
    public void realmSet$buttonStyleRaw(String value) { buttonStyleRaw = value; }
    public String realmGet$layout() { return layout; }
    public void realmSet$layout(String value) { layout = value; }
    public String realmGet$buttonColor() { return buttonColor; }
    public void realmSet$buttonColor(String value) { buttonColor = value; }
    public String realmGet$buttonShadowColor() { return buttonShadowColor; }
    public void realmSet$buttonShadowColor(String value) { buttonShadowColor = value; }
    public String realmGet$fontColor() { return fontColor; }
    public void realmSet$fontColor(String value) { fontColor = value; }
    public String realmGet$font() { return font; }
    public void realmSet$font(String value) { font = value; }
    public String realmGet$deltaFromOriginalTheme() { return deltaFromOriginalTheme; }
    public void realmSet$deltaFromOriginalTheme(String value) { deltaFromOriginalTheme = value; }
}
