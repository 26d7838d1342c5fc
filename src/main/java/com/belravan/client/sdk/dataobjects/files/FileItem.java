/*
 * A Parcelable value that holds a file's URL and name. It can be built from a URL, copied from
 * another item, read from a map of fields, or rebuilt from a parcel. Both equals and hashCode use
 * the two fields together.
 */
package com.belravan.client.sdk.dataobjects.files;

import android.os.Parcel;
import android.os.Parcelable;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;
import java.util.Objects;

/**
 * One stored file of an attachment: its URL (remote, or a local uri before upload) and name.
 */
public class FileItem implements Parcelable {

    private String url;
    private String name;

    public FileItem(String url) {
        this.url = url;
    }

    public FileItem(FileItem other) {
        url = other.url;
        name = other.name;
    }

    /**
     * Copies the "url" and "name" entries of the map into a new item.
     */
    public static FileItem from(Map<String, Object> map) {
        FileItem item = new FileItem(StructContentUtil.getString(map, "url"));
        item.name = StructContentUtil.getString(map, "name");
        return item;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals counts two nulls as equal, so two items that both lack a name compare by
        // URL alone.
        return o instanceof FileItem && Objects.equals(url, ((FileItem) o).url) && Objects.equals(name, ((FileItem) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds the url first and then the name. CREATOR reads them back in that same
        // order, so the two methods must change together.
        dest.writeString(url);
        dest.writeString(name);
    }

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            FileItem item = new FileItem(in.readString());
            item.name = in.readString();
            return item;
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };
}
