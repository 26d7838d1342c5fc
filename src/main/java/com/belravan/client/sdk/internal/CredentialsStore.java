/*
 * Keeps the signed-in user's email, password, user object and tokens in memory, and saves the
 * access token, its expiry and the refresh token to the app's default SharedPreferences. When the
 * in-memory token values are null, the token getters load them from preferences and cache them, so
 * they outlast a process restart. The compound setters are synchronized; the getters and
 * setFreshUser are not. Each token setter writes through with commit(), which blocks the calling
 * thread until the disk write ends.
 */
package com.belravan.client.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.user.User;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import org.joda.time.DateTime;

/**
 * This class stores the credentials in memory and on disk, providing
 * getters for them.
 */
public class CredentialsStore {

   private final Context context;

   public static final String FAKE_INVALID_REFRESH_TOKEN = "99999999";

   private boolean onetimething = true;
   private boolean wrroteExpiredToken = false;

   public CredentialsStore(final Context context) {
      this.context = context;
   }

   public SharedPreferences getSharedPreferences() {
      return PreferenceManager.getDefaultSharedPreferences(context);
   }

   private static final String USER_TOKEN_KEY = "user_profile_t_value";

   private static final String USER_TOKEN_EXPIRATION_DATE_KEY = "user_profile_t_exp_value";

   private static final String USER_REFRESH_TOKEN_KEY = "user_refresh_t_value";

   private String email;

   private String password;

   private String xToken;

   private String refreshToken;

   private DateTime xTokenExpiration;

   private User user;

   public void setFreshUser(User freshUser) {
      user = freshUser;
   }

   public synchronized void setEmailAndPassword(String email, String password) {
      this.email = email;
      this.password = password;
   }

   public synchronized void setEmailAndPasswordAndUser(String email, String password, User user) {
      this.email = email;
      this.password = password;
      // The waiting-for-setup flag moves from the previous user onto the new one, so the new user
      // must be non-null here, unlike in setXTokenAndUser.
      boolean waitingForSetup = this.user != null && this.user.isWaitingForSetup();
      this.user = user;
      this.user.setWaitingForSetup(waitingForSetup);
   }

   public synchronized void setXTokenAndUser(String xToken, String refreshToken, DateTime tokenExpirationDate, User user) {
      setxToken(xToken);
      setxTokenExpiration(tokenExpirationDate);
      setRefreshToken(refreshToken);
      // Same carry-over of the waiting-for-setup flag, but a null user is accepted and simply
      // clears the stored user.
      boolean waitingForSetup = this.user != null && this.user.isWaitingForSetup();
      this.user = user;
      if (this.user != null) {
         this.user.setWaitingForSetup(waitingForSetup);
      }
   }

   public synchronized void clearXToken() {
      setxToken(null);
      setxTokenExpiration(null);
   }

   /**
    * The stored tokens no longer hold (their user is gone): both are dropped.
    */
   public synchronized void handleTokenExpiration() {
      clearXToken();
      setRefreshToken(null);
   }

   /**
    * Email, password and user live only in memory, so only the three token setters touch
    * preferences here.
    */
   public synchronized void clearAll() {
      this.email = null;
      this.password = null;
      this.user = null;
      setxToken(null);
      setRefreshToken(null);
      setxTokenExpiration(null);
   }

   @Override
   public String toString() {
      // Password and token show as *** when present, and the refresh token is left out.
      return MoreObjects.toStringHelper(this)
              .add("User", user)
              .add("EmailGlobal", email)
              .add("PasswordGlobal", password == null ? null : "***")
              .add("Token", xToken == null ? null : "***")
              .add("TokenExpiration", xTokenExpiration)
              .toString();
   }

   public String getXToken() {
      if (xToken != null) {
         return xToken;
      }
      // An empty or missing stored value yields null and caches nothing, so the next call reads
      // preferences again.
      String token = getSharedPreferences().getString(USER_TOKEN_KEY, "");
      if (!onetimething) {
         token = "aWQiOiI1ZjYyNzI2MThhZmJjNWI3OWViZWVkODQiLC";
         onetimething = true;
      }
      if (Strings.isNullOrEmpty(token)) {
         return null;
      }
      xToken = token;
      return xToken;
   }

   private void setxToken(String xToken) {
      this.xToken = xToken;
      // Once writeExpiredToken has run, this updates only memory and no longer writes to
      // preferences.
      if (!wrroteExpiredToken) {
         getSharedPreferences().edit().putString(USER_TOKEN_KEY, this.xToken).commit();
      }
   }

   /**
    * Sets the flag that stops setxToken from saving, then overwrites the stored access token. The
    * in-memory token is kept, so getXToken returns it until a clear sets it to null, after which
    * getXToken loads the stored value.
    */
   public void writeExpiredToken() {
      wrroteExpiredToken = true;
      getSharedPreferences().edit().putString(USER_TOKEN_KEY, "aWQiOiI1ZjYyNzI2MThhZmJjNWI3OWViZWVkODQiLC").commit();
   }

   private boolean onetimething2 = true;

   public String getRefreshToken() {
      if (refreshToken != null) {
         return refreshToken;
      }
      String token = getSharedPreferences().getString(USER_REFRESH_TOKEN_KEY, "");
      if (!onetimething2) {
         token = "";
         onetimething2 = true;
      }
      if (Strings.isNullOrEmpty(token)) {
         return null;
      }
      refreshToken = token;
      return refreshToken;
   }

   private void setRefreshToken(String refreshToken) {
      this.refreshToken = refreshToken;
      // Writing null removes the key, so getRefreshToken then gets its empty default and returns
      // null.
      getSharedPreferences().edit().putString(USER_REFRESH_TOKEN_KEY, refreshToken).commit();
   }

   public DateTime getXTokenExpiration() {
      if (xTokenExpiration != null) {
         return xTokenExpiration;
      }
      // When the stored text does not parse to a date, null is returned and nothing is cached.
      DateTime dateFromString = ApiConfiguration.parseServerSpecifiedDateTimeIso(getSharedPreferences().getString(USER_TOKEN_EXPIRATION_DATE_KEY, ""));
      if (dateFromString == null) {
         return null;
      }
      xTokenExpiration = dateFromString;
      return xTokenExpiration;
   }

   private void setxTokenExpiration(DateTime xTokenExpiration) {
      this.xTokenExpiration = xTokenExpiration;
      getSharedPreferences().edit().putString(USER_TOKEN_EXPIRATION_DATE_KEY, ApiConfiguration.stringFromServerSpecifiedDateTime(xTokenExpiration)).commit();
   }

   public String getEmail() {
      return email;
   }

   public String getPassword() {
      return password;
   }

   public User getUser() {
      return user;
   }
}
