/*
 * Holds a screen's toolbar display options and carries them across a Parcel. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order, because values are read
 * back by position. CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 */
package com.android.messaging.ui.assistant.base;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolBarConfig implements Parcelable {

  public String title;
  public boolean isTitleCentered = true;
  public boolean handlesMenu;
  public boolean hasElevation;
  public boolean hidesBottomNavigation;
  public boolean discardChangesCheckEnabled;
  public boolean disabledBack;
  public boolean showSearchBarCentered;
  public boolean showForcedCrown;
  public boolean noToolbarStateChange;
  /**
   * -1 is the value kept when no navigation icon type is given.
   */
  public int navigationIconType = -1;

  public ToolBarConfig() {}

  /**
   * All other options keep their field defaults, so the title stays centered.
   */
  public ToolBarConfig(final String title) {
    this.title = title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(this.title);
    // writeValue writes a type tag before each boxed boolean, so each one must be read back with
    // readValue at the same position.
    dest.writeValue(this.isTitleCentered);
    dest.writeValue(this.handlesMenu);
    dest.writeValue(this.hasElevation);
    dest.writeValue(this.hidesBottomNavigation);
    dest.writeValue(this.discardChangesCheckEnabled);
    dest.writeValue(this.disabledBack);
    dest.writeValue(this.showSearchBarCentered);
    dest.writeValue(this.showForcedCrown);
    dest.writeValue(this.noToolbarStateChange);
    dest.writeInt(this.navigationIconType);
  }

  private ToolBarConfig(final Parcel in) {
    this.title = in.readString();
    // Each readValue returns a boxed Boolean that is unboxed into the field. A new field needs a
    // matching line here and in writeToParcel, at the same position in both.
    this.isTitleCentered = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.handlesMenu = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.hasElevation = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.hidesBottomNavigation = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.discardChangesCheckEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.disabledBack = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.showSearchBarCentered = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.showForcedCrown = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.noToolbarStateChange = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.navigationIconType = in.readInt();
  }

  public static final Creator<ToolBarConfig> CREATOR = new Creator<ToolBarConfig>() {
    @Override
    public ToolBarConfig createFromParcel(final Parcel source) {
      return new ToolBarConfig(source);
    }

    @Override
    public ToolBarConfig[] newArray(final int size) {
      return new ToolBarConfig[size];
    }
  };
}
