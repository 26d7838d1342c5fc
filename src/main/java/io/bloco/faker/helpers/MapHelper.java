/*
 * Merges one raw Map into another in place and returns the target. Where both maps hold a nested
 * Map under the same key, that pair is merged recursively; otherwise the update's value replaces
 * the target's.
 */
package io.bloco.faker.helpers;

import java.util.Map;

public class MapHelper {

    static public Map deepMerge(Map target, Map updates) {
        for (Object key : updates.keySet()) {
            if (updates.get(key) instanceof Map && target.get(key) instanceof Map) {
                target.put(key, deepMerge((Map) target.get(key), (Map) updates.get(key)));
            } else {
                target.put(key, updates.get(key));
            }
        }

        return target;
    }

}
