/*
 * PureMVC proxy contract for cached picture images: reset, plus an existence check and retrieval
 * per Picture, both returning a boolean.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.picture.Picture;

import org.puremvc.java.multicore.interfaces.IProxy;

public interface IPicturesCacheProxy extends IProxy {

	static final String NAME = "PicturesCacheProxy";

	void reset();
	boolean imageExistsForPicture(Picture picture);
	boolean retrieveImageForPicture(Picture picture);

}
