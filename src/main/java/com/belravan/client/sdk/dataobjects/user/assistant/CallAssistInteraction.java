/*
 * Holds one call-assistant interaction record and converts it between three forms: the
 * Realm-stored CallAssistantInteractionRealmObject, this plain object, and an Android Parcel. In
 * every form, enum fields are stored as their wire strings rather than ordinals, and getEnum
 * lookups turn them back into constants. The Realm constructor and setupRealmObject are the read
 * and write halves of persistence. writeToParcel and CREATOR are the halves of parcelling, and
 * they must keep the same field order. inSelectMode is view state that only the copy constructor
 * and its setter carry.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.BidiFormatter;

import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.internal.realm.assistant.CallAssistantInteractionRealmObject;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;

import java.util.Locale;

public class CallAssistInteraction implements Parcelable {

   /**
    * Kinds of interaction, each tied to the lowercase string that serves as the Gson serialized
    * name and as the stored value in Realm and Parcels. toString returns that string so the value
    * can be written out and matched back.
    */
   public enum Type {
      @SerializedName("not_defined") NOT_DEFINED("not_defined"),
      @SerializedName("autoreply") AUTOREPLY("autoreply"),
      @SerializedName("blacklisted") BLACKLISTED("blacklisted"),
      @SerializedName("user_stopped") USER_STOPPED_ASSISTANT("user_stopped"),
      @SerializedName("ai_c_l_reached") AI_CHAT_LIMIT_REACHED("ai_c_l_reached"),
      @SerializedName("ai_c_timed_out") AI_CHAT_TIMED_OUT("ai_c_timed_out"),
      @SerializedName("repeat_call") REPEAT_CALL("repeat_call"),
      @SerializedName("follow_up") FOLLOW_UP("follow_up"),
      @SerializedName("landline") LANDLINE("landline"),
      @SerializedName("international") INTERNATIONAL("international"),
      @SerializedName("user_selection") MENU_USER_SELECTION("user_selection"),
      @SerializedName("user_answered") MENU_USER_ANSWERED("user_answered"),
      @SerializedName("sent_follow_up") SENT_FOLLOW_UP("sent_follow_up"),
      @SerializedName("sent_smart_follow_up") SENT_SMART_FOLLOW_UP("sent_smart_follow_up"),
      @SerializedName("paused_autoreply") PAUSED_AUTOREPLY("paused_autoreply"),
      @SerializedName("resumed_autoreply") RESUMED_AUTOREPLY("resumed_autoreply");

      String type;

      Type(String type) {
         this.type = type;
      }

      public String getType() {
         return type;
      }

      @Override
      public String toString() {
         return type;
      }

      /**
       * Maps a stored string back to a constant by comparing it, ignoring case, with each wire
       * string, so both "AUTOREPLY" and "autoreply" give AUTOREPLY. Null, empty or unknown text
       * gives NOT_DEFINED rather than null, so the result can be stored without a null check.
       */
      static public Type getEnum(String text) {
         if (Strings.isNullOrEmpty(text)) return NOT_DEFINED;
         for (Type t : Type.values()) {
            if (t.toString().equalsIgnoreCase(text)) return t;
         }
         return NOT_DEFINED;
      }
   }

   private String identifier;
   /**
    * These enum fields start at fallback values so that a fresh object can be written to Realm or
    * a Parcel, where toString is called on each of them.
    */
   private Type type = Type.NOT_DEFINED;
   private CallAssist.Type appType = CallAssist.Type.DEFAULT;
   private CallAssistBot.Type botType = CallAssistBot.Type.SMS;
   private boolean senderIsContact;
   private String senderNameOrNumber;
   private String senderPhoneNumber;
   private boolean isMissedCall;
   private boolean afterSessionExpired;
   private String text;
   private String menuId;
   private String menuParentId;
   private long sentTimestamp;

   private boolean isRead;
   /**
    * Starts at -1 rather than 0; the Realm constructor and createFromParcel overwrite it with the
    * stored value.
    */
   private int notificationId = -1;

   /**
    * View state only: it is neither stored in Realm nor written to a Parcel, so objects built from
    * those sources start with it false.
    */
   private boolean inSelectMode;

   public CallAssistInteraction(){}

   /**
    * Field-by-field copy that includes inSelectMode; the new object shares the same String and
    * enum references, which are immutable.
    */
   public CallAssistInteraction(CallAssistInteraction interaction){
      this.identifier = interaction.identifier;
      this.type = interaction.type;
      this.appType = interaction.appType;
      this.botType = interaction.botType;
      this.senderIsContact = interaction.senderIsContact;
      this.senderNameOrNumber = interaction.senderNameOrNumber;
      this.senderPhoneNumber = interaction.senderPhoneNumber;
      this.isMissedCall = interaction.isMissedCall;
      this.afterSessionExpired = interaction.afterSessionExpired;
      this.text = interaction.text;
      this.menuId = interaction.menuId;
      this.menuParentId = interaction.menuParentId;
      this.sentTimestamp = interaction.sentTimestamp;
      this.isRead = interaction.isRead;
      this.notificationId = interaction.notificationId;
      this.inSelectMode = interaction.inSelectMode;
   }

   /**
    * Builds the plain object from its Realm row, decoding each stored string through the matching
    * getEnum. A null stored bot type falls back to SMS, and inSelectMode is not stored, so it
    * stays false.
    */
   public CallAssistInteraction(CallAssistantInteractionRealmObject interaction){
      this.identifier = interaction.getIdentifier();
      this.type = Type.getEnum(interaction.getInteractionType());
      this.appType = CallAssist.Type.getEnum(interaction.getType());
      if (interaction.getBotType() != null){
         this.botType = CallAssistBot.Type.getEnum(interaction.getBotType());
      }
      else this.botType = CallAssistBot.Type.SMS;
      this.senderIsContact = interaction.isSenderIsContact();
      this.senderNameOrNumber = interaction.getSenderNameOrNumber();
      this.senderPhoneNumber = interaction.getSenderPhoneNumber();
      this.isMissedCall = interaction.isMissedCall();
      this.afterSessionExpired = interaction.isAfterSessionExpired();
      this.text = interaction.getText();
      this.menuId = interaction.getMenuId();
      this.menuParentId = interaction.getMenuParentId();
      this.sentTimestamp = interaction.getSentTimestamp();
      this.isRead = interaction.isRead();
      this.notificationId = interaction.getNotificationId();
   }

   /**
    * Writes every stored field except the identifier onto the given Realm object, turning enums
    * into wire strings that the Realm constructor can decode. All three enum fields must be
    * non-null here because toString is called on each.
    */
   public void setupRealmObject(CallAssistantInteractionRealmObject interaction, Realm realm) {
      interaction.setInteractionType(this.type.toString());
      interaction.setType(this.appType.toString());
      interaction.setBotType(this.botType.toString());
      interaction.setSenderIsContact(this.senderIsContact);
      interaction.setSenderNameOrNumber(this.senderNameOrNumber);
      interaction.setSenderPhoneNumber(this.senderPhoneNumber);
      interaction.setMissedCall(this.isMissedCall);
      interaction.setAfterSessionExpired(this.afterSessionExpired);
      interaction.setText(this.text);
      interaction.setMenuId(this.menuId);
      interaction.setMenuParentId(this.menuParentId);
      interaction.setSentTimestamp(this.sentTimestamp);
      interaction.setRead(this.isRead);
      interaction.setNotificationId(this.notificationId);
   }

   public String getIdentifier() {
      return identifier;
   }

   public void setIdentifier(String identifier) {
      this.identifier = identifier;
   }

   public Type getType() {
      return type;
   }

   public void setType(Type type) {
      this.type = type;
   }

   public CallAssistBot.Type getBotType() {
      return botType;
   }

   public void setBotType(CallAssistBot.Type botType) {
      this.botType = botType;
   }

   public CallAssist.Type getAppType() {
      return appType;
   }

   public void setAppType(CallAssist.Type appType) {
      this.appType = appType;
   }

   public boolean isSenderIsContact() {
      return senderIsContact;
   }

   public void setSenderIsContact(boolean senderIsContact) {
      this.senderIsContact = senderIsContact;
   }

   public String getSenderNameOrNumber() {
      return senderNameOrNumber;
   }

   public void setSenderNameOrNumber(String senderNameOrNumber) {
      this.senderNameOrNumber = senderNameOrNumber;
   }

   /**
    * Contact names are passed through BidiFormatter.unicodeWrap so that text running opposite to
    * the surrounding layout direction displays correctly; numbers from non-contacts are returned
    * unchanged.
    */
   public String getFormattedName(BidiFormatter bidiFormatter) {
      return isSenderIsContact() ? bidiFormatter.unicodeWrap(getSenderNameOrNumber()) : getSenderNameOrNumber();
   }

   public String getSenderPhoneNumber() {
      return senderPhoneNumber;
   }

   public void setSenderPhoneNumber(String senderPhoneNumber) {
      this.senderPhoneNumber = senderPhoneNumber;
   }

   public boolean isMissedCall() {
      return isMissedCall;
   }

   public void setMissedCall(boolean missedCall) {
      isMissedCall = missedCall;
   }

   public boolean isAfterSessionExpired() {
      return afterSessionExpired;
   }

   public void setAfterSessionExpired(boolean afterSessionExpired) {
      this.afterSessionExpired = afterSessionExpired;
   }

   public String getText() {
      return text;
   }

   public void setText(String text) {
      this.text = text;
   }

   public String getMenuId() {
      return menuId;
   }

   public void setMenuId(String menuId) {
      this.menuId = menuId;
   }

   public String getMenuParentId() {
      return menuParentId;
   }

   public void setMenuParentId(String menuParentId) {
      this.menuParentId = menuParentId;
   }

   public long getSentTimestamp() {
      return sentTimestamp;
   }

   public void setSentTimestamp(long sentTimestamp) {
      this.sentTimestamp = sentTimestamp;
   }

   public boolean isRead() {
      return isRead;
   }

   public void setRead(boolean read) {
      isRead = read;
   }

   public int getNotificationId() {
      return notificationId;
   }

   public void setNotificationId(int notificationId) {
      this.notificationId = notificationId;
   }

   public boolean isInSelectMode() {
      return inSelectMode;
   }

   public void setInSelectMode(boolean inSelectMode) {
      this.inSelectMode = inSelectMode;
   }

   /**
    * A missed call gets a fresh UUID on every call. Otherwise the id is the type string plus the
    * recipient with every plus sign removed: for a type whose string is T and recipient
    * "+15551234" the result is "T:15551234". That same id comes out for every interaction of that
    * type with that number. A null or empty recipient returns null, even for a missed call.
    */
   public static String createIdentifier(CallAssist.Type type, String recipient, boolean isMissed) {
      String id = null;
      if (Strings.isNullOrEmpty(recipient)) return null;
      // Locale.US keeps the formatted text independent of the device locale.
      id = isMissed ? SdkUtils.generateUUIDWithDefaultFormat() : String.format(Locale.US, "%s:%s", type.toString(), recipient.replace("+", ""));
      return id;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.identifier);
      dest.writeString(this.type.toString());
      dest.writeString(this.appType.toString());
      dest.writeString(this.botType.toString());
      dest.writeValue(this.senderIsContact);
      dest.writeString(this.senderNameOrNumber);
      dest.writeString(this.senderPhoneNumber);
      dest.writeValue(this.isMissedCall);
      dest.writeValue(this.afterSessionExpired);
      dest.writeString(this.text);
      dest.writeString(this.menuId);
      dest.writeString(this.menuParentId);
      dest.writeValue(this.isRead);
      dest.writeLong(this.sentTimestamp);
      dest.writeInt(this.notificationId);
   }

   public static final Creator<CallAssistInteraction> CREATOR = new Creator<CallAssistInteraction>() {
      @Override
      public CallAssistInteraction createFromParcel(Parcel source) {
         // Reads fields in the order writeToParcel wrote them. This class's Type decodes an
         // unknown string to NOT_DEFINED, and the Boolean casts unbox the values written by
         // writeValue.
         CallAssistInteraction interaction = new CallAssistInteraction();
         interaction.setIdentifier(source.readString());
         interaction.setType(Type.getEnum(source.readString()));
         interaction.setAppType(CallAssist.Type.getEnum(source.readString()));
         interaction.setBotType(CallAssistBot.Type.getEnum(source.readString()));
         interaction.setSenderIsContact((Boolean) source.readValue(Boolean.class.getClassLoader()));
         interaction.setSenderNameOrNumber(source.readString());
         interaction.setSenderPhoneNumber(source.readString());
         interaction.setMissedCall((Boolean) source.readValue(Boolean.class.getClassLoader()));
         interaction.setAfterSessionExpired((Boolean) source.readValue(Boolean.class.getClassLoader()));
         interaction.setText(source.readString());
         interaction.setMenuId(source.readString());
         interaction.setMenuParentId(source.readString());
         interaction.setRead((Boolean) source.readValue(Boolean.class.getClassLoader()));
         interaction.setSentTimestamp(source.readLong());
         interaction.setNotificationId(source.readInt());
         return interaction;
      }

      @Override
      public CallAssistInteraction[] newArray(int size) {
         return new CallAssistInteraction[size];
      }
   };
}
