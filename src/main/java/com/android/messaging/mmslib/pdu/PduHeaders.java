/*
 * Integer constants for encoding MMS PDU headers: field codes, message-type values and per-field
 * values. The same number is reused across groups, so a value's meaning depends on the header
 * field it appears with.
 */
package com.android.messaging.mmslib.pdu;

/**
 * Field codes and values of the MMS PDU headers (OMA-MMS-ENC), as encoded on the wire.
 */
public class PduHeaders {
    /**
     * Header field codes, each marking which field the following value belongs to.
     */
    public static final int CONTENT_TYPE = 0x84;
    public static final int DATE = 0x85;
    public static final int DELIVERY_REPORT = 0x86;
    public static final int EXPIRY = 0x88;
    public static final int FROM = 0x89;
    public static final int MESSAGE_CLASS = 0x8A;
    public static final int MESSAGE_TYPE = 0x8C;
    public static final int MMS_VERSION = 0x8D;
    public static final int PRIORITY = 0x8F;
    public static final int READ_REPORT = 0x90;
    public static final int SUBJECT = 0x96;
    public static final int TO = 0x97;
    public static final int TRANSACTION_ID = 0x98;

    /**
     * Values of the MESSAGE_TYPE field. SendReq uses MESSAGE_TYPE_SEND_REQ.
     */
    public static final int MESSAGE_TYPE_SEND_REQ = 0x80;
    public static final int MESSAGE_TYPE_NOTIFICATION_IND = 0x82;
    public static final int MESSAGE_TYPE_DELIVERY_IND = 0x86;
    public static final int MESSAGE_TYPE_READ_ORIG_IND = 0x88;

    /**
     * Values overlap. For example, 0x80 means yes, the personal class, low priority or the
     * address-present token, depending on the field it appears with.
     */
    public static final int VALUE_YES = 0x80;
    public static final int VALUE_NO = 0x81;
    public static final int MESSAGE_CLASS_PERSONAL = 0x80;
    /**
     * SendReq.setPriority accepts only values from PRIORITY_LOW to PRIORITY_HIGH inclusive.
     */
    public static final int PRIORITY_LOW = 0x80;
    public static final int PRIORITY_HIGH = 0x82;
    public static final int FROM_ADDRESS_PRESENT_TOKEN = 0x80;
    public static final int FROM_INSERT_ADDRESS_TOKEN = 0x81;
    public static final int EXPIRY_RELATIVE_TOKEN = 0x81;
    public static final int MMS_VERSION_1_2 = 0x92;
}
