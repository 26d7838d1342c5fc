/*
 * PureMVC proxy registered under IPicturesCacheProxy.NAME that keeps no state: reset does nothing,
 * and both image queries return false for any picture, including null.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.picture.Picture;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class PicturesCacheProxy extends Proxy implements IPicturesCacheProxy{

	public PicturesCacheProxy() {

		super(IPicturesCacheProxy.NAME);

	}

	@Override
	public void reset(){

	}

	@Override
	public boolean imageExistsForPicture(Picture picture){

		return false;

	}

	@Override
	public boolean retrieveImageForPicture(Picture picture){

		return false;

	}

}
