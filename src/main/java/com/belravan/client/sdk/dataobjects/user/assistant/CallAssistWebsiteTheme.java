/*
 * Holds the look of a call assistant website theme (colors, font, button and background styles,
 * layout) and moves it between four forms. The first is a loosely typed map, read by from() and
 * written back by toUpdate(). The second is a Realm record, filled by setupRealmObject() and read
 * by the matching constructor. The third is an Android Parcel. The enums travel as their lowercase
 * wire strings and come back through each enum's getEnum, which falls back to a default instead of
 * failing. Map keys the class does not model are kept in deltaFromOriginalTheme and carried
 * through every form; Realm and Parcel store them as JSON made by the shared Gson instance.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.assistant.CallAssistantWebsiteThemeRealmObject;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

/**
 * A mutable theme value. Equality and hashing cover identifier, name and the styling fields, but
 * not backgroundImageFileId or the delta map, so two themes that differ only in those compare
 * equal.
 */
public class CallAssistWebsiteTheme implements Parcelable
{
    /**
     * Read from and matched against the map key "_id" in from(); toUpdate() does not send it.
     */
    private String identifier;

    private String name;

    /**
     * These defaults for type, backgroundStyle, backgroundGradientDirection and buttonStyle match
     * the fallback each enum's getEnum returns. A theme from the no-arg constructor therefore
     * agrees with one parsed from missing or unknown strings.
     */
    private Type type = Type.CUSTOM;

    private BackgroundStyle backgroundStyle = BackgroundStyle.FLAT_COLOR;

    /**
     * Colors are plain strings passed through unchanged; no format is checked anywhere in this
     * class.
     */
    private String backgroundColor;
    private String backgroundGradientEndColor;

    /**
     * The URL comes from the nested "background_image" map in from(), but toUpdate() never writes
     * it back.
     */
    private String backgroundImageUrl;
    private String backgroundImageFileId;

    private GradientDirection backgroundGradientDirection = GradientDirection.DOWN;

    private String buttonFontColor;
    private ButtonStyle buttonStyle = ButtonStyle.FILL_RECTANGLE;

    /**
     * An opaque string, stored and sent as is.
     */
    private String layout;

    private String buttonColor;
    private String buttonShadowColor;
    private String fontColor;
    private String font;

    /**
     * Holds the input keys the class has no field for, so toUpdate() can send them back unchanged.
     * It starts empty rather than null, which lets toUpdate() call putAll without a check. The
     * copy, Realm and parcel paths replace it only when they have content.
     */
    private Map<String, Object> deltaFromOriginalTheme = new HashMap<>();

    /**
     * One Gson instance is shared by all themes. With serializeNulls, a delta entry whose value is
     * null is written as JSON null instead of being dropped, so the key survives the JSON round
     * trip. Gson reads JSON numbers into a raw Map as Double, so an integer 3 in the delta comes
     * back as 3.0.
     */
    private static Gson sGson = new GsonBuilder().serializeNulls().create();

    public CallAssistWebsiteTheme()
    {
    }

    /**
     * Copies every field. The delta becomes a new HashMap, so adding or removing keys on the copy
     * leaves the original alone, though nested values inside the map are still shared.
     */
    public CallAssistWebsiteTheme(CallAssistWebsiteTheme other)
    {
        identifier = other.getIdentifier();
        name = other.getName();
        type = other.type;
        backgroundStyle = other.backgroundStyle;
        backgroundColor = other.backgroundColor;
        backgroundGradientEndColor = other.backgroundGradientEndColor;
        backgroundImageUrl = other.backgroundImageUrl;
        backgroundImageFileId = other.backgroundImageFileId;
        backgroundGradientDirection = other.backgroundGradientDirection;
        buttonFontColor = other.buttonFontColor;
        buttonStyle = other.buttonStyle;
        layout = other.layout;
        buttonColor = other.buttonColor;
        buttonShadowColor = other.buttonShadowColor;
        fontColor = other.fontColor;
        font = other.font;

        if (other.deltaFromOriginalTheme != null)
        {
            deltaFromOriginalTheme = new HashMap<>(other.deltaFromOriginalTheme);
        }
    }

