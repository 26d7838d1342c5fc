package com.belravan.client.sdk.dataobjects.files;

/**
 * Defines file to be a caption definable interface
 */
public interface IFileCaption {

    /**
     * Caption text of the file.
     */
    String getCaption();

    void setCaption(String caption);
}
