// Stand-in for Realm's old (~0.88) Java API, in memory: marker of the generated proxies, with the cache entry of
// createDetachedCopy.
package io.realm.internal;

import io.realm.RealmObject;

public interface RealmObjectProxy {
    class CacheData<E extends RealmObject> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
