/*
 * Carries the options of a request that lists users in sections and moves them across an Android
 * Parcel. Callers set a section list, four boolean flags and an invite-message type through the
 * setters. writeToParcel writes these in a fixed order. CREATOR rebuilds an object by calling the
 * no-argument constructor and then fillFieldsFromParcel, which reads the same fields in the same
 * order. Enum values travel as their text rather than their ordinal, and User.SectionType.getEnum
 * and ReturnInviteMessageType.getEnum turn that text back into constants.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DO class to hold the request parameters for listing users in sections
 */
public class ListUsersInSectionsInfo implements Parcelable {

    /** constructors */
    public ListUsersInSectionsInfo() {}

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in this
     * request.
     */
    public ListUsersInSectionsInfo(List<User.SectionType> sectionTypes) {
        this.sectionTypes = sectionTypes;
    }

    //////////////////////////////////////////////////////////

    /** @see com.belravan.client.sdk.dataobjects.user.User.SectionType */
    public List<User.SectionType> getSectionTypes() {
        return sectionTypes;
    }

    public void setSectionTypes(List<User.SectionType> sectionTypes) {
        this.sectionTypes = sectionTypes;
    }

    /**
     * Null means no section list was given; the parcel code writes -1 for that case so the null
     * survives the round trip.
     */
    private List<User.SectionType> sectionTypes;

    //////////////////////////////////////////////////////////

    /** gets if the server is to return the last ask about messages */
    public boolean isReturnLastAskAboutVendors() {
        return returnLastAskAboutVendors;
    }

    /** sets if the server is to return the last ask about messages */
    public void setReturnLastAskAboutVendors(boolean returnLastAskAboutVendors) {
        this.returnLastAskAboutVendors = returnLastAskAboutVendors;
    }

    // default - don't return
    private boolean returnLastAskAboutVendors = false;

    //////////////////////////////////////////////////////////

    public boolean isReturnLastAddAsVendorMessage() {
        return returnLastAddAsVendorMessage;
    }

    public void setReturnLastAddAsVendorMessage(boolean returnLastAddAsVendorMessage) {
        this.returnLastAddAsVendorMessage = returnLastAddAsVendorMessage;
    }

    private boolean returnLastAddAsVendorMessage;

    //////////////////////////////////////////////////////////

    public boolean isExcludePendingVendors() {
        return excludePendingVendors;
    }

    public void setExcludePendingVendors(boolean excludePendingVendors) {
        this.excludePendingVendors = excludePendingVendors;
    }

    // default - exclude
    private boolean excludePendingVendors = true;

    //////////////////////////////////////////////////////////

    public boolean isVendorIntroRequestFromUs() {
        return isVendorIntroRequestFromUs;
    }

    public void setVendorIntroRequestFromUs(boolean isVendorIntroRequestFromUs) {
        this.isVendorIntroRequestFromUs = isVendorIntroRequestFromUs;
    }

    private boolean isVendorIntroRequestFromUs;

    //////////////////////////////////////////////////////////

    /** @see com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo.ReturnInviteMessageType */
    public ReturnInviteMessageType getReturnInviteMessageType() {
        return returnInviteMessageType;
    }

    /** @see com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo.ReturnInviteMessageType */
    public void setReturnInviteMessageType(ReturnInviteMessageType returnInviteMessageType) {
        this.returnInviteMessageType = returnInviteMessageType;
    }

    /**
     * Defaults to NOT_DEFINED, which the enum marks as returning no invite message.
     */
    private ReturnInviteMessageType returnInviteMessageType = ReturnInviteMessageType.NOT_DEFINED;

    public static enum ReturnInviteMessageType {
        // don't return any sort of invite message (defaulted to this)
        NOT_DEFINED("not_defined"),
        FRIENDS("friends"),
        CUSTOMERS("customers");

         // Convert to/from map object
         public static final Map<String, ReturnInviteMessageType> SECTION_TYPE_MAP =
             new HashMap<String, ReturnInviteMessageType>() {{
                 // Enum constants are created before this static field, so values() already holds
                 // all three and the map gets the keys "not_defined", "friends" and "customers".
                 for (ReturnInviteMessageType type : ReturnInviteMessageType.values()) {
                     put(type.toString(), type);
                 }
             }};


         private final String text;
        