    /**
     * Rebuilds a theme from a stored Realm record. The raw enum strings go through getEnum, so an
     * unknown or empty stored value becomes that enum's default instead of throwing.
     */
    public CallAssistWebsiteTheme(CallAssistantWebsiteThemeRealmObject realmObject)
    {
        identifier = realmObject.getIdentifier();
        name = realmObject.getName();
        type = Type.getEnum(realmObject.getTypeRaw());
        backgroundStyle = BackgroundStyle.getEnum(realmObject.getBackgroundStyleRaw());
        backgroundColor = realmObject.getBackgroundColor();
        backgroundGradientEndColor = realmObject.getBackgroundGradientEndColor();
        backgroundImageUrl = realmObject.getBackgroundImageUrl();
        backgroundImageFileId = realmObject.getBackgroundImageFileId();
        backgroundGradientDirection = GradientDirection.getEnum(realmObject.getBackgroundGradientDirectionRaw());
        buttonFontColor = realmObject.getButtonFontColor();
        buttonStyle = ButtonStyle.getEnum(realmObject.getButtonStyleRaw());
        layout = realmObject.getLayout();
        buttonColor = realmObject.getButtonColor();
        buttonShadowColor = realmObject.getButtonShadowColor();
        fontColor = realmObject.getFontColor();
        font = realmObject.getFont();

        // A null or empty stored JSON keeps the default empty map. Otherwise Gson parses it into a
        // raw Map, which is copied into a HashMap.
        if (!Strings.isNullOrEmpty(realmObject.getDeltaFromOriginalTheme()))
        {
            deltaFromOriginalTheme = new HashMap<String, Object>(sGson.fromJson(realmObject.getDeltaFromOriginalTheme(), Map.class));
        }
    }

    /**
     * Sets only identifier and name, and the other fields keep their defaults. CREATOR builds
     * themes through this constructor because the parcel holds these two strings first.
     */
    public CallAssistWebsiteTheme(String identifier, String name)
    {
        this.identifier = identifier;
        this.name = name;
    }

