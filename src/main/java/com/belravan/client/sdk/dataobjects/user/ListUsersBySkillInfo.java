package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.location.LocationArea;

import java.util.ArrayList;
import java.util.List;

/**
 * DO class to hold the request parameters for listing users by skill
 */
public class ListUsersBySkillInfo implements Parcelable {


    /** gets the skill id */
    public String getSkillId() {
        return skillId;
    }

    /** sets the skill id */
    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    private String skillId;


    /** gets the sections requested */
    public List<UserBySkill.SectionType> getSectionTypes() {
        return sectionTypes;
    }

    /** sets the sections requested */
    public void setSectionTypes(List<UserBySkill.SectionType> sectionTypes) {
        this.sectionTypes = sectionTypes;
    }

    private List<UserBySkill.SectionType> sectionTypes;


    /** gets the order requested */
    public UserBySkill.SortOrder getSortOrder() {
        return sortOrder;
    }

    /** sets the order requested */
    public void setSortOrder(UserBySkill.SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    private UserBySkill.SortOrder sortOrder = UserBySkill.SortOrder.NOT_DEFINED;


    /** gets the location area requested */
    public LocationArea getLocationArea() {
        return locationArea;
    }

    /** sets the location area requested */
    public void setLocationArea(LocationArea locationArea) {
        this.locationArea = locationArea;
    }

    private LocationArea locationArea;



    /* implementation detail: to write and store enum values, use their string rep instead of ordinal */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skillId);

        // Deal with list object by writing out number of items in list
        // and then items
        if (sectionTypes == null) {
            // -1 marks a null list so it reads back as null rather than as an empty list; size 0
            // stays distinct.
            dest.writeInt(-1);
        } else {
            dest.writeInt(sectionTypes.size());
            List<String> sectionTypeStrs = new ArrayList<String>();
            for (UserBySkill.SectionType sectionType : sectionTypes) {
                // Enum values go out as their string form, not their ordinal, so reordering the
                // enum does not change what the other side reads.
                sectionTypeStrs.add(sectionType.toString());
            }
            dest.writeList(sectionTypeStrs);
        }

        // sortOrder must not be null here, since toString() is called on it; it starts at
        // NOT_DEFINED, but setSortOrder(null) would make this throw.
        dest.writeString(sortOrder.toString());
        dest.writeParcelable(locationArea, flags);
    }


    /**
     * Fields are read in exactly the order writeToParcel writes them: skill id, section count and
     * list, sort order, location area. Changing one side without the other shifts every later
     * field.
     */
    public static void fillFieldsFromParcel(ListUsersBySkillInfo info, Parcel source) {
        info.setSkillId(source.readString());

        // Generate a copy of the list
        int numSections = source.readInt();
        // The count only acts as a null marker; the items come from readList. The count just
        // presizes the result, e.g. 3 gives an ArrayList of capacity 3.
        if (numSections != -1) {
            List<String> sectionTypeStrs = new ArrayList<String>();
            source.readList(sectionTypeStrs, null);
            List<UserBySkill.SectionType> sections = new ArrayList<UserBySkill.SectionType>(numSections);
            for (String sectionTypeStr : sectionTypeStrs) {
                // Each string goes back through getEnum, so the reader never depends on ordinals.
                sections.add(UserBySkill.SectionType.getEnum(sectionTypeStr));
            }
            info.setSectionTypes(sections);
        }
        info.setSortOrder(UserBySkill.SortOrder.getEnum(source.readString()));
        // LocationArea's class loader is passed so the parcelable can be rebuilt; a null area
        // written by writeParcelable reads back as null.
        info.setLocationArea((LocationArea)source.readParcelable(LocationArea.class.getClassLoader()));
    }

    // method for parcelable interface
    public static final Parcelable.Creator<ListUsersBySkillInfo> CREATOR
        = new Parcelable.Creator<ListUsersBySkillInfo>() {
        public ListUsersBySkillInfo createFromParcel(Parcel source) {
            // The fields keep their declared defaults until the parcel values overwrite them.
            ListUsersBySkillInfo info = new ListUsersBySkillInfo();
            fillFieldsFromParcel(info, source);
            return info;
        }

        public ListUsersBySkillInfo[] newArray(int size) {
            return new ListUsersBySkillInfo[size];
        }
    };

    // method for parcelable interface
    public int describeContents() { return 0; }
}
