package com.belravan.client.sdk.internal.media;

import java.io.File;

/**
 * File helpers for the media tools.
 */
public class GeneralUtils {

    /**
     * Deletes the file if there is one, and logs what was done.
     */
    public static void deleteFileUtil(String path, LogJNI logger) {
        File file = new File(path);
        if (file.exists()) {
            // Logs delete()'s result, which is false when the file was not removed. A missing file
            // logs nothing.
            logger.d("GeneralUtils", "deleting " + path + ": " + file.delete());
        }
    }
}
