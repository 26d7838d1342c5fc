// Stand-in for LightCompressor: the quality a video is compressed to (not applied: see VideoCompressor).
package com.abedelazizshe.lightcompressorlibrary;

public enum VideoQuality {
    LOW
}