    /**
     * Writes every field into the Realm object, mirroring the Realm constructor. The enums are
     * stored by toString(), their lowercase wire value, which the Realm constructor turns back
     * through getEnum.
     */
    public void setupRealmObject(CallAssistantWebsiteThemeRealmObject realmObject, Realm database)
    {
        realmObject.setIdentifier(identifier);
        realmObject.setName(name);
        realmObject.setTypeRaw(type.toString());
        realmObject.setBackgroundStyleRaw(backgroundStyle.toString());
        realmObject.setBackgroundColor(backgroundColor);
        realmObject.setBackgroundGradientEndColor(backgroundGradientEndColor);
        realmObject.setBackgroundImageUrl(backgroundImageUrl);
        realmObject.setBackgroundImageFileId(backgroundImageFileId);
        realmObject.setBackgroundGradientDirectionRaw(backgroundGradientDirection.toString());
        realmObject.setButtonFontColor(buttonFontColor);
        realmObject.setButtonStyleRaw(buttonStyle.toString());
        realmObject.setLayout(layout);
        realmObject.setButtonColor(buttonColor);
        realmObject.setButtonShadowColor(buttonShadowColor);
        realmObject.setFontColor(fontColor);
        realmObject.setFont(font);

        Map<String, Object> deltaFromOriginalTheme = this.deltaFromOriginalTheme;
        // When the map is null, the Realm object's stored delta is left as it was rather than
        // cleared.
        if (deltaFromOriginalTheme != null)
        {
            // The delta map is stored as a JSON string
            realmObject.setDeltaFromOriginalTheme(sGson.toJson(deltaFromOriginalTheme, Map.class));
        }
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Type getType()
    {
        return type;
    }

    /**
     * Accepts null, but a null type makes setupRealmObject() and writeToParcel() throw when they
     * call toString(). The builders in this class always pass a getEnum result, and getEnum never
     * returns null.
     */
    public void setType(Type type)
    {
        this.type = type;
    }

    public BackgroundStyle getBackgroundStyle()
    {
        return backgroundStyle;
    }

    public void setBackgroundStyle(BackgroundStyle backgroundStyle)
    {
        this.backgroundStyle = backgroundStyle;
    }

    public String getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor)
    {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundGradientEndColor()
    {
        return backgroundGradientEndColor;
    }

    public void setBackgroundGradientEndColor(String backgroundGradientEndColor)
    {
        this.backgroundGradientEndColor = backgroundGradientEndColor;
    }

    public String getBackgroundImageUrl()
    {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl)
    {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundImageFileId()
    {
        return backgroundImageFileId;
    }

    public void setBackgroundImageFileId(String backgroundImageFileId)
    {
        this.backgroundImageFileId = backgroundImageFileId;
    }

    public GradientDirection getBackgroundGradientDirection()
    {
        return backgroundGradientDirection;
    }

    public void setBackgroundGradientDirection(GradientDirection backgroundGradientDirection)
    {
        this.backgroundGradientDirection = backgroundGradientDirection;
    }

    public String getButtonFontColor()
    {
        return buttonFontColor;
    }

    public void setButtonFontColor(String buttonFontColor)
    {
        this.buttonFontColor = buttonFontColor;
    }

    public ButtonStyle getButtonStyle()
    {
        return buttonStyle;
    }

    public void setButtonStyle(ButtonStyle buttonStyle)
    {
        this.buttonStyle = buttonStyle;
    }

    public String getLayout()
    {
        return layout;
    }

    public void setLayout(String layout)
    {
        this.layout = layout;
    }

    public String getButtonColor()
    {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor)
    {
        this.buttonColor = buttonColor;
    }

    public String getButtonShadowColor()
    {
        return buttonShadowColor;
    }

    public void setButtonShadowColor(String buttonShadowColor)
    {
        this.buttonShadowColor = buttonShadowColor;
    }

    public String getFontColor()
    {
        return fontColor;
    }

    public void setFontColor(String fontColor)
    {
        this.fontColor = fontColor;
    }

    public String getFont()
    {
        return font;
    }

    public void setFont(String font)
    {
        this.font = font;
    }

    /**
     * Builds a theme from a loosely typed map, such as parsed JSON. It returns null for a null or
     * empty map, so callers must check. Missing or unknown enum strings fall back to the enum
     * defaults through getEnum.
     */
    public static CallAssistWebsiteTheme from(Map<String, Object> map)
    {
        CallAssistWebsiteTheme theme = null;

        if (map != null && !map.isEmpty())
        {
            theme = new CallAssistWebsiteTheme();
            theme.setIdentifier(StructContentUtil.getString(map, "_id"));
            theme.setName(StructContentUtil.getString(map, "name"));
            theme.setType(CallAssistWebsiteTheme.Type.getEnum(StructContentUtil.getString(map, "type")));
            theme.setBackgroundStyle(CallAssistWebsiteTheme.BackgroundStyle.getEnum(StructContentUtil.getString(map, "background_style")));
            theme.setBackgroundGradientDirection(CallAssistWebsiteTheme.GradientDirection.getEnum(StructContentUtil.getString(map, "background_gradient_direction")));

            // The URL is read from the nested "background_image" map. When that map is missing or
            // empty, the URL and the file id both stay null.
            Map<String, Object> imageMap = StructContentUtil.getMap(map, "background_image");
            if (imageMap != null && !imageMap.isEmpty())
            {
                theme.setBackgroundImageUrl(StructContentUtil.getString(imageMap, "url"));
                theme.setBackgroundImageFileId(StructContentUtil.getString(map, "background_image_file_id"));
            }

            theme.setBackgroundColor(StructContentUtil.getString(map, "background_color"));
            theme.setBackgroundGradientEndColor(StructContentUtil.getString(map, "background_gradient_end_color"));
            theme.setButtonStyle(CallAssistWebsiteTheme.ButtonStyle.getEnum(StructContentUtil.getString(map, "button_style")));
            theme.setLayout(StructContentUtil.getString(map, "layout"));
            theme.setButtonFontColor(StructContentUtil.getString(map, "button_font_color"));
            theme.setButtonColor(StructContentUtil.getString(map, "button_color"));
            theme.setButtonShadowColor(StructContentUtil.getString(map, "button_shadow_color"));
            theme.setFontColor(StructContentUtil.getString(map, "font_color"));
            theme.setFont(StructContentUtil.getString(map, "font"));

            // Copies the whole input map, then strips every key this method reads, so the delta
            // keeps only what the class does not model. For example
            // {"_id":"a","name":"N","logo":"x"} leaves {"logo":"x"}. The copy is shallow, so
            // nested maps are still shared with the input.
            Map<String, Object> deltaFromOriginalTheme = new HashMap<>(map);
            // Keep only the keys that are not mapped to fields
            deltaFromOriginalTheme.remove("_id");
            deltaFromOriginalTheme.remove("name");
            deltaFromOriginalTheme.remove("type");
            deltaFromOriginalTheme.remove("background_style");
            deltaFromOriginalTheme.remove("background_gradient_direction");
            deltaFromOriginalTheme.remove("background_image");
            deltaFromOriginalTheme.remove("background_image_file_id");
            deltaFromOriginalTheme.remove("background_color");
            deltaFromOriginalTheme.remove("background_gradient_end_color");
            deltaFromOriginalTheme.remove("button_style");
            deltaFromOriginalTheme.remove("layout");
            deltaFromOriginalTheme.remove("button_font_color");
            deltaFromOriginalTheme.remove("button_color");
            deltaFromOriginalTheme.remove("button_shadow_color");
            deltaFromOriginalTheme.remove("font_color");
            deltaFromOriginalTheme.remove("font");

            theme.deltaFromOriginalTheme = deltaFromOriginalTheme;
        }

        return theme;
    }

    /**
     * Builds the map to send back. It starts from the delta so unmodelled keys round-trip, then
     * puts the field values, which win over any delta entry with the same key. Null string fields
     * are put as null entries rather than left out. "_id", "name", "type" and "background_image"
     * are not added from the fields.
     */
    public Map<String, Object> toUpdate()
    {
        Map<String, Object> pushMap = new HashMap<>();
        pushMap.putAll(deltaFromOriginalTheme);

        // Enum fields are sent by their lowercase wire strings, the same ones getEnum accepts on
        // the way back in.
        pushMap.put("background_gradient_direction", backgroundGradientDirection.toString());

        // Unlike the other strings, the file id is added only when it is non-empty. A null or
        // empty value leaves the key out, or leaves whatever the delta held under it.
        if (!Strings.isNullOrEmpty(backgroundImageFileId))
        {
            pushMap.put("background_image_file_id", backgroundImageFileId);
        }

        pushMap.put("layout", layout);

        pushMap.put("button_font_color", buttonFontColor);

        pushMap.put("background_style", backgroundStyle.toString());
        pushMap.put("button_style", buttonStyle.toString());

        pushMap.put("button_color", buttonColor);
        pushMap.put("button_shadow_color", buttonShadowColor);
        pushMap.put("font_color", fontColor);
        pushMap.put("font", font);
        pushMap.put("background_color", backgroundColor);
        pushMap.put("background_gradient_end_color", backgroundGradientEndColor);

        return pushMap;
    }

    /**
     * A looser match than equals: two themes match when class, identifier, name and type agree,
     * whatever their styling. An edited copy of a theme therefore still matches the original.
     */
    public boolean canBeFoundBy(Object obj)
    {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CallAssistWebsiteTheme that = (CallAssistWebsiteTheme) obj;

        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return type == that.type;

    }

    /**
     * Compares identifier, name, type and every styling field except backgroundImageFileId, and
     * ignores the delta map. Strings compare by value, with null equal only to null; enums compare
     * by reference.
     */
    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CallAssistWebsiteTheme that = (CallAssistWebsiteTheme) o;

        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (type != that.type) return false;
        if (backgroundStyle != that.backgroundStyle) return false;
        if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null)
            return false;
        if (backgroundGradientEndColor != null ? !backgroundGradientEndColor.equals(that.backgroundGradientEndColor) : that.backgroundGradientEndColor != null)
            return false;
        if (backgroundImageUrl != null ? !backgroundImageUrl.equals(that.backgroundImageUrl) : that.backgroundImageUrl != null)
            return false;
        if (backgroundGradientDirection != that.backgroundGradientDirection) return false;
        if (buttonFontColor != null ? !buttonFontColor.equals(that.buttonFontColor) : that.buttonFontColor != null)
            return false;
        if (buttonStyle != that.buttonStyle) return false;
        if (layout != null ? !layout.equals(that.layout) : that.layout != null) return false;
        if (buttonColor != null ? !buttonColor.equals(that.buttonColor) : that.buttonColor != null)
            return false;
        if (buttonShadowColor != null ? !buttonShadowColor.equals(that.buttonShadowColor) : that.buttonShadowColor != null)
            return false;
        if (fontColor != null ? !fontColor.equals(that.fontColor) : that.fontColor != null)
            return false;
        return !(font != null ? !font.equals(that.font) : that.font != null);

    }

