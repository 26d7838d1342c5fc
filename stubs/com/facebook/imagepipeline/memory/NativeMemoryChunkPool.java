// Stand-in for Fresco's memory-type-native, whose chunks live in Android-ABI native code: the chunk pool Fresco
// loads by name for its default (native) memory type, here holding Java buffer chunks (memory-type-java).
package com.facebook.imagepipeline.memory;

import com.facebook.common.memory.MemoryTrimmableRegistry;

public class NativeMemoryChunkPool extends BufferMemoryChunkPool {
    public NativeMemoryChunkPool(MemoryTrimmableRegistry registry, PoolParams params, PoolStatsTracker statsTracker) {
        super(registry, params, statsTracker);
    }
}
