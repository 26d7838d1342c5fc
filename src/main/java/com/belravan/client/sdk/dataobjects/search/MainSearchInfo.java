/*
 * Holds the settings of the main search (category, community, location area, sort order, result
 * type and two flags) and converts them to and from a preference map and an Android Parcel. The
 * two nested enums map between wire strings and constants and fall back to a default for null,
 * empty or unknown text. As a result, stored values that match no constant become DEFAULT or
 * NOT_DEFINED rather than failing.
 */
package com.belravan.client.sdk.dataobjects.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.location.LocationArea;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

public class MainSearchInfo implements Parcelable {

    /**
     * Kinds of result; getType and toString both return the wire string, which is what the
     * preference map stores.
     */
    public enum ResultType {
        NOT_DEFINED("not_defined"),
        BUSINESS_CATEGORY("business_category"),
        BUSINESS_CATEGORY_QUERY("business_category_query"),
        QUERY("query"),
        VENDOR("vendor"),
        USER("user"),
        COMMUNITY("community"),
        VENDOR_SAMPLE("vendor_sample"),
        USER_SAMPLE("user_sample"),
        COMMUNITY_SAMPLE("community_sample"),
        VENDOR_RECOMMEND("_vendor_recommend_"),
        VENDOR_SHARE("_vendor_share_");

        String type;

        ResultType(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return this.type;
        }

        /**
         * Matches ignoring case, e.g. "Vendor" gives VENDOR; null, empty or unknown text gives
         * NOT_DEFINED, never null.
         */
        public static ResultType getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }

            ResultType[] resultTypes = ResultType.values();
            for (ResultType resultType : resultTypes) {
                if (resultType.toString().equalsIgnoreCase(type)) {
                    return resultType;
                }
            }

