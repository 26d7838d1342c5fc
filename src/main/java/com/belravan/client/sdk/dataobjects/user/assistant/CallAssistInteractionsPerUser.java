/*
 * Groups the call-assistant interactions of one sender: a top interaction, the list of
 * interactions, a hasMore flag, contact details, and UI state such as selection, expansion,
 * tutorial display and unread count. Identity follows the top interaction alone.
 * equalsByContactData compares the contact details and the top sender name instead. Only the data
 * fields are parcelled, so the view state flags and unread count return to their defaults after
 * unparcelling.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CallAssistInteractionsPerUser implements Parcelable {
   private CallAssistInteraction topInteraction;
   private List<CallAssistInteraction> interactions = new ArrayList<>();
   private boolean hasMore = false;
   private long contactId;
   private String contactLookupKey;
   private Uri contactAvatarUri;

   private boolean inSelectMode = false;
   private boolean isSelected = false;
   private boolean isExpanded = false;
   private boolean showTutorial = false;
   private int unreadCount = 0;

   public CallAssistInteractionsPerUser() {}

   /**
    * The top interaction is copied into a new object, but the new list holds the same interaction
    * objects. Changing an element through either holder affects both, while adding or removing
    * elements does not.
    */
   public CallAssistInteractionsPerUser(CallAssistInteractionsPerUser interactionsPerUser){
      this.topInteraction = new CallAssistInteraction(interactionsPerUser.topInteraction);
      this.interactions = new ArrayList<>(interactionsPerUser.interactions);
      this.hasMore = interactionsPerUser.hasMore;
      this.contactId = interactionsPerUser.contactId;
      this.contactLookupKey = interactionsPerUser.contactLookupKey;
      this.contactAvatarUri = interactionsPerUser.contactAvatarUri;
      this.inSelectMode = interactionsPerUser.inSelectMode;
      this.isSelected = interactionsPerUser.isSelected;
      this.isExpanded = interactionsPerUser.isExpanded;
      this.showTutorial = interactionsPerUser.showTutorial;
      this.unreadCount = interactionsPerUser.unreadCount;
   }

   public CallAssistInteraction getTopInteraction() {
      return topInteraction;
   }

   public void setTopInteraction(CallAssistInteraction topInteraction) {
      this.topInteraction = topInteraction;
   }

   public List<CallAssistInteraction> getInteractions() {
      return interactions;
   }

   /**
    * The given list is stored as-is, not copied, so later changes by the caller show through here.
    */
   public void setInteractions(List<CallAssistInteraction> interactions) {
      this.interactions = interactions;
   }

   public boolean isHasMore() {
      return hasMore;
   }

   public void setHasMore(boolean hasMore) {
      this.hasMore = hasMore;
   }

   public long getContactId() {
      return contactId;
   }

   public void setContactId(long contactId) {
      this.contactId = contactId;
   }

   public String getContactLookupKey() {
      return contactLookupKey;
   }

   public void setContactLookupKey(String contactLookupKey) {
      this.contactLookupKey = contactLookupKey;
   }

   public Uri getContactAvatarUri() {
      return contactAvatarUri;
   }

   public void setContactAvatarUri(Uri contactAvatarUri) {
      this.contactAvatarUri = contactAvatarUri;
   }

   public boolean isInSelectMode() {
      return inSelectMode;
   }

   /**
    * Pushes the flag to every interaction in the list so each one reports the same select state.
    * The top interaction receives it only if it is also an element of the list.
    */
   public void setInSelectMode(boolean inSelectMode) {
      this.inSelectMode = inSelectMode;
      for (CallAssistInteraction i: interactions){
         i.setInSelectMode(inSelectMode);
      }
   }

   public boolean isSelected() {
      return isSelected;
   }

   public void setSelected(boolean selected) {
      isSelected = selected;
   }

   public boolean isExpanded() {
      return isExpanded;
   }

   public void setExpanded(boolean expanded) {
      isExpanded = expanded;
   }

   public boolean isShowTutorial() {
      return showTutorial;
   }

   public void setShowTutorial(boolean showTutorial) {
      this.showTutorial = showTutorial;
   }

   public int getUnreadCount() {
      return unreadCount;
   }

   public void setUnreadCount(int unreadCount) {
      this.unreadCount = unreadCount;
   }

   /**
    * Equality rests only on the top interaction. CallAssistInteraction does not override equals,
    * so this requires the very same top interaction object. topInteraction must be non-null.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      CallAssistInteractionsPerUser interactions = (CallAssistInteractionsPerUser) o;
      return this.topInteraction.equals(interactions.topInteraction);
   }

   /**
    * Compares contact id, lookup key, avatar Uri and the top sender name or number. Objects.equals
    * makes two nulls match each other, and both top interactions must be non-null.
    */
   public boolean equalsByContactData(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      CallAssistInteractionsPerUser interactions = (CallAssistInteractionsPerUser) o;
      if (contactId != interactions.contactId) return false;
      if (!Objects.equals(contactLookupKey, interactions.contactLookupKey)) return false;
      if (!Objects.equals(contactAvatarUri, interactions.contactAvatarUri)) return false;
      return Objects.equals(topInteraction.getSenderNameOrNumber(), interactions.getTopInteraction().getSenderNameOrNumber());
   }

   /**
    * Uses the top interaction's hash, matching what equals compares.
    */
   @Override
   public int hashCode() {
      return topInteraction.hashCode();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.topInteraction, flags);
      dest.writeTypedList(this.interactions);
      dest.writeValue(this.hasMore);
      dest.writeLong(this.contactId);
      dest.writeString(this.contactLookupKey);
      dest.writeString(this.contactAvatarUri == null ? null : this.contactAvatarUri.toString());
   }


   public static final Creator<CallAssistInteractionsPerUser> CREATOR = new Creator<CallAssistInteractionsPerUser>() {
      @Override
      public CallAssistInteractionsPerUser createFromParcel(Parcel source) {
         // Reads in write order. readTypedList fills the list created by the field initializer,
         // and Uri.parse rebuilds the Uri unless the stored string was null.
         CallAssistInteractionsPerUser interactions = new CallAssistInteractionsPerUser();
         interactions.setTopInteraction(source.readParcelable(CallAssistInteraction.class.getClassLoader()));
         source.readTypedList(interactions.interactions, CallAssistInteraction.CREATOR);
         interactions.setHasMore((Boolean) source.readValue(Boolean.class.getClassLoader()));
         interactions.setContactId(source.readLong());
         interactions.setContactLookupKey(source.readString());
         String uriString = source.readString();
         interactions.setContactAvatarUri(uriString == null ? null : Uri.parse(uriString));
         return interactions;
      }

      @Override
      public CallAssistInteractionsPerUser[] newArray(int size) {
         return new CallAssistInteractionsPerUser[size];
      }
   };
}
