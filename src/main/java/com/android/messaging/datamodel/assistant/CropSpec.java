/*
 * Describes a square image crop by its top-left corner and one side length, and lets it travel in
 * a Parcel.
 */
package com.android.messaging.datamodel.assistant;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Specifies how to crop an image.
 */
public class CropSpec implements Parcelable {

  public static final Parcelable.Creator<CropSpec> CREATOR = new Creator<CropSpec>() {
    @Override
    public CropSpec createFromParcel(Parcel in) {
      return new CropSpec(in);
    }

    @Override
    public CropSpec[] newArray(int size) {
      return new CropSpec[size];
    }
  };

  /**
   * Used for both width and height, so corner (10, 20) with side 100 covers x 10 to 110 and y 20
   * to 120.
   */
  public final int sideLength; // Size of the square crop.
  public final PointF topLeftEdge; // Top left corner of the crop.

  public CropSpec(PointF topLeftEdge, int sideLength) {
    this.topLeftEdge = topLeftEdge;
    this.sideLength = sideLength;
  }

  public CropSpec(Parcel in) {
    // Reads the corner first, then the side length, the same order writeToParcel uses; a mismatch
    // would misread the parcel.
    this((PointF) in.readParcelable(PointF.class.getClassLoader()), in.readInt());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(topLeftEdge, flags);
    dest.writeInt(sideLength);
  }

  @Override
  public String toString() {
    return "CropSpec{" +
        "sideLength=" + sideLength +
        ", topLeftEdge=" + topLeftEdge +
        '}';
  }
}
