package com.synevik.library

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FirebaseTokenHelper {

    /**
     * Retrieves the current FCM token if Firebase is available.
     *
     * @param context Application or Activity context.
     * @return FCM token, or an empty string if unavailable.
     */
    suspend fun fetchPushToken(context: Context): String {
        // Without Firebase, an empty string is returned instead of throwing, so callers need not
        // check for Firebase first.
        if (!isFirebaseAvailable(context)) {
            Logger.log("HCLog", "Firebase notifications are disabled")
            return ""
        }
        return try {
            // A null token and any exception both become an empty string.
            requestToken() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Check whether Firebase SDK is present and initialized for the given context.
     *
     * @param context Application or Activity context.
     * @return true if Firebase available, false otherwise.
     */
    fun isFirebaseAvailable(context: Context): Boolean {
        if (!isFirebaseOnClasspath()) return false
        // The class check runs first so FirebaseApp is never touched when Firebase is absent.
        return FirebaseApp.getApps(context).isNotEmpty()
    }


    /**
     * Retrieve the current FCM token.
     *
     * @return FCM token, or null if unavailable.
     */
    private suspend fun requestToken(): String? = suspendCancellableCoroutine { continuation ->
        try {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    try {
                        // Reading result on a failed task can throw; that case is caught below and
                        // resumes with the exception.
                        val token = task.result?.takeIf { task.isSuccessful }
                        // The isActive checks prevent a second resume when both the completion and
                        // failure listeners fire.
                        if (continuation.isActive) continuation.resume(token)
                    } catch (e: Exception) {
                        if (continuation.isActive) continuation.resumeWithException(e)
                    }
                }
                .addOnFailureListener { e ->
                    if (continuation.isActive) continuation.resumeWithException(e)
                }
        } catch (e: Exception) {
            if (continuation.isActive) continuation.resumeWithException(e)
        }
    }

    /**
     * Deletes the current FCM token. Does nothing when Firebase is not on the classpath.
     */
    suspend fun deleteToken() {
        if (!isFirebaseOnClasspath()) return
        suspendCancellableCoroutine<Unit> { continuation ->
            try {
                FirebaseMessaging.getInstance().deleteToken()
                    .addOnCompleteListener {
                        try {
                            if (continuation.isActive) continuation.resume(Unit)
                        } catch (e: Exception) {
                            if (continuation.isActive) continuation.resumeWithException(e)
                        }
                    }
                    .addOnFailureListener { e ->
                        if (continuation.isActive) continuation.resumeWithException(e)
                    }
                // This resumes right after registering the listeners, so the call returns without
                // waiting for deletion to finish, and later listener callbacks see an inactive
                // continuation.
                if (continuation.isActive) continuation.resume(Unit)
            } catch (e: IOException) {
                e.printStackTrace()
                if (continuation.isActive) continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Looking the class up by name lets this code run when the Firebase library is not packaged.
     */
    private fun isFirebaseOnClasspath(): Boolean = try {
        Class.forName("com.google.firebase.FirebaseApp")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
