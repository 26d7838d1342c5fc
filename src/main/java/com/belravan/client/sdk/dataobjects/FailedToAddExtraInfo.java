/*
 * Marks a failure result that reports an ErrorType, which maps between fixed text codes and enum
 * constants. Lookup by text falls back to ERROR_NOT_DEFINED, and that constant prints as an empty
 * string.
 */
package com.belravan.client.sdk.dataobjects;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

public interface FailedToAddExtraInfo {
    enum ErrorType {
        ERROR_NOT_DEFINED("NotDefined"), ERROR_TOO_MANY_GROUPS("TooManyGroups"), ERROR_INVALID_EMAIL("InvalidEmail"), ERROR_GROUP_NOT_FOUND(
                "GroupNotFound");
        private final String typeText;

        /**
         * Built once from values() when the enum's static fields initialize, which happens after
         * the constants exist; each constant's text becomes its key.
         */
        private static final Map<String /* typeText */, ErrorType> ERROR_TYPE_MAP = new HashMap<String, ErrorType>() {
            {
                for (final ErrorType type : ErrorType.values()) {
                    this.put(type.typeText, type);
                }
            }
        };

        /**
         * Null, empty or unknown text gives ERROR_NOT_DEFINED. The match is exact and
         * case-sensitive, so "TooManyGroups" gives ERROR_TOO_MANY_GROUPS but "toomanygroups" gives
         * ERROR_NOT_DEFINED.
         */
        public static ErrorType getTypeByText(String typeText) {
            if (Strings.isNullOrEmpty(typeText)) {
                return ERROR_NOT_DEFINED;
            }

            final ErrorType result = ERROR_TYPE_MAP.get(typeText);
            if (result == null) {
                return ERROR_NOT_DEFINED;
            }
            return result;
        }

        ErrorType(String typeText) {
            this.typeText = typeText;
        }

        @Override
        public String toString() {
            // Returning "" for the undefined type lets getTypeByText(type.toString()) round-trip,
            // because "" maps back to ERROR_NOT_DEFINED.
            if (typeText.equals(ERROR_NOT_DEFINED.typeText)) {
                return "";
            }
            return typeText;
        }
    }

    ErrorType getErrorType();
}
