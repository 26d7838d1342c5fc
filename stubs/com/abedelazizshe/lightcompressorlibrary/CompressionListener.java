// Stand-in for LightCompressor: the callbacks of one compression.
package com.abedelazizshe.lightcompressorlibrary;

public interface CompressionListener {
    void onStart();

    void onSuccess();

    void onFailure(String error);

    void onProgress(float percent);

    void onCancelled();
}