    /**
     * Hashes the same fields equals compares, in the same order, using the usual multiplier of 31.
     * Overflow simply wraps, and each null field adds 0 before the next multiply.
     */
    @Override
    public int hashCode()
    {
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (backgroundStyle != null ? backgroundStyle.hashCode() : 0);
        result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
        result = 31 * result + (backgroundGradientEndColor != null ? backgroundGradientEndColor.hashCode() : 0);
        result = 31 * result + (backgroundImageUrl != null ? backgroundImageUrl.hashCode() : 0);
        result = 31 * result + (backgroundGradientDirection != null ? backgroundGradientDirection.hashCode() : 0);
        result = 31 * result + (buttonFontColor != null ? buttonFontColor.hashCode() : 0);
        result = 31 * result + (buttonStyle != null ? buttonStyle.hashCode() : 0);
        result = 31 * result + (layout != null ? layout.hashCode() : 0);
        result = 31 * result + (buttonColor != null ? buttonColor.hashCode() : 0);
        result = 31 * result + (buttonShadowColor != null ? buttonShadowColor.hashCode() : 0);
        result = 31 * result + (fontColor != null ? fontColor.hashCode() : 0);
        result = 31 * result + (font != null ? font.hashCode() : 0);
        return result;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the sixteen fields and then the delta as JSON, each as one string. createFromParcel
     * must read them back in exactly this order, since a Parcel carries no field names. The enum
     * fields must be non-null here because toString() is called on them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(type.toString());
        dest.writeString(backgroundStyle.toString());
        dest.writeString(backgroundColor);
        dest.writeString(backgroundGradientEndColor);
        dest.writeString(backgroundImageUrl);
        dest.writeString(backgroundImageFileId);
        dest.writeString(backgroundGradientDirection.toString());
        dest.writeString(buttonFontColor);
        dest.writeString(buttonStyle.toString());
        dest.writeString(layout);
        dest.writeString(buttonColor);
        dest.writeString(buttonShadowColor);
        dest.writeString(fontColor);
        dest.writeString(font);
        Map<String, Object> deltaFromOriginalTheme = this.deltaFromOriginalTheme;
        // A null delta is written as a null string, which createFromParcel treats like an empty
        // one, keeping the default empty map.
        dest.writeString(deltaFromOriginalTheme != null ? sGson.toJson(deltaFromOriginalTheme, Map.class) : null);
    }

