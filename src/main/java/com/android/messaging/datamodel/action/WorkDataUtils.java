/*
 * Packs Parcelable and Serializable objects into WorkManager Data and reads them back. A
 * Parcelable is marshalled to bytes. When the bytes exceed the caller's limit, they are written to
 * a uniquely named temp file in the app cache directory and only that file name is stored under
 * the key; otherwise the bytes are stored directly. getParcelable reverses either form, and
 * cleanupParcelable deletes the temp file, so a payload has to be read before it is cleaned up.
 * Serializable values always travel as Java-serialized byte arrays under the key.
 */
package com.android.messaging.datamodel.action;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.Data;
import androidx.work.Worker;

import com.android.messaging.Factory;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Strings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class WorkDataUtils {
    /**
     * Returns the size of what actually went into the builder. With maxBytesInBundle 10240, a
     * 4000-byte parcel is stored inline and 4000 is returned, while a 15000-byte parcel goes to a
     * temp file and the file name's length is returned. A write failure deletes the partial file
     * and is rethrown as a RuntimeException.
     */
    public static int putParcelable(final Data.Builder builder, final String key, final Parcelable parcelable, final int maxBytesInBundle) {
        final Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);

            final byte[] bytes = parcel.marshall();
            Logger logger = new Logger("MessagingApp");
            logger.d("workdata- bytes length: " + bytes.length);

            // Payloads too large for the work data are written to a temp file in the cache
            // directory and only the file name is stored.
            if(bytes.length > maxBytesInBundle) {
                final Context context = Factory.get().getApplicationContext();
                File file = context.getCacheDir();
                // A random UUID name keeps separate payloads from overwriting each other's files.
                String  fileName = SdkUtils.generateUUIDWithDefaultFormat() + ".temp";
                logger.d("workdata- createfile: " +  fileName);
                File  tempFile = new File(file, fileName);
                try {
                    FileOutputStream fos = new FileOutputStream(tempFile);
                    fos.write(bytes);
                    fos.close();
                    if(tempFile.exists()) {
                        logger.d("workdata- created: " +  fileName);
                    }
                    else {
                        logger.d("workdata- doesnt exist created file: " +  fileName);
                    }
                } catch(IOException exception) {
                    logger.d("workdata- create file exception: " +  fileName);
                    logger.e(exception.getMessage(), exception);
                    tempFile.delete();
                    throw new RuntimeException(exception);
                }
                // A string stored under the key is what makes getParcelable read from the file
                // instead of from a byte array.
                builder.putString(key, fileName);
                return fileName.length();
            } else {
                builder.putByteArray(key, bytes);
                return bytes.length;
            }
        } finally {
            // The parcel goes back to the pool on every path: inline, file, or failure.
            parcel.recycle();
        }
    }

    /**
     * Returns the builder from putByteArray so calls can be chained. Any serialization failure,
     * such as a field that cannot be serialized, is rethrown unchecked.
     */
    public static Data.Builder putSerializable(final Data.Builder builder, final String key, final Serializable serializable) {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            final ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(serializable);
            oos.flush();
            return builder.putByteArray(key, bos.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                bos.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns null when the key holds neither a non-empty file name nor a byte array, or when the
     * temp file cannot be read. Bundles are read directly. Any other class must expose a static
     * CREATOR field, which is found by reflection; if it is missing or inaccessible, a
     * RuntimeException is thrown.
     */
    public static <T extends Parcelable> T getParcelable(final Data data, final String key, final Class<T> parcelableClass) {
        final Parcel parcel = Parcel.obtain();

        try {
            // The file name is checked first. Only when no non-empty string is stored does the
            // method fall back to the inline byte array.
            final String fileName = data.getString(key);

            byte[] bytes;
            if(!Strings.isNullOrEmpty(fileName)) {
                Logger logger = new Logger("MessagingApp");
                final Context context = Factory.get().getApplicationContext();
                File file = context.getCacheDir();
                File tempFile = new File(file, fileName);
                FileInputStream fis = null;
                ByteArrayOutputStream byteBuffer = null;
                    try {
                        logger.d("workdata- get file: " +  fileName);
                        fis = new FileInputStream(tempFile);
                        byteBuffer = new ByteArrayOutputStream();
                        int bufferSize = 1024;
                        byte[] buffer = new byte[bufferSize];

                        int len = 0;
                        // Copies the file in 1024-byte chunks until read signals end of stream, so
                        // a file of any size is loaded completely.
                        while ((len = fis.read(buffer)) != -1) {
                            byteBuffer.write(buffer, 0, len);
                        }

                        bytes = byteBuffer.toByteArray();
                    } catch (IOException e) {
                        logger.d("workdata- get file exception: " +  fileName);
                        logger.e(e.getMessage(), e);
                        // A read failure is logged and becomes a null result rather than an
                        // exception.
                        bytes = null;
                    } finally {
                        try {
                            if (fis != null) {
                               fis.close();
                            }
                            if(byteBuffer != null) {
                               byteBuffer.close();
                            }
                        } catch (IOException e) {
                        }
                    }
            }
            else {
                bytes = data.getByteArray(key);
            }

            if (bytes == null) {
                return null;
            }

            parcel.unmarshall(bytes, 0, bytes.length);
            // Unmarshalling leaves the position at the end of the data, so it must be reset to 0
            // before anything can be read.
            parcel.setDataPosition(0);

            if (parcelableClass == Bundle.class) {
                // Worker's class loader is passed so that classes of the bundle's values can be
                // resolved.
                final Bundle bundle = parcel.readBundle(Worker.class.getClassLoader());

                // Touch the items in the Bundle so that any unrecognized classes surface here
                // as a BadParcelableException.
                try {
                    bundle.keySet();
                } catch (BadParcelableException e) {
                    // The failure is only logged, and the bundle is still returned to the caller.
                    new Logger("MessagingApp").e("Unrecognized classes in bundle: " + e.getMessage(), e);
                }
                return (T) bundle;
            } else {
                // The raw Creator cast is unchecked, and so is the cast of its result to T.
                return (T) ((Parcelable.Creator) parcelableClass.getField("CREATOR").get(null)).createFromParcel(parcel);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Deletes the temp file named under the key, if there is one; keys that hold inline bytes are
     * left alone. Call it only after getParcelable, because the file is the only copy of an
     * offloaded payload.
     */
    public static void cleanupParcelable(final Data data, final String key) {
        final String fileName = data.getString(key);
        if(!Strings.isNullOrEmpty(fileName)) {
            Logger logger = new Logger("MessagingApp");
            final Context context = Factory.get().getApplicationContext();
            File file = context.getCacheDir();
            File tempFile = new File(file, fileName);
            boolean deleted = tempFile.delete();
            logger.d("workdata- file delete result: " + deleted+ " for file:" + fileName);
        }
    }

    /**
     * Counterpart of putSerializable: returns null for a missing key, and rethrows stream or
     * class-lookup failures unchecked. cast throws ClassCastException if the stored object is of
     * another type.
     */
    public static <T extends Serializable> T getSerializable(final Data data, final String key, final Class<T> serializableClass) {

        final byte[] bytes = data.getByteArray(key);
        if (bytes == null) {
            return null;
        }
        final ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        try {
            final ObjectInputStream ois = new ObjectInputStream(bis);
            return serializableClass.cast(ois.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                bis.close();
            } catch (IOException ignored) {
            }
        }
    }
}
