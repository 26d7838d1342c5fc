package com.android.messaging.datamodel.data;

import android.os.Parcelable;

/**
 * Base class for the parcelable data objects that back view holders.
 */
public abstract class BaseViewHolderData implements Parcelable {}
