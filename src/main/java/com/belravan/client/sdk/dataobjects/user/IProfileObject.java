/*
 * Declares the parcelable profile contract: id, name parts, avatar URL, an action-requested flag
 * and the canBeFoundBy lookup test.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcelable;

public interface IProfileObject extends Parcelable {

    String getId();

    String getFirstName();

    String getLastName();

    String getNameText();

    String getAvatarUrlString();

    boolean isActionRequested();

    void setActionRequested(boolean isActionRequested);

    boolean canBeFoundBy(Object object);

}
