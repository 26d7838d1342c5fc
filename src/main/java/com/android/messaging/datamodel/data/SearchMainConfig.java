package com.android.messaging.datamodel.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Search options passed between components as a Parcelable. A limit of -1 and a null type are the
 * defaults.
 */
public class SearchMainConfig implements Parcelable
{
	private String mQuery;
	private boolean isFullScreen;
	private int mLimit = -1;

	private Type type = null;

	private boolean isSelectContact;

	private boolean isMultiSelect;

	private boolean showInitList;

	private boolean returnContactObjects;

	public SearchMainConfig()
	{
	}

	/**
	 * @return the query
	 */
	public String getQuery()
	{
		return mQuery;
	}

	/**
	 * @param query
	 *          the query to set
	 */
	public void setQuery(String query)
	{
		this.mQuery = query;
	}

	/**
	 * @return the isFullScreen
	 */
	public boolean isFullScreen()
	{
		return isFullScreen;
	}

	/**
	 * @param isFullScreen
	 *          the isFullScreen to set
	 */
	public void setFullScreen(boolean isFullScreen)
	{
		this.isFullScreen = isFullScreen;
	}

	/**
	 * @return the limit
	 */
	public int getLimit()
	{
		return mLimit;
	}

	/**
	 * @param limit
	 *          the limit to set
	 */
	public void setLimit(int limit)
	{
		this.mLimit = limit;
	}

	/**
	 * @return the type
	 */
	public Type getType()
	{
		return type;
	}

	/**
	 * @param type
	 *          the type to set
	 */
	public void setType(Type type)
	{
		this.type = type;
	}

	/**
	 * @return the isSelectContact
	 */
	public boolean isSelectContact()
	{
		return isSelectContact;
	}

	/**
	 * @param isSelectContact
	 *          the isSelectContact to set
	 */
	public void setSelectContact(boolean isSelectContact)
	{
		this.isSelectContact = isSelectContact;
	}

	/**
	 * @return the isMultiSelect
	 */
	public boolean isMultiSelect()
	{
		return isMultiSelect;
	}

	/**
	 * @param isMultiSelect
	 *          the isMultiSelect to set
	 */
	public void setMultiSelect(boolean isMultiSelect)
	{
		this.isMultiSelect = isMultiSelect;
	}

	/**
	 * @return the showInitList
	 */
	public boolean isShowInitList()
	{
		return showInitList;
	}

	/**
	 * @param showInitList
	 *          the showInitList to set
	 */
	public void setShowInitList(boolean showInitList)
	{
		this.showInitList = showInitList;
	}

	/**
	 * @return the returnContactObjects
	 */
	public boolean isReturnContactObjects()
	{
		return returnContactObjects;
	}

	/**
	 * @param returnContactObjects
	 *          the returnContactObjects to set
	 */
	public void setReturnContactObjects(boolean returnContactObjects)
	{
		this.returnContactObjects = returnContactObjects;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{
		out.writeString(mQuery);
		out.writeValue(isFullScreen);
		out.writeInt(mLimit);
		// A null type is written as -1, a value no Type constant uses, so the reader can restore
		// null.
		out.writeInt(type != null ? type.getValue() : -1);
		out.writeValue(isSelectContact);
		out.writeValue(isMultiSelect);
		out.writeValue(showInitList);
		out.writeValue(returnContactObjects);
	}

	/**
	 * Must read in the same order writeToParcel writes: query, fullscreen, limit, type, then the
	 * four selection flags. Any field added to one method must be added to the other at the same
	 * position.
	 */
	public static void fillFieldsFromParcel(SearchMainConfig config, final Parcel in)
	{
		config.setQuery(in.readString());
		// The fields are assigned directly, while query, limit and type go through their setters;
		// both paths store the value unchanged.
		config.isFullScreen = (boolean) in.readValue(Boolean.class.getClassLoader());
		config.setLimit(in.readInt());
		int typeValue = in.readInt();
		// -1 is checked before Type.from, because from maps any unknown value, including -1, to
		// CONTACTS.
		config.setType(typeValue == -1 ? null : Type.from(typeValue));
		config.isSelectContact = (boolean) in.readValue(Boolean.class.getClassLoader());
		config.isMultiSelect = (boolean) in.readValue(Boolean.class.getClassLoader());
		config.showInitList = (boolean) in.readValue(Boolean.class.getClassLoader());
		config.returnContactObjects = (boolean) in.readValue(Boolean.class.getClassLoader());
	}


	public static final Creator<SearchMainConfig> CREATOR = new Creator<SearchMainConfig>()
	{
		@Override
		public SearchMainConfig createFromParcel(Parcel in)
		{
			// Starts from the defaults, then every field is overwritten from the parcel.
			SearchMainConfig output = new SearchMainConfig();
			fillFieldsFromParcel(output, in);
			return output;
		}

		@Override
		public SearchMainConfig[] newArray(int size)
		{
			return new SearchMainConfig[size];
		}
	};

	/**
	 * internal enum the tells the type of search you are making
	 *
	 */
	public static enum Type
	{
		CONTACTS(0),
		CONVERSATIONS(1),
		MESSAGES(2);


		private final int value;

		Type(int value)
		{
			this.value = value;
		}

		public static Type from(int value)
		{
			switch (value)
			{
				// The default label shares the CONTACTS branch, so out-of-range values such as 7
				// yield CONTACTS instead of throwing.
				default:
				case 0:
					return CONTACTS;
				case 1:
					return CONVERSATIONS;
				case 2:
					return MESSAGES;
			}
		}

		public int getValue()
		{
			return value;
		}
	}

}