         private ReturnInviteMessageType(final String text) {
             this.text = text;
         }

         @Override
         public String toString() {
             return text;
         }

         public static ReturnInviteMessageType getEnum(String returnInviteMessageTypeStr) {
             // Null or empty text gives NOT_DEFINED.
             if (Strings.isNullOrEmpty(returnInviteMessageTypeStr)) {
                 return NOT_DEFINED;
             }
             ReturnInviteMessageType returnInviteMessageType = SECTION_TYPE_MAP.get(returnInviteMessageTypeStr);
             // Text that is not a key, such as "partners", also falls back to NOT_DEFINED, so this
             // method never returns null.
             if (returnInviteMessageType == null) {
                 return NOT_DEFINED;
             }
             return returnInviteMessageType;
         }
    }



    //////////////////////////////////////////////////////////


    /* implementation detail: to write and store enum values, use their string rep instead of ordinal */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Deal with list object by writing out number of items in list
        // and then items
        if (sectionTypes == null) {
            // -1 stands for a null list; an empty list writes 0 followed by an empty list, so the
            // reader can tell the two apart.
            dest.writeInt(-1);
        } else {
            dest.writeInt(sectionTypes.size());
            // Each constant is written as its toString text, so the value read back does not
            // depend on the order in which the constants are declared.
            List<String> sectionTypeStrs = new ArrayList<String>();
            for (User.SectionType sectionType : sectionTypes) {
                sectionTypeStrs.add(sectionType.toString());
            }
            dest.writeList(sectionTypeStrs);
        }

        // The four flags are boxed and written as values; fillFieldsFromParcel must read them back
        // in exactly this order, or each flag lands in the wrong field.
        dest.writeValue(returnLastAskAboutVendors);
        dest.writeValue(returnLastAddAsVendorMessage);
        dest.writeValue(excludePendingVendors);
        dest.writeValue(isVendorIntroRequestFromUs);
        dest.writeString(returnInviteMessageType.toString());
    }


    /**
     * Reads fields in the order writeToParcel wrote them and stores each one on info through its
     * setter.
     */
    public static void fillFieldsFromParcel(ListUsersInSectionsInfo info, Parcel source) {
        // Generate a copy of the list
        int numSections = source.readInt();
        // On -1 sectionTypes is left untouched, which is null for an object made by CREATOR.
        if (numSections != -1) {
            List<String> sectionTypeStrs = new ArrayList<String>();
            source.readList(sectionTypeStrs, null);
            // numSections only sets the capacity of the new list; its entries come from the
            // strings actually read.
            List<User.SectionType> sections = new ArrayList<User.SectionType>(numSections);
            for (String sectionTypeStr : sectionTypeStrs) {
                sections.add(User.SectionType.getEnum(sectionTypeStr));
            }
            info.setSectionTypes(sections);
        }

        // Each value comes back as a Boolean and is unboxed when passed to the setter.
        info.setReturnLastAskAboutVendors((Boolean)source.readValue(Boolean.class.getClassLoader()));
        info.setReturnLastAddAsVendorMessage((Boolean)source.readValue(Boolean.class.getClassLoader()));
        info.setExcludePendingVendors((Boolean)source.readValue(Boolean.class.getClassLoader()));
        info.setVendorIntroRequestFromUs((Boolean)source.readValue(Boolean.class.getClassLoader()));
        // The text read here goes through getEnum, so an empty or unknown value becomes
        // NOT_DEFINED.
        info.setReturnInviteMessageType(ReturnInviteMessageType.getEnum(source.readString()));
    }

    // method for parcelable interface
    public static final Parcelable.Creator<ListUsersInSectionsInfo> CREATOR
        = new Parcelable.Creator<ListUsersInSectionsInfo>() {
        public ListUsersInSectionsInfo createFromParcel(Parcel source) {
            // The no-argument constructor supplies the field defaults, which fillFieldsFromParcel
            // then overwrites.
            ListUsersInSectionsInfo info = new ListUsersInSectionsInfo();
            fillFieldsFromParcel(info, source);
            return info;
        }

        public ListUsersInSectionsInfo[] newArray(int size) {
            return new ListUsersInSectionsInfo[size];
        }
    };

    // method for parcelable interface
    public int describeContents() { return 0; }

}