    public static final Creator<CallAssistWebsiteTheme> CREATOR = new Creator<CallAssistWebsiteTheme>()
    {
        @Override
        public CallAssistWebsiteTheme createFromParcel(Parcel source)
        {
            // Java evaluates constructor arguments left to right, so the first read is the
            // identifier and the second the name, matching the write order.
            CallAssistWebsiteTheme theme = new CallAssistWebsiteTheme(source.readString(), source.readString());
            theme.setType(Type.getEnum(source.readString()));
            theme.setBackgroundStyle(BackgroundStyle.getEnum(source.readString()));
            theme.setBackgroundColor(source.readString());
            theme.setBackgroundGradientEndColor(source.readString());
            theme.setBackgroundImageUrl(source.readString());
            theme.setBackgroundImageFileId(source.readString());
            // Each enum read goes through getEnum, so a corrupted or unknown string becomes the
            // default rather than an exception.
            theme.setBackgroundGradientDirection(CallAssistWebsiteTheme.GradientDirection.getEnum(source.readString()));
            theme.setButtonFontColor(source.readString());
            theme.setButtonStyle(CallAssistWebsiteTheme.ButtonStyle.getEnum(source.readString()));
            theme.setLayout(source.readString());
            theme.setButtonColor(source.readString());
            theme.setButtonShadowColor(source.readString());
            theme.setFontColor(source.readString());
            theme.setFont(source.readString());

            // The last string is the delta JSON. Null or empty keeps the default empty map;
            // anything else is parsed and copied into a HashMap.
            String deltaFromOriginalTheme = source.readString();
            if (!Strings.isNullOrEmpty(deltaFromOriginalTheme))
            {
                Map<String, Object> map = sGson.fromJson(deltaFromOriginalTheme, Map.class);
                theme.deltaFromOriginalTheme = new HashMap<String, Object>(map);

            }
            return theme;
        }

        @Override
        public CallAssistWebsiteTheme[] newArray(int size)
        {
            return new CallAssistWebsiteTheme[size];
        }
    };

