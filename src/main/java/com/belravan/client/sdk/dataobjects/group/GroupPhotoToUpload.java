/*
 * Mutable holder for one group photo awaiting upload, bundling its photo type, photo metadata, raw
 * bytes and a local path; the type stays SHARED_PHOTO_NOT_DEFINED until set.
 */
package com.belravan.client.sdk.dataobjects.group;

import com.belravan.client.sdk.dataobjects.picture.IPhotoInfo;

public class GroupPhotoToUpload {


    private SharedPhoto.SharedPhotoType type = SharedPhoto.SharedPhotoType.SHARED_PHOTO_NOT_DEFINED;
    private IPhotoInfo photoInfo;
    private byte[] mPhotoBytes;
    private String mImagePath;

    public SharedPhoto.SharedPhotoType getType() {
        return type;
    }

    public void setType(SharedPhoto.SharedPhotoType type) {
        this.type = type;
    }

    public IPhotoInfo getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(IPhotoInfo photoInfo) {
        this.photoInfo = photoInfo;
    }

    public byte[] getPhotoBytes() {
        return mPhotoBytes;
    }

    public void setPhotoBytes(byte[] mPhotoBytes) {
        this.mPhotoBytes = mPhotoBytes;
    }

    /**
     * The name is the type enum's toString, so two photos of the same type get the same name.
     */
    public String photoNameByType(){
        return type.toString();
    }

    public String getUri() {
        return mImagePath;
    }

    public void setUri(String imagePath) {
        mImagePath = imagePath;
    }
}