            return NOT_DEFINED;
        }
    }

    /**
     * DEFAULT's wire string is empty, so it is written as "" and read back through the
     * empty-string branch of getEnum.
     */
    public enum SortOrder {
        DEFAULT(""),
        MOST_REVIEWED("most_reviewed"),
        DISTANCE("distance"),
        RATING("rating");

        String type;

        SortOrder(String type) {
            this.type = type;
        }

        public String getType() {
            return this.type;
        }

        @Override
        public String toString() {
            return this.type;
        }

        /**
         * Same lookup as ResultType.getEnum, e.g. "RATING" gives RATING and "newest" gives
         * DEFAULT.
         */
        public static SortOrder getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return DEFAULT;
            }
            SortOrder[] sortOrderTypes = SortOrder.values();
            for (SortOrder sortOrder : sortOrderTypes) {
                if (sortOrder.toString().equalsIgnoreCase(type)) {
                    return sortOrder;
                }
            }
            return DEFAULT;
        }
    }

    /**
     * sortOrder and resultType start at their fallback constants; toPreferenceMap calls toString
     * on both and writeToParcel on sortOrder, so neither may be set to null before those calls.
     */
    private SortOrder sortOrder = SortOrder.DEFAULT;

    private ResultType resultType = ResultType.NOT_DEFINED;

    /**
     * Starts true for new instances, but from replaces it with whatever getBool returns for the
     * stored key.
     */
    private boolean typeCanBeChanged = true;

    private String categoryId;

    private LocationArea locationArea;

    private String communityId;

    private boolean inSearchContext;

    public MainSearchInfo() {

    }

    /**
     * Copies another instance, building a new LocationArea from the same location and radius so
     * the two do not share the area object; the other fields are copied directly. A null argument
     * throws.
     */
    public MainSearchInfo(MainSearchInfo obj) {
        this.categoryId = obj.categoryId;
        this.sortOrder = obj.sortOrder;
        if (obj.locationArea != null) {
            this.locationArea = new LocationArea(obj.locationArea.getLocation(), obj.locationArea.getRadius());
        }
        this.communityId = obj.communityId;
        this.inSearchContext = obj.inSearchContext;
        this.resultType = obj.resultType;
        this.typeCanBeChanged = obj.typeCanBeChanged;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public LocationArea getLocationArea() {
        return locationArea;
    }

    public void setLocationArea(LocationArea locationArea) {
        this.locationArea = locationArea;
    }

    public boolean isInSearchContext() {
        return inSearchContext;
    }

    public void setInSearchContext(boolean inSearchContext) {
        this.inSearchContext = inSearchContext;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }

    public boolean isTypeCanBeChanged() {
        return typeCanBeChanged;
    }

    public void setTypeCanBeChanged(boolean typeCanBeChanged) {
        this.typeCanBeChanged = typeCanBeChanged;
    }

    /**
     * Rebuilds from a map written by toPreferenceMap, using the same keys; a null or empty map
     * gives null. Strings become enums through getEnum, so unknown values fall back rather than
     * fail, and the "locationArea" entry is passed to LocationArea.from as whatever getMap
     * returns.
     */
    public static MainSearchInfo from(Map<String, Object> dataMap) {
        if (dataMap == null || dataMap.isEmpty()) {
            return null;
        }

        MainSearchInfo searchInfo = new MainSearchInfo();
        String categoryId = StructContentUtil.getString(dataMap, "categoryId");
        searchInfo.setCategoryId(categoryId);

        String orderType = StructContentUtil.getString(dataMap, "sortOrder");
        SortOrder sortOrder = SortOrder.getEnum(orderType);
        searchInfo.setSortOrder(sortOrder);

        Map<String, Object> locationAreaData = StructContentUtil.getMap(dataMap, "locationArea");
        LocationArea locationArea = LocationArea.from(locationAreaData);
        searchInfo.setLocationArea(locationArea);

        String communityId = StructContentUtil.getString(dataMap, "communityId");
        searchInfo.setCommunityId(communityId);

        boolean isInSearchContext = StructContentUtil.getBool(dataMap, "inSearchContext");
        searchInfo.setInSearchContext(isInSearchContext);

        String resultType = StructContentUtil.getString(dataMap, "resultType");
        searchInfo.setResultType(ResultType.getEnum(resultType));

        boolean typeCanBeChanged = StructContentUtil.getBool(dataMap, "typeCanBeChanged");
        searchInfo.setTypeCanBeChanged(typeCanBeChanged);

        return searchInfo;
    }

    /**
     * Produces the map that from reads: enums as their wire strings, booleans as boxed values, and
     * locationArea only when set, as its own nested preference map.
     */
    public Map<String, Object> toPreferenceMap() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("categoryId", categoryId);
        dataMap.put("sortOrder", sortOrder.toString());
        if (locationArea != null) {
            dataMap.put("locationArea", locationArea.toPreferenceMap());
        }
        dataMap.put("communityId", communityId);
        dataMap.put("inSearchContext", inSearchContext);
        dataMap.put("resultType", resultType.toString());
        dataMap.put("typeCanBeChanged", typeCanBeChanged);

        return dataMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel format in order: categoryId, sort order string, location area, communityId,
     * inSearchContext boxed, resultType serialized, typeCanBeChanged boxed; fillFieldsFromParcel
     * must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(sortOrder.toString());
        dest.writeParcelable(locationArea, flags);
        dest.writeString(communityId);
        dest.writeValue(inSearchContext);
        dest.writeSerializable(resultType);
        dest.writeValue(typeCanBeChanged);
    }

    /**
     * Reads the writeToParcel sequence into an existing instance; the sort order goes through
     * getEnum, so the empty DEFAULT string restores DEFAULT.
     */
    public static void fillFieldsFromParcel(MainSearchInfo obj, Parcel dest) {
        obj.setCategoryId(dest.readString());
        obj.setSortOrder(SortOrder.getEnum(dest.readString()));
        obj.setLocationArea((LocationArea) dest.readParcelable(LocationArea.class.getClassLoader()));
        obj.setCommunityId(dest.readString());
        obj.setInSearchContext((Boolean) dest.readValue(Boolean.class.getClassLoader()));
        obj.setResultType((ResultType) dest.readSerializable());
        obj.setTypeCanBeChanged((Boolean) dest.readValue(Boolean.class.getClassLoader()));
    }

    /**
     * Starts from default field values and overwrites every field from the parcel.
     */
    public static final Parcelable.Creator<MainSearchInfo> CREATOR = new Parcelable.Creator<MainSearchInfo>() {
        public MainSearchInfo createFromParcel(Parcel in) {
            MainSearchInfo obj = new MainSearchInfo();
            fillFieldsFromParcel(obj, in);
            return obj;
        }

        public MainSearchInfo[] newArray(int size) {
            return new MainSearchInfo[size];
        }
    };
}
