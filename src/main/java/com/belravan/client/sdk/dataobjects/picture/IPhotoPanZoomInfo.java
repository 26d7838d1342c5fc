/*
 * Supplies the pan center and zoom scale for showing a picture.
 */
package com.belravan.client.sdk.dataobjects.picture;

import android.graphics.PointF;

public interface IPhotoPanZoomInfo {

    public PointF getPicturePanZoomCenter();

    public float getPicturePanZoomScale();
}
