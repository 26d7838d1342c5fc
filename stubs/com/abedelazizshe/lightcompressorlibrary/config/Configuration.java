// Stand-in for LightCompressor: the settings of one compression (not applied: see VideoCompressor).
package com.abedelazizshe.lightcompressorlibrary.config;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

public class Configuration {
    public Configuration(VideoQuality quality, boolean isMinBitrateCheckEnabled, boolean keepOriginalResolution,
            Double videoHeight, Double videoWidth, Integer videoBitrate) {
    }
}
