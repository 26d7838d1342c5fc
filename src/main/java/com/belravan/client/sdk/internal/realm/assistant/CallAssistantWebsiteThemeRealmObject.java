package com.belravan.client.sdk.internal.realm.assistant;

import io.realm.RealmObject;

/**
 * Realm-persisted theme. Fields ending in Raw hold unparsed enum-like strings, and colours are
 * strings with no format check, so callers must parse and tolerate null or unknown values.
 */
public class CallAssistantWebsiteThemeRealmObject extends RealmObject {
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeRaw() {
        return typeRaw;
    }

    public void setTypeRaw(String typeRaw) {
        this.typeRaw = typeRaw;
    }

    public String getBackgroundStyleRaw() {
        return backgroundStyleRaw;
    }

    public void setBackgroundStyleRaw(String backgroundStyleRaw) {
        this.backgroundStyleRaw = backgroundStyleRaw;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Paired with backgroundColor as the gradient start; only meaningful when the background style
     * is a gradient.
     */
    public String getBackgroundGradientEndColor() {
        return backgroundGradientEndColor;
    }

    public void setBackgroundGradientEndColor(String backgroundGradientEndColor) {
        this.backgroundGradientEndColor = backgroundGradientEndColor;
    }

    /**
     * Image may be given by URL or by file id; both can be set or null, and nothing here decides
     * which wins.
     */
    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundImageFileId() {
        return backgroundImageFileId;
    }

    public void setBackgroundImageFileId(String backgroundImageFileId) {
        this.backgroundImageFileId = backgroundImageFileId;
    }

    public String getBackgroundGradientDirectionRaw() {
        return backgroundGradientDirectionRaw;
    }

    public void setBackgroundGradientDirectionRaw(String backgroundGradientDirectionRaw) {
        this.backgroundGradientDirectionRaw = backgroundGradientDirectionRaw;
    }

    public String getButtonFontColor() {
        return buttonFontColor;
    }

    public void setButtonFontColor(String buttonFontColor) {
        this.buttonFontColor = buttonFontColor;
    }

    public String getButtonStyleRaw() {
        return buttonStyleRaw;
    }

    public void setButtonStyleRaw(String buttonStyleRaw) {
        this.buttonStyleRaw = buttonStyleRaw;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getButtonShadowColor() {
        return buttonShadowColor;
    }

    public void setButtonShadowColor(String buttonShadowColor) {
        this.buttonShadowColor = buttonShadowColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    /**
     * Opaque string describing changes relative to the theme it was derived from; stored as-is
     * without parsing.
     */
    public String getDeltaFromOriginalTheme() {
        return deltaFromOriginalTheme;
    }

    public void setDeltaFromOriginalTheme(String deltaFromOriginalTheme) {
        this.deltaFromOriginalTheme = deltaFromOriginalTheme;
    }

    /**
     * Column names come from these field names; renaming needs a Realm migration.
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

}
