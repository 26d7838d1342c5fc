/*
 * Describes a filter over call-assistant interactions by category, interaction type, bot type and
 * whether the sender is a contact, and supports copying and parcelling. Equality and hashing use
 * only the category, bot type and contact flag. Two filters that differ only in interaction type
 * therefore count as equal.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CallAssistInteractionsFilter implements Parcelable {
   /**
    * Filter categories, each keyed by a lowercase wire string; toString returns that string for
    * Parcel writing.
    */
   public enum Type {
      @SerializedName("autoreply") AUTOREPLY("autoreply"),
      @SerializedName("autoreply_greeting") AUTOREPLY_GREETING("autoreply_greeting"),
      @SerializedName("autoreply_offhours") AUTOREPLY_OFFHOURS("autoreply_offhours"),
      @SerializedName("autoreply_vacation") AUTOREPLY_VACATION("autoreply_vacation"),
      @SerializedName("blacklisted") BLACKLISTED("blacklisted"),
      @SerializedName("landline") LANDLINE("landline"),
      @SerializedName("international") INTERNATIONAL("international"),
      @SerializedName("repeat_call_contacts") REPEAT_CALL_CONTACTS("repeat_call_contacts"),
      @SerializedName("repeat_call_noncontacts") REPEAT_CALL_NONCONTACTS("repeat_call_noncontacts");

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
       * Matches the wire string ignoring case. Unlike the interaction type lookup, it returns null
       * for unknown text, and also for null text because equalsIgnoreCase(null) is false.
       */
      static public Type getEnum(String text) {
         for (Type t : Type.values()) {
            if (t.toString().equalsIgnoreCase(text)) return t;
         }
         return null;
      }
   }

   /**
    * Unlike the other fields, this one has no default, so it stays null until set.
    */
   private Type type;
   private CallAssistInteraction.Type interactionType = CallAssistInteraction.Type.NOT_DEFINED;
   private CallAssistBot.Type botType = CallAssistBot.Type.NOT_DEFINED;
   private boolean isContact;

   public CallAssistInteractionsFilter () {

   }

   /**
    * All fields are enums or a boolean, so the copy shares nothing mutable with the source.
    */
   public CallAssistInteractionsFilter(CallAssistInteractionsFilter interactionsFilter){
      this.type = interactionsFilter.type;
      this.interactionType = interactionsFilter.interactionType;
      this.botType = interactionsFilter.botType;
      this.isContact = interactionsFilter.isContact;
   }

   public Type getType() {
      return type;
   }

   public void setType(Type type) {
      this.type = type;
   }

   public CallAssistInteraction.Type getInteractionType() {
      return interactionType;
   }

   public void setInteractionType(CallAssistInteraction.Type interactionType) {
      this.interactionType = interactionType;
   }

   public CallAssistBot.Type getBotType() {
      return botType;
   }

   public void setBotType(CallAssistBot.Type botType) {
      this.botType = botType;
   }

   public boolean isContact() {
      return isContact;
   }

   public void setContact(boolean contact) {
      isContact = contact;
   }

   /**
    * interactionType is left out of the comparison. Enum constants are singletons, so != here
    * compares by value.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      CallAssistInteractionsFilter that = (CallAssistInteractionsFilter) o;

      if (isContact != that.isContact) return false;
      if (type != that.type) return false;
      return botType == that.botType;
   }

   /**
    * Hashes the same three fields that equals compares, so equal filters get equal hashes; a null
    * bot type hashes as 0.
    */
   @Override
   public int hashCode() {
      int result = type.hashCode();
      result = 31 * result + (botType != null ? botType.hashCode() : 0);
      result = 31 * result + (isContact ? 1 : 0);
      return result;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.type.toString());
      dest.writeString(this.interactionType.toString());
      dest.writeString(this.botType.toString());
      dest.writeValue(this.isContact);
   }

   public static final Creator<CallAssistInteractionsFilter> CREATOR = new Creator<CallAssistInteractionsFilter>() {
      @Override
      public CallAssistInteractionsFilter createFromParcel(Parcel source) {
         // Reads in write order; an unrecognised category string decodes to null through this
         // class's getEnum.
         CallAssistInteractionsFilter filter = new CallAssistInteractionsFilter();
         filter.setType(Type.getEnum(source.readString()));
         filter.setInteractionType(CallAssistInteraction.Type.getEnum(source.readString()));
         filter.setBotType(CallAssistBot.Type.getEnum(source.readString()));
         filter.setContact((Boolean) source.readValue(Boolean.class.getClassLoader()));

         return filter;
      }

      @Override
      public CallAssistInteractionsFilter[] newArray(int size) {
         return new CallAssistInteractionsFilter[size];
      }
   };
}
