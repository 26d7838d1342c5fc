/*
 * Holds the state of a progress row, which is an id plus two flags: whether more items can be
 * loaded and whether the view is on screen. It carries that state across a Parcel. writeToParcel
 * writes the id, then the two flags, and CREATOR rebuilds the object through the private Parcel
 * constructor, which reads them back in that order.
 */
package com.android.messaging.datamodel.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressViewHolderData extends BaseViewHolderData {
	private String uniqueId;
	private boolean isCanLoadMore;
	private boolean isViewOnScreen;


	public ProgressViewHolderData() { }

	public ProgressViewHolderData(boolean isCanLoadMore, boolean isViewOnScreen)
	{
		this.isCanLoadMore = isCanLoadMore;
		this.isViewOnScreen = isViewOnScreen;
	}

	public ProgressViewHolderData(String uniqueId, boolean isCanLoadMore, boolean isViewOnScreen)
	{
		this.uniqueId = uniqueId;
		this.isCanLoadMore = isCanLoadMore;
		this.isViewOnScreen = isViewOnScreen;
	}

	public ProgressViewHolderData(final ProgressViewHolderData other)
	{
		this.isCanLoadMore = other.isCanLoadMore;
		this.isViewOnScreen = other.isViewOnScreen;
	}


	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public boolean isCanLoadMore() {
		return isCanLoadMore;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		isCanLoadMore = canLoadMore;
	}

	public boolean isViewOnScreen() {
		return isViewOnScreen;
	}

	public void setViewOnScreen(boolean viewOnScreen) {
		this.isViewOnScreen = viewOnScreen;
	}


	/**
	 * Reads fields in exactly the order writeToParcel wrote them; swapping the two flag reads
	 * would silently exchange their values, since both are boolean.
	 */
	private ProgressViewHolderData( final Parcel in )
	{
		uniqueId = in.readString();
		isCanLoadMore = (boolean) in.readValue(Boolean.class.getClassLoader());
		isViewOnScreen = (boolean) in.readValue(Boolean.class.getClassLoader());
	}


	@Override
	public void writeToParcel( final Parcel out, final int flags )
	{
		out.writeString( uniqueId );
		out.writeValue( isCanLoadMore );
		out.writeValue( isViewOnScreen );
	}


	@Override
	public int describeContents()
	{
		// No file descriptors or other special objects are written, so no content flags are
		// reported.
		return 0;
	}

	public static final Parcelable.Creator<ProgressViewHolderData> CREATOR
			= new Parcelable.Creator<ProgressViewHolderData>()
	{
		@Override
		public ProgressViewHolderData createFromParcel( final Parcel in )
		{
			return new ProgressViewHolderData( in );
		}


		@Override
		public ProgressViewHolderData[] newArray( final int size )
		{
			return new ProgressViewHolderData[size];
		}
	};
}
