/*
 * Holds one call-assist subscription record built from server JSON maps, and carries its store
 * identifiers, state, dates and pricing between Android components as a Parcelable. Three static
 * factories read different server shapes: from reads a Google Play subscription, fromProduct reads
 * a Google Play product with numeric purchase codes, and fromPaypal reads a PayPal order with
 * per-country prices. Each factory returns null for a null or empty map. The nested enums convert
 * server strings in both directions, and their toString values are what writeToParcel stores and
 * CREATOR reads back, so the write order and the read order must stay identical.
 * getLocalPrice(String) joins the localPrices and countryToCurrency maps, which fromPaypal fills
 * under the same country keys.
 */
package com.belravan.client.sdk.dataobjects.user.assistant;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Field-wise equality covers most scalar fields, while canBeFoundBy matches only on the four
 * classification enums, so the two answer different questions about the same pair of objects.
 */
public class CallAssistSubscription implements Parcelable {

    /**
     * Taken from the server "_id" key by every factory, and compared first in equals and hashCode.
     */
    private String identifier;
    /**
     * Starts as UNKNOWN rather than null, so enum comparisons and getEnum fallbacks never see a
     * null from a freshly built instance.
     */
    private Type type = Type.UNKNOWN;
    private Tier tier = Tier.UNKNOWN;
    private DateTime startAt;
    private DateTime expireAt;
    private DateTime resumeAt;
    private String title;
    private String description;
    /**
     * Holds the Google Play subscription id, the Google Play product id or the PayPal product id,
     * depending on which factory built the object.
     */
    private String subscriptionId;
    /**
     * Left at UNSPECIFIED when a factory finds no state key, so equals and hashCode can
     * dereference it without a null check.
     */
    private SubscriptionState state = SubscriptionState.UNSPECIFIED;
    private AcknowledgementState ackState = AcknowledgementState.UNSPECIFIED;
    private boolean active;
    private boolean legacy;
    /**
     * Trial length in seconds as sent in "trial_expires_in_sec"; null means the server sent none,
     * and getTrialExpirationInDays then falls back to a default.
     */
    private Integer trialExpiration;
    // Price in USD
    private String price;
    /**
     * A single preformatted fallback that getLocalPrice(String) returns when no per-country amount
     * exists; none of the factories shown set it.
     */
    private String localPrice;
    private String paypalOrderId;
    // Local price amounts keyed by country code
    private Map<String, String> localPrices = new HashMap<>();
    /**
     * Currency codes keyed by the same country codes as localPrices; getLocalPrice(String) needs
     * an entry here for every country that has an amount.
     */
    private Map<String, String> countryToCurrency = new HashMap<>();

    public CallAssistSubscription() {
        // Nothing to implement
    }