    /**
     * Each value travels as the lowercase string returned by toString(). SerializedName gives Gson
     * the same names when an enum is serialized through Gson.
     */
    public enum Type
    {
        @SerializedName("custom")
        CUSTOM("custom"),
        @SerializedName("preset")
        PRESET("preset");

        /**
         * The wire string, returned by both getType() and toString().
         */
        String type;

        private Type(String type)
        {
            this.type = type;
        }

        public String getType()
        {
            return type;
        }

        public String toString()
        {
            return type;
        }

        /**
         * Looks up a value by wire string, ignoring case. Null, empty or unknown input yields
         * CUSTOM, so "PRESET" gives PRESET and "shared" gives CUSTOM.
         */
        public static Type getEnum(String type)
        {
            if (Strings.isNullOrEmpty(type))
            {
                return CUSTOM;
            }

            Type[] types = Type.values();
            for (Type t : types)
            {
                if (t.toString().equalsIgnoreCase(type))
                {
                    return t;
                }
            }

            return CUSTOM;
        }
    }

    public enum BackgroundStyle
    {
        @SerializedName("flat_color")
        FLAT_COLOR("flat_color"),
        @SerializedName("gradient")
        GRADIENT("gradient"),
        @SerializedName("image")
        IMAGE("image");

        String type;

        private BackgroundStyle(String type)
        {
            this.type = type;
        }

        public String getType()
        {
            return type;
        }

        public String toString()
        {
            return type;
        }

