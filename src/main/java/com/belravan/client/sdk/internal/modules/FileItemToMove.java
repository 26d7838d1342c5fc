package com.belravan.client.sdk.internal.modules;

/**
 * A file collection item to move, and the item it goes after (none: to the front).
 */
public class FileItemToMove {

    /**
     * Identifier of the item being moved, not of the item it is placed after.
     */
    private String identifier;
    private String afterFileId;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getAfterFileId() {
        return afterFileId;
    }

    public void setAfterFileId(String afterFileId) {
        this.afterFileId = afterFileId;
    }
}
