/*
 * A Picture that also carries crop settings: an edge length (default -1) and a top-left point
 * (default null). Its parcel form holds only the URL and these two crop fields, written by
 * writeToParcel and read back in the same order by CREATOR.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.picture.Picture;

public class UpdatePicture extends Picture {
    private int pictureCropEdgeLength;
    private PointF pictureCropTopLeftPoint;

    public UpdatePicture() {
        // The cast selects the String constructor, because a bare null would also fit the copy
        // constructor and the call would be ambiguous.
        this((String)null);
    }
    
    public UpdatePicture(String urlString) {
        super(urlString);
        this.pictureCropEdgeLength = -1;
        this.pictureCropTopLeftPoint = null;
    }

    public UpdatePicture(UpdatePicture object) {
        super(object);
        this.pictureCropEdgeLength = object.pictureCropEdgeLength;
        // The crop point is shared, not copied, so a change to the mutable PointF shows in both
        // instances.
        this.pictureCropTopLeftPoint = object.pictureCropTopLeftPoint;
    }
    
    public int getPictureCropEdgeLength() {
        return this.pictureCropEdgeLength;
    }

    public void setPictureCropEdgeLength(int pictureCropEdgeLength) {
        this.pictureCropEdgeLength = pictureCropEdgeLength;
    }

    public PointF getPictureCropTopLeftPoint() {
        return this.pictureCropTopLeftPoint;
    }

    public void setPictureCropTopLeftPoint(PointF pictureCropTopLeftPoint) {
        this.pictureCropTopLeftPoint = pictureCropTopLeftPoint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only urlString is written from the superclass state, followed by the two crop fields;
        // createFromParcel reads them back in exactly this order.
        dest.writeString(urlString);
        dest.writeInt(this.pictureCropEdgeLength);
        dest.writeParcelable(this.pictureCropTopLeftPoint, flags);
    }

    public static final Parcelable.Creator<UpdatePicture> CREATOR = new Parcelable.Creator<UpdatePicture>() {
        @Override
        public UpdatePicture createFromParcel(Parcel source) {
            // Starts from the URL constructor, which sets the -1/null defaults, then overwrites
            // them with the parcelled crop values.
            UpdatePicture object = new UpdatePicture(source.readString());
            object.setPictureCropEdgeLength(source.readInt());
            object.setPictureCropTopLeftPoint((PointF)source.readParcelable(PointF.class.getClassLoader()));
            return object;
        }

        @Override
        public UpdatePicture[] newArray(int size) {
            return new UpdatePicture[size];
        }
    };
}