        /**
         * Uses the same case-insensitive lookup as Type.getEnum, with FLAT_COLOR as the fallback:
         * "Gradient" gives GRADIENT, while "video" gives FLAT_COLOR.
         */
        public static BackgroundStyle getEnum(String type)
        {
            if (Strings.isNullOrEmpty(type))
            {
                return FLAT_COLOR;
            }

            BackgroundStyle[] backgroundStyles = BackgroundStyle.values();
            for (BackgroundStyle backgroundStyle : backgroundStyles)
            {
                if (backgroundStyle.toString().equalsIgnoreCase(type))
                {
                    return backgroundStyle;
                }
            }

            return FLAT_COLOR;
        }
    }

    public enum GradientDirection
    {
        @SerializedName("down")
        DOWN("down"),
        @SerializedName("up")
        UP("up"),
        @SerializedName("left")
        LEFT("left"),
        @SerializedName("right")
        RIGHT("right");

        String type;

        private GradientDirection(String type)
        {
            this.type = type;
        }

        public String getType()
        {
            return type;
        }

        public String toString()
        {
            return type;
        }

        /**
         * Uses the same lookup with DOWN as the fallback: "LEFT" gives LEFT, while "diagonal" or
         * null gives DOWN.
         */
        public static GradientDirection getEnum(String type)
        {
            if (Strings.isNullOrEmpty(type))
            {
                return DOWN;
            }

            GradientDirection[] gradientDirections = GradientDirection.values();
            for (GradientDirection gradientDirection : gradientDirections)
            {
                if (gradientDirection.toString().equalsIgnoreCase(type))
                {
                    return gradientDirection;
                }
            }

            return DOWN;
        }
    }

    /**
     * Each name pairs a fill, outline, hard shadow or soft shadow look with a rectangle, rounded
     * or oval shape.
     */
    public enum ButtonStyle
    {
        @SerializedName("fill_rectangle")
        FILL_RECTANGLE("fill_rectangle"),
        @SerializedName("fill_rounded")
        FILL_ROUNDED("fill_rounded"),
        @SerializedName("fill_oval")
        FILL_OVAL("fill_oval"),
        @SerializedName("outline_rectangle")
        OUTLINE_RECTANGLE("outline_rectangle"),
        @SerializedName("outline_rounded")
        OUTLINE_ROUNDED("outline_rounded"),
        @SerializedName("outline_oval")
        OUTLINE_OVAL("outline_oval"),
        @SerializedName("hard_shadow_rounded")
        HARD_SHADOW_ROUNDED("hard_shadow_rounded"),
        @SerializedName("hard_shadow_rectangle")
        HARD_SHADOW_RECTANGLE("hard_shadow_rectangle"),
        @SerializedName("hard_shadow_oval")
        HARD_SHADOW_OVAL("hard_shadow_oval"),
        @SerializedName("soft_shadow_rectangle")
        SOFT_SHADOW_RECTANGLE("soft_shadow_rectangle"),
        @SerializedName("soft_shadow_rounded")
        SOFT_SHADOW_ROUNDED("soft_shadow_rounded"),
        @SerializedName("soft_shadow_oval")
        SOFT_SHADOW_OVAL("soft_shadow_oval");

        String type;

        private ButtonStyle(String type)
        {
            this.type = type;
        }

        public String getType()
        {
            return type;
        }

        public String toString()
        {
            return type;
        }

        /**
         * Uses the same lookup with FILL_RECTANGLE as the fallback: "Outline_Oval" gives
         * OUTLINE_OVAL, while an empty string gives FILL_RECTANGLE.
         */
        public static ButtonStyle getEnum(String type)
        {
            if (Strings.isNullOrEmpty(type))
            {
                return FILL_RECTANGLE;
            }

            ButtonStyle[] buttonStyles = ButtonStyle.values();
            for (ButtonStyle buttonStyle : buttonStyles)
            {
                if (buttonStyle.toString().equalsIgnoreCase(type))
                {
                    return buttonStyle;
                }
            }

            return FILL_RECTANGLE;
        }
    }
}
