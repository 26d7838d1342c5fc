/*
 * Static helpers for an Android chat client. They cover identifier and UUID strings, MD5 hashing,
 * chat messages with user mentions, file names and extensions, content and file URIs, image bounds
 * and EXIF orientation, video thumbnails, and runtime permission checks. Most URI helpers branch
 * on scheme: content URIs are read through a ContentResolver query, while file or scheme-less URIs
 * are read straight from the file system. Nothing is shared between calls except immutable
 * constants and the enum lookup map, so the methods can be called in any order.
 */
package com.belravan.client.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import com.belravan.client.sdk.dataobjects.ObjectTextMention;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatTextMention;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.util.Logger;
import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import okio.ByteString;

public class SdkUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    public static final String DATA_SCHEME_SLASHED = "data://";
    private static final String FILE_PREFIX = "file://";
    public static final String HTTPS_SCHEME_SLASHED = "https://";
    public static final String HTTP_SCHEME_SLASHED = "http://";
    public static final String LOCAL_ASSET_SCHEME_SLASHED = "asset://";
    public static final String LOCAL_CONTENT_SCHEME_SLASHED = "content://";
    public static final String LOCAL_FILE_SCHEME_SLASHED = "file://";
    public static final int MILLIS_IN_SECOND = 1000;
    public static final int PAYMENT_AMOUNT_MULTIPLIER = 100;
    public static final String READ_ID_SEPARATOR = "_";
    private static final String RESOURCE_PREFIX = "android.resource://";
    private static final String SCHEME_SLASHES = "://";
    public static final int SECONDS_IN_MINUTE = 60;
    /**
     * Wraps any object's toString in double quotes under Locale.US, so 42 becomes "42" with the
     * quote characters included.
     */
    public static final Function<Object, String> TO_DOUBLE_QUOTES = o -> String.format(Locale.US, "\"%s\"",
            o.toString());

    /**
     * Maps the style strings "light" and "dark" to constants; toString returns the same string, so
     * toString and getEnum round-trip.
     */
    public enum UserInterfaceStyleType {
        LIGHT("light"),
        DARK("dark");
        
        /**
         * Filled in a static initializer; values() is usable here because enum constants are
         * created before the other static fields.
         */
        private static final Map<String, UserInterfaceStyleType> TYPES_MAP = new HashMap<String, UserInterfaceStyleType>() {
            {
                for (UserInterfaceStyleType userInterfaceStyleType : UserInterfaceStyleType.values()) {
                    put(userInterfaceStyleType.text, userInterfaceStyleType);
                }
            }
        };
        private final String text;

        UserInterfaceStyleType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }

        /**
         * Null or empty input defaults to LIGHT, but an unrecognized non-empty string such as
         * "Light" misses the case-sensitive map and returns null, so callers must handle null.
         */
        public static UserInterfaceStyleType getEnum(String text) {
            return Strings.isNullOrEmpty(text) ? LIGHT : TYPES_MAP.get(text);
        }
    }

    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Strips the four hyphens from the 36-character canonical UUID, leaving 32 hex characters.
     */
    public static String generateUUIDWithDefaultFormat() {
        return generateUUID().replaceAll("-", "");
    }

    /**
     * Hashes the UTF-8 bytes with MD5 and returns okio's lowercase hex, always 32 characters. Both
     * checked exceptions are turned into AssertionError because the Java platform must provide MD5
     * and UTF-8.
     */
    public static String md5Hex(String text) {
        try {
            return ByteString.of(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))).hex();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        // Upper-cases only the first char using the default locale; the rest of the string is left
        // unchanged.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Identifiers look like "<counter>_<id>": "12_abc" yields "abc", and "abc" with no separator
     * yields itself. With more separators only the second part is kept, so "1_a_b" yields "a".
     */
    public static String getUniqueIdFromIdentifier(String identifier) {
        if (Strings.isNullOrEmpty(identifier)) {
            return "";
        }
        String[] split = identifier.split(READ_ID_SEPARATOR);
        return split.length == 1 ? split[0] : split[1];
    }

    /**
     * Companion to getUniqueIdFromIdentifier: "12_abc" yields 12, and input with no separator
     * yields 0. A non-numeric first part throws NumberFormatException.
     */
    public static int readCounterFromString(String identifier) {
        if (Strings.isNullOrEmpty(identifier)) {
            return 0;
        }
        String[] split = identifier.split(READ_ID_SEPARATOR);
        if (split.length == 1) {
            return 0;
        }
        return Integer.parseInt(split[0]);
    }

    public static String textByRemovingEmojii(String text) {
        if (Strings.isNullOrEmpty(text)) {
            return "";
        }
        // Removes runs of UTF-16 surrogate code units in the listed ranges, which is how emoji
        // above the Basic Multilingual Plane are stored in a Java string.
        return Pattern.compile("[\\uD83C-\\uDBFF\\uDC00-\\uDFFF]+", 66).matcher(text).replaceAll("");
    }

    public static Uri urlStringToUri(String urlString, Picture.ThumbnailVariant thumbnailVariant) {
        // With a thumbnail variant, the variant builds the URI from the string; without one, the
        // string is parsed as is, and null gives null.
        return thumbnailVariant == null ? urlString != null ? Uri.parse(urlString) : null : thumbnailVariant.toUri(urlString);
    }

    /**
     * Returns null rather than a builder when there is no picture or its URL is empty, so callers
     * must null-check before building a request.
     */
    public static ImageRequestBuilder createRequestBuilder(Picture picture, Picture.ThumbnailVariant thumbnailVariant) {
        if (picture == null || Strings.isNullOrEmpty(picture.getUrlString())) {
            return null;
        }
        return ImageRequestBuilder.newBuilderWithSource(picture.toUri(thumbnailVariant));
    }

    public static ImageRequestBuilder createRequestBuilder(Uri uri, Picture.ThumbnailVariant thumbnailVariant) {
        if (uri == null) {
            return null;
        }
        // The URI is turned back into a string so the thumbnail variant can rewrite it the same
        // way as a picture URL.
        return ImageRequestBuilder.newBuilderWithSource(urlStringToUri(uri.toString(), thumbnailVariant));
    }

    /**
     * The format receives three %s values in order: the sender's first name, the mentioned user's
     * display name and the mentioned user's first name. When a first name is empty, the first
     * space-separated word of the display name is used instead. A display name that is empty falls
     * back to the first name.
     */
    public static ChatMessage createMentionMessage(String format, User user, User mentionedUser) {
        ChatMessage chatMessage = new ChatMessage();
        String firstName = user.getFirstName();
        if (TextUtils.isEmpty(firstName)) {
            firstName = user.getDisplayName().split(" ")[0];
        }
        String displayName = mentionedUser.getDisplayName();
        if (TextUtils.isEmpty(displayName)) {
            displayName = mentionedUser.getFirstName();
        }
        String firstName2 = mentionedUser.getFirstName();
        if (TextUtils.isEmpty(firstName2)) {
            firstName2 = mentionedUser.getDisplayName().split(" ")[0];
        }
        chatMessage.setBody(String.format(format, firstName, displayName, firstName2));
        ChatTextMention chatTextMention = new ChatTextMention();
        chatTextMention.setElementType(ChatTextMention.ElementType.DEFAULT);
        chatTextMention.setObjectType(ObjectTextMention.Type.USER);
        chatTextMention.setObjectId(mentionedUser.getId());
        // The mention spans "@" plus the display name. If the display name is "X Y", the text is
        // "@X Y" and the length is 4.
        chatTextMention.setText("@" + displayName);
        // The start is the first occurrence of the mention text in the body, or -1 if the format
        // does not produce it.
        chatTextMention.setTextRangeStart(chatMessage.getBody().indexOf(chatTextMention.getText()));
        chatTextMention.setTextRangeLength(chatTextMention.getText().length());
        chatMessage.setTextMentions(new ImmutableList.Builder<ChatTextMention>().add(chatTextMention).build());
        return chatMessage;
    }

    /**
     * Builds an introduction with two mentions, one for the user by first name and one for the
     * provider by display name. Categories are listed after the provider's name.
     */
    public static ChatMessage createIntroMessage(User user, User provider, List<BusinessCategory> categories) {
        ChatMessage chatMessage = new ChatMessage();
        String firstName = user.getFirstName();
        if (TextUtils.isEmpty(firstName)) {
            firstName = user.getDisplayName().split(" ")[0];
        }
        String displayName = provider.getDisplayName();
        // Category names are joined with ", ". For example, categories named "Plumbing" and
        // "Heating" become " (Plumbing, Heating)" in the body, and an empty list adds nothing.
        String join = TextUtils.join(", ", Lists.transform(categories, BusinessCategory.GET_NAME).toArray());
        Object[] formatArgs = new Object[3];
        formatArgs[0] = firstName;
        formatArgs[1] = displayName;
        formatArgs[2] = TextUtils.isEmpty(join) ? "" : " (" + join + ")";
        chatMessage.setBody(String.format("@%s, please meet @%s a Provider I trust%s. Good luck!", formatArgs));
        ImmutableList.Builder builder = new ImmutableList.Builder();
        ChatTextMention chatTextMention = new ChatTextMention();
        chatTextMention.setElementType(ChatTextMention.ElementType.DEFAULT);
        chatTextMention.setObjectType(ObjectTextMention.Type.USER);
        chatTextMention.setObjectId(user.getId());
        chatTextMention.setText("@" + firstName);
        // The body starts with "@" plus the first name, so this mention normally starts at 0.
        chatTextMention.setTextRangeStart(chatMessage.getBody().indexOf(chatTextMention.getText()));
        chatTextMention.setTextRangeLength(chatTextMention.getText().length());
        builder.add(chatTextMention);
        ChatTextMention chatTextMention2 = new ChatTextMention();
        chatTextMention2.setElementType(ChatTextMention.ElementType.DEFAULT);
        chatTextMention2.setObjectType(ObjectTextMention.Type.USER);
        chatTextMention2.setObjectId(provider.getId());
        chatTextMention2.setText("@" + displayName);
        // indexOf finds the first match, so if "@firstName" also begins with "@displayName", this
        // range points at the user's mention instead.
        chatTextMention2.setTextRangeStart(chatMessage.getBody().indexOf(chatTextMention2.getText()));
        chatTextMention2.setTextRangeLength(chatTextMention2.getText().length());
        builder.add(chatTextMention2);
        chatMessage.setTextMentions(builder.build());
        return chatMessage;
    }

    public static Uri getUriFromPath(String path) {
        if (Strings.isNullOrEmpty(path)) {
            return null;
        }
        Uri parsedUri = UriUtil.parseUriOrNull(path);
        if (parsedUri == null) {
            return parsedUri;
        }
        boolean isLocalFileUri = UriUtil.isLocalFileUri(parsedUri);
        if (!isLocalFileUri && parsedUri.getScheme() != null) {
            return parsedUri;
        }
        File file = new File(isLocalFileUri ? parsedUri.getPath() : path);
        return getUriForFile(file);
    }

    public static Uri getUriForFile(File file) {
        return UriUtil.getUriForFile(file);
    }

    public static String getFileExtension(File file) {
        return getFileExtension(file.getName());
    }

    /**
     * Returns the text after the last dot without the dot: "a.tar.gz" gives "gz". There is no
     * extension when there is no dot or the only dot is the first char, so ".hidden" gives "".
     */
    public static String getFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf(".");
        return dotIndex <= 0 ? "" : fileName.substring(dotIndex + 1);
    }

    public static String replaceFileExtension(String fileName, String extension) {
        return replaceFileExtension(fileName, fileName.lastIndexOf("."), extension);
    }

    /**
     * Keeps everything up to and including the dot: "photo.png" with "jpg" gives "photo.jpg". With
     * dotIndex -1 the extension is appended, so "photo" gives "photo.jpg". A leading dot counts
     * here, so ".hidden" gives ".jpg".
     */
    public static String replaceFileExtension(String fileName, int dotIndex, String extension) {
        if (dotIndex == -1) {
            return fileName + "." + extension;
        }
        return fileName.substring(0, dotIndex + 1) + extension;
    }

    /**
     * Cuts at the last dot only: "a.tar.gz" gives "a.tar", and a name without a dot is returned
     * whole.
     */
    public static String deleteFileExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf(".");
        return dotIndex != -1 ? fileName.substring(0, dotIndex) : fileName;
    }

    /**
     * Compares case-insensitively against values with a leading dot, so ".PNG" matches but "png",
     * as returned by getFileExtension, does not. A null extension throws.
     */
    public static boolean isImageExtension(String extension) {
        for (String imageExtension : new String[]{".jpg", ".jpeg", ".jpe", ".png"}) {
            if (extension.equalsIgnoreCase(imageExtension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * "video.mp4" gives "thumb_video.jpg". A null or empty name is replaced by "file_" plus the
     * current millis, so it gives "thumb_file_<millis>.jpg".
     */
    public static String thumbnailNameFromFileName(String fileName) {
        if (Strings.isNullOrEmpty(fileName)) {
            fileName = "file_" + System.currentTimeMillis();
        }
        return "thumb_" + replaceFileExtension(fileName, "jpg");
    }

    /**
     * For content URIs, reads the provider's display-name column from the first row; any query or
     * column error is ignored. Otherwise, or if no name was found, returns the last '/'-separated
     * part of the URI path.
     */
    public static String getFileName(Context context, Uri uri) {
        String displayName = null;
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } catch (Exception unused) {
                } finally {
                    cursor.close();
                }
            }
        }
        if (displayName == null) {
            String path = uri.getPath();
            int slashIndex = path.lastIndexOf('/');
            return slashIndex != -1 ? path.substring(slashIndex + 1) : path;
        }
        return displayName;
    }

    /**
     * Non-content URIs, including scheme-less ones, are read as file paths through ExifInterface,
     * and an IOException gives 0. Content URIs are queried for the provider's "orientation" column
     * in degrees, which is converted to an EXIF constant; a missing row or cursor also gives 0.
     */
    public static int getExifOrientation(Context context, Uri uri) {
        int orientation = 0;
        if (uri.getScheme() == null || !UriUtil.isLocalContentUri(uri)) {
            try {
                return new ExifInterface(uri.getPath()).getAttributeInt("Orientation", 0);
            } catch (IOException e) {
                e.printStackTrace();
                return 0;
            }
        }
        String[] projection = {"orientation"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    orientation = exifOrientationFromDegrees(cursor.getInt(0));
                }
            } catch (IllegalStateException | CursorIndexOutOfBoundsException e2) {
                e2.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return orientation;
    }

    /**
     * Only decodes the bounds, so outWidth, outHeight and outMimeType are filled in without
     * allocating pixels. Any error is logged and the options are returned as far as they were
     * filled.
     */
    public static BitmapFactory.Options getOptionsFromPhotoUri(Context context, Uri uri) {
        String uriString = uri.toString();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            // android.resource URIs carry a package name as authority; the caller's own resources
            // are used when it matches, otherwise that package's resources are loaded. The path is
            // either "drawable/<name>", which is looked up by name, or a single numeric resource
            // id; anything else leaves the id at 0.
            if (uriString.startsWith(RESOURCE_PREFIX)) {
                String authority = uri.getAuthority();
                Resources resources = context.getPackageName().equals(authority) ? context.getResources() : context.getPackageManager().getResourcesForApplication(authority);
                List<String> pathSegments = uri.getPathSegments();
                int size = pathSegments.size();
                int resourceId = 0;
                if (size == 2 && pathSegments.get(0).equals("drawable")) {
                    resourceId = resources.getIdentifier(pathSegments.get(1), "drawable", authority);
                } else if (size == 1 && TextUtils.isDigitsOnly(pathSegments.get(0))) {
                    try {
                        resourceId = Integer.parseInt(pathSegments.get(0));
                    } catch (NumberFormatException unused) {
                    }
                }
                BitmapFactory.decodeResource(resources, resourceId, options);
            } else if (uriString.startsWith(ASSET_PREFIX)) {
                String assetPath = uriString.substring(22);
                BitmapFactory.decodeStream(context.getAssets().open(assetPath), null, options);
            } else if (uriString.startsWith("file://")) {
                BitmapFactory.decodeFile(uriString.substring(7), options);
            } else {
                try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(inputStream, null, options);
                }
            }
        } catch (Exception e) {
            Log.e("getOptionsFromPhotoUri", "error: " + e);
        }
        return options;
    }

    /**
     * Returns a map with up to five keys: "_data", "_size", "_display_name", "title" and
     * "mime_type". A key is left out when its column is missing or cannot be read. URIs that are
     * neither content, file nor scheme-less give an empty map.
     */
    public static Map<String, ?> getFileMetadataFromURI(ContentResolver contentResolver, Uri uri) {
        HashMap hashMap = new HashMap();
        if (uri.getScheme() != null && UriUtil.isLocalContentUri(uri)) {
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    int dataIndex = cursor.getColumnIndex("_data");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    int displayNameIndex = cursor.getColumnIndex("_display_name");
                    int titleIndex = cursor.getColumnIndex("title");
                    int mimeTypeIndex = cursor.getColumnIndex("mime_type");
                    cursor.moveToFirst();
                    if (dataIndex != -1) {
                        try {
                            hashMap.put("_data", cursor.getString(dataIndex));
                        } catch (Exception unused) {
                        }
                    }
                    if (sizeIndex != -1) {
                        try {
                            hashMap.put("_size", Long.valueOf(cursor.getLong(sizeIndex)));
                        } catch (Exception unused2) {
                        }
                    }
                    if (displayNameIndex != -1) {
                        try {
                            hashMap.put("_display_name", cursor.getString(displayNameIndex));
                        } catch (Exception unused3) {
                        }
                    }
                    if (titleIndex != -1) {
                        try {
                            hashMap.put("title", cursor.getString(titleIndex));
                        } catch (Exception unused4) {
                        }
                    }
                    // When the provider has no mime_type column, the resolver's own type for the
                    // URI is used instead.
                    try {
                        if (mimeTypeIndex != -1) {
                            hashMap.put("mime_type", cursor.getString(mimeTypeIndex));
                        } else {
                            hashMap.put("mime_type", contentResolver.getType(uri));
                        }
                    } catch (Exception unused5) {
                    }
                } finally {
                    cursor.close();
                }
            }
        } else if (UriUtil.isLocalFileUri(uri) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            if (file.exists()) {
                // For files "_data" holds the full URI string, not the bare path that content
                // providers usually return.
                hashMap.put("_data", uri.toString());
                hashMap.put("_size", Long.valueOf(file.length()));
                hashMap.put("_display_name", file.getName());
                hashMap.put("title", file.getName());
                // The mime type is guessed from the extension; unknown or missing extensions leave
                // "mime_type" out.
                String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file));
                if (mimeTypeFromExtension != null) {
                    hashMap.put("mime_type", mimeTypeFromExtension);
                }
            }
        }
        return hashMap;
    }

    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        return getContentStringColumn(context, uri, selection, selectionArgs, "_data");
    }

    public static String getContentStringColumn(Context context, Uri uri, String selection, String[] selectionArgs, String column) {
        return getContentColumn(context, uri, selection, selectionArgs, column, String.class);
    }

    public static Long getContentLongColumn(Context context, Uri uri, String selection, String[] selectionArgs, String column) {
        return getContentColumn(context, uri, selection, selectionArgs, column, Long.class);
    }

    /**
     * Queries a single column and reads it from the first row only. Null is returned when there is
     * no cursor, no row or no such column, or when the type is not Integer, Long or String. The
     * cursor is closed on every path.
     */
    private static <T> T getContentColumn(Context context, Uri uri, String selection, String[] selectionArgs, String column, Class<T> type) {
        String[] projection = {column};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int columnIndex = cursor.getColumnIndex(column);
            if (columnIndex == -1) {
                return null;
            }
            if (type == Integer.class) {
                // The primitive from the cursor is boxed, so type.cast succeeds for the matching
                // wrapper class.
                return type.cast(cursor.getInt(columnIndex));
            }
            if (type == Long.class) {
                return type.cast(cursor.getLong(columnIndex));
            }
            if (type != String.class) {
                return null;
            }
            return type.cast(cursor.getString(columnIndex));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null only when neither attempt yields a frame.
     */
    public static Bitmap generateVideoThumbnailBitmap(Context context, Uri uri, Logger logger) {
        // First try any frame, then fall back to the frame at the start
        Bitmap bitmap = generateVideoThumbnailBitmap(context, uri, logger, -1L);
        return bitmap == null ? generateVideoThumbnailBitmap(context, uri, logger, 0L) : bitmap;
    }

    /**
     * Content URIs are opened through the resolver and handed over as a file descriptor; any other
     * URI is passed by its path. Errors are logged, when a logger is given, and give a null
     * bitmap. The stream and the retriever are released in finally whether or not extraction
     * worked.
     */
    private static Bitmap generateVideoThumbnailBitmap(Context context, Uri uri, Logger logger, long timeUs) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        if (logger != null) {
            logger.d("-generateVideoThumbnailBitmap- at " + timeUs);
        }
        FileInputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            if (UriUtil.isLocalContentUri(uri)) {
                inputStream = (FileInputStream) context.getContentResolver().openInputStream(uri);
                mediaMetadataRetriever.setDataSource(inputStream.getFD());
            } else {
                mediaMetadataRetriever.setDataSource(uri.getPath());
            }
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            if (logger != null) {
                logger.d("-generateVideoThumbnailBitmap- retriever.setDataSource at " + timeUs);
            }
            // The timeUs value comes from the public overload: -1 in the first attempt and 0 in
            // the fallback.
            bitmap = mediaMetadataRetriever.getFrameAtTime(timeUs);
            if (logger != null) {
                logger.d("-generateVideoThumbnailBitmap- at done = " + bitmap);
            }
        } catch (IllegalArgumentException | IOException e2) {
            if (logger != null) {
                logger.e("-generateVideoThumbnailBitmap- Exception error: " + e2);
            }
        } catch (RuntimeException e4) {
            if (logger != null) {
                logger.e("-generateVideoThumbnailBitmap- RuntimeException error: " + e4);
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (RuntimeException | IOException unused) {
                }
            }
            try {
                mediaMetadataRetriever.release();
            } catch (RuntimeException | IOException e) {
                if (logger != null) {
                    logger.e("-generateVideoThumbnailBitmap- RuntimeException release error: " + e);
                }
            }
        }
        return bitmap;
    }

    /**
     * Each permission check returns true only if every listed permission is currently granted;
     * none of them requests permissions.
     */
    public static boolean checkContactsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkSmsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.SEND_SMS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.RECEIVE_SMS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkCallLogPermission(Context context) {
        // Requires both phone-state and call-log access; checkCallLogAndSmsPermission adds the
        // three SMS permissions to these.
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkCallLogAndSmsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.SEND_SMS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.RECEIVE_SMS") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkWriteContactsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_CONTACTS") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkVoiceCallPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, "android.permission.USE_SIP") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Maps the three rotation constants to 90, 180 or 270 degrees. Every other orientation,
     * including normal, undefined and the flip variants, gives 0.
     */
    public static int degreesFromExifOrientation(int orientation) {
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        }
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        }
        return orientation != ExifInterface.ORIENTATION_ROTATE_270 ? 0 : 270;
    }

    /**
     * Inverse of degreesFromExifOrientation for exactly 90, 180 and 270. Any other value, such as
     * 0, 45, 360 or -90, gives 0, so 90 gives ORIENTATION_ROTATE_90, which maps back to 90.
     */
    public static int exifOrientationFromDegrees(int degrees) {
        if (degrees != 90) {
            if (degrees != 180) {
                return degrees != 270 ? 0 : ExifInterface.ORIENTATION_ROTATE_270;
            }
            return ExifInterface.ORIENTATION_ROTATE_180;
        }
        return ExifInterface.ORIENTATION_ROTATE_90;
    }

    public static boolean isPortraitOrientation(int orientation) {
        // False only for the 90 and 270 rotations, which swap width and height. Every other value,
        // including 0, counts as portrait.
        return (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) ? false : true;
    }
}
