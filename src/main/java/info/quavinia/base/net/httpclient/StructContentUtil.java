/*
 * Reads typed values out of loosely typed maps such as decoded JSON, where a number may arrive as
 * Integer, Double or String. Each getter returns null when the map or the entry is null; the
 * primitive variants turn that into 0 or false instead. Otherwise the value is cast or parsed, and
 * a wrong type or unparsable text throws ClassCastException or NumberFormatException rather than
 * returning null.
 */
package info.quavinia.base.net.httpclient;

import java.util.List;
import java.util.Map;

public class StructContentUtil {
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMap(Map<String, Object> map, String key) {
        // Unchecked cast: a map with other key or value types passes here and fails only later,
        // where its entries are used.
        return map != null ? (Map<String, Object>) map.get(key) : null;
    }

    public static String getString(Map<String, Object> map, String key) {
        // A non-String value throws ClassCastException; use getStringFromStrInteger when the value
        // may be an Integer.
        return map != null ? (String) map.get(key) : null;
    }

    public static Boolean getBoolean(Map<String, Object> map, String key) {
        if (map != null && map.get(key) != null) {
            // Text is parsed leniently: only "true" in any case gives true, so "yes" or "1" give
            // false rather than failing.
            if (map.get(key) instanceof String) {
                return Boolean.parseBoolean((String) map.get(key));
            } else {
                // Any other non-null type must be a Boolean, or the cast throws.
                return (Boolean) map.get(key);
            }
        }

        return null;
    }

    public static Integer getInteger(Map<String, Object> map, String key) {
        // Parses the value's toString, so Integer 5 and "5" both work, but Double 5.0 prints as
        // "5.0" and throws NumberFormatException; getIntegerFromIntString handles that case.
        return (map != null && map.get(key) != null)
                ?
                Integer.parseInt(map.get(key).toString())
                :
                null;
    }

    public static Integer getIntegerFromIntString(Map<String, Object> map, String key) {
        if (map != null && map.get(key) != null) {
            Object currObject = map.get(key);

            // Float, Double and String values go through double and are truncated toward zero, so
            // 3.9 or "3.9" become 3 and "-2.7" becomes -2. Any other type, such as Long, must
            // print as a plain integer within int range.
            return currObject instanceof Float || currObject instanceof Double || currObject instanceof String
                    ?
                    (int) Double.parseDouble(currObject.toString()) : Integer.parseInt(currObject.toString());
        }

        return null;
    }

    public static Integer getIntegerFromAnyValue(Object currObject) {
        if (currObject != null) {
            // Same conversion as getIntegerFromIntString, applied to a bare value instead of a map
            // entry.
            return currObject instanceof Float || currObject instanceof Double || currObject instanceof String
                    ?
                    (int) Double.parseDouble(currObject.toString()) : Integer.parseInt(currObject.toString());
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    public static String getStringFromStrInteger(Map<String, Object> map, String key) {
        if (map != null && map.get(key) != null) {
            // An Integer is rendered as text, so 42 becomes "42"; any other non-String type,
            // including Long, throws ClassCastException.
            return map.get(key) instanceof Integer ? map.get(key).toString() : (String) map.get(key);
        }

        return null;
    }

    public static Float getFloat(Map<String, Object> map, String key) {
        return (map != null && map.get(key) != null)
                ?
                Float.parseFloat(map.get(key).toString())
                :
                null;
    }

    public static Double getDouble(Map<String, Object> map, String key) {
        return (map != null && map.get(key) != null)
                ?
                Double.parseDouble(map.get(key).toString())
                :
                null;
    }

    public static Object getGenValueFromAnyValue(Object currObject) {
        if (currObject != null) {
            try {
                // Tries int first, then double: "7" yields Integer 7, "7.5" and "7.0" yield
                // Double, "3000000000" overflows int and yields Double 3.0E9, and "abc" fails in
                // the second parse.
                return Integer.parseInt(currObject.toString());
            } catch (NumberFormatException ignored) {
                return Double.parseDouble(currObject.toString());
            }
        }

        return null;
    }

    public static Long getLong(Map<String, Object> map, String key) {
        return (map != null && map.get(key) != null)
                ?
                Long.parseLong(map.get(key).toString())
                :
                null;
    }

    public static Long getLongFromAnyValue(Object currObject) {
        if (currObject != null) {
            // Same rules as getIntegerFromAnyValue but widened to long; String input always takes
            // the double route, so "12.8" becomes 12.
            return currObject instanceof Float || currObject instanceof Double || currObject instanceof String
                    ?
                    (long) Double.parseDouble(currObject.toString()) : Long.parseLong(currObject.toString());
        }

        return null;
    }

    public static int getInt(Map<String, Object> map, String key) {
        // A missing entry becomes 0, so a stored 0 and an absent key look the same to the caller.
        Integer value = getInteger(map, key);
        return value != null ? value : 0;
    }

    public static boolean getBool(Map<String, Object> map, String key) {
        Boolean value = getBoolean(map, key);
        // A missing entry, or any string other than "true", gives false.
        return value != null && value;
    }

    public static long getLongValue(Map<String, Object> map, String key) {
        Long value = getLong(map, key);
        return value != null ? value : 0;
    }

    public static float getFloatValue(Map<String, Object> map, String key) {
        Float value = getFloat(map, key);
        return value != null ? value : 0;
    }

    public static double getDoubleValue(Map<String, Object> map, String key) {
        Double value = getDouble(map, key);
        return value != null ? value : 0;
    }

    public static Object getAbstractObject(Map<String, Object> map, String key) {
        return map != null ? map.get(key) : null;
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> getListOfMaps(Map<String, Object> map, String key) {
        // Elements are not checked, so a list of non-maps fails only when an element is read as a
        // map.
        return map != null ? (List<Map<String, Object>>) map.get(key) : null;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> getMapOfMaps(Map<String, Object> map, String key) {
        return map != null ? (Map<String, Map<String, Object>>) map.get(key) : null;
    }

    @SuppressWarnings("unchecked")
    public static List<String> getListOfStrings(Map<String, Object> map, String key) {
        return map != null ? (List<String>) map.get(key) : null;
    }

    @SuppressWarnings("unchecked")
    public static List<List<String>> getListOfListStrings(Map<String, Object> map, String key) {
        return map != null ? (List<List<String>>) map.get(key) : null;
    }

    /**
     * A null list counts as empty.
     */
    public static int getListSize(List list) { return list != null ? list.size() : 0; }
}
