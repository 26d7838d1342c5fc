/*
 * Holds a business category as a plain data object. It can be built from a server map (from,
 * fromSuggestion), from a Realm row, from another instance or from a Parcel, and it can be written
 * back to a Realm row, a parcel or a small map. Parsing fills fields through setters. from also
 * passes the new instance to SearchHighlight.from, so the highlight can use this class's
 * MappingKeys methods. Equality uses identifier and name, canBeFoundBy also compares the history
 * flag, and filter gives prefix matching for lists.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.search.SearchHighlight;
import com.belravan.client.sdk.internal.Filterable;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BusinessCategory implements
        Parcelable, Filterable<String>, SearchHighlight.MappingKeys {

    private String identifier;
    private String name;
    private String actionPhrase;
    private String fullName;
    private boolean hasSubcategories;
    /**
     * Marks entries shown from history; only canBeFoundBy compares it, and equals ignores it.
     */
    private boolean isHistoryItem;
    private SearchHighlight highlight;
    /**
     * Starts as an empty list, so from can leave it untouched and fillFieldsFromParcel can read
     * straight into it.
     */
    private List<String> highlights = new ArrayList<>();

    /**
     * Guava Functions that pull out the id or name, for collection transforms such as turning a
     * list of categories into a list of ids.
     */
    public static final Function<BusinessCategory, String> GET_ID = new Function<BusinessCategory, String>() {
        @Override public String apply(BusinessCategory businessCategory) {
            return businessCategory.getIdentifier();
        }
    };

    public static final Function<BusinessCategory, String> GET_NAME = new Function<BusinessCategory, String>() {
        @Override public String apply(BusinessCategory businessCategory) {
            return businessCategory.getName();
        }
    };

    public BusinessCategory() {
    }

    /**
     * Copies every field. The highlight goes through the SearchHighlight copy constructor and the
     * highlights list goes into a new ArrayList, so later changes to the copy's list do not reach
     * the source.
     */
    public BusinessCategory(BusinessCategory category) {
        this.identifier = category.identifier;
        this.name = category.name;
        this.actionPhrase = category.actionPhrase;
        this.fullName = category.fullName;
        this.hasSubcategories = category.hasSubcategories;
        this.isHistoryItem = category.isHistoryItem;
        if (category.highlight != null) {
            this.highlight = new SearchHighlight(category.highlight);
        }
        this.highlights = new ArrayList<>(category.highlights);
    }

    /**
     * The Realm row supplies only identifier and name, so the other fields keep their defaults
     * (null, false and an empty list).
     */
    public BusinessCategory(BusinessCategoryRealmObject category) {
        this.identifier = category.getIdentifier();
        this.name = category.getName();
    }

    public BusinessCategory(String identifier) {
        this.identifier = identifier;
    }

    public BusinessCategory(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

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

    public String getActionPhrase() {
        return actionPhrase;
    }

    public void setActionPhrase(String actionPhrase) {
        this.actionPhrase = actionPhrase;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean isHasSubcategories() {
        return hasSubcategories;
    }

    public void setHasSubcategories(boolean hasSubcategories) {
        this.hasSubcategories = hasSubcategories;
    }

    public boolean isHistoryItem() {
        return isHistoryItem;
    }

    public void setHistoryItem(boolean historyItem) {
        isHistoryItem = historyItem;
    }

    public SearchHighlight getHighlight() {
        return highlight;
    }

    public void setHighlight(SearchHighlight highlight) {
        this.highlight = highlight;
    }

    public List<String> getHighlights() {
        return highlights;
    }

    public void setHighlights(List<String> highlights) {
        this.highlights = highlights;
    }

    /**
     * Writes the same two fields the Realm constructor reads back, so every other field is lost on
     * a save and load.
     */
    public void setupRealmObject(BusinessCategoryRealmObject realmObject, Realm realm) {
        realmObject.setIdentifier(getIdentifier());
        realmObject.setName(this.name);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", identifier)
                .add("name", name)
                .add("fullName", fullName)
                .toString();
    }

    /**
     * Parses a full category map. A missing highlights list leaves the initial empty list rather
     * than null. The highlight map is handed to SearchHighlight.from together with this category
     * as its mapping keys.
     */
    public static BusinessCategory from(Map<String, Object> data) {
        BusinessCategory category = new BusinessCategory();
        category.setIdentifier(StructContentUtil.getString(data, "_id"));
        category.setName(StructContentUtil.getString(data, "name"));
        category.setFullName(StructContentUtil.getString(data, "full_name"));
        category.setHasSubcategories(StructContentUtil.getBool(data, "has_subcategories"));
        category.setHighlight(SearchHighlight.from(StructContentUtil.getMap(data, "highlight"), category));
        List<String> highlights = StructContentUtil.getListOfStrings(data, "highlights");
        if (highlights != null) {
            category.setHighlights(highlights);
        }
        return category;
    }

    /**
     * Parses a suggestion entry, which uses different keys (category_id, category_name) and
     * carries an action phrase but no full name or highlight.
     */
    public static BusinessCategory fromSuggestion(Map<String, Object> data) {
        BusinessCategory category = new BusinessCategory();
        category.setIdentifier(StructContentUtil.getString(data, "category_id"));
        category.setName(StructContentUtil.getString(data, "category_name"));
        category.setActionPhrase(StructContentUtil.getString(data, "add_action_phrase"));
        category.setHasSubcategories(StructContentUtil.getBool(data, "has_subcategories"));
        return category;
    }

    /**
     * Guava's ImmutableMap rejects null values, so identifier and name must both be set before
     * this is called.
     */
    public Map<String, String> to() {
        return new ImmutableMap.Builder<String, String>()
                .put("_id", this.identifier)
                .put("name", this.name)
                .build();
    }

    /**
     * Maps server field keys to this class's field names, e.g. full_name to fullName; only name
     * and full name take part.
     */
    @Override
    public Map<String, String> apiKeyToFieldMapping() {
        return new ImmutableMap.Builder<String, String>()
                .put("name", "name")
                .put("full_name", "fullName")
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BusinessCategory that = (BusinessCategory) o;

        // identifier is dereferenced here, so the receiver's identifier is expected to be
        // non-null; name may be null on either side.
        if (!identifier.equals(that.identifier)) return false;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares: identifier hash h with a null name
        // gives 31*h + 0, so equal objects get equal hashes.
        int result = identifier.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * Runs the same test as equals plus the history flag, so a history entry and a regular entry
     * with the same id and name are equal but do not find each other.
     */
    public boolean canBeFoundBy(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BusinessCategory that = (BusinessCategory) o;

        if (!identifier.equals(that.identifier)) return false;
        if (isHistoryItem != that.isHistoryItem) return false;
        return Objects.equals(name, that.name);
    }

    @Override
    public boolean filter(String prefix) {
        // Only the name is lowercased, so the prefix must already be lower case: name Plumbing
        // matches prefix plu but not Plu. An empty prefix matches every name.
        return name.toLowerCase().startsWith(prefix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The write order here must match the read order in fillFieldsFromParcel; the booleans go
        // through writeValue as boxed Boolean values.
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(actionPhrase);
        dest.writeString(fullName);
        dest.writeValue(hasSubcategories);
        dest.writeValue(isHistoryItem);
        dest.writeParcelable(highlight, flag);
        dest.writeStringList(highlights);
    }

    public static void fillFieldsFromParcel(BusinessCategory object, Parcel source) {
        object.setIdentifier(source.readString());
        object.setName(source.readString());
        object.setActionPhrase(source.readString());
        object.setFullName(source.readString());
        // readValue returns a Boolean, which is unboxed into the primitive field.
        object.hasSubcategories = (Boolean) source.readValue(Boolean.class.getClassLoader());
        object.isHistoryItem = (Boolean) source.readValue(Boolean.class.getClassLoader());
        object.setHighlight((SearchHighlight) source.readParcelable(SearchHighlight.class.getClassLoader()));
        // Reads into the list the object already owns, which the field initializer creates for a
        // new instance.
        source.readStringList(object.highlights);
    }

    public static final Creator<BusinessCategory> CREATOR = new Creator<BusinessCategory>() {

        @Override
        public BusinessCategory createFromParcel(Parcel source) {
            BusinessCategory object = new BusinessCategory();
            fillFieldsFromParcel(object, source);
            return object;
        }

        @Override
        public BusinessCategory[] newArray(int size) {
            return new BusinessCategory[size];
        }

    };

    /**
     * These four methods satisfy SearchHighlight.MappingKeys; a category has no email or image, so
     * those two return null, and userId returns the category identifier.
     */
    @Override
    public String email() {
        return null;
    }

    @Override
    public String userId() {
        return identifier;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String imagePath() {
        return null;
    }

}
