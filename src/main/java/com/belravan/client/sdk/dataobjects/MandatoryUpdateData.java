/*
 * Describes a mandatory update: a type, a message and a download link, all fixed at construction
 * because there are no setters. The nested enum parses server text into a type and falls back to
 * MANDATORY_UPDATE_NOT_DEFINED.
 */
package com.belravan.client.sdk.dataobjects;

import com.google.common.base.Strings;

public class MandatoryUpdateData {

    public enum MandatoryUpdateType {
        MANDATORY_UPDATE_NOT_DEFINED("not_defined"), MANDATORY_UPDATE_FORCE_ON_LOAD_SETTINGS(
                "on_load_settings"), MANDATORY_UPDATE_FORCE_IF_NOT_CONNECTED("not_connected"), MANDATORY_UPDATE_FORCE_ALWAYS(
                        "always");

        private final String text;

        MandatoryUpdateType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            // Returning "" for the undefined type means getEnum("not_defined") matches nothing and
            // still returns MANDATORY_UPDATE_NOT_DEFINED by the fallback.
            if (text.equals("not_defined")) {
                return "";
            }
            return text;
        }

        /**
         * Null or empty text gives MANDATORY_UPDATE_NOT_DEFINED. Otherwise each constant's
         * toString() is compared ignoring case, so "ALWAYS" gives MANDATORY_UPDATE_FORCE_ALWAYS,
         * and any unmatched text gives MANDATORY_UPDATE_NOT_DEFINED.
         */
        public static MandatoryUpdateType getEnum(String text) {

            if (Strings.isNullOrEmpty(text)) {
                return MANDATORY_UPDATE_NOT_DEFINED;
            }

            for (MandatoryUpdateType type : MandatoryUpdateType.values()) {
                if (type.toString().equalsIgnoreCase(text)) {
                    return type;
                }
            }
            return MANDATORY_UPDATE_NOT_DEFINED;
        }

    }


    private MandatoryUpdateType type;
    private String message;
    private String downloadLink;

    public MandatoryUpdateData(MandatoryUpdateType type, String message, String downloadLink) {
        this.type = type;
        this.message = message;
        this.downloadLink = downloadLink;
    }

    public String getMessage() {
        return message;
    }


    public MandatoryUpdateType getType() {
        return type;
    }

    public String getDownloadLink() {
        return downloadLink;
    }
}
