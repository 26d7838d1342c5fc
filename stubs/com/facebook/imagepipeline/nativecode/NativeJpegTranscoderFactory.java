// Stand-in for Fresco's native-imagetranscoder, whose JPEG transcoder is Android-ABI native code: the factory Fresco
// loads by name when native code is on, here making its Java transcoder (SimpleImageTranscoder).
package com.facebook.imagepipeline.nativecode;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;
import com.facebook.imagepipeline.transcoder.SimpleImageTranscoder;

public class NativeJpegTranscoderFactory implements ImageTranscoderFactory {
    private final int maxBitmapSize;

    /**
     * Both boolean flags are ignored, because SimpleImageTranscoder takes neither.
     */
    public NativeJpegTranscoderFactory(int maxBitmapSize, boolean useDownSamplingRatio,
            boolean ensureTranscoderLibraryLoaded) {
        this.maxBitmapSize = maxBitmapSize;
    }

    @Override
    public ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled) {
        return new SimpleImageTranscoder(isResizingEnabled, maxBitmapSize);
    }
}