    /**
     * Copies every field, including localPrice and paypalOrderId, which equals ignores. Both maps
     * are copied into new HashMaps, so later puts on this copy do not reach the source. The Joda
     * DateTime values are shared, which is harmless because DateTime is immutable.
     */
    public CallAssistSubscription(CallAssistSubscription source) {
        this.identifier = source.identifier;
        this.type = source.type;
        this.tier = source.tier;
        this.startAt = source.startAt;
        this.expireAt = source.expireAt;
        this.resumeAt = source.resumeAt;
        this.title = source.title;
        this.description = source.description;
        this.subscriptionId = source.subscriptionId;
        this.state = source.state;
        this.ackState = source.ackState;
        this.active = source.active;
        this.legacy = source.legacy;
        this.trialExpiration = source.trialExpiration;
        this.price = source.price;
        this.localPrice = source.localPrice;
        this.localPrices = new HashMap<>(source.localPrices);
        this.countryToCurrency = new HashMap<>(source.countryToCurrency);
        this.paypalOrderId = source.paypalOrderId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Tier getTier() {
        return tier;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
    }

    public DateTime getStartAt() {
        return startAt;
    }

    public void setStartAt(DateTime startAt) {
        this.startAt = startAt;
    }

    public DateTime getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(DateTime expireAt) {
        this.expireAt = expireAt;
    }

    public DateTime getResumeAt() {
        return resumeAt;
    }

    public void setResumeAt(DateTime resumeAt) {
        this.resumeAt = resumeAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public SubscriptionState getState() {
        return state;
    }

    public void setState(SubscriptionState state) {
        this.state = state;
    }

    public AcknowledgementState getAckState() {
        return ackState;
    }

    public void setAckState(AcknowledgementState ackState) {
        this.ackState = ackState;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public void setLegacy(boolean legacy) {
        this.legacy = legacy;
    }

    public Integer getTrialExpiration() {
        return trialExpiration;
    }

    public void setTrialExpiration(Integer trialExpiration) {
        this.trialExpiration = trialExpiration;
    }

    // Returns number of days in trial period, rounding partial days up
    public int getTrialExpirationInDays() {
        // A null trial length yields 14 days rather than 0, so callers always receive a
        // displayable count.
        if (trialExpiration == null) {
            return 14; // Default when no trial length is given
        }
        // toDays truncates, so the check below adds one day when seconds remain. For 90000
        // seconds, days is 1 and 90000 > 86400, giving 2. For exactly 86400 seconds the result
        // stays 1. The product is computed as a long, so it cannot overflow int.
        int sec = trialExpiration.intValue();
        int days = (int) TimeUnit.SECONDS.toDays(sec);
        return (sec > TimeUnit.DAYS.toSeconds(1) * days) ? (days + 1) : days;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLocalPrice() {
        return localPrice;
    }

    public void setLocalPrice(String localPrice) {
        this.localPrice = localPrice;
    }

    // Local price amounts keyed by country code
    public Map<String, String> getLocalPrices() {
        return localPrices;
    }

    public void setLocalPrices(Map<String, String> localPrices) {
        this.localPrices = localPrices;
    }

    public Map<String, String> getCountryToCurrency() {
        return countryToCurrency;
    }

    public void setCountryToCurrency(Map<String, String> countryToCurrency) {
        this.countryToCurrency = countryToCurrency;
    }

    /**
     * Formats a per-country price when one exists. For example, with an amount for "DE" and a
     * currency entry "EUR", the result uses a currency formatter in the device's default locale.
     * When the country has no amount, or an empty one, this returns the plain localPrice field
     * unchanged, which may be null.
     */
    public String getLocalPrice(String countryCode) {
        String localPrice = getLocalPrices().get(countryCode);

        if (Strings.isNullOrEmpty(localPrice)) {
            return getLocalPrice();
        }

        // getCurrencyInstance follows the JVM default locale, so symbol placement and separators
        // vary by device while the currency itself comes from the country mapping.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setCurrency(
                Currency.getInstance(getCountryToCurrency().get(countryCode)));

        // The stored amount is a string and is converted by
        // StructContentUtil.getGenValueFromAnyValue before the formatter sees it.
        return numberFormat.format(StructContentUtil.getGenValueFromAnyValue(localPrice));
    }

    public String getPaypalOrderId() {
        return paypalOrderId;
    }

    public void setPaypalOrderId(String paypalOrderId) {
        this.paypalOrderId = paypalOrderId;
    }

    /**
     * Reads a Google Play subscription record. Dates go through ApiConfiguration's ISO parser, and
     * the state and acknowledgement strings are matched by the enums' case-insensitive getEnum.
     * Unknown or missing strings map to UNKNOWN or UNSPECIFIED instead of failing.
     */
    public static CallAssistSubscription from(Map<String, Object> json) {
        CallAssistSubscription ret = null;
        if (json != null && !json.isEmpty()) {
            ret = new CallAssistSubscription();

            ret.setIdentifier(StructContentUtil.getString(json, "_id"));
            ret.setType(Type.getEnum(StructContentUtil.getString(json, "type")));
            ret.setTier(Tier.getEnum(StructContentUtil.getString(json, "tier")));

            ret.setExpireAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(json, "expire_at")));
            ret.setStartAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(json, "start_at")));
            ret.setResumeAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(json, "resume_at")));

            ret.setTitle(StructContentUtil.getString(json, "title"));
            ret.setDescription(StructContentUtil.getString(json, "description"));

            // The Google Play subscription id lands in the shared subscriptionId field, which
            // fromProduct and fromPaypal fill from other keys.
            ret.setSubscriptionId(StructContentUtil.getString(json, "google_play_subscription_id"));
            ret.setState(SubscriptionState.getEnum(StructContentUtil.getString(json, "google_subscription_state")));
            ret.setAckState(AcknowledgementState.getEnum(StructContentUtil.getString(json, "google_subscription_ack_state")));
            ret.setActive(StructContentUtil.getBool(json, "active"));
            ret.setLegacy(StructContentUtil.getBool(json, "is_legacy"));
            ret.setTrialExpiration(StructContentUtil.getInteger(json, "trial_expires_in_sec"));

            // A top-level "price_usd" wins. Only when it is absent and a "subscription_plan" map
            // exists is the nested price used, so a record that has both keeps the top-level
            // value.
            ret.setPrice(StructContentUtil.getString(json, "price_usd"));
            if (ret.getPrice() == null && json.containsKey("subscription_plan")) {
                ret.setPrice(StructContentUtil.getString(StructContentUtil.getMap(json, "subscription_plan"),
                        "price_usd"));
            }
        }

        return ret;
    }

    /**
     * Reads a Google Play one-time product record. Unlike from, it sets no dates and no trial
     * length, so those stay null and getTrialExpirationInDays reports the 14-day default.
     */
    public static CallAssistSubscription fromProduct(Map<String, Object> json) {
        CallAssistSubscription ret = null;
        if (json != null && !json.isEmpty()) {
            ret = new CallAssistSubscription();

            ret.setIdentifier(StructContentUtil.getString(json, "_id"));
            ret.setType(Type.getEnum(StructContentUtil.getString(json, "type")));
            ret.setTier(Tier.getEnum(StructContentUtil.getString(json, "tier")));

            ret.setTitle(StructContentUtil.getString(json, "title"));
            ret.setDescription(StructContentUtil.getString(json, "description"));

            ret.setSubscriptionId(StructContentUtil.getString(json, "google_play_product_id"));
            // The value is read before the key check, but it is applied only when
            // "google_purchase_state" is present. Otherwise state keeps its UNSPECIFIED default.
            int purchaseState = StructContentUtil.getInt(json, "google_purchase_state");
            if (json.containsKey("google_purchase_state")) {
                // Numeric purchase codes map onto the subscription enum: 0 becomes ACTIVE, 1
                // becomes CANCELED and 2 becomes PENDING. Any other number becomes UNSPECIFIED.
                switch (purchaseState) {
                    case 0:
                        ret.setState(SubscriptionState.ACTIVE);
                        break;
                    case 1:
                        ret.setState(SubscriptionState.CANCELED);
                        break;
                    case 2:
                        ret.setState(SubscriptionState.PENDING);
                        break;
                    default:
                        ret.setState(SubscriptionState.UNSPECIFIED);
                }
            }

            if (json.containsKey("google_purchase_ack_state")) {
                int purchaseAckState = StructContentUtil.getInt(json, "google_purchase_ack_state");
                // Code 0 becomes PENDING and code 1 becomes ACKNOWLEDGED; any other number becomes
                // UNSPECIFIED. Without the key, ackState keeps its UNSPECIFIED default.
                switch (purchaseAckState) {
                    case 0:
                        ret.setAckState(AcknowledgementState.PENDING);
                        break;
                    case 1:
                        ret.setAckState(AcknowledgementState.ACKNOWLEDGED);
                        break;
                    default:
                        ret.setAckState(AcknowledgementState.UNSPECIFIED);
                }
            }
            ret.setActive(StructContentUtil.getBool(json, "active"));
            ret.setLegacy(StructContentUtil.getBool(json, "is_legacy"));

            // Same fallback rule as from, except the nested map is "product" instead of
            // "subscription_plan".
            ret.setPrice(StructContentUtil.getString(json, "price_usd"));
            if (ret.getPrice() == null && json.containsKey("product")) {
                ret.setPrice(StructContentUtil.getString(StructContentUtil.getMap(json, "product"),
                        "price_usd"));
            }
        }

        return ret;
    }

    /**
     * Reads a PayPal order record. The type is fixed to PAYPAL regardless of any "type" key. Price
     * and product id may come from the top level or from a nested "paypal_product", and
     * per-country amounts and currencies are collected into the two maps.
     */
    public static CallAssistSubscription fromPaypal(Map<String, Object> json) {
        CallAssistSubscription ret = null;
        if (json != null && !json.isEmpty()) {
            ret = new CallAssistSubscription();

            ret.setIdentifier(StructContentUtil.getString(json, "_id"));
            ret.setType(Type.PAYPAL);
            ret.setTier(Tier.getEnum(StructContentUtil.getString(json, "tier")));

            ret.setSubscriptionId(StructContentUtil.getString(json, "paypal_product_id"));
            // PayPal order statuses collapse onto the shared enum. CREATED, SAVED, APPROVED and
            // PAYER_ACTION_REQUIRED become PENDING, VOIDED becomes CANCELED and COMPLETED becomes
            // ACTIVE. Any other string becomes UNSPECIFIED.
            if (json.containsKey("paypal_order_status")) {
                switch (StructContentUtil.getString(json, "paypal_order_status")) {
                    case "CREATED":
                    case "SAVED":
                    case "APPROVED":
                    case "PAYER_ACTION_REQUIRED":
                        ret.setState(SubscriptionState.PENDING);
                        break;
                    case "VOIDED":
                        ret.setState(SubscriptionState.CANCELED);
                        break;
                    case "COMPLETED":
                        ret.setState(SubscriptionState.ACTIVE);
                        break;
                    default:
                        ret.setState(SubscriptionState.UNSPECIFIED);
                }
            }
            ret.setPaypalOrderId(StructContentUtil.getString(json, "paypal_order_id"));

            ret.setActive(StructContentUtil.getBool(json, "active"));
            ret.setLegacy(StructContentUtil.getBool(json, "is_legacy"));

            ret.setTitle(StructContentUtil.getString(json, "title"));
            ret.setDescription(StructContentUtil.getString(json, "description"));
            ret.setPrice(StructContentUtil.getString(json, "price_usd"));

            Map<String, Object> paypalProduct = StructContentUtil.getMap(json, "paypal_product");
            // When either the price or the product id is missing, both are overwritten from the
            // nested product. A directly supplied value is therefore replaced as well, and it
            // becomes null if the nested map lacks that key.
            if ((ret.getPrice() == null || TextUtils.isEmpty(ret.getSubscriptionId())) && paypalProduct != null) {
                // if there is no direct properties then try inner product properties
                ret.setPrice(StructContentUtil.getString(paypalProduct, "price_usd"));
                ret.setSubscriptionId(StructContentUtil.getString(paypalProduct, "paypal_product_id"));
            }

            Map<String, Object> pricePerCountry = StructContentUtil.getMap(json, "price_per_country");
            // Top-level per-country prices take precedence; the nested product's table is read
            // only when the top-level key yields null.
            if (pricePerCountry == null && paypalProduct != null) {
                pricePerCountry = StructContentUtil.getMap(paypalProduct, "price_per_country");
            }

            if (pricePerCountry != null && !pricePerCountry.isEmpty()) {
                // Each country entry is expected to be a map holding "currency" and "amount". Both
                // are stored under the same country code, which is the pairing
                // getLocalPrice(String) depends on. Entries are added to the maps already present
                // on ret, so they extend rather than replace them.
                for (Map.Entry<String, Object> priceEntry : pricePerCountry.entrySet()) {
                    String countryCode = priceEntry.getKey();
                    Map<String, Object> countryPrice = (Map<String, Object>) priceEntry.getValue();

                    ret.getCountryToCurrency().put(countryCode, StructContentUtil.getString(countryPrice, "currency"));
                    ret.getLocalPrices().put(countryCode, StructContentUtil.getString(countryPrice, "amount"));
                }
            }
        }

        return ret;
    }

    /**
     * Returns true if type, tier, state and acknowledgement state match; other fields are not
     * compared.
     * @param object Object to compare against
     * @return true if the compared fields are equal otherwise false
     */
    public boolean canBeFoundBy(Object object) {
        // Unlike equals, this ignores identifiers, dates, prices and flags. Two records for
        // different purchases still match when their type, tier, state and acknowledgement state
        // agree.
        if (this == object) {
            return true;
        }
        // Exact class comparison, not instanceof, so a subclass instance never matches.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        CallAssistSubscription that = (CallAssistSubscription) object;

        if (type != that.getType()) {
            return false;
        }

        if (tier != that.getTier()) {
            return false;
        }

        if (state != that.getState()) {
            return false;
        }

        return ackState == that.getAckState();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        CallAssistSubscription that = (CallAssistSubscription) object;

        // Compares identifier, type, tier, the three dates, title, description, subscriptionId,
        // state, ackState, active, legacy, trialExpiration and price. localPrice, paypalOrderId
        // and both price maps do not affect equality.
        if (!Objects.equals(identifier, that.identifier)) {
            return false;
        }
        if (!Objects.equals(type, that.type)) {
            return false;
        }
        // tier, state and ackState are dereferenced directly, relying on their non-null field
        // defaults and on getEnum never returning null.
        if (!tier.equals(that.tier)) {
            return false;
        }
        if (!Objects.equals(expireAt, that.expireAt)) {
            return false;
        }
        if (!Objects.equals(startAt, that.startAt)) {
            return false;
        }
        if (!Objects.equals(resumeAt, that.resumeAt)) {
            return false;
        }
        if (!Objects.equals(title, that.title)) {
            return false;
        }
        if (!Objects.equals(description, that.description)) {
            return false;
        }
        if (!Objects.equals(subscriptionId, that.subscriptionId)) {
            return false;
        }
        if (!state.equals(that.state)) {
            return false;
        }
        if (!ackState.equals(that.ackState)) {
            return false;
        }
        if (active != that.active) {
            return false;
        }
        if (legacy != that.legacy) {
            return false;
        }
        if (!Objects.equals(trialExpiration, that.trialExpiration)) {
            return false;
        }
        return Objects.equals(price, that.price);
    }

    @Override
    public int hashCode() {
        // Uses only identifier, type, tier, subscriptionId, state and ackState. All of them also
        // take part in equals, so equal objects always produce equal hashes.
        int result = identifier != null ? identifier.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + tier.hashCode();
        result = 31 * result + (subscriptionId != null ? subscriptionId.hashCode() : 0);
        result = 31 * result + state.hashCode();
        result = 31 * result + ackState.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Omits the dates, description, legacy flag, trial length, local pricing and PayPal order
        // id.
        return "CallAssistSubscription{"
                + "identifier='"
                + identifier
                + '\''
                + ", type="
                + type
                + ", tier="
                + tier
                + ", title='"
                + title
                + '\''
                + ", subscriptionId='"
                + subscriptionId
                + '\''
                + ", state="
                + state
                + ", ackState="
                + ackState
                + ", active="
                + active
                + ", price='"
                + price
                + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of writes here is the wire format. CREATOR reads the same fields in the same
        // sequence, and reordering either side shifts every later field.
        parcel.writeString(identifier);
        // Enums travel as their server strings and are restored through getEnum. Renaming a
        // constant's string would turn older parcels into UNKNOWN or UNSPECIFIED.
        parcel.writeString(type.toString());
        parcel.writeString(tier.toString());
        // Joda DateTime is Serializable, so the dates go through Java serialization. A null date
        // is written and read back as null.
        parcel.writeSerializable(startAt);
        parcel.writeSerializable(expireAt);
        parcel.writeSerializable(resumeAt);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(subscriptionId);
        parcel.writeString(state.toString());
        parcel.writeString(ackState.toString());
        // writeValue boxes the booleans and the nullable Integer, so a null trialExpiration
        // survives the round trip as null.
        parcel.writeValue(active);
        parcel.writeValue(legacy);
        parcel.writeValue(trialExpiration);
        parcel.writeString(price);
        parcel.writeString(localPrice);
        parcel.writeString(paypalOrderId);
        // A size of -1 marks a null map. The reader then skips the entries and keeps the
        // constructor's empty HashMap, so a null map comes back as an empty one.
        if (localPrices == null) {
            parcel.writeInt(-1);
        } else {
            // The entry count is written before the key-value pairs, because the reader needs it
            // to know how many string pairs to consume.
            parcel.writeInt(localPrices.size());
            for (Map.Entry<String, String> entry : localPrices.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
        if (countryToCurrency == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(countryToCurrency.size());
            for (Map.Entry<String, String> entry : countryToCurrency.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
    }

    public static final Creator<CallAssistSubscription> CREATOR =
            new Creator<CallAssistSubscription>() {
                @Override
                public CallAssistSubscription createFromParcel(Parcel parcel) {
                    // Starts from the no-argument constructor, so both maps already exist as empty
                    // HashMaps before the size markers are read.
                    CallAssistSubscription ret = new CallAssistSubscription();
                    ret.identifier = parcel.readString();
                    ret.setType(Type.getEnum(parcel.readString()));
                    ret.setTier(Tier.getEnum(parcel.readString()));
                    ret.setStartAt((DateTime) parcel.readSerializable());
                    ret.setExpireAt((DateTime) parcel.readSerializable());
                    ret.setResumeAt((DateTime) parcel.readSerializable());
                    ret.setTitle(parcel.readString());
                    ret.setDescription(parcel.readString());
                    ret.setSubscriptionId(parcel.readString());
                    ret.setState(SubscriptionState.getEnum(parcel.readString()));
                    ret.setAckState(AcknowledgementState.getEnum(parcel.readString()));
                    // The Boolean read back is unboxed into the primitive setter. This matches
                    // writeValue having been given a non-null boxed boolean.
                    ret.setActive((boolean) parcel.readValue(Boolean.class.getClassLoader()));
                    ret.setLegacy((boolean) parcel.readValue(Boolean.class.getClassLoader()));
                    ret.setTrialExpiration((Integer) parcel.readValue(Integer.class.getClassLoader()));
                    ret.setPrice(parcel.readString());
                    ret.setLocalPrice(parcel.readString());
                    ret.setPaypalOrderId(parcel.readString());

                    // Reads the count written by writeToParcel, then that many key-value pairs in
                    // their original order. The -1 marker leaves the default map in place.
                    int size = parcel.readInt();
                    if (size != -1) {
                        Map<String, String> localPrices = new HashMap<>();
                        for (int i = 0; i < size; i++) {
                            localPrices.put(parcel.readString(), parcel.readString());
                        }
                        ret.setLocalPrices(localPrices);
                    }
                    // The countryToCurrency block must be read after the localPrices block,
                    // mirroring the write order.
                    size = parcel.readInt();
                    if (size != -1) {
                        Map<String, String> countryToCurrency = new HashMap<>();
                        for (int i = 0; i < size; i++) {
                            countryToCurrency.put(parcel.readString(), parcel.readString());
                        }
                        ret.setCountryToCurrency(countryToCurrency);
                    }
                    return ret;
                }

                @Override
                public CallAssistSubscription[] newArray(int size) {
                    return new CallAssistSubscription[size];
                }
            };

    // Types of the call assist subscription stored in server side
    public enum Type {
        @SerializedName("unknown")
        UNKNOWN("unknown"),
        @SerializedName("private")
        PRIVATE("private"),
        @SerializedName("google_play")
        GOOGLEPLAY("google_play"),
        @SerializedName("paypal")
        PAYPAL("paypal");

        /**
         * Holds the server wire string. toString returns it, so getEnum(toString()) always yields
         * the same constant back.
         */
        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Matches case-insensitively against the wire strings, so "GOOGLE_PLAY" and "google_play"
         * both give GOOGLEPLAY. A null, empty or unrecognised value gives UNKNOWN, and the method
         * never returns null.
         */
        public static Type getEnum(String searchString) {
            if (Strings.isNullOrEmpty(searchString)) {
                return UNKNOWN;
            }

            for (Type e : Type.values()) {
                if (e.toString().equalsIgnoreCase(searchString)) {
                    return e;
                }
            }

            return UNKNOWN;
        }
    }

    // Tier of call assist type
    public enum Tier {
        @SerializedName("unknown")
        UNKNOWN("unknown"),
        @SerializedName("premium")
        PREMIUM("premium");

        String tier;

        Tier(String tier) {
            this.tier = tier;
        }

        public String getTier() {
            return tier;
        }

        @Override
        public String toString() {
            return tier;
        }

        /**
         * Same lookup rules as Type.getEnum: a case-insensitive match on the wire string, and
         * UNKNOWN for null, empty or unrecognised input.
         */
        public static Tier getEnum(String searchString) {
            if (Strings.isNullOrEmpty(searchString)) {
                return UNKNOWN;
            }

            for (Tier e : Tier.values()) {
                if (e.toString().equalsIgnoreCase(searchString)) {
                    return e;
                }
            }

            return UNKNOWN;
        }
    }

    // Subscription state according to Google Play state server side
    public enum SubscriptionState {
        @SerializedName("SUBSCRIPTION_STATE_UNSPECIFIED")
        UNSPECIFIED("SUBSCRIPTION_STATE_UNSPECIFIED"),
        @SerializedName("SUBSCRIPTION_STATE_PENDING")
        PENDING("SUBSCRIPTION_STATE_PENDING"),
        @SerializedName("SUBSCRIPTION_STATE_ACTIVE")
        ACTIVE("SUBSCRIPTION_STATE_ACTIVE"),
        @SerializedName("SUBSCRIPTION_STATE_PAUSED")
        PAUSED("SUBSCRIPTION_STATE_PAUSED"),
        @SerializedName("SUBSCRIPTION_STATE_IN_GRACE_PERIOD")
        INGRACE("SUBSCRIPTION_STATE_IN_GRACE_PERIOD"),
        @SerializedName("SUBSCRIPTION_STATE_ON_HOLD")
        ONHOLD("SUBSCRIPTION_STATE_ON_HOLD"),
        @SerializedName("SUBSCRIPTION_STATE_CANCELED")
        CANCELED("SUBSCRIPTION_STATE_CANCELED"),
        @SerializedName("SUBSCRIPTION_STATE_EXPIRED")
        EXPIRED("SUBSCRIPTION_STATE_EXPIRED");

        /**
         * The full server constant, such as "SUBSCRIPTION_STATE_ACTIVE", serves as both the Gson
         * name and the parcel representation.
         */
        String state;

        SubscriptionState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        @Override
        public String toString() {
            return state;
        }

        /**
         * Case-insensitive match on the full prefixed string. A bare "ACTIVE" does not match and
         * falls back to UNSPECIFIED.
         */
        public static SubscriptionState getEnum(String searchString) {
            if (Strings.isNullOrEmpty(searchString)) {
                return UNSPECIFIED;
            }

            for (SubscriptionState e : SubscriptionState.values()) {
                if (e.toString().equalsIgnoreCase(searchString)) {
                    return e;
                }
            }

            return UNSPECIFIED;
        }
    }

    // Acknowledgment state according to Google Play state server side
    public enum AcknowledgementState {
        @SerializedName("ACKNOWLEDGEMENT_STATE_UNSPECIFIED")
        UNSPECIFIED("ACKNOWLEDGEMENT_STATE_UNSPECIFIED"),
        @SerializedName("ACKNOWLEDGEMENT_STATE_PENDING")
        PENDING("ACKNOWLEDGEMENT_STATE_PENDING"),
        @SerializedName("ACKNOWLEDGEMENT_STATE_ACKNOWLEDGED")
        ACKNOWLEDGED("ACKNOWLEDGEMENT_STATE_ACKNOWLEDGED");

        String state;

        AcknowledgementState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        @Override
        public String toString() {
            return state;
        }

        /**
         * Falls back to UNSPECIFIED for null, empty or unrecognised strings, which keeps ackState
         * non-null for equals and hashCode.
         */
        public static AcknowledgementState getEnum(String searchString) {
            if (Strings.isNullOrEmpty(searchString)) {
                return UNSPECIFIED;
            }

            for (AcknowledgementState e : AcknowledgementState.values()) {
                if (e.toString().equalsIgnoreCase(searchString)) {
                    return e;
                }
            }

            return UNSPECIFIED;
        }
    }

    // Call assistant subscription product identifiers
    public static final String MONTHLY_ID = "premium_monthly";
    public static final String YEARLY_ID = "premium_yearly";
    public static final String LIFETIME_ID = "premium_lifetime";
    public static final String PAYPAL_LIFETIME_ID = "paypal_premium_lifetime";
}
