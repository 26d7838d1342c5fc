/*
 * Holds one payment request (recipient, line items, note, tax, discount, shipping, due date,
 * totals and a vendor-intro flag) and converts it between three forms. from builds it from a
 * decoded server map, writeToParcel and the Parcel constructor pass it between Android components,
 * and toCreate turns it into form fields for a create call. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Amounts are plain ints set by callers; no
 * shown method derives subtotal or total from the line items. When both a user and a contact
 * recipient are set, the user is the one used.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.offering.RequestOffering;
import com.belravan.client.sdk.dataobjects.user.IProfileObject;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.util.DateFormatUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.FormBody;

import org.joda.time.DateTime;

import static info.quavinia.base.net.httpclient.StructContentUtil.getInt;
import static info.quavinia.base.net.httpclient.StructContentUtil.getListOfMaps;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

public class RequestPaymentData implements Parcelable {
    /**
     * Due date selector's allowed options
     */
    public enum DueDateType {
        NOT_DEFINED("not_defined"),
        ON_RECEIPT("due_on_receipt"),
        ON_SPECIFIED_DATE("due_on_specified_date"),
        NET_10("net_10"),
        NET_15("net_15"),
        NET_30("net_30"),
        NET_45("net_45"),
        NET_60("net_60"),
        NET_90("net_90"),
        NO_DUE_DATE("no_due_date");

        private final String text;

        DueDateType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Reverse lookup keyed by wire text, filled from values(); it can call values() because
         * enum static fields are initialised after all constants exist.
         */
        public static final Map<String, DueDateType> SECTION_TYPE_MAP =
                new HashMap<String, DueDateType>() {{
                    for (DueDateType type : DueDateType.values()) {
                        put(type.toString(), type);
                    }
                }};

        /**
         * Unknown or missing text never fails: null, "" or an unlisted value such as "net_20" all
         * give NOT_DEFINED, while "net_30" gives NET_30.
         */
        public static DueDateType getEnum(String dueDateType) {
            if (Strings.isNullOrEmpty(dueDateType)) {
                return NOT_DEFINED;
            }

            DueDateType res = SECTION_TYPE_MAP.get(dueDateType);

            return res == null ? NOT_DEFINED : res;
        }

        /**
         * Immutable list of the seven fixed-term choices; NOT_DEFINED, ON_SPECIFIED_DATE and
         * NO_DUE_DATE are left out.
         */
        public static final List<DueDateType> DEFAULT_DUE_DATES = (new ImmutableList.Builder<RequestPaymentData.DueDateType>())
                .add(ON_RECEIPT)
                .add(NET_10)
                .add(NET_15)
                .add(NET_30)
                .add(NET_45)
                .add(NET_60)
                .add(NET_90)
                .build();
    }


    /**
     * serializeNulls makes null fields in the line-item payloads appear as JSON null instead of
     * being dropped.
     */
    private static Gson sGson = new GsonBuilder().serializeNulls().create();


    private String uniqueKey;
    private User recipientUser;
    private UserContact recipientContact;
    /**
     * Starts as an empty list so the Parcel constructor's readTypedList has a list to fill, and so
     * from leaves it empty when there are no line items.
     */
    private List<RequestOffering> offerings = new ArrayList<RequestOffering>();
    private String note;
    private int shipping;
    private int discount;
    private String taxPercentage = "0";
    private int taxAmount;
    /**
     * ON_RECEIPT applies only to objects built with the no-argument constructor; from always
     * replaces it, with NOT_DEFINED when the key is absent.
     */
    private DueDateType dueDateType = DueDateType.ON_RECEIPT;
    private DateTime dueDate;
    private int subTotalAmount;
    private int totalAmount;
    private boolean isVendorIntroRequestFromUs;

    public RequestPaymentData() {
    }

    /**
     * Reads in the same order writeToParcel writes. The due-date type is rebuilt from its wire
     * text, and the flag is read as a boxed Boolean to match writeValue.
     */
    protected RequestPaymentData(Parcel in) {
        this.uniqueKey = in.readString();
        this.recipientUser = in.readParcelable(User.class.getClassLoader());
        this.recipientContact = in.readParcelable(UserContact.class.getClassLoader());
        in.readTypedList(this.offerings, RequestOffering.CREATOR);
        this.note = in.readString();
        this.shipping = in.readInt();
        this.discount = in.readInt();
        this.taxPercentage = in.readString();
        this.taxAmount = in.readInt();
        this.dueDateType = DueDateType.getEnum(in.readString());
        this.dueDate = (DateTime)in.readSerializable();
        this.subTotalAmount = in.readInt();
        this.totalAmount = in.readInt();
        this.isVendorIntroRequestFromUs = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Recipient objects are copied through their own copy constructors, and the offerings list is
     * new but holds the same RequestOffering instances, so editing one offering affects both
     * copies. If other has no list, this copy keeps its own empty one.
     */
    public RequestPaymentData(RequestPaymentData other) {
        this.uniqueKey = other.uniqueKey;
        if (other.recipientUser != null) {
            this.recipientUser = new User(other.recipientUser);
        }
        if (other.recipientContact != null) {
            this.recipientContact = new UserContact(other.recipientContact);
        }
        if (other.offerings != null) {
            this.offerings = new ArrayList<RequestOffering>(other.offerings);
        }
        this.note = other.note;
        this.shipping = other.shipping;
        this.discount = other.discount;
        this.taxPercentage = other.taxPercentage;
        this.taxAmount = other.taxAmount;
        this.dueDateType = other.dueDateType;
        this.dueDate = other.dueDate;
        this.subTotalAmount = other.subTotalAmount;
        this.totalAmount = other.totalAmount;
        this.isVendorIntroRequestFromUs = other.isVendorIntroRequestFromUs;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * Returns the user when set, otherwise the contact, or null when neither is set.
     */
    public IProfileObject getRecipientProfile() {
        return this.recipientUser == null ? this.recipientContact : this.recipientUser;
    }

    /**
     * Returns null when there is no recipient.
     */
    public String getDisplayableName() {
        IProfileObject wrapper = this.getRecipientProfile();
        return wrapper instanceof User ? ((User)wrapper).getDisplayName()
                : wrapper instanceof UserContact ? ((UserContact)wrapper).getDisplayName()
                : null;
    }

    public User getRecipientUser() {
        return recipientUser;
    }

    public void setRecipientUser(User recipientUser) {
        this.recipientUser = recipientUser;
    }

    public UserContact getRecipientContact() {
        return recipientContact;
    }

    public void setRecipientContact(UserContact recipientContact) {
        this.recipientContact = recipientContact;
    }

    public List<RequestOffering> getOfferings() {
        return offerings;
    }

    public void setOfferings(List<RequestOffering> offerings) {
        this.offerings = offerings;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getShipping() {
        return shipping;
    }

    public void setShipping(int shipping) {
        this.shipping = shipping;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(String taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public int getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(int taxAmount) {
        this.taxAmount = taxAmount;
    }

    public DueDateType getDueDateType() {
        return dueDateType;
    }

    public void setDueDateType(DueDateType dueDateType) {
        this.dueDateType = dueDateType;
    }

    public DateTime getDueDate() {
        return dueDate;
    }

    public void setDueDate(DateTime dueDate) {
        this.dueDate = dueDate;
    }

    public int getSubTotalAmount() {
        return subTotalAmount;
    }

    public void setSubTotalAmount(int subTotalAmount) {
        this.subTotalAmount = subTotalAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isVendorIntroRequestFromUs() {
        return isVendorIntroRequestFromUs;
    }

    public void setVendorIntroRequestFromUs(boolean vendorIntroRequestFromUs) {
        isVendorIntroRequestFromUs = vendorIntroRequestFromUs;
    }

    /**
     * Shared static formatter; from locks on it because DateFormat instances keep mutable parse
     * state.
     */
    private static DateFormat formatDate = DateFormatUtils.getDateFormat("yyyy-MM-dd");

    /**
     * Returns null for a null or empty map.
     */
    public static RequestPaymentData from(Map<String, Object> payload) {
        if (payload == null || payload.isEmpty()) {
            return null;
        }

        // Only the payload's due date, tax, discount, shipping, line items and totals are read;
        // the unique key, recipient, note and vendor flag stay at their defaults.
        RequestPaymentData row = new RequestPaymentData();

        row.setDueDateType(DueDateType.getEnum(getString(payload, "due_date_type")));

        String due_date = getString(payload, "due_date");

        // The time zone is set to UTC inside the lock before every parse, so a yyyy-MM-dd value
        // becomes midnight UTC of that day whatever the device zone.
        synchronized (formatDate) {
            formatDate.setTimeZone(TimeZone.getTimeZone("UTC"));

            // Every exception is caught here, so dueDate stays null rather than the whole parse
            // failing.
            try {
                row.setDueDate(new DateTime(formatDate.parse(due_date)));
            } catch (Exception e) {
                // missing or malformed due date leaves it unset
            }
        }


        row.setTaxPercentage(getString(payload, "tax_percent"));
        row.setTaxAmount(getInt(payload, "tax_amount"));
        row.setDiscount(getInt(payload, "discount_amount"));
        row.setShipping(getInt(payload, "shipping_and_handling_amount"));

        List<Map<String, Object>> slices = getListOfMaps(payload, "line_items");
        if (slices != null && !slices.isEmpty()) {
            // Lists.transform returns a lazy view that would rerun RequestOffering.from on each
            // read; copying it into an ArrayList converts each item once and gives a mutable list.
            row.setOfferings(new ArrayList<>(Lists.transform(slices, RequestOffering::from)));
        }

        row.setSubTotalAmount(getInt(payload, "subtotal"));
        row.setTotalAmount(getInt(payload, "total"));
        return row;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uniqueKey);
        dest.writeParcelable(this.recipientUser, flags);
        dest.writeParcelable(this.recipientContact, flags);
        dest.writeTypedList(this.offerings);
        dest.writeString(this.note);
        dest.writeInt(this.shipping);
        dest.writeInt(this.discount);
        dest.writeString(this.taxPercentage);
        dest.writeInt(this.taxAmount);
        dest.writeString(this.dueDateType.toString());
        dest.writeSerializable(this.dueDate);
        dest.writeInt(this.subTotalAmount);
        dest.writeInt(this.totalAmount);
        dest.writeValue(this.isVendorIntroRequestFromUs);
    }

    public static final Parcelable.Creator<RequestPaymentData> CREATOR = new Parcelable.Creator<RequestPaymentData>() {
        @Override
        public RequestPaymentData createFromParcel(Parcel source) {
            return new RequestPaymentData(source);
        }

        @Override
        public RequestPaymentData[] newArray(int size) {
            return new RequestPaymentData[size];
        }
    };

    /**
     * Adds the create-request fields to builder. The idempotency key is sent only when non-empty,
     * and a null note becomes an empty string. taxPercentage is passed unchanged.
     */
    public void toCreate(FormBody.Builder builder)
    {
        if (!Strings.isNullOrEmpty(uniqueKey)) {
            builder.add("idempotency_key", uniqueKey);
        }

        builder.add("note", note == null ? "" : note);
        builder.add("due_date_type", dueDateType.toString());

        // A due date is sent only for ON_SPECIFIED_DATE with a date set; other types send the type
        // alone.
        if (dueDate != null && dueDateType == DueDateType.ON_SPECIFIED_DATE)
            builder.add("due_date", ApiConfiguration.stringFromCustomDateTime(dueDate, 0));

        // line_items is one JSON array string built from each offering's toPaymentRequest; it is
        // omitted only if setOfferings was given null.
        if (this.offerings != null) {
            List<Object> f = new ArrayList<>();

            for (RequestOffering next : this.offerings) {
                f.add(next.toPaymentRequest());
            }

            builder.add("line_items", sGson.toJson(f));
        }

        // Locale.US keeps the digits ASCII whatever the device locale, so a subtotal of 1500 is
        // sent as "1500".
        builder.add("subtotal", String.format(Locale.US, "%d", subTotalAmount));
        builder.add("tax_percent", taxPercentage);
        builder.add("tax_amount", String.format(Locale.US, "%d", taxAmount));
        builder.add("discount_amount", String.format(Locale.US, "%d", discount));
        builder.add("shipping_and_handling_amount", String.format(Locale.US, "%d", shipping));
        builder.add("total", String.format(Locale.US, "%d", totalAmount));

        // Only one payer field is sent, with the user id taking precedence; neither is sent when
        // both recipients are null.
        if (this.recipientUser != null) {
            builder.add("payer_user_id", this.recipientUser.getId());
        } else if (this.recipientContact != null) {
            builder.add("payer_contact_id", this.recipientContact.getId());
        }

        builder.add("is_vendor_intro_request_from_us_context", this.isVendorIntroRequestFromUs ? "1" : "0");
    }
}
