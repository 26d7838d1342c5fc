package com.belravan.client.sdk.internal.modules.chat;

import android.os.AsyncTask;
import android.util.Log;

import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.group.GroupId;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads the media file of a chat message to a local file and reports progress and
 * result through a listener.
 */
class MediaDownloader {

    /**
     * Not synchronized; it is only touched in onPreExecute and the main-thread callbacks.
     */
    private Set<String> mUrlsInProgress = new HashSet<String>();
    private final String TAG = getClass().getSimpleName();
    private OnImageLoaderListener mImageLoaderListener;

    MediaDownloader(OnImageLoaderListener imageLoaderListener) {
        mImageLoaderListener = imageLoaderListener;
    }


    public void download(final GroupId groupId, final ChatMessage chatMessage, final File path) {

        final String imageUrl = chatMessage.getServerUrl();

        // A url counts as in progress only from onPreExecute on, so two calls before that can both
        // start a download.
        if (mUrlsInProgress.contains(imageUrl)) {
            Log.w(TAG, "a download for this url is already running, no further download will be started");
            return;
        } else if (path.exists() && chatMessage.getDeliveryStatus() != ChatMessage.DeliveryStatus.FAILED_TO_SEND) {
            chatMessage.mainContentItem().setLocalFilePath(path.getAbsolutePath());
            mImageLoaderListener.onComplete(groupId, chatMessage);
            return;
        }

        AsyncTask<Void, Integer, String> download = new AsyncTask<Void, Integer, String>() {
            private ImageError error;

            @Override
            protected void onPreExecute() {
                mUrlsInProgress.add(imageUrl);
                Log.d(TAG, "starting download");
            }

            @Override
            protected void onCancelled() {
                mUrlsInProgress.remove(imageUrl);
                // Runs after the self-cancel in doInBackground and reports the failure on the main thread.
                mImageLoaderListener.onError(error, groupId, chatMessage);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
            }

            @Override
            protected String doInBackground(Void... params) {
                HttpURLConnection con = null;
                InputStream is = null;
                OutputStream os = null;
                try {
                    URL url = new URL(imageUrl);

                    con = (HttpURLConnection) url.openConnection();
                    int lenghtOfFile = con.getContentLength();

                    is = con.getInputStream();
                    os = new FileOutputStream(path);

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = is.read(data)) != -1) {
                        total += count;
                        os.write(data, 0, count);
                        // Integer percent, e.g. 3072 of 10240 bytes gives 30. A zero length throws
                        // ArithmeticException, which lands in the catch; -1 gives negative values.
                        mImageLoaderListener.onProgressChange(chatMessage.getId(), (int) ((total * 100) / lenghtOfFile));
                    }

                } catch (Throwable t) {
                    path.delete();
                    if (!isCancelled()) {
                        error = new ImageError(t).setErrorCode(ImageError.ERROR_GENERAL_EXCEPTION);
                        cancel(true);
                    }
                } finally {
                    try {
                        if (con != null)
                            con.disconnect();
                        if (os != null) {
                            os.flush();
                            os.close();
                        }
                        if (is != null)
                            is.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return "file://" + path.getAbsolutePath();
            }

            @Override
            protected void onPostExecute(String result) {
                if (result == null) {
                    Log.e(TAG, "factory returned a null result");
                    mImageLoaderListener.onError(new ImageError("downloaded file could not be decoded as bitmap").setErrorCode(ImageError.ERROR_DECODE_FAILED), groupId, chatMessage);
                } else {
                    Log.d(TAG, "download complete, " + result);
                    chatMessage.mainContentItem().setLocalFilePath(result);
                    mImageLoaderListener.onComplete(groupId, chatMessage);
                }
                mUrlsInProgress.remove(imageUrl);
                System.gc();
            }
        };
        download.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Asks the server for the size of the file with a HEAD request.
     *
     * @param url the url to check
     * @return the reported content length, or -1 on an I/O error
     */
    private int tryGetFileSize(URL url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("HEAD");
            conn.getInputStream();
            return conn.getContentLength();
        } catch (IOException e) {
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }


    /**
     * This listener is being notified about the download result for one {@link ChatMessage} passed into
     * {@link MediaDownloader#download(com.belravan.client.sdk.dataobjects.group.GroupId, com.belravan.client.sdk.dataobjects.chat.ChatMessage, java.io.File)}.
     */
    interface OnImageLoaderListener {
        /**
         * We completely retrieved and saved the image to filesystem.
         *
         * @param groupId     the id of the group that was given to the download method
         * @param chatMessage the chat message that was given to the download method
         */
        void onComplete(GroupId groupId, ChatMessage chatMessage);

        /**
         * Something went wrong downloading the image. See the ImageError object for details.
         *
         * @param groupId     the id of the group that was given to the download method
         * @param chatMessage the chat message that was given to the download method
         */
        void onError(ImageError error, GroupId groupId, ChatMessage chatMessage);

        /**
         * The download progresses, this notification is here to allow the UI to display the progress.
         *
         * @param progressPercent the progress in range of 0-100 percent int
         */
        void onProgressChange(String messageId, float progressPercent);
    }

    /**
     * A Throwable carrying an error code.
     */
    public static final class ImageError extends Throwable {
        /**
         * the file is invalid
         */
        public static final int ERROR_INVALID_FILE = 0;
        /**
         * the downloaded file could not be decoded
         */
        public static final int ERROR_DECODE_FAILED = 1;
        /**
         * the destination file already exists
         */
        public static final int ERROR_FILE_EXISTS = 2;
        /**
         * the destination file could not be created on the file system due to permissions
         */
        public static final int ERROR_PERMISSION_DENIED = 3;
        /**
         * the destination file was a directory
         */
        public static final int ERROR_IS_DIRECTORY = 4;
        /**
         * an arbitrary Exception was caught
         */
        public static final int ERROR_GENERAL_EXCEPTION = -1;

        private int errorCode;

        public ImageError(String message) {
            super(message);
        }

        public ImageError(Throwable throwable) {
            // Takes the wrapped throwable's message, cause and stack trace rather than wrapping it
            // as the cause.
            super(throwable.getMessage(), throwable.getCause());
            setStackTrace(throwable.getStackTrace());
        }

        public ImageError setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
