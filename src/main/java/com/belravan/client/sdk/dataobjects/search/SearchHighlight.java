/*
 * Maps field names to highlighted integer ranges, built from a search API map through a
 * caller-supplied key mapping and sent across an Android Parcel in a custom layout. from keeps
 * only non-empty ranges, and the parcel constructor and writeToParcel share a count-prefixed
 * layout where -1 marks a null map.
 */
package com.belravan.client.sdk.dataobjects.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Range;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHighlight implements Parcelable {

    /**
     * Supplies the translation from API keys to field names; from reads only keys present in this
     * map.
     */
    public interface MappingKeys {
        public Map<String, String> apiKeyToFieldMapping();
    }

    private Map<String, Range<Integer>> fieldToHighlighedRanges;

    public SearchHighlight() {
    }

    /**
     * Copies the map into a new HashMap; the immutable Range values are shared.
     */
    public SearchHighlight(SearchHighlight obj) {
        Preconditions.checkNotNull(obj);
        this.fieldToHighlighedRanges = obj.fieldToHighlighedRanges == null ? null : new HashMap<>(obj.fieldToHighlighedRanges);
    }

    public Map<String, Range<Integer>> getFieldToHighlighedRanges() {
        return fieldToHighlighedRanges;
    }

    public void setFieldToHighlighedRanges(Map<String, Range<Integer>> fieldToRanges) {
        this.fieldToHighlighedRanges = fieldToRanges;
    }

    /**
     * Keeps entries whose key is in the mapping and whose value is a List, parsing the first two
     * elements through toString, e.g. key "t" mapped to "title" with [3, 8] stores title -> [3,
     * 8]. Pairs whose upper bound is not above the lower, such as [5, 5], are dropped. A non-empty
     * map with no qualifying entry yields an empty, non-null map.
     */
    public static SearchHighlight from(Map<String, Object> dataMap, MappingKeys mappingKeys) {
        if (dataMap == null || dataMap.isEmpty()) {
            return null;
        }

        SearchHighlight highlight = new SearchHighlight();
        highlight.fieldToHighlighedRanges = new HashMap<>();
        Map<String, String> keysToFields = mappingKeys.apiKeyToFieldMapping();

        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue() instanceof List &&
                    keysToFields.containsKey(entry.getKey())) {
                List<?> list = (List<?>) entry.getValue();
                int l = Integer.parseInt(list.get(0).toString());
                int r = Integer.parseInt(list.get(1).toString());
                if (r > l) {
                    Range<Integer> range = new Range<>(l, r);
                    highlight.fieldToHighlighedRanges.put(keysToFields.get(entry.getKey()), range);
                }
            }
        }

        return highlight;
    }

    /**
     * Reads the writeToParcel layout: a count, then key, lower and upper per entry; -1 leaves the
     * map null, while 0 restores an empty map. Ranges are rebuilt without the filter that from
     * applies.
     */
    private SearchHighlight(Parcel dest) {
        int count = dest.readInt();
        if (count != -1) {
            Map<String, Range<Integer>> fieldToRanges = new HashMap<>();
            for (int index = 0; index < count; ++index) {
                String key = dest.readString();
                int lower = dest.readInt();
                int upper = dest.readInt();
                fieldToRanges.put(key, new Range<>(lower, upper));
            }
            setFieldToHighlighedRanges(fieldToRanges);
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SearchHighlight highlight = (SearchHighlight) o;

        // Null and empty maps are unequal, which the parcel layout preserves.
        return fieldToHighlighedRanges != null ? fieldToHighlighedRanges.equals(highlight.fieldToHighlighedRanges) : highlight.fieldToHighlighedRanges == null;
    }

    @Override
    public int hashCode() {
        return fieldToHighlighedRanges != null ? fieldToHighlighedRanges.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes -1 for a null map, otherwise the entry count followed by each key and its bounds
     * unboxed to ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (fieldToHighlighedRanges == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(fieldToHighlighedRanges.size());
            for (Map.Entry<String, Range<Integer>> entry : fieldToHighlighedRanges.entrySet()) {
                dest.writeString(entry.getKey());
                Range<Integer> range = entry.getValue();
                dest.writeInt(range.getLower());
                dest.writeInt(range.getUpper());
            }
        }

    }

    public static final Parcelable.Creator<SearchHighlight> CREATOR = new Parcelable.Creator<SearchHighlight>() {
        public SearchHighlight createFromParcel(Parcel in) {
            return new SearchHighlight(in);
        }

        public SearchHighlight[] newArray(int size) {
            return new SearchHighlight[size];
        }
    };
}
